package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_provider_details (LiveStreamProviderDetailsActivityKt): the app bar (collapsing toolbar with the share content, rating and partner card, toolbar, tabs), the pager of about and reviews, the call and secondary buttons, and the bottom bar (layoutBottom).
 */
public final class ActivityProviderDetailsBinding {
    private final CoordinatorLayout root;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout layoutShareContent;
    public final RatingBar ratingBar;
    public final TextView tvRating;
    public final TextView tvTotalRatings;
    public final CardView cardPartner;
    public final Button btnCall;
    public final Button btnSecondaryAction;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final LayoutBottom layoutBottom;

    /** The bottom bar: its root and its action button. */
    public static final class LayoutBottom {
        private final LinearLayout root;
        public final Button btnBottomAction;

        private LayoutBottom(LinearLayout root) {
            this.root = root;
            this.btnBottomAction = root.findViewById(R.id.btnBottomAction);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    private ActivityProviderDetailsBinding(CoordinatorLayout root) {
        this.root = root;
        this.appBarLayout = root.findViewById(R.id.appBarLayout);
        this.collapsingToolbar = root.findViewById(R.id.collapsingToolbar);
        this.layoutShareContent = root.findViewById(R.id.layoutShareContent);
        this.ratingBar = root.findViewById(R.id.ratingBar);
        this.tvRating = root.findViewById(R.id.tvRating);
        this.tvTotalRatings = root.findViewById(R.id.tvTotalRatings);
        this.cardPartner = root.findViewById(R.id.cardPartner);
        this.btnCall = root.findViewById(R.id.btnCall);
        this.btnSecondaryAction = root.findViewById(R.id.btnSecondaryAction);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.layoutBottom = new LayoutBottom((LinearLayout) root.findViewById(R.id.layoutBottom));
    }

    public static ActivityProviderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProviderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_provider_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProviderDetailsBinding bind(View root) {
        return new ActivityProviderDetailsBinding((CoordinatorLayout) root);
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
