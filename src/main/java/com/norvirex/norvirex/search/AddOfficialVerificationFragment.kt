package com.norvirex.norvirex.search

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchOfficials

/**
 * Confirms the official picked in a search (name and number) before the host
 * (OfficialVerificationListener) takes it.
 */
class AddOfficialVerificationFragment : DialogFragment() {

    /** Told of the official the user confirmed. */
    interface OfficialVerificationListener {
        fun onOfficialVerified(official: MatchOfficials)
    }

    var official: MatchOfficials? = null

    companion object {
        fun newInstance(official: MatchOfficials?): AddOfficialVerificationFragment {
            val fragment = AddOfficialVerificationFragment()
            fragment.arguments = Bundle().apply { putParcelable("official", official) }
            fragment.official = official
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // a dialog that the system recreates (after a turn) takes the official back from its arguments
        val item = official ?: arguments?.getParcelable("official")
        val message = if (item == null) "" else listOfNotNull(item.name, listOfNotNull(item.countryCode, item.primaryNumber).joinToString(" ")).joinToString("\n")
        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.verify)
            .setMessage(message)
            .setPositiveButton(R.string.btn_done) { _, _ ->
                val listener = activity as? OfficialVerificationListener
                if (listener != null && item != null) {
                    listener.onOfficialVerified(item)
                }
            }
            .setNegativeButton(R.string.btn_cancel, null)
            .create()
    }
}
