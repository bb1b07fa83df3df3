/*
 * Routes taps on rows of the trial tournament insight list, which
 * TournamentInsightsFragment2.loadInsightTrialData attaches when it first builds the adapter. The
 * checks run in order: a logged-out user sees a login error, a user whose isPro is not 1 goes to
 * GoProActivityKt, and anyone else goes on to a device check. That check either opens
 * TournamentInsightsActivityKt for the tapped row or shows InsightsAlertFragment. Taps on a child
 * view inside a row flip that tournament's follow state through the fragment. Rows are always read
 * from the fragment's tournamentAdapter by position.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TournamentModel
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils

class TournamentTrialClickListener(private val fragment: TournamentInsightsFragment2) :
    OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // No row is read when the adapter is missing, its data is empty or the position is
        // negative.
        if (adapter == null || adapter.data.isEmpty() || position < 0) {
            return
        }

        // if user is not logged in, show the login message
        if (NorviRex.getInstance().isUserLoggedOut) {
            fragment.activity?.let {
                DialogUtils.showErrorMessage(it, fragment.getString(R.string.please_login_msg))
            }
        } else {
            val norviRex = NorviRex.getInstance()
            // Any value other than 1 routes to the upsell screen, which is told the source is a
            // tournament and receives the tapped tournament's id.
            if (norviRex.currentUser.isPro != 1) {
                val intent = Intent(
                    fragment.activity,
                    GoProActivityKt::class.java
                )
                intent.putExtra("pro_from_tag", "TOURNAMENT_DETAILS_PRO")
                intent.putExtra("isProFromType", "tournament")
                intent.putExtra(
                    "isProFromTypeId", (fragment.tournamentAdapter!!.data[position] as TournamentModel).tournamentId,
                )
                fragment.startActivity(intent)
                AppUtils.applyActivityTransition(fragment.activity, true)
                // This early return keeps a non-pro user away from both the device check and the
                // insights screen.
                return
            }

            // A flag of exactly 1 opens the insights screen with the row's id and name; anything
            // else shows a cancelable alert dialog with no title, hosted in the fragment's child
            // manager.
            if (NorviRex.getInstance().currentUser.isValidDevice == 1) {
                val intent = Intent(
                    fragment.activity,
                    TournamentInsightsActivityKt::class.java
                )
                intent.putExtra(
                    "tournament_id",
                    (fragment.tournamentAdapter?.data?.get(position) as TournamentModel).tournamentId
                )
                intent.putExtra(
                    "title",
                    (fragment.tournamentAdapter?.data?.get(position) as TournamentModel).name
                )
                // The history tag is sent from this trial list too, so the insights screen gets
                // the same tag from both lists.
                intent.putExtra("pro_from_tag", "InsightsHistory")
                fragment.startActivity(intent)
            } else {
                val alertFragment =
                    InsightsAlertFragment.newInstance()
                alertFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                alertFragment.isCancelable = true
                alertFragment.show(fragment.childFragmentManager, "fragment_alert")
            }
        }
    }

    /**
     * The child-click position reaches toggleFavourite unchecked, and that method indexes the
     * adapter data with it directly.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // if user is not logged in, show the login message
        if (NorviRex.getInstance().isUserLoggedOut) {
            fragment.activity?.let {
                DialogUtils.showErrorMessage(it, fragment.getString(R.string.please_login_msg))
            }
        } else {
            // toggle follow status
            fragment.toggleFavourite(position)
        }
    }
}
