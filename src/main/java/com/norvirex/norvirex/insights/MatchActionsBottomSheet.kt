/*
 * Offers match actions in an expanded bottom sheet: open the scoreboard, open it on the highlights
 * tab, or start live streaming. The match is set through create, and updateHighlightVisibility
 * uses it to decide which options show before click listeners are bound. Every action starts an
 * activity and then dismisses the sheet. The match is kept only on the field, not in the
 * arguments, so a sheet the system recreates falls back to the LastMatch() from the field
 * initializer.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.microsoft.clarity.o7.r8
import com.microsoft.clarity.z6.v

class MatchActionsBottomSheet : BottomSheetDialogFragment() {

    companion object Factory {
        fun create(match: LastMatch?): MatchActionsBottomSheet {
            val sheet = MatchActionsBottomSheet()
            sheet.setMatch(match)
            return sheet
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; the ?. accesses turn later calls into
     * no-ops.
     */
    var binding: r8? = null
    /**
     * Starts as a fresh LastMatch, but create can set it to null, which every read here tolerates.
     */
    @JvmField
    var match: LastMatch? = LastMatch()

    /* ---------------- LIFECYCLE ---------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { expandSheet(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = r8.c(inflater, container, false)
        return binding?.b()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visibility is set before listeners are bound, and both run only after the binding
        // exists.
        updateHighlightVisibility()
        bindClickListeners()
    }

    /* ---------------- BIND CLICK LISTENERS ---------------- */

    fun bindClickListeners() {
        binding?.c?.setOnClickListener {
            openScoreboard(it)
        }

        binding?.f?.setOnClickListener {
            openHighlights(it)
        }

        binding?.d?.setOnClickListener {
            openHighlightsTab(it)
        }

        binding?.b?.setOnClickListener {
            openLiveStreaming(it)
        }

    }

    /* ---------------- VISIBILITY ---------------- */

    fun updateHighlightVisibility() {
        // Only a value of exactly 1 counts: 0, any other number or a null match hides f. b and g
        // are hidden in both branches.
        val isHighlightsEnable = match?.matchHasHighlights == 1

        binding?.run {
            if (isHighlightsEnable) {
                f.visibility = View.VISIBLE
                b.visibility = View.GONE
                g.visibility = View.GONE
            } else {
                f.visibility = View.GONE
                b.visibility = View.GONE
                g.visibility = View.GONE
            }
        }
    }

    /* ---------------- ACTIONS ---------------- */

    fun openScoreboard(view: View) {
        val intent = Intent(activity, ScoreBoardActivity::class.java).apply {
            putExtra("showHeroes", true)
            putExtra("fromMatch", true)
            // A null match or a null matchId sends -1 as the id.
            putExtra("match_id", match?.matchId ?: -1)
        }
        startActivity(intent)
        dismiss()
    }

    fun openHighlights(view: View) {
        val intent = Intent(activity, ScoreBoardActivity::class.java).apply {
            putExtra("showHeroes", true)
            putExtra("fromMatch", true)
            // Same extras as openScoreboard plus the tab name, so the scoreboard opens on
            // highlights.
            putExtra("extra_selected_tab_name", v.v0.HIGHLIGHTS)
            putExtra("match_id", match?.matchId ?: -1)
        }
        startActivity(intent)
        dismiss()
    }

    fun openHighlightsTab(view: View) {
        // Builds exactly the same intent as openHighlights.
        val intent = Intent(activity, ScoreBoardActivity::class.java).apply {
            putExtra("showHeroes", true)
            putExtra("fromMatch", true)
            putExtra("extra_selected_tab_name", v.v0.HIGHLIGHTS)
            putExtra("match_id", match?.matchId ?: -1)
        }
        startActivity(intent)
        dismiss()
    }

    fun openLiveStreaming(view: View) {
        val intent = Intent(activity, LiveStreamingOptionSelectionActivityKt::class.java).apply {
            // These are fixed values independent of the match: id -1, zero overs, first inning and
            // a source tag.
            putExtra("match_id", -1)
            putExtra("overs", 0)
            putExtra("current_inning", 1)
            putExtra("isFromSource", "CURRENT_FORM_GO_LIVE")
        }
        startActivity(intent)
        // v.e runs after the activity is started and before the sheet dismisses.
        v.e(activity, true)
        dismiss()
    }

    /* ---------------- HELPERS ---------------- */

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds with commitAllowingStateLoss, as the offer sheet does, so showing after the host's
        // state is saved does not throw.
        manager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }

    fun expandSheet(dialog: DialogInterface) {
        (dialog as BottomSheetDialog)
            .findViewById<View>(R.id.design_bottom_sheet)
            ?.let { BottomSheetBehavior.from(it).apply { state = BottomSheetBehavior.STATE_EXPANDED } }
    }

    fun setMatch(match: LastMatch?) {
        this.match = match
    }
}
