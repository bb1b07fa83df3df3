/*
 * Handles the response to WagonWheelActivityKt's screen-data request. On success it shows an
 * InsightCardSheet built from the response JSON and the checkbox that started the request, then
 * stores a per-match preference flag. An error response is logged, and nothing is shown or stored.
 */
package com.norvirex.norvirex.scorecard;

import androidx.fragment.app.FragmentManager;

import com.norvirex.android.view.CheckBox;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.microsoft.clarity.z6.r;


public final class WagonWheelScreenDataCallback extends com.microsoft.clarity.d7.n {
    public final CheckBox checkBox;
    public final WagonWheelActivityKt activity;

    public WagonWheelScreenDataCallback(CheckBox cb, WagonWheelActivityKt wagonWheelActivityKt) {
        this.checkBox = cb;
        this.activity = wagonWheelActivityKt;
    }

    @Override
    public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
        if (errorResponse != null) {
            com.microsoft.clarity.xl.e.b("err " + errorResponse);
            return;
        }
        try {
            com.microsoft.clarity.xl.e.b("getWagonWheelScreenData " + (baseResponse != null ? baseResponse.getData() : null));
            // A null response passes null JSON to the sheet; any exception while showing it is
            // caught and printed, which also skips the preference write.
            InsightCardSheet infoDialog = InsightCardSheet.Companion.newInstance(baseResponse != null ? baseResponse.getJsonObject() : null, this.checkBox);
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            infoDialog.show(supportFragmentManager, infoDialog.getTag());
            r.f(this.activity, com.microsoft.clarity.z6.b.m).n("pref_key_disbale_ww_info-" + this.activity.matchId, true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
