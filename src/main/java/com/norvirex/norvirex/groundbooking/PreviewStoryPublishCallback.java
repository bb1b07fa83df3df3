/*
 * Handles the bookingShareMessage response for the story preview screen. It first passes the
 * dialog to v.b2; an error is logged and its message shown through g.A. A response with a JSON
 * object shows its message field, returns RESULT_OK with extra_is_published set to true, and
 * finishes the activity. A response without a JSON object leaves the screen open.
 */
package com.norvirex.norvirex.groundbooking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import org.json.JSONObject;

public final class PreviewStoryPublishCallback extends n {

    public final Dialog dialog;
    public final PreviewStoryBookGroundSlotActivityKt activity;

    public PreviewStoryPublishCallback(Dialog dialog, PreviewStoryBookGroundSlotActivityKt activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void a(ErrorResponse err, BaseResponse resp) {
        try {
            v.b2(dialog);
            if (err != null) {
                e.b("bookingShareMessage " + err);
                g.A(activity, err.getMessage());
            } else {
                e.b("bookingShareMessage  " + resp);
                JSONObject jsonObject = resp != null ? resp.getJsonObject() : null;
                if (jsonObject != null) {
                    v.T3(activity, jsonObject.optString("message"), 2, true);
                    Intent filterIntent = new Intent();
                    filterIntent.putExtra("extra_is_published", true);
                    activity.setResult(Activity.RESULT_OK, filterIntent);
                    activity.finish();
                }
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves a unchanged; the RuntimeException return type
            // only lets the throw statement compile, because sneakyThrow never returns normally.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
