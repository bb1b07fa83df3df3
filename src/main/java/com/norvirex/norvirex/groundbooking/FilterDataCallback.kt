/*
 * Handles the response of the filter-options request that GroundBookingListActivityKt starts. It
 * first dismisses the progress dialog the activity opened for the request. On error it shows the
 * message. On success it reads the "booking_type" array, appends one FilterModel per entry to the
 * activity's filters, and pushes their names into the spinner.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils
import org.json.JSONException

class FilterDataCallback constructor(
    private val dialog: Dialog,
    private val activity: GroundBookingListActivityKt,
) : ApiCallback() {
    override fun onResponse(err: ErrorResponse?, response: BaseResponse?) {
        AppUtils.dismissDialog(dialog)
        if (err != null) {
            AppLogger.log("getMyBookingForOwnerFilterData err $err")
            DialogUtils.showErrorMessage(activity, err.message)
            return
        }

        try {
            val jsonObject = response?.jsonObject
            AppLogger.log("getMyBookingForOwnerFilterData: $jsonObject")
            if (jsonObject != null) {
                // A missing "booking_type" array leaves filters unchanged and the spinner
                // untouched.
                val bookingType = jsonObject.optJSONArray("booking_type")
                if (bookingType != null) {
                    val length = bookingType.length()
                    for (i in 0 until length) {
                        val filterModel = FilterModel()
                        filterModel.id = bookingType.optJSONObject(i).optString("id")
                        filterModel.name = bookingType.optJSONObject(i).optString("text")

                        // Entries are appended to whatever filters already holds. Spinner position
                        // i then lines up with filters[i], which loadBookings relies on to pick
                        // the filter id.
                        activity.filters.add(filterModel)

                        // The spinner is rebuilt on every pass with the names gathered so far.
                        // Each rebuild selects the first entry.
                        activity.setSpinnerItems(
                            activity.binding.spinnerFilter,
                            activity.filters.map { it.name },
                            0
                        )
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
