/*
 * Fills the player score panel of VideoYouTubePlayerActivity from a response. It takes the
 * response's JSON object, picks the entry under playerKey, and writes name, runs, balls, fours,
 * sixes, strike rate and photo into the activity's binding. An error response is passed to e.b and
 * changes nothing on screen.
 */
package com.norvirex.norvirex

import android.view.View

import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

import org.json.JSONException

class PlayerScoreCallback(private val playerKey: String, private val activity: VideoYouTubePlayerActivity) : n() {
    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
            e.b("getPlayerMatchScoreData err $error")
            return
        }

        try {
            val jsonObjectbat = response!!.jsonObject
            if (jsonObjectbat != null) {
                e.b("getPlayerMatchScoreData$jsonObjectbat")
                // optJSONObject gives null when playerKey is missing or not an object, and then
                // nothing on screen changes.
                val jsonObject = jsonObjectbat.optJSONObject(playerKey)
                if (jsonObject != null) {
                    val binding = activity.binding
                    // An empty object hides binding.v and clears isPlayerScoreVisible, yet the
                    // fields below are still written with the empty strings optString returns for
                    // missing keys. This callback never sets the flag back to true.
                    if (jsonObject.toString() == "{}") {
                        binding.v.visibility = View.GONE
                        activity.isPlayerScoreVisible = false
                    } else {
                        binding.v.visibility = View.VISIBLE
                    }
                    binding.o0.text = jsonObject.optString("name")
                    // For runs "45" and balls "30", the text reads "45(30)".
                    binding.q0.text = jsonObject.optString("runs") + "(" + jsonObject.optString("balls") + ")"

                    if (v.l2(jsonObject.optString("profile_photo"))) {
                        binding.c.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        v.q3(activity, jsonObject.optString("profile_photo"), binding.c, true, true, -1,
                            false, null, "m", "user_profile/")
                    }

                    binding.p0.text = jsonObject.optString("runs")
                    binding.m0.text = jsonObject.optString("balls")
                    binding.n0.text = jsonObject.optString("4s")
                    binding.r0.text = jsonObject.optString("6s")
                    binding.s0.text = jsonObject.optString("strike_rate")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
