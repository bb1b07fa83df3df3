/*
 * Builds the badge leaderboard page and keeps its bookmark in step with the saved state.
 * onCreateView looks up the bookmark view, parses the story, takes storySaveFlag from
 * "is_story_save", fills the list through showLeaderboard and then calls W, which the screen can
 * also call later to change the mark.
 */
package com.microsoft.clarity.u8;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BadgeLeaderboard;
import com.norvirex.norvirex.story.StoryBadgeLeaderboardAdapterKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A badge leaderboard story page (StoryCommonActivityKt, story type 6): the story item in
 * "filter_data_list" (JSON), its title and its players ranked by their badges' total. The screen
 * tells the page through W whether the story is saved; the page's mark shows it.
 */
public final class v1 extends Fragment {

    public JSONObject storyData;
    public ImageView ivSaveStory;
    public int storySaveFlag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story_list_page, container, false);
        // Looked up before anything else so that W, called at the end of onCreateView or later by
        // the screen, has a view to update.
        ivSaveStory = view.findViewById(R.id.ivSaveStory);
        Bundle arguments = getArguments();
        if (arguments != null) {
            try {
                storyData = new JSONObject(arguments.getString("filter_data_list", "{}"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (storyData != null) {
            // optInt gives 0 for a missing or non-numeric value, so the story then reads as not
            // saved; this also overwrites any flag set through W before the view existed.
            storySaveFlag = storyData.optInt("is_story_save");
            ((TextView) view.findViewById(R.id.tvStoryTitle)).setText(storyData.optString("title"));
            showLeaderboard((RecyclerView) view.findViewById(R.id.rvStoryItems), storyData.optJSONArray("top_performers"));
        }
        // Runs even when parsing failed, showing the bookmark for the flag already held (0 on
        // first creation).
        W(storySaveFlag);
        return view;
    }

    public final void showLeaderboard(RecyclerView recyclerView, JSONArray players) {
        ArrayList<BadgeLeaderboard> list = new ArrayList<>();
        if (players != null) {
            Gson gson = new Gson();
            for (int i = 0; i < players.length(); i++) {
                JSONObject player = players.optJSONObject(i);
                if (player != null) {
                    // Gson maps each object entry onto BadgeLeaderboard fields by name; non-object
                    // entries are skipped, and a missing array gives an empty list.
                    list.add(gson.fromJson(player.toString(), BadgeLeaderboard.class));
                }
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new StoryBadgeLeaderboardAdapterKt(R.layout.raw_story_badge_leaderboard, list));
    }

    /**
     * Shows whether the story is saved (1) or not.
     */
    public final void W(int saveFlag) {
        storySaveFlag = saveFlag;
        if (ivSaveStory != null) {
            ivSaveStory.setVisibility(View.VISIBLE);
            ivSaveStory.setImageResource(saveFlag == 1 ? R.drawable.ic_bookmark_fill : R.drawable.ic_bookmark_empty_white);
        }
    }
}
