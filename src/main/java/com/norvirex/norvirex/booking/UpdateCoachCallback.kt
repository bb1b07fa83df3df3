/*
 * Handles the reply to the profile-save request that submitOrganiser sends. The progress dialog is
 * closed first, and any error or empty body is shown as a message. On success the server's
 * "message" is shown as a toast. If no new photo was picked, the activity finishes with RESULT_OK.
 * Otherwise the flow goes on into uploadMedia, whose callback finishes the activity instead.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BookGroundModel
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils

internal class UpdateCoachCallback(
    private val dialog: Dialog?,
    private val activity: UpdateOrganiserActivityKt
) : ApiCallback() {

    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        AppUtils.dismissProgress(dialog)
        if (error != null) {
            DialogUtils.showError(activity, error.message)
            return
        } else {
            val data = response?.jsonObject
            if (data == null) {
                DialogUtils.showError(activity, "Unable to update details. Please try again.")
                return
            }
            AppLogger.log(
                "updateCoachDetail Response" + data
            )

            AppUtils.showToast(
                activity, data.optString("message"), 2
                , false
            )

            // imagePath is only set by a successful crop in onCropResult, so an empty path means
            // the profile photo was not changed.
            if (AppUtils.isEmptyString(activity.getImagePath())) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                // organiser is non-null here because submitOrganiser already read its serviceId to
                // build the request, and the same id is the target of the photo upload.
                val organizer: BookGroundModel = activity.getOrganiser()!!
                activity.uploadMedia(organizer.serviceId)
            }
        }
    }

}
