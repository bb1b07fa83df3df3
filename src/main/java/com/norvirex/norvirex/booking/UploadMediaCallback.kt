/*
 * Handles the reply to the photo upload that uploadMedia starts. It dismisses the progress dialog
 * and shows the error message if the call failed. Otherwise it returns RESULT_OK to the caller and
 * closes the activity.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils

internal class UploadMediaCallback(
    private val dialog: Dialog?,
    private val activity: UpdateOrganiserActivityKt
) : ApiCallback() {

    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        AppUtils.dismissProgress(dialog)

        if (error != null) {
            AppLogger.log("err $error")
            DialogUtils.showError(activity, error.message)
        } else {
            // The cast requires the response data to be a Gson JsonObject, and the value is used
            // only for logging.
            val data = response!!.data as JsonObject
            AppLogger.log("JSON $data")

            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
