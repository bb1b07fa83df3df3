package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.norvirex.android.view.PullDownLayout;
import com.norvirex.android.view.SwipeControlViewPager;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_story_detail (StoryDetailActivityKt, the stories one after another): the pull-down
 * frame with the story pages, and the progress.
 */
public final class ActivityStoryDetailBinding {
    private final FrameLayout root;
    public final PullDownLayout pullDownLayout;
    public final SwipeControlViewPager viewPager;
    public final ProgressBar progressBar;

    private ActivityStoryDetailBinding(FrameLayout root) {
        this.root = root;
        this.pullDownLayout = root.findViewById(R.id.pullDownStories);
        this.viewPager = root.findViewById(R.id.storyDetailViewPager);
        this.progressBar = root.findViewById(R.id.progressStoryDetail);
    }

    public static ActivityStoryDetailBinding inflate(LayoutInflater inflater) {
        return new ActivityStoryDetailBinding((FrameLayout) inflater.inflate(R.layout.activity_story_detail, null, false));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
