/*
 * Builds the summary page from the fragment's arguments: onCreateView parses the section string
 * into summary, then fills the title and text views from it with optString, which gives "" for a
 * missing key.
 */
package com.microsoft.clarity.u8;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvirex.norvirex.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The summary page of a match's result story (StoryMatchResultActivityKt): the "summary" section in
 * "filter_data_list" (JSON), shown as its title and text; "match_id" names the match.
 */
public final class b1 extends Fragment {

    public JSONObject summary;
    public int matchId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story_text_page, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            matchId = arguments.getInt("match_id");
            try {
                // The "{}" default covers a missing key; a string that fails to parse is only
                // logged, leaving summary as before (null on first creation), so the layout's own
                // texts stay.
                summary = new JSONObject(arguments.getString("filter_data_list", "{}"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (summary != null) {
            ((TextView) view.findViewById(R.id.tvStoryTitle)).setText(summary.optString("title"));
            ((TextView) view.findViewById(R.id.tvStoryText)).setText(summary.optString("description"));
        }
        return view;
    }
}
