/*
 * Handles the target score response: on success it parses graph_config into the activity's
 * targetScoreConfig with Gson and shows its name in tvTargetScore, while an error returns before
 * anything is changed.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.Gson
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

class TargetScoreCallback(
    val dialog: Dialog,
    val activity: LiveMatchInsightsActivityKt
) :n(){
    override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (error != null) {
            e.b("err $error")
            return
        }
        activity.gson = Gson()
        val jsonObject = baseResponse?.jsonObject
        e.b("get_target_score$jsonObject")
        // A null jsonObject skips the update, leaving the earlier targetScoreConfig and text as
        // they were.
        jsonObject?.let {
            activity.targetScoreConfig = activity.gson.fromJson(jsonObject.optJSONObject("graph_config").toString(), GraphConfig::class.java)
            activity.binding.tvTargetScore.text = activity.targetScoreConfig.name
        }
    }
}
