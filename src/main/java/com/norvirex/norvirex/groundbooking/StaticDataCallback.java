/*
 * Loads the booking static data into ReviewBookGroundDetailsActivity. After the dialog goes to
 * v.b2, an error is logged and shown through g.A. Otherwise the response's JSON object is stored
 * on the activity and used to fill the terms text and three reason lists, with one FilterModel for
 * each element. The screen then continues: a positive booking id reloads the booking details,
 * while zero, a negative id or null builds the views through populateBookingViews. Any throwable
 * leaves a unchanged through sneakyThrow.
 */
package com.norvirex.norvirex.groundbooking;

import android.app.Dialog;
import android.text.Html;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.FilterModel;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.o7.e3;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StaticDataCallback extends n {

    public final Dialog dialog;
    public final ReviewBookGroundDetailsActivity activity;

    public StaticDataCallback(Dialog dialog, ReviewBookGroundDetailsActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void a(ErrorResponse err, BaseResponse resp) {
        try {
            v.b2(dialog);
            if (err != null) {
                e.b("getBookingAppStaticData err " + err);
                g.A(activity, err.getMessage());

            } else {
                e.b("getBookingAppStaticData " + (resp != null ? resp.getJsonObject() : null));

                // The JSON is stored first because the lines below read it back through
                // getResponseJson; a null response stores null, and the three lists are then
                // cleared with nothing added.
                activity.setResponseJson(resp != null ? resp.getJsonObject() : null);

                e3 binding = ReviewBookGroundDetailsActivity.getBinding(activity);
                JSONObject responseJson = activity.getResponseJson();
                // optString returns an empty string when terms_condition_text is missing, so the
                // terms view becomes blank.
                binding.s0.setText(Html.fromHtml(responseJson != null ? responseJson.optString("terms_condition_text") : null));

                JSONArray rejectReasonData = responseJson != null ? responseJson.optJSONArray("reject_reason_data") : null;
                JSONArray cancelReasonData = responseJson != null ? responseJson.optJSONArray("cancel_reason_user_data") : null;
                JSONArray cancelReasonOwnerData = responseJson != null ? responseJson.optJSONArray("cancel_reason_owner_data") : null;
                // The reject, user-cancel and owner-cancel lists are cleared before they are refilled.
                activity.getRejectReasons().clear();
                activity.getUserCancelReasons().clear();
                activity.getOwnerCancelReasons().clear();

                // Each element maps id to the model's id and text to its name, unchecked; for
                // example [{"id":"3","text":"Ground wet"}] adds one reason with id "3" and name
                // "Ground wet", and a missing key gives an empty string.
                if (rejectReasonData != null && rejectReasonData.length() > 0) {
                    for (int i = 0; i < rejectReasonData.length(); i++) {
                        FilterModel reason = new FilterModel();
                        reason.setId(rejectReasonData.optJSONObject(i).optString("id"));
                        reason.setName(rejectReasonData.optJSONObject(i).optString("text"));
                        reason.setCheck(false);
                        activity.getRejectReasons().add(reason);
                    }
                }

                // The user-cancel list is filled from cancel_reason_user_data with the same id and
                // text mapping.
                if (cancelReasonData != null && cancelReasonData.length() > 0) {
                    for (int i = 0; i < cancelReasonData.length(); i++) {
                        FilterModel reason = new FilterModel();
                        reason.setId(cancelReasonData.optJSONObject(i).optString("id"));
                        reason.setName(cancelReasonData.optJSONObject(i).optString("text"));
                        reason.setCheck(false);
                        activity.getUserCancelReasons().add(reason);
                    }
                }

                // The owner-cancel list is filled from cancel_reason_owner_data, kept separate
                // from the user list.
                if (cancelReasonOwnerData != null && cancelReasonOwnerData.length() > 0) {
                    for (int i = 0; i < cancelReasonOwnerData.length(); i++) {
                        FilterModel reason = new FilterModel();
                        reason.setId(cancelReasonOwnerData.optJSONObject(i).optString("id"));
                        reason.setName(cancelReasonOwnerData.optJSONObject(i).optString("text"));
                        reason.setCheck(false);
                        activity.getOwnerCancelReasons().add(reason);

                    }
                }

                Integer bookingId = activity.getBookingId();
                // A null booking id counts as 0, so it leads to populateBookingViews rather than a
                // reload.
                if ((bookingId != null ? bookingId : 0) > 0) {
                    ReviewBookGroundDetailsActivity.reloadBookingDetails(activity);
                } else {
                    activity.populateBookingViews();
                }
            }
        } catch (Throwable throwable) {
            // Rethrows without wrapping, so callers of a see the original exception type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
