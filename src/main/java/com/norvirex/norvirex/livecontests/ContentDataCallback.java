/*
 * Handles the reply to the live-content request that LiveContentsLandingActivity.loadLiveContent
 * starts. The dialog is passed to v.b2 first; an error then finishes the activity. Otherwise the
 * two flags in the reply are stored on the activity through its static setters and read back to
 * decide which landing views to hide. No branch makes a view visible, so a view whose flag is 1
 * keeps whatever visibility the layout gave it.
 */
package com.norvirex.norvirex.livecontests;

import android.app.Dialog;
import android.view.View;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.o7.j1;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the dialog and activity that loadLiveContent passes in; both are used only inside a.
 */
public final class ContentDataCallback extends n {
    public final Dialog dialog;
    public final LiveContentsLandingActivity activity;

    public ContentDataCallback(Dialog dialog, LiveContentsLandingActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void a(ErrorResponse error, BaseResponse response) {
        // The dialog goes to v.b2 before either branch, so this happens on error and success
        // alike.
        v.b2(dialog);
        if (error != null) {
            activity.finish();
        } else {
            try {
                JSONObject jsonObject = response != null ? response.getJsonObject() : null;
                e.b("getLiveContentData "+jsonObject);
                // optInt yields 0 for a missing or non-numeric key, so only an explicit 1 turns a
                // feature on, and a null body turns both off. For example,
                // {"is_refer_and_earn_start":1} stores refer-and-earn true and SQS false.
                LiveContentsLandingActivity.setReferAndEarnEnabled(activity, jsonObject != null && jsonObject.optInt("is_refer_and_earn_start") == 1);
                LiveContentsLandingActivity.setSqsEnabled(activity, jsonObject != null && jsonObject.optInt("is_sqs") == 1);
                Boolean enabled = LiveContentsLandingActivity.getReferAndEarnEnabled(activity);
                kotlin.jvm.internal.Intrinsics.checkNotNull(enabled);
                j1 landingBinding = null;
                // With refer-and-earn off, views g and i of the landing binding are hidden.
                if (!enabled.booleanValue()) {
                    j1 inviteBinding = LiveContentsLandingActivity.getBinding(activity);
                    if (inviteBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        inviteBinding = landingBinding;
                    }

                    inviteBinding.g.setVisibility(View.GONE);
                    inviteBinding = LiveContentsLandingActivity.getBinding(activity);
                    if (inviteBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        inviteBinding = landingBinding;
                    }

                    inviteBinding.i.setVisibility(View.GONE);
                }

                enabled = LiveContentsLandingActivity.getSqsEnabled(activity);
                kotlin.jvm.internal.Intrinsics.checkNotNull(enabled);
                // With SQS off, view c is hidden along with view j. View c carries the listener
                // that opens MonthlyScorerContestActivity, so hiding it removes that entry point.
                if (!enabled.booleanValue()) {
                    j1 scorerBinding = LiveContentsLandingActivity.getBinding(activity);
                    if (scorerBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        scorerBinding = landingBinding;
                    }

                    scorerBinding.c.setVisibility(View.GONE);
                    j1 currentBinding = LiveContentsLandingActivity.getBinding(activity);
                    if (currentBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        landingBinding = currentBinding;
                    }

                    landingBinding.j.setVisibility(View.GONE);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }
}
