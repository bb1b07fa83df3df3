/*
 * Turns a player's team list response into a TeamListFragment dialog over SearchResultsFragment.
 * It calls v.b2 on the passed dialog first, then stops if the fragment is no longer added. An
 * error response goes to g.H with the not_teams_for_player text. Otherwise each array element is
 * parsed into TeamData and the list is shown.
 */
package com.norvirex.norvirex

import android.app.Dialog

import androidx.fragment.app.DialogFragment

import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.TeamData
import com.norvirex.norvirex.search.TeamListFragment
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v

import org.json.JSONException
import org.json.JSONObject

class PlayerTeamsCallback(private val dialog: Dialog, private val searchFragment: SearchResultsFragment, private val player: Player) : n() {
    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        v.b2(dialog)
        // The fragment's activity and getString are used below, so this check comes after v.b2 but
        // before any of them.
        if (!searchFragment.isAdded) {
            return
        }

        if (error != null) {
            e.b("getTeamPlayer err $error")
            g.H(
                searchFragment.activity,
                searchFragment.getString(R.string.not_teams_for_player)
            )
            return
        }

        val teamList = ArrayList<TeamData>()
        // A null array still leads to the dialog, shown with an empty team list. A non-object
        // element makes getJSONObject throw, and then no dialog is shown.
        val jsonObjectbat = response?.jsonArray
        try {
            if (jsonObjectbat != null) {
                e.b("getPlayerTeams $jsonObjectbat")

                var teamJsonObj: JSONObject
                var len = jsonObjectbat.length()

                for (i in 0 until len) {
                    teamJsonObj = jsonObjectbat.getJSONObject(i)
                    teamList.add(TeamData(teamJsonObj))
                }
            }

            val ft = searchFragment.activity?.supportFragmentManager?.beginTransaction()
            // Any fragment already tagged with the verify string is removed in the same
            // transaction, which show then commits under that tag, so one such dialog stays.
            // Without an activity, ft is null and nothing is shown.
            val prev = searchFragment.activity?.supportFragmentManager?.findFragmentByTag(searchFragment.getString(R.string.verify))

            prev?.let { ft?.remove(it) }
            ft?.addToBackStack(null)
            // Create and show the dialog.
            val newFragment : DialogFragment = TeamListFragment.newInstance(player, teamList)
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            ft?.let {
                newFragment.show(it, searchFragment.getString(R.string.verify))
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
