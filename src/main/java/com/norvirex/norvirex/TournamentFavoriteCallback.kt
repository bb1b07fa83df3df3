/*
 * Applies the result of setting or clearing a tournament favourite in SearchResultsFragment. On
 * error it only passes the error to e.b. Otherwise it reads the response data as a JsonObject,
 * runs the favourite-only steps, then writes request.isFavourite into the adapter item at position
 * and redraws that row.
 */
package com.norvirex.norvirex

import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TournamentModel
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v

import org.json.JSONException
import org.json.JSONObject

/**
 * position must still index the same tournament in the adapter's data when the response arrives,
 * because the row is looked up by index alone.
 */
class TournamentFavoriteCallback(private val request: SetTournametAsFavoriteRequest, private val searchFragment: SearchResultsFragment, private val tournament: TournamentModel, private val position: Int) : n() {
    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
            e.b("err $error")
            return
        }
        try {
            val jsonObject = response?.data as JsonObject
            e.b("jsonObject $jsonObject")
            val jsonObj = JSONObject(jsonObject.toString())

            // The message, analytics event and the follow nudge happen only when marking as favourite,
            // not when removing.
            if (request.isFavourite == 1) {
                g.G(searchFragment.activity, "", jsonObj.optString("message"))
                try {
                    // This inner catch stops a failure in q.a(...).b from blocking the follow
                    // prompt and the row update.
                    q.a(searchFragment.activity).b("global_follow_click", "destination", "tournament", "destinationId", request.tournamentId.toString())
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                if (v.B2(searchFragment.activity)) {
                    searchFragment.showFollowTournamentDialog(tournament.name)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // This return skips the row update, so a body that fails to parse leaves the list
            // showing the old favourite state.
            return
        }
        try {
            searchFragment.getTournamentAdapter()?.data?.get(position)?.let {
                (it as TournamentModel).isFavourite = request.isFavourite
            }
            searchFragment.getTournamentAdapter()?.notifyItemChanged(position)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
