/*
 * Builds the award page from the fragment's arguments: onCreateView parses the section string into
 * award, fills four text views with optString values (empty for missing keys) and then picks the
 * photo source. A string that fails to parse is only logged, so award stays null on first creation
 * and the page keeps its layout's content.
 */
package com.microsoft.clarity.u8;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.microsoft.clarity.utils.AppUtils;
import com.norvirex.norvirex.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The award page of a match's result story (StoryMatchResultActivityKt): the "award" section in
 * "filter_data_list" (JSON), the award's title and text with the awarded player's photo, name and team.
 */
public final class g0 extends Fragment {

    public JSONObject award;
    public int matchId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story_player_award, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            matchId = arguments.getInt("match_id");
            try {
                award = new JSONObject(arguments.getString("filter_data_list", "{}"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (award != null) {
            ((TextView) view.findViewById(R.id.tvStoryTitle)).setText(award.optString("title"));
            ((TextView) view.findViewById(R.id.tvPlayerName)).setText(award.optString("name"));
            ((TextView) view.findViewById(R.id.tvTeamName)).setText(award.optString("team_name"));
            ((TextView) view.findViewById(R.id.tvStoryText)).setText(award.optString("description"));
            ImageView ivPlayerPhoto = view.findViewById(R.id.ivPlayerPhoto);
            // A missing or blank profile_photo shows the bundled placeholder and starts no image
            // request.
            if (AppUtils.isEmptyString(award.optString("profile_photo"))) {
                ivPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                // With both showPlaceholder and showError set and -1 as the drawable, a grey fill
                // shows while loading and on failure; isFile is false, so the URL is loaded as
                // given.
                AppUtils.loadImageFromUrl(getActivity(), award.optString("profile_photo"), ivPlayerPhoto,
                        true, true, -1, false, null, "m", "user_profile/");
            }
        }
        return view;
    }
}
