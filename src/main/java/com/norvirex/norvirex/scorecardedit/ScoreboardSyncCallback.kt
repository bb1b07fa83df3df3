/*
 * Handles the response logged as syc_scoring_data, and the dialog goes to v.b2 first. An error
 * shows its message through g.A and keeps the edit screen open. Success shows the response message
 * via v.T3, then finishes ScoreboardEditActivityKt with RESULT_OK for its caller.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v

class ScoreboardSyncCallback(private val dialog: Dialog, private val activity:ScoreboardEditActivityKt) : n() {
    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        v.b2(dialog)
        if (error != null) {
            val msg = error.message
            e.b("syc_scoring_data err $error")
            g.A(activity, msg)
            return
        }
        val jsonObject = response!!.jsonObject
        e.b("JSON syc_scoring_data response $jsonObject")
        v.T3(activity,jsonObject.optString("message"),2,false)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

}
