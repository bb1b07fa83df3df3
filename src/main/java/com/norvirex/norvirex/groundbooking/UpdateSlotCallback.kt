/*
 * Handles the reply to bookSelectedSlots. v.b2 receives the progress dialog first. An error only
 * shows its message through g.A and leaves select mode on. A success marks dataChanged, turns
 * select mode off and reloads from the first page.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v

class UpdateSlotCallback(private val dialog: Dialog, val activity: ManageSlotForGroundActivityKt) : n() {
    override fun a(errResp: ErrorResponse?, response: BaseResponse?) {
        v.b2(dialog)
        if (errResp != null) {
            e.b("updateSlot err " + errResp.getMessage())
            val message = errResp.getMessage();
            g.A(activity, message);
        } else {
            e.b("updateSlot Response " + response?.data.toString())
            activity.dataChanged = true
            // Mirrors the off branch of the binding.n toggle, except that clearSlotSelection is
            // not called.
            activity.binding.n.text = activity.getString(R.string.select_slots)
            activity.binding.e.visibility = View.GONE
            activity.dayWiseAdapter?.selectMode = false
            // The reset load replaces slotDays with freshly parsed objects instead of clearing the
            // old isSelected flags.
            activity.loadSlotDays(null,null,true)
        }
    }
}
