/*
 * Handles the reply to the update request sent by submitPlayerInfo. The progress dialog is hidden
 * first on every path; an error is logged and its message shown as a toast, and the user stays on
 * the form. On success the response object is parsed with Gson and stored as the activity's player
 * data, replacing what the registration details call loaded. The flow then branches: with a newly
 * cropped photo it continues through uploadProfilePhoto, whose callback opens the video step, and
 * without one it opens CricketStarChooseVideoActivityKt directly.
 */
package com.norvirex.norvirex.cricketstar;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.CricketStarPlayerInfoData;
import com.google.gson.Gson;
import com.microsoft.clarity.d7.ApiCallback;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.DialogUtils;

import org.json.JSONObject;
import org.json.JSONException;

public final class CricketStarPlayerInfoActivityKt$UpdateUserCallback extends ApiCallback {
    public final Dialog dialog;

    public final CricketStarPlayerInfoActivityKt activity;

    public CricketStarPlayerInfoActivityKt$UpdateUserCallback(Dialog dialog, CricketStarPlayerInfoActivityKt cricketStarPlayerInfoActivity) {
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
        AppLogger.log("JSON " + data);
        Gson gson = new Gson();
        // This must happen before uploadProfilePhoto, which reads the cricket star id from the
        // stored data. A null body becomes the text "null", which Gson parses to null.
        this.activity.setPlayerInfoData(gson.fromJson(String.valueOf(data), CricketStarPlayerInfoData.class));
        // A newly picked photo is uploaded before moving on to the video step
        if (!TextUtils.isEmpty(this.activity.getPhotoPath())) {
            this.activity.uploadProfilePhoto();
        } else {
            Intent intent = new Intent(this.activity, CricketStarChooseVideoActivityKt.class);
            intent.putExtra("cricket_star_data", this.activity.getLandingPageData());
            intent.putExtra("cricket_star_user_data", this.activity.getPlayerInfoData());
            this.activity.startActivityForResult(intent, this.activity.chooseVideoRequestCode);
            AppUtils.applyForwardTransition(this.activity, true);
        }
    }
}
