/*
 * Decides which start-match screen GlobalSearchActivityV1 opens after a tournament list request.
 * v.b2 is called on the dialog first on every path. An error opens StartMatchActivityNew. Data
 * that parses as a JSON array of tournaments opens StartMatchSelectionActivity when the list is
 * non-empty, or StartMatchActivityNew when it is empty. Each launch is followed by v.e(activity,
 * true).
 */
package com.norvirex.norvirex

import android.app.Dialog
import android.content.Intent

import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.matches.StartMatchActivityNew
import com.norvirex.norvirex.matches.StartMatchSelectionActivity
import com.norvirex.norvirex.model.TournamentModel
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StartMatchTournamentCallback(private val dialog: Dialog, private val activity: GlobalSearchActivityV1) : n() {
    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        v.b2(dialog)
        if (error != null) {
            e.b("err $error")
            val intent = Intent(activity, StartMatchActivityNew::class.java)
            activity.startActivity(intent)
            v.e(activity, true)
            return
        }

        try {
            val jsonObj = response!!.data.toString()
            // The data's toString must be JSON array text. An object, or an element that is not an
            // object, throws JSONException, which is printed, and no screen opens.
            val jsonArray = JSONArray(jsonObj)

            val tournamentList = ArrayList<TournamentModel>()
            var obj: JSONObject
            val len = jsonArray.length()
            for (i in 0 until len) {
                obj = jsonArray.getJSONObject(i)
                tournamentList.add(TournamentModel(obj))
            }
            if (tournamentList.size > 0) {
                val intent = Intent(activity, StartMatchSelectionActivity::class.java)
                // The whole list goes under the tournaments extra as parcelables, so
                // TournamentModel has to be Parcelable for this call to compile.
                intent.putParcelableArrayListExtra("tournaments", tournamentList)
                activity.startActivity(intent)
                v.e(activity, true)
            } else {
                val intent = Intent(activity, StartMatchActivityNew::class.java)
                activity.startActivity(intent)
                v.e(activity, true)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
