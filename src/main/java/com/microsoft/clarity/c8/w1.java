package com.microsoft.clarity.c8;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.clarity.ecosystem.ListTabFragment;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.marketplace.model.Post;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The marketplace's posts on the explore screen (ExploreHomeActivityKt's MARKET content, loaded by
 * {@link #i2}): each post's picture, title and age, a page at a time, from the marketplace's post
 * list request (the one its post list screen makes for all posts).
 */
public class w1 extends ListTabFragment {

    /** Loads the posts from the first page. */
    public void i2() {
        loadPages("getMyAllPost", new PageRequest() {
            @Override
            public Call<JsonObject> call(Long page, Long datetime) {
                return NorviRex.apiService.getSavedPost(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), page, datetime, 12);
            }
        }, new RowParser() {
            @Override
            public Row parse(JSONObject item) {
                Post post = new Gson().fromJson(item.toString(), Post.class);
                return new Row(TextUtils.isEmpty(post.getMedia()) ? null : post.getMedia(), post.getTitle(), post.getAgo());
            }
        });
    }
}
