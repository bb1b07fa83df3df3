/*
 * Handles the reply to the organiser-details request that fetchOrganiserDetails sends. If the call
 * fails or the reply has no JSON body, it dismisses the progress dialog and shows an error.
 * Otherwise it parses the body into a BookGroundModel, stores it on the activity, and has the
 * activity fill the form. The dialog is dismissed on the error paths and again after the try
 * block, so it also closes when parsing throws.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BookGroundModel
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils
import org.json.JSONException

internal class TournamentOrganizerCallback(
    private val dialog: Dialog?,
    private val activity: UpdateOrganiserActivityKt
) : ApiCallback() {

    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
            AppUtils.dismissProgress(dialog)
            AppLogger.log("err $error")
            DialogUtils.showError(activity, error.message)
            return
        }

        AppLogger.log("getTournamentOrganizerDetails $response")

        val data = response!!.jsonObject

        if (data == null) {
            AppUtils.dismissProgress(dialog)
            DialogUtils.showError(
                activity, "Please try again."
            )
            return
        }

        try {
            val organiser = BookGroundModel()
            // The model is parsed before it is set on the activity. If setTournamentData throws,
            // the activity keeps its previous organiser and the user is asked to retry.
            organiser.setTournamentData(data)
            activity.setOrganiser(organiser)

            // onOrganiserLoaded binds whatever organiser the activity holds, so it has to run
            // after setOrganiser.
            activity.onOrganiserLoaded()
        } catch (e: JSONException) {
            e.printStackTrace()
            DialogUtils.showError(activity, "Please try again.")
        } catch (e: Exception) {
            e.printStackTrace()
            DialogUtils.showError(activity, "Please try again.")
        }

        // Reached after success and after either caught exception, so the dialog closes in all
        // three cases.
        AppUtils.dismissProgress(dialog)
    }
}
