/*
 * Inflates the yearly story page and, in the constructor, looks up the background, the story
 * card's container and its children, and binds the share bar through ShareOptionsBinding. Field
 * names differ from the layout ids, for example backgroundImage reads ivStoryBackground, so
 * renaming an id means editing the matching findViewById here, not the field.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.norvirex.R;

/**
 * View binding of fragment_yearly_story (YearlyInningsStoryFragment2, the insight page of the player's year):
 * the background, the card shared as a picture with its title, animation, insight and two statistics, and the
 * share bar.
 */
public final class FragmentYearlyStoryBinding {
    private final FrameLayout root;
    public final ImageView backgroundImage;
    public final LinearLayout storyContainer;
    public final TextView titleView;
    public final LottieAnimationView lottieView;
    public final TextView insightView;
    public final TextView statOneView;
    public final LinearLayout statTwoContainer;
    public final TextView statTwoView;
    public final ShareOptionsBinding shareOptions;

    private FragmentYearlyStoryBinding(FrameLayout root) {
        this.root = root;
        this.backgroundImage = root.findViewById(R.id.ivStoryBackground);
        this.storyContainer = root.findViewById(R.id.layStoryContainer);
        this.titleView = root.findViewById(R.id.tvStoryTitle);
        this.lottieView = root.findViewById(R.id.lottieStory);
        this.insightView = root.findViewById(R.id.tvStoryInsight);
        this.statOneView = root.findViewById(R.id.tvStoryStatOne);
        this.statTwoContainer = root.findViewById(R.id.layStoryStatTwo);
        this.statTwoView = root.findViewById(R.id.tvStoryStatTwo);
        // ShareOptionsBinding.bind receives whatever findViewById returns for
        // layStoryShareOptions, so the layout must contain that id for the share bar fields to be
        // usable.
        this.shareOptions = ShareOptionsBinding.bind(root.findViewById(R.id.layStoryShareOptions));
    }

    public static FragmentYearlyStoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_yearly_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast happens after any addView, so a top element that is not a FrameLayout still
        // throws ClassCastException, but only after the view has been attached to parent.
        return new FragmentYearlyStoryBinding((FrameLayout) root);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
