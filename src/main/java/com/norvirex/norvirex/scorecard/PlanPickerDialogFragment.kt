/*
 * Lets the user pick how many matches to buy for a plan in a bottom sheet and shows the running
 * total. The count lives only as the text of g. The increment and decrement handlers read it back,
 * keep it from going below 1 or, by increment, above 10, and call updateTotalPrice, which
 * multiplies it by the plan's price. Apply passes the final count to whichever of four host
 * activity types is attached and closes the sheet. newInstance sets the starting count and plan
 * through setters, and onCreateDialog opens the sheet fully expanded.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LiveSteamPlan
import com.norvirex.norvirex.premium.LiveStreamLandingActivityKtV1
import com.norvirex.norvirex.premium.ScoreTickerLandingActivityKt
import com.norvirex.norvirex.premium.ScoreTickerLandingActivityKtV1
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.microsoft.clarity.o7.t8
import com.microsoft.clarity.z6.v

class PlanPickerDialogFragment() : BottomSheetDialogFragment() {
    private var binding: t8? = null
    /**
     * Holds only the starting value shown in g, since later changes are read from the view and
     * never written back here. Both this and plan are plain fields, not arguments, so a sheet
     * recreated by the system starts with 1 and null.
     */
    private  var matchCount : Int = 1
    private var plan: LiveSteamPlan? = null

    companion object {
        fun newInstance(matchCount: Int, plan: LiveSteamPlan?): PlanPickerDialogFragment {
            val fragment = PlanPickerDialogFragment()
            fragment.setMatchCount(matchCount)
            fragment.setPlan(plan)
            return fragment
        }
    }

    fun setPlan(plan: LiveSteamPlan?) {
        this.plan = plan
    }

    fun setMatchCount(matchCount: Int) {
        this.matchCount = matchCount
    }

    /**
     * The message says Live Stream only for a LiveStreamLandingActivityKtV1 host and Score Ticker
     * for every other host.
     */
    private fun updateLabels() {
        binding?.f?.text =
            Html.fromHtml(
                getString(
                    R.string.select_match_count_msg,
                    if (activity is LiveStreamLandingActivityKtV1) "Live Stream" else "Score Ticker"
                )
            )
        binding?.g?.text = matchCount.toString()
        binding?.j?.text = getString(R.string.total_price_colon)

        updateTotalPrice()
    }

    private fun bindClickListeners() {
        binding?.let {
            it.e.setOnClickListener(::onApplyClick)
            it.c.setOnClickListener(::onDecrementClick)
            it.d.setOnClickListener(::onIncrementClick)
        }
    }

    private fun onDecrementClick(view: View) = binding?.run {
        // Unreadable text counts as 1, so the value never drops below 1: "3" becomes "2", while
        // "1" stays as it is.
        if ((g.text.toString().toIntOrNull() ?: 1) == 1) return@run

        g.text = ((g.text.toString().toIntOrNull() ?: 1) - 1).toString()
        updateTotalPrice()
    }

    private fun onIncrementClick(view: View) = binding?.run {
        // The check runs before adding, so 9 can still become 10; only at 10 or more does the
        // message appear and the count stay unchanged.
        if ((g.text.toString().toIntOrNull() ?: 0) > 9) {
            v.T3(
                activity, getString(R.string.max_match_allowd_at_a_time), Toast.LENGTH_LONG, true
            )
            return@run
        }

        // Unreadable text counts as 0 here, so the first increment writes 1.
        g.text = ((g.text.toString().toIntOrNull() ?: 0) + 1).toString()
        updateTotalPrice()
    }

    private fun onApplyClick(it: View) = binding?.run {
        // Only the first matching host type is served, so the order decides when a host is a
        // subtype of several; with no match the sheet stays open.
        if (isAdded && activity != null && activity is LiveStreamPlansActivityKt) {
            (activity as LiveStreamPlansActivityKt).setMatchCount(
                g.text.toString().toIntOrNull() ?: 1
            )
            dismiss()
        } else if (isAdded && activity != null && activity is ScoreTickerLandingActivityKt) {
            (activity as ScoreTickerLandingActivityKt).updatePurchaseButton(
                g.text.toString().toIntOrNull() ?: 1
            )
            dismiss()
        } else if (isAdded && activity != null && activity is LiveStreamLandingActivityKtV1) {
            (activity as LiveStreamLandingActivityKtV1).matchCount =
                g.text.toString().toIntOrNull() ?: 1
            dismiss()
        } else if (isAdded && activity != null && activity is ScoreTickerLandingActivityKtV1) {
            (activity as ScoreTickerLandingActivityKtV1).updateMatchCount(
                g.text.toString().toIntOrNull() ?: 1
            )
            dismiss()
        }
    }

    private fun updateTotalPrice() {
        // A missing or unparsable price gives 0.0. For a price of "49.5" and a count of 3 the
        // total is 148.5, shown with two decimals as 148.50 after the currency.
        val pricePerItem = plan?.planPrice?.toDoubleOrNull() ?: 0.0
        val countText = binding?.g?.text
        val quantity = countText.toString().toIntOrNull() ?: 1
        val totalPrice = pricePerItem * quantity

        // String.format uses the default locale, so the decimal separator can be a comma.
        binding?.i?.text =
            "${plan?.currency}${String.format("%.2f", totalPrice)}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    /**
     * Listeners are bound before labels are filled; updateLabels writes matchCount into g and then
     * computes the first total from it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        updateLabels()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = t8.c(inflater, container, false)
        return binding?.b()
    }

    /**
     * As in the other dialogs, commitAllowingStateLoss avoids an exception after state save, but
     * the sheet can be lost when that state is restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Expanding waits for the show event because the sheet view can only be found once the
        // dialog is shown.
        dialog.setOnShowListener {
            expandBottomSheet(it)
        }
        return dialog
    }

    private fun expandBottomSheet(it: DialogInterface) {
        val bottomSheetDialog = it as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

        // If no view with design_bottom_sheet is found, the dialog keeps its default state.
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
