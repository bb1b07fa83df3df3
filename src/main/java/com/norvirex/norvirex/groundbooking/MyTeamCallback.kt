/*
 * Handles the team search started by loadTeamsForSlot. It first passes the progress dialog to
 * v.b2, then adds any teams in the reply to the activity's teams cache and opens
 * BookGroundSlotSheet for the slot that was tapped. An error reply skips parsing and opens the
 * sheet with the teams already cached. The activity starts this request only while teams is empty.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.Team
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import org.json.JSONException

/**
 * Keeps the tapped slot day and slot, so the sheet opened after the reply targets the same slot.
 */
class MyTeamCallback(private val dialog: Dialog, private val slotPerDayData: SlotPerDayData, private val slotData: SlotData, val activity: ManageSlotForGroundActivityKt) : n()  {
    override fun a(errResp: ErrorResponse?, response: BaseResponse?) {
        v.b2(dialog)
        if (errResp != null) {
            // The sheet still opens on error, with the teams cached so far, which is an empty list
            // when the request came from the activity's empty-cache check.
            val dialog = BookGroundSlotSheet.newInstance(slotPerDayData, slotData,slotPerDayData.slotDate,activity.teams,null)
            dialog.show(activity.supportFragmentManager, dialog.tag)

        } else {
            e.b("JSON $response")
            try {

                // Each array element becomes a Team; a missing array or a length of 0 skips
                // parsing.
                if (response?.jsonArray != null && response?.jsonArray!!.length() > 0) {
                    val count = response?.jsonArray!!.length()
                    val parsedTeams = ArrayList<Team>()
                    for (i in 0 until count) {
                        val teamObject = response?.jsonArray!!.getJSONObject(i)
                        val team = Team(teamObject)
                        parsedTeams.add(team)
                    }
                    activity.teams.addAll(parsedTeams)

                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // The dialog opens even when the reply held no teams. If parsing throws, nothing is
                // cached and the dialog opens with the teams already cached.
                val dialog = BookGroundSlotSheet.newInstance(slotPerDayData, slotData,slotPerDayData.slotDate,activity.teams,null)
                dialog.show(activity.supportFragmentManager, dialog.tag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
