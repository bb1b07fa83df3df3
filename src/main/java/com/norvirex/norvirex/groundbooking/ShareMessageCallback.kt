/*
 * Handles the reply to shareBookingSlot. After v.b2 receives the progress dialog, an error's
 * message goes to g.A, and on success the share_message text goes to v.b4 with "text/plain" and
 * "Share Via".
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v

class ShareMessageCallback(private val dialog: Dialog, val activity: ManageSlotForGroundActivityKt) : n() {
    override fun a(errResp: ErrorResponse?, response: BaseResponse?) {
        v.b2(dialog)
        if (errResp != null) {
            e.b("bookingShareMessage $errResp")
            val message = errResp.getMessage();
            g.A(activity, message);
        } else {
            e.b("bookingShareMessage  $response")
            var json = response?.jsonObject
            if (json != null) {
                // optString returns "" when share_message is missing, so v.b4 still runs, with
                // empty text.
                val msg = json.optString("share_message")

                v.b4(activity, null, "text/plain", "Share Via", msg, true, "", "")
            }
        }
    }
}
