/*
 * Handles the weekly report response. On an error it shows the activity's error state; otherwise
 * it replaces the activity's reports with the parsed items and attaches a fresh adapter. The
 * progress dialog from loadWeeklyReport is hidden first on both paths.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.adapter.WeeklyReporterAdapterKt
import com.norvirex.norvirex.marketplace.model.WeeklyReport
import com.google.gson.Gson
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import org.json.JSONObject

class WeeklyReportCallback(private val dialog: Dialog?, private  val activity:WeeklyReportActivityKt):ApiCallback() {
    override fun onResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        AppUtils.hideProgress(dialog)
        if (errorResponse != null) {
            AppLogger.debug("err "+errorResponse)
            activity.setErrorState(true, errorResponse.message)
            return
        }
        try {
            // Cleared before parsing, so a later failure leaves the list empty rather than stale.
            if (activity.reports.size > 0)
                activity.reports.clear()
            val gson = Gson()
            AppLogger.debug("JSON OBJECT:$baseResponse")

            val data = baseResponse!!.data.toString()
            val object1 = JSONObject(data)
            // If "reports" is missing, this throws before setErrorState(false) runs, and the catch
            // shows the error state instead.
            val jsonArray = object1.getJSONArray("reports")
            activity.setErrorState(false, "")
            for (i in 0 until jsonArray.length()) {
                // Each array item is serialized back to text and mapped by Gson onto WeeklyReport
                // by field name.
                val reportData = gson.fromJson(
                    jsonArray.getJSONObject(i).toString(),
                    WeeklyReport::class.java
                )
                activity.reports.add(reportData)
            }
            // A new layout manager and adapter are set on every success, both backed by the shared
            // reports list that the row-click handler indexes.
            val mLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            activity.binding.recyclerView.layoutManager = mLayoutManager
            activity.adapter = WeeklyReporterAdapterKt(
                activity,
                R.layout.raw_weekly_report,
                activity.reports
            )
            activity.binding.recyclerView.adapter = activity.adapter
        } catch (e: Exception) {
            e.printStackTrace()
            // Any earlier adapter still points at the cleared reports list, so it is told to
            // redraw before the error view covers it.
            activity.binding.recyclerView.adapter?.notifyDataSetChanged()
            activity.setErrorState(true, activity.getString(R.string.something_wrong))
        }
    }
}
