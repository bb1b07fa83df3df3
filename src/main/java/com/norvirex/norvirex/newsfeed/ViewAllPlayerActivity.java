/*
 * Lists the players fetched for a news feed post or comment, or for a marketplace post, and leaves
 * the list itself to UserListActivity. onCreate sets the title and starts loadPlayers, which picks
 * the request from the intent and hands it to load. The overrides tell the base class how to
 * parse, name, picture and open each player.
 */
package com.norvirex.norvirex.newsfeed;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.UserListActivity;
import com.norvirex.norvirex.model.Player;
import com.microsoft.clarity.z6.v;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The players who reacted to a news feed post or comment ("extra_news_feed_id"; a comment when
 * "extra_is_news_feed" is false), or who liked a marketplace post ("is_market_place"). The title
 * shows "extra_total_reaction" when given; a tap opens the player's profile.
 */
public class ViewAllPlayerActivity extends UserListActivity<Player> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the count is 0, so the title is formatted with "0".
        int totalReaction = getIntent().getIntExtra("extra_total_reaction", 0);
        setTitle(getString(R.string.reactions, String.valueOf(totalReaction)));
        binding.r.setEnabled(false);
        loadPlayers();
    }

    public final void loadPlayers() {
        // The id may arrive as any type, and String.valueOf below turns it into text; for example,
        // an Integer 42 becomes "42". With no extras or no id, only the no_data message is shown.
        Object id = getIntent().getExtras() != null ? getIntent().getExtras().get("extra_news_feed_id") : null;
        if (id == null) {
            binding.i.b().setVisibility(View.VISIBLE);
            binding.i.e.setText(getString(R.string.no_data));
            return;
        }
        Call<JsonObject> call;
        if (getIntent().getBooleanExtra("is_market_place", false)) {
            call = NorviRex.apiService.getMarketPlaceFeedLikes(v.m4(this), NorviRex.getInstance().getAccessToken2(), String.valueOf(id));
        } else {
            // extra_is_news_feed defaults to true, so the request is for a post unless the caller
            // says otherwise.
            call = NorviRex.apiService.getNewsFeedReactions(v.m4(this), NorviRex.getInstance().getAccessToken2(), String.valueOf(id),
                    getIntent().getBooleanExtra("extra_is_news_feed", true));
        }
        load("view_all_players", call);
    }

    @Override
    public String nameOf(Player item) {
        return item.getName();
    }

    @Override
    public String photoOf(Player item) {
        return item.getPhoto();
    }

    @Override
    public void open(Player item) {
        v.a3(this, item.getPkPlayerId(), null, null);
    }

    @Override
    public Player parse(JSONObject jsonObject) throws Exception {
        return new Player(jsonObject);
    }
}
