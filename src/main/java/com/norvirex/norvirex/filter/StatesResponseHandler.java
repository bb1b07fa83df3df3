/*
 * Handles the reply to a state request made by TableTopperFilterActivity.fetchStates, in the same
 * way as the city handler. The dialog goes to v.b2 first, and an error is passed to e.b and ends
 * the call. Otherwise each JSON object becomes a State, and the list goes to
 * TableTopperFilterActivity.showStates.
 */
package com.norvirex.norvirex.filter;

import android.app.Dialog;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.State;
import com.google.gson.Gson;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class StatesResponseHandler extends n {
    public final Dialog dialog;
    public final TableTopperFilterActivity activity;

    public StatesResponseHandler(Dialog dialog2, TableTopperFilterActivity activity2) {
        this.dialog = dialog2;
        this.activity = activity2;
    }

    @Override
    public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
        // Placed before the error check so the dialog reaches v.b2 on both outcomes.
        v.b2(this.dialog);
        if (errorResponse != null) {
            e.b("getStates err " + errorResponse);
            return;
        }
        try {
            // Throws when there is neither an error nor a response.
            kotlin.jvm.internal.Intrinsics.checkNotNull(baseResponse);
            JSONArray jsonArray = baseResponse.getJsonArray();
            ArrayList arrayList = new ArrayList();
            e.b("getStates " + jsonArray);
            new Gson();
            int length = jsonArray.length();
            // A JSONException on any element drops the whole reply, so showStates is not called
            // and the state and city rows stay hidden, as the country listener left them before
            // requesting.
            for (int i = 0; i < length; i++) {
                arrayList.add(new State(jsonArray.getJSONObject(i)));
            }
            TableTopperFilterActivity.showStates(this.activity, arrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
