/*
 * Builds one of two result-story pages from the fragment's arguments: the parsed section always
 * gives the title and text, and when "my_badges" is set, showBadges also turns its "data" array
 * into Gamification rows for StoryMatchBadgesAdapterKt. A string that fails to parse is only
 * logged, so section stays null on first creation and nothing is bound.
 */
package com.microsoft.clarity.u8;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.story.StoryMatchBadgesAdapterKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of a match's result story (StoryMatchResultActivityKt) for the section in
 * "filter_data_list" (JSON): with "my_badges" the badges unlocked in the match (its "data" list, one
 * row per player and badge), otherwise the moment of the match (its title and text).
 */
public final class k0 extends Fragment {

    public JSONObject section;
    public boolean myBadges;
    public int matchId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story_list_page, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            matchId = arguments.getInt("match_id");
            // An absent flag reads as false, so the page shows the moment of the match and its
            // list is left without an adapter.
            myBadges = arguments.getBoolean("my_badges", false);
            try {
                section = new JSONObject(arguments.getString("filter_data_list", "{}"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (section != null) {
            ((TextView) view.findViewById(R.id.tvStoryTitle)).setText(section.optString("title"));
            ((TextView) view.findViewById(R.id.tvStoryText)).setText(section.optString("description"));
            if (myBadges) {
                showBadges((RecyclerView) view.findViewById(R.id.rvStoryItems), section.optJSONArray("data"));
            }
        }
        return view;
    }

    /**
     * Each object entry of badges becomes one Gamification; other entries are skipped, and a null
     * array gives an empty list, yet the layout manager and adapter are still set. For example, an
     * array of two objects and the number 7 yields two rows.
     */
    public final void showBadges(RecyclerView recyclerView, JSONArray badges) {
        ArrayList<Gamification> list = new ArrayList<>();
        if (badges != null) {
            for (int i = 0; i < badges.length(); i++) {
                JSONObject badge = badges.optJSONObject(i);
                if (badge != null) {
                    list.add(new Gamification(badge));
                }
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new StoryMatchBadgesAdapterKt(getActivity(), list));
    }
}
