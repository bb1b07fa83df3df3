/*
 * Builds one of two result-story pages from the fragment's arguments. The parsed section always
 * supplies the title; with "extra_is_official" set, showOfficials turns its "data" array into
 * MatchOfficials rows, and otherwise joinStatements flattens "statements" into the text view. A
 * string that fails to parse is only logged, so section stays null on first creation and neither
 * branch runs.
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
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.story.StoryMatchOfficialAdapterKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of a match's result story (StoryMatchResultActivityKt) for the section in
 * "filter_data_list" (JSON): with "extra_is_official" the match's officials (its "data" list),
 * otherwise the match's quick insights (its "statements", one line each).
 */
public final class s0 extends Fragment {

    public JSONObject section;
    public boolean isOfficial;
    public int matchId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story_list_page, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            matchId = arguments.getInt("match_id");
            isOfficial = arguments.getBoolean("extra_is_official", false);
            try {
                section = new JSONObject(arguments.getString("filter_data_list", "{}"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (section != null) {
            ((TextView) view.findViewById(R.id.tvStoryTitle)).setText(section.optString("title"));
            // Only one of the two views is filled: officials mode leaves the text view as laid
            // out, and statements mode leaves the list without an adapter.
            if (isOfficial) {
                showOfficials((RecyclerView) view.findViewById(R.id.rvStoryItems), section.optJSONArray("data"));
            } else {
                ((TextView) view.findViewById(R.id.tvStoryText)).setText(joinStatements(section.optJSONArray("statements")));
            }
        }
        return view;
    }

    public final void showOfficials(RecyclerView recyclerView, JSONArray officials) {
        ArrayList<MatchOfficials> list = new ArrayList<>();
        if (officials != null) {
            for (int i = 0; i < officials.length(); i++) {
                JSONObject official = officials.optJSONObject(i);
                // Non-object entries are skipped; a missing array still installs an adapter over
                // an empty list.
                if (official != null) {
                    list.add(new MatchOfficials(official));
                }
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new StoryMatchOfficialAdapterKt(getActivity(), list));
    }

    /**
     * One statement a line.
     */
    public final String joinStatements(JSONArray statements) {
        // Separators go only between statements: ["A","B","C"] gives "A\n\nB\n\nC". optString
        // turns a number entry into its text; an empty first entry adds nothing and no separator
        // before the next, and a missing array gives "".
        StringBuilder text = new StringBuilder();
        if (statements != null) {
            for (int i = 0; i < statements.length(); i++) {
                if (text.length() > 0) {
                    text.append("\n\n");
                }
                text.append(statements.optString(i));
            }
        }
        return text.toString();
    }
}
