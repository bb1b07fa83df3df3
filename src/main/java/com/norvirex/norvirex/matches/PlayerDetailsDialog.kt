/*
 * Builds an alert dialog for one team player whose buttons depend on the hosting activity and on
 * selection mode. newInstance sets the fields and copies some of them into the arguments, and
 * onCreateDialog reads those arguments back when the player field is empty.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.microsoft.clarity.y7.o
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamPlayers

/**
 * A team player's details (name, number, captain/admin), with the actions the host (y7.o) offers:
 * send an unverified player a verification code, or edit or remove the player (in selection mode).
 */
class PlayerDetailsDialog : DialogFragment() {

    /**
     * Null until newInstance sets it or the arguments restore it; with no player the dialog has an
     * empty title and message and offers only Cancel.
     */
    var player: TeamPlayers? = null
    var selected = false
    var selectionMode = false
    var team: Team? = null
    /**
     * -1 means no list position; the value is passed back with Remove.
     */
    var position = -1

    companion object {
        fun newInstance(player: TeamPlayers?, selected: Boolean, selectionMode: Boolean, team: Team?, position: Int): PlayerDetailsDialog {
            val dialog = PlayerDetailsDialog()
            dialog.player = player
            dialog.selected = selected
            dialog.selectionMode = selectionMode
            dialog.team = team
            dialog.position = position
            // Kept in the arguments too, so a dialog that the system recreates (after a rotation)
            // shows the same player and actions.
            dialog.arguments = Bundle().apply {
                putParcelable("player", player)
                putBoolean("selection_mode", selectionMode)
                putInt("position", position)
            }
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the player, selection mode and position are read back here; selected and team keep
        // their defaults.
        if (player == null) arguments?.let {
            player = it.getParcelable("player")
            selectionMode = it.getBoolean("selection_mode")
            position = it.getInt("position", -1)
        }
        val item = player
        val details = StringBuilder()
        if (item != null) {
            if (!item.mobile.isNullOrEmpty()) {
                // The line is the country code, a space, then the number; a null code leaves just
                // the space before the number.
                details.append(item.countryCod ?: "").append(" ").append(item.mobile)
            }
            // Each flag adds its own line, so a captain who is also admin gets both lines, after
            // the number if one was shown.
            if (item.isCaptain == 1) {
                details.append("\n").append(getString(R.string.captain))
            }
            if (item.isAdmin == 1) {
                details.append("\n").append(getString(R.string.admin))
            }
        }
        val builder = AlertDialog.Builder(requireActivity())
            .setTitle(item?.name ?: "")
            .setMessage(details.toString())
            .setNegativeButton(R.string.btn_cancel, null)
        // If the activity is not an o, the dialog offers only Cancel.
        val host = activity as? o
        if (host != null && item != null) {
            if (item.isVerified == 0) {
                builder.setPositiveButton(R.string.verify) { _, _ -> host.u1(item) }
            }
            if (selectionMode) {
                builder.setNeutralButton(R.string.remove) { _, _ -> host.O(item.playerId, position) }
                // Edit is not an AlertDialog button but a Button set as the dialog's view, so it
                // has to dismiss the dialog itself before it hands the player to editPlayer.
                val edit = Button(requireContext())
                edit.id = R.id.btnEdit
                edit.setText(R.string.btn_edit)
                edit.setOnClickListener {
                    dismiss()
                    host.editPlayer(item)
                }
                builder.setView(edit)
            }
        }
        return builder.create()
    }
}
