package com.norvirex.norvirex

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.microsoft.clarity.d7.n
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse

/**
 * The answer of the screens that show what the server says of a feature (the streaming options'
 * live-stream plans, an upcoming match's insights): hides the screen's progress
 * bar, then shows the answer's "title" (when it gives one) and "description" in the screen's tvTitle
 * and tvDetail, or the error's message in tvDetail.
 */
class TitleDetailCallback(private val activity: Activity, private val progressBar: View) : n() {
    override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
        progressBar.visibility = View.GONE
        if (errorResponse != null) {
            activity.findViewById<TextView>(R.id.tvDetail).text = errorResponse.message
            return
        }
        val data = response?.jsonObject ?: return
        if (data.optString("title").isNotEmpty()) {
            activity.findViewById<TextView>(R.id.tvTitle).text = data.optString("title")
        }
        activity.findViewById<TextView>(R.id.tvDetail).text = data.optString("description")
    }
}
