/*
 * Completion handler for the shortcut save: it logs the reply, hands the dialog to v.b2, then
 * gives the activity RESULT_OK and finishes it. An error reply is logged and passed to v.b2 first,
 * after which the same closing steps run.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Activity;
import android.app.Dialog;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

public final class SetScoringSettingsCallback extends n {
    public final PopularShortcutsActivityKt activity;
    public final Dialog dialog;

    public SetScoringSettingsCallback(Dialog dialog, PopularShortcutsActivityKt activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
        if (errorResponse != null) {
            e.b("err " + errorResponse);
            v.b2(this.dialog);
        }
        e.b("set match settings " + (baseResponse != null ? baseResponse.getData() : null));
        this.activity.setResult(Activity.RESULT_OK);
        v.b2(this.dialog);
        this.activity.finish();
    }
}
