/*
 * Binds the service provider details screen. The constructor finds the header, rating, actions,
 * tabs and pager by id from the one LinearLayout root and wraps the bottom bar include in a
 * LayoutBottomActionBinding. The one-argument inflate() passes no parent to the three-argument
 * one, which inflates, optionally attaches and calls bind(); bind() only casts the root and runs
 * the constructor.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_provider_details: a service provider's detail page (LiveStreamProviderDetailsActivityKt): the collapsing header with cover, logo, name, category, rating and partner badge, the tabs and pages, the call and secondary actions and the bottom bar.
 */
public final class ActivityProviderDetailsBinding {
    private final LinearLayout rootView;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout layoutShareContent;
    public final ImageView ivCover;
    public final ImageView ivLogo;
    public final TextView tvName;
    public final TextView tvCategory;
    /**
     * ratingBar and tvRating are separate views, so the screen must keep the stars and the number
     * in step itself.
     */
    public final RatingBar ratingBar;
    public final TextView tvRating;
    public final TextView tvTotalRatings;
    public final TextView partnerBadge;
    public final CardView cardPartner;
    public final LinearLayout layoutExtraDetails;
    public final Button btnCall;
    public final Button btnSecondaryAction;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * A nested binding; the bottom bar's views are reached through it, not through fields of this
     * class.
     */
    public final LayoutBottomActionBinding layoutBottom;

    /**
     * Lookups search the whole tree from root, so an id that appears twice resolves to the first
     * match the depth-first search reaches.
     */
    private ActivityProviderDetailsBinding(LinearLayout root) {
        this.rootView = root;
        this.appBarLayout = root.findViewById(R.id.appBarLayout);
        this.collapsingToolbar = root.findViewById(R.id.collapsingToolbar);
        this.layoutShareContent = root.findViewById(R.id.layoutShareContent);
        this.ivCover = root.findViewById(R.id.ivCover);
        this.ivLogo = root.findViewById(R.id.ivLogo);
        this.tvName = root.findViewById(R.id.tvName);
        this.tvCategory = root.findViewById(R.id.tvCategory);
        this.ratingBar = root.findViewById(R.id.ratingBar);
        this.tvRating = root.findViewById(R.id.tvRating);
        this.tvTotalRatings = root.findViewById(R.id.tvTotalRatings);
        this.partnerBadge = root.findViewById(R.id.partnerBadge);
        this.cardPartner = root.findViewById(R.id.cardPartner);
        this.layoutExtraDetails = root.findViewById(R.id.layoutExtraDetails);
        this.btnCall = root.findViewById(R.id.btnCall);
        this.btnSecondaryAction = root.findViewById(R.id.btnSecondaryAction);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
        // The include is found by its id in this tree and handed to
        // LayoutBottomActionBinding.bind.
        this.layoutBottom = LayoutBottomActionBinding.bind(root.findViewById(R.id.layoutBottom));
    }

    public static ActivityProviderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation, but attaching is done by addView and
     * only when attachToParent is true. A null parent with attachToParent true throws
     * NullPointerException.
     */
    public static ActivityProviderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_provider_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casting fails with ClassCastException unless the root is a LinearLayout.
     */
    public static ActivityProviderDetailsBinding bind(View root) {
        return new ActivityProviderDetailsBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
