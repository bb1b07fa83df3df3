/*
 * Binds the service profile layout by resolving each view once by id into public final fields.
 * Creation goes through one of two inflate overloads, then bind, which casts the root to
 * LinearLayout, then the constructor. The no-internet block is bound through its own binding
 * class, so its inner views are reachable through noInternet. The three-argument inflate lets
 * callers place the tree inside a given parent.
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
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_services_profile: a service profile page (umpire, scorer, commentator: ServicesProfileActivity): the collapsing header with cover, photo, name, type, price, rating and badge, the tabs and pages, the edit, call and promote actions, the no-internet block and the notification count.
 */
public final class ActivityServicesProfileBinding {
    private final LinearLayout rootView;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout shareView;
    public final ImageView ivCover;
    public final ImageView ivProfile;
    public final TextView tvName;
    public final ImageView ivBadge;
    public final TextView tvType;
    public final TextView tvPrice;
    public final RatingBar ratingBar;
    public final TextView tvRating;
    public final TextView tvTotalRating;
    public final Button btnEdit;
    public final Button btnCall;
    public final Button btnAction;
    public final Toolbar toolbar;
    public final TextView notificationBadge;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * A nested binding rather than a plain view, so the no-internet block's own children come with
     * it.
     */
    public final LayoutNoInternetBinding noInternet;

    /**
     * Takes the root already cast. Each lookup returns the first match by id below it, or null
     * when that id is absent.
     */
    private ActivityServicesProfileBinding(LinearLayout root) {
        this.rootView = root;
        this.appBar = root.findViewById(R.id.appBar);
        this.collapsingToolbar = root.findViewById(R.id.collapsingToolbar);
        this.shareView = root.findViewById(R.id.shareView);
        this.ivCover = root.findViewById(R.id.ivCover);
        this.ivProfile = root.findViewById(R.id.ivProfile);
        this.tvName = root.findViewById(R.id.tvName);
        this.ivBadge = root.findViewById(R.id.ivBadge);
        this.tvType = root.findViewById(R.id.tvType);
        this.tvPrice = root.findViewById(R.id.tvPrice);
        this.ratingBar = root.findViewById(R.id.ratingBar);
        this.tvRating = root.findViewById(R.id.tvRating);
        this.tvTotalRating = root.findViewById(R.id.tvTotalRating);
        this.btnEdit = root.findViewById(R.id.btnEdit);
        this.btnCall = root.findViewById(R.id.btnCall);
        this.btnAction = root.findViewById(R.id.btnAction);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.notificationBadge = root.findViewById(R.id.notificationBadge);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
        // Finds the included block's root by its include id and passes it to
        // LayoutNoInternetBinding.bind, which then resolves that block's own views.
        this.noInternet = LayoutNoInternetBinding.bind(root.findViewById(R.id.layoutNoInternet));
    }

    /**
     * Same as the three-argument form with no parent and no attachment, so the result is detached.
     */
    public static ActivityServicesProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used for addView.
     */
    public static ActivityServicesProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. With attachment it would return the parent
        // instead of the inflated tree, and bind needs the tree's own LinearLayout root. Passing
        // parent still lets the root's layout_ attributes become LayoutParams that fit that
        // parent.
        View root = inflater.inflate(R.layout.activity_services_profile, parent, false);
        // Adding the root by hand after inflation gives the same result as attaching during
        // inflation, while keeping the inflated root in hand for bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts to LinearLayout; any other root type throws ClassCastException.
     */
    public static ActivityServicesProfileBinding bind(View root) {
        return new ActivityServicesProfileBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
