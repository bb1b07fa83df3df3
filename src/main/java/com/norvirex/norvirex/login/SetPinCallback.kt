/*
 * Handles the set-PIN API result for a VerifyAccountDialog. Both paths first hand the progress
 * dialog to v.b2. An error shows its message through v.T3 and calls the dialog's w(), while a
 * success stores the pref_is_set_pin flag and shows a message dialog whose button leads to
 * handleSetPinSuccess.
 */
package com.norvirex.norvirex.login

import android.app.Dialog
import android.view.View
import android.widget.Toast
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.b
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

internal class SetPinCallback(
    private val dialog: Dialog?,
    private val verifyAccountDialog: VerifyAccountDialog
) : n() {

    /**
     * When errorResponse is null, response is expected to be non-null, since the !! further down
     * throws otherwise.
     */
    override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
        v.b2(dialog)

        if (errorResponse != null) {
            e.b("error: %s", errorResponse)
            v.T3(
                verifyAccountDialog.activity,
                errorResponse.message,
                Toast
                    .LENGTH_LONG,
                true
            )
            verifyAccountDialog.w()
            return
        }

        e.b("SET PIN RESPONSE: %s", response)

        val pref =
            r.f(verifyAccountDialog.activity, b.m)
        // The flag is stored before the JSON is parsed, so it stays set even if parsing fails.
        pref.n("pref_is_set_pin", true)

        try {
            val jsonResponse = response!!.data.toString()
            val jsonObject = JSONObject(jsonResponse)

            // Only a click on btnAction finishes the flow; handleSetPinSuccess dismisses the sheet
            // and routes the host activity.
            val listener = View.OnClickListener { view: View ->
                if (view.id == R.id.btnAction) {
                    verifyAccountDialog.handleSetPinSuccess()
                }
            }
            v.E3(
                verifyAccountDialog.activity,
                verifyAccountDialog.getString(R.string.title_success),
                jsonObject.optString("message"),
                "",
                false,
                2,
                verifyAccountDialog.getString(R.string.btn_ok),
                "",
                listener,
                false
            )
        } catch (e: JSONException) {
            // A parse failure is only printed, so the success dialog is not shown and the user
            // gets no button to continue.
            e.printStackTrace()
        }
    }
}
