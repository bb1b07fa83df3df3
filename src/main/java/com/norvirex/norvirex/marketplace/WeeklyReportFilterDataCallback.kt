/*
 * Turns the month list response into unchecked FilterModel entries and appends them to the
 * activity's filters, which loadFilterData cleared before the request. Each id joins month and
 * year with a comma, the format that onActivityResult splits apart. An error response shows a
 * dialog instead, and the progress dialog is hidden first either way.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils
import org.json.JSONException

class WeeklyReportFilterDataCallback(private val dialog: Dialog?, private val activity:WeeklyReportActivityKt):ApiCallback() {
    override fun onResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        AppUtils.hideProgress(dialog)
        if (errorResponse != null) {
            AppLogger.debug("err "+errorResponse)
            DialogUtils.showError(activity, errorResponse.message)
            return
        }
        try {
            val jsonArray = baseResponse!!.jsonArray
            AppLogger.debug("Json Data:$jsonArray")
            for (i in 0 until jsonArray.length()) {
                val filter = FilterModel()
                filter.id = jsonArray.optJSONObject(i).optString("month") + "," + jsonArray.optJSONObject(i).optString("year")
                filter.name = jsonArray.optJSONObject(i).optString("text")
                filter.isCheck = false
                activity.filters.add(filter)
            }
        } catch (e: JSONException) {
            // Entries added before a JSON error stay in filters, and the remaining ones are
            // skipped.
            e.printStackTrace()
        }
    }
}
