package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.norvirex.android.view.PagingViewPager;
import com.norvirex.android.view.PullDownLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_story_detail, the stories opened from the feed (StoryDetailActivityKt):
 * the pull-down frame, the stories pager and the progress shown until the first story is up.
 */
public final class ActivityStoryDetailBinding {
    private final FrameLayout rootView;
    public final PullDownLayout pullDownLayout;
    public final PagingViewPager viewPager;
    public final ProgressBar progressBar;

    private ActivityStoryDetailBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.pullDownLayout = rootView.findViewById(R.id.pullDownLayout);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.progressBar = rootView.findViewById(R.id.progressBar);
    }

    public static ActivityStoryDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_story_detail, (ViewGroup) null, false));
    }

    public static ActivityStoryDetailBinding bind(View rootView) {
        return new ActivityStoryDetailBinding((FrameLayout) rootView);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
