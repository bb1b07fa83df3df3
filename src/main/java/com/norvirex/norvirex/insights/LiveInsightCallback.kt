package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

/**
 * Receives one insight card of the live match insights screen: the response's data is parsed into
 * the card's model and shown (show); on error the card (cardOnError) is hidden and the screen keeps
 * what it showed before.
 */
abstract class LiveInsightCallback<T>(
    val dialog: Dialog,
    val activity: LiveMatchInsightsActivityKt,
    private val tag: String,
    private val model: Class<T>
) : n() {
    abstract fun cardOnError(): View

    abstract fun show(insight: T)

    override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (error != null) {
            e.b("err $error")
            cardOnError().visibility = View.GONE
            return
        }
        activity.gson = Gson()
        val data = baseResponse?.data as? JsonObject
        if (data == null) {
            cardOnError().visibility = View.GONE
            return
        }
        e.b("$tag $data")
        show(activity.gson.fromJson(data.toString(), model))
    }
}
