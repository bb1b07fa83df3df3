/*
 * Handles the reply to the activity's fetchStates request. It dismisses the progress dialog, then
 * on success builds one State per element of the response's JSON array. The list goes to
 * populateStates, which rebuilds the state spinner and preselects the saved state. An error is
 * only logged, and a JSONException aborts before populateStates is called, so the state spinner
 * keeps its previous contents.
 */
package com.norvirex.norvirex.cricketstar;

import android.app.Dialog;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.State;
import com.google.gson.Gson;
import com.microsoft.clarity.d7.ApiCallback;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class CricketStarPlayerInfoActivityKt$StatesResponseCallback extends ApiCallback {
    public final Dialog dialog;

    public final CricketStarPlayerInfoActivityKt activity;

    public CricketStarPlayerInfoActivityKt$StatesResponseCallback(Dialog dialog, CricketStarPlayerInfoActivityKt cricketStarPlayerInfoActivity) {
        super();
        this.dialog = dialog;
        this.activity = cricketStarPlayerInfoActivity;
    }

    @Override
    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
        AppUtils.hideProgress(this.dialog);
        if (error != null) {
            AppLogger.log("getStates err " + error);
            return;
        }
        try {
            JSONArray data = baseResponse.getJsonArray();
            ArrayList<State> array = new ArrayList<>();
            Gson gson = new Gson();
            // An empty array is still passed on, and populateStates then hides both the state and
            // the city rows.
            for (int i = 0, size = data.length(); i < size; i++) {
                array.add(new State(data.getJSONObject(i)));
            }
            this.activity.populateStates(array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
