/*
 * Handles the getStories response for the story preview screen. An error shows its message through
 * v.T3 and finishes the activity. A response carrying a JSON array gets a new g1 adapter on the
 * activity with one preview page for each element, and then setupViewPager is called. A response
 * without an array leaves the screen with no pager.
 */
package com.norvirex.norvirex.groundbooking;

import android.app.Dialog;
import android.os.Bundle;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.google.gson.Gson;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;
import org.json.JSONException;

public final class StoriesCallback extends n {

    public final Dialog dialog;
    public final PreviewStoryBookGroundSlotActivityKt activity;

    public StoriesCallback(Dialog dialog, PreviewStoryBookGroundSlotActivityKt activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void a(ErrorResponse err, BaseResponse resp) {
        v.b2(dialog);
        if (err != null) {
            e.b("err " + err);
            v.T3(activity, err.getMessage(), 1, true);
            activity.finish();
        } else {
            e.b("stories detail response " + resp);

            try {
                Gson mGson = new Gson();
                JSONArray jsonArray = resp != null ? resp.getJsonArray() : null;
                if (jsonArray != null) {
                    // A new adapter replaces any earlier one, and it is stored before the loop
                    // because each pass reads it back through getPagerAdapter.
                    activity.setPagerAdapter(new g1(activity.getSupportFragmentManager(), 0));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Bundle bundle = new Bundle();
                        // Each page receives its element as a JSON string under filter_data_list,
                        // with is_preview set to true.
                        bundle.putString("filter_data_list", jsonArray.optJSONObject(i).toString());
                        bundle.putBoolean("is_preview", true);
                        g1 pagerAdapter = activity.getPagerAdapter();
                        if (pagerAdapter != null) {
                            pagerAdapter.x(new com.microsoft.clarity.u8.n(), bundle, "");
                        }
                    }
                    // Called only after every page is added, so the pager is attached to a
                    // complete adapter; an empty array still reaches this call with zero pages.
                    activity.setupViewPager();
                }
            } catch (JSONException ex) {
                // A parse failure here is only printed, which leaves the screen open without a
                // pager.
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
