/*
 * Handles the offers response for LimitedOfferListActivityKt. It parses a non-empty JSON array
 * into ProLearnMoreData objects with Gson, stores them on the activity, and attaches the list
 * adapter the first time data arrives. The dialog and activity come from the constructor.
 */
package com.norvirex.norvirex.user;

import android.app.Dialog;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.user.adapter.LimitedOffersListAdapterKt;
import com.google.gson.Gson;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;

public final class LimitedOffersResponseCallback extends n {
    public final Dialog dialog;
    public final LimitedOfferListActivityKt activity;

    public LimitedOffersResponseCallback(Dialog dialog, LimitedOfferListActivityKt activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void a(ErrorResponse errorResponse, BaseResponse response) {
        // v.b2 receives the dialog before the branch, so it runs for both error and success
        // responses.
        v.b2(dialog);
        if (errorResponse != null) {
            e.b("getLimitedOffersData err " + errorResponse);
        } else {
            e.b("getLimitedOffersData " + response.getData());
            try {
                JSONArray jsonrArray = response.getJsonArray();
                // A null or empty array leaves the activity's current offers and adapter
                // untouched.
                if (jsonrArray != null && jsonrArray.length() > 0) {
                    Gson gson = new Gson();
                    activity.getOffers().clear();
                    Type userListType = new ProLearnMoreListToken().getType();
                    activity.setOffers(gson.fromJson(jsonrArray.toString(), userListType));

                    // The adapter is created only once; later responses do not build a new one.
                    if (activity.getAdapter() == null) {
                        activity.setAdapter(new LimitedOffersListAdapterKt(R.layout.raw_limited_offer_img, activity.getOffers()));
                        activity.binding.g.setAdapter(activity.getAdapter());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
