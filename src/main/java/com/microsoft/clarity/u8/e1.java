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
import com.norvirex.norvirex.story.StoryCenturyFiftyFiferAdapterKt;

import unnamed.StoryDetailCommon;

/**
 * A centuries story page (StoryCommonActivityKt, story type 1): the story item in
 * "extra_story_detail", its title and its players with their runs and balls. h1 (fifties) shows the
 * same; k1 (five-wicket hauls) shows bowling figures instead.
 */
public class e1 extends Fragment {

    public StoryDetailCommon storyDetail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story_list_page, container, false);
        storyDetail = getArguments() != null ? getArguments().getParcelable("extra_story_detail") : null;
        if (storyDetail != null) {
            ((TextView) view.findViewById(R.id.tvStoryTitle)).setText(storyDetail.getTitle());
            RecyclerView rvStoryItems = view.findViewById(R.id.rvStoryItems);
            rvStoryItems.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvStoryItems.setAdapter(new StoryCenturyFiftyFiferAdapterKt(R.layout.raw_story_century_fifty_fifer,
                    storyDetail.getTopPerformers(), showsBowlingStats()));
        }
        return view;
    }

    /**
     * Whether the rows show bowling figures rather than runs and balls.
     */
    public boolean showsBowlingStats() {
        return false;
    }
}
