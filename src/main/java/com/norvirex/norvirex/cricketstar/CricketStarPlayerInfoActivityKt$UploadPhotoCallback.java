/*
 * Handles the reply to uploadProfilePhoto, the last request before the video step. It hides the
 * progress dialog. On an error it logs, shows the server message as a toast and stays on the form.
 * On success the response is only logged, not stored. The activity then starts
 * CricketStarChooseVideoActivityKt for a result, passing the landing page data and the player data
 * saved by the update callback.
 */
package com.norvirex.norvirex.cricketstar;

import android.app.Dialog;
import android.content.Intent;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.microsoft.clarity.d7.ApiCallback;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.DialogUtils;

import org.json.JSONObject;
import org.json.JSONException;

public final class CricketStarPlayerInfoActivityKt$UploadPhotoCallback extends ApiCallback {
    public final Dialog dialog;

    public final CricketStarPlayerInfoActivityKt activity;

    public CricketStarPlayerInfoActivityKt$UploadPhotoCallback(Dialog dialog, CricketStarPlayerInfoActivityKt cricketStarPlayerInfoActivity) {
        super();
        this.dialog = dialog;
        this.activity = cricketStarPlayerInfoActivity;
    }

    @Override
    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
        AppUtils.hideProgress(this.dialog);
        if (error != null) {
            AppLogger.log("err " + error);
            DialogUtils.showToast(this.activity, error.getMessage());
            return;
        }
        JSONObject data = null;
        if (baseResponse != null) {
            try {
                data = baseResponse.getJsonObject();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AppLogger.log("uploadPlayerProfilePic " + data);
        Intent intent = new Intent(this.activity, CricketStarChooseVideoActivityKt.class);
        intent.putExtra("cricket_star_data", this.activity.getLandingPageData());
        intent.putExtra("cricket_star_user_data", this.activity.getPlayerInfoData());
        // With chooseVideoRequestCode as the request code, onActivityResult finishes this form
        // once the video step returns RESULT_OK.
        this.activity.startActivityForResult(intent, this.activity.chooseVideoRequestCode);
        AppUtils.applyForwardTransition(this.activity, true);
    }
}
