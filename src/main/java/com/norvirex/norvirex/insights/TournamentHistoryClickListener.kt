/*
 * Routes taps on rows of the tournament insight history list, which
 * TournamentInsightsFragment2.loadTournamentHistory attaches when it first builds the adapter. A
 * row tap passes three checks in order. A logged-out user gets an error dialog. A user whose isPro
 * is not 1 is sent to GoProActivityKt. Otherwise the isValidDevice flag chooses between opening
 * TournamentInsightsActivityKt and showing InsightsAlertFragment. A tap on a child view inside a
 * row asks the fragment to flip that tournament's follow state, and every row lookup goes through
 * the fragment's tournamentAdapter.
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

class TournamentHistoryClickListener(private val fragment: TournamentInsightsFragment2) :
    OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Taps that arrive with no adapter, an empty data list or a negative position stop here,
        // before any row is read by index.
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
            // Any isPro value other than exactly 1 counts as not pro, and the upsell screen
            // receives the tapped row's tournament id as isProFromTypeId.
            if (norviRex.currentUser.isPro != 1) {
                val intent = Intent(
                    fragment.activity,
                    GoProActivityKt::class.java
                )
                intent.putExtra("pro_from_tag", "TOURNAMENT_DETAILS_PRO")
                intent.putExtra("isProFromType", "tournament")
                intent.putExtra("isProFromTypeId", (fragment.tournamentAdapter!!.data[position] as TournamentModel).tournamentId)
                fragment.startActivity(intent)
                AppUtils.applyActivityTransition(fragment.activity, true)
                // Returning here keeps a non-pro user from also reaching the device check and the
                // insights screen.
                return
            }

            // Only a flag of exactly 1 opens insights for the tapped tournament, passing its id
            // and name; any other value shows the alert as a cancelable, untitled dialog in the
            // fragment's child manager.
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
                intent.putExtra("pro_from_tag", "InsightsHistory")
                fragment.startActivity(intent)
            } else {
                val alertFragment = InsightsAlertFragment.newInstance()
                alertFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                alertFragment.isCancelable = true
                alertFragment.show(fragment.childFragmentManager, "fragment_alert")
            }
        }
    }

    /**
     * The position is passed straight to toggleFavourite, which reads the row at that index from
     * the adapter data with no range check of its own.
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
