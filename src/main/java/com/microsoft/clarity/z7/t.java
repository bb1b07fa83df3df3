package com.microsoft.clarity.z7;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.microsoft.clarity.ecosystem.ListTabFragment;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.lookingfor.model.LookingFor;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The "looking for" posts on the explore screen (ExploreHomeActivityKt's LOOKING content, loaded by
 * {@link #k1} for a city, null for every city): each post's author photo, author and what they look
 * for, and the post's text, a page at a time.
 */
public class t extends ListTabFragment {

    public void k1(final String cityId) {
        loadPages("getReleventLookingForFeed", new PageRequest() {
            @Override
            public Call<JsonObject> call(Long page, Long datetime) {
                return NorviRex.apiService.getRelevantLookingForFeed(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                        page, datetime, null, null, cityId, null);
            }
        }, new RowParser() {
            @Override
            public Row parse(JSONObject item) {
                LookingFor post = new LookingFor(item);
                Row row = new Row(TextUtils.isEmpty(post.getProfilePhoto()) ? null : post.getProfilePhoto(),
                        post.getUserName() + " - " + post.getTypeLabel(), post.getText());
                row.folder = "user_profile/";
                return row;
            }
        });
    }
}
