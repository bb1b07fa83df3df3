package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.PullDownLayout;
import com.norvirex.android.view.PagingViewPager;
import com.norvirex.norvirex.R;
import com.teresaholfeld.stories.StoriesProgressView;

/**
 * View binding of activity_player_yearly_innings (PlayerYearlyInningsActivityKt, the player's year in cricket
 * as stories; StoryCommonActivityKt and StoryMatchResultActivityKt, the stories of a story type and of a
 * match): d the pull-down frame, q the story pages, n the stories' progress, h and i the next and previous
 * touch areas, l the stories' frame, b close, c share, k the end screen with e its picture, g its
 * animation, m its actions, o replay, p the thank-you message.
 */
public final class t2 {
    private final FrameLayout a;
    public final PullDownLayout d;
    public final FrameLayout l;
    public final PagingViewPager q;
    public final View i;
    public final View h;
    public final StoriesProgressView n;
    public final ImageView b;
    public final FrameLayout k;
    public final ImageView e;
    public final LottieAnimationView g;
    public final RelativeLayout m;
    public final TextView p;
    public final TextView o;
    public final TextView c;

    private t2(FrameLayout root) {
        this.a = root;
        this.d = root.findViewById(R.id.pullDownLayout);
        this.l = root.findViewById(R.id.layStories);
        this.q = root.findViewById(R.id.storyViewPager);
        this.i = root.findViewById(R.id.viewPrevious);
        this.h = root.findViewById(R.id.viewNext);
        this.n = root.findViewById(R.id.storiesProgress);
        this.b = root.findViewById(R.id.ivCloseStories);
        this.k = root.findViewById(R.id.layEndScreen);
        this.e = root.findViewById(R.id.ivEndBackground);
        this.g = root.findViewById(R.id.lottieEndOfInnings);
        this.m = root.findViewById(R.id.layEndActions);
        this.p = root.findViewById(R.id.tvThankYouMessage);
        this.o = root.findViewById(R.id.tvReplayStories);
        this.c = root.findViewById(R.id.tvShareStories);
    }

    public static t2 c(LayoutInflater inflater) {
        return new t2((FrameLayout) inflater.inflate(R.layout.activity_player_yearly_innings, null, false));
    }

    public FrameLayout b() {
        return a;
    }
}
