/*
 * Holds typed references to the views of the seller profile layout, each found once by id under a
 * CoordinatorLayout root. inflate creates the tree and passes it to bind, which casts the root and
 * hands it to the constructor that fills every final field. Callers then read views from the
 * fields and attach getRoot().
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_seller_profile, a seller's marketplace profile as a buyer sees it
 * (SellerProfileForBuyerActivityKt): the app bar with its collapsing toolbar and toolbar, the
 * profile card (picture, name, city, since), the seller-only block hidden for buyers, and the
 * active posts (title, list, empty text, see-all).
 */
public final class ActivitySellerProfileBinding {
    /**
     * Typed as CoordinatorLayout because bind casts to it. A layout with another root type throws
     * ClassCastException there.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final Toolbar toolbar;
    public final ImageView imgProfilePhoto;
    public final TextView tvName;
    public final TextView tvCity;
    public final TextView tvSince;
    /**
     * A single LinearLayout group, so one visibility change on it shows or hides everything inside
     * it.
     */
    public final LinearLayout viewHiddenForBuyer;
    public final TextView tvActivePostTitle;
    public final RecyclerView recyclerPosts;
    /**
     * Declared as a TextView, so it takes text or visibility directly, with no children to look
     * up.
     */
    public final TextView layoutNoPosts;
    public final TextView btnViewAll;

    /**
     * Each lookup searches from the root down and takes the first view with that id, or null when
     * none exists. Nothing here checks for null.
     */
    private ActivitySellerProfileBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.appBarLayout = rootView.findViewById(R.id.appBarLayout);
        this.collapsingToolbar = rootView.findViewById(R.id.collapsingToolbar);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.imgProfilePhoto = rootView.findViewById(R.id.imgProfilePhoto);
        this.tvName = rootView.findViewById(R.id.tvName);
        this.tvCity = rootView.findViewById(R.id.tvCity);
        this.tvSince = rootView.findViewById(R.id.tvSince);
        this.viewHiddenForBuyer = rootView.findViewById(R.id.viewHiddenForBuyer);
        this.tvActivePostTitle = rootView.findViewById(R.id.tvActivePostTitle);
        this.recyclerPosts = rootView.findViewById(R.id.recyclerPosts);
        this.layoutNoPosts = rootView.findViewById(R.id.layoutNoPosts);
        this.btnViewAll = rootView.findViewById(R.id.btnViewAll);
    }

    /**
     * The explicit ViewGroup cast on null selects the inflate overload that takes a parent and an
     * attach flag. With a null parent, the tree comes back detached.
     */
    public static ActivitySellerProfileBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_seller_profile, (ViewGroup) null, false));
    }

    /**
     * Accepts any view. A root that is not a CoordinatorLayout fails at the cast, before any
     * lookup.
     */
    public static ActivitySellerProfileBinding bind(View rootView) {
        return new ActivitySellerProfileBinding((CoordinatorLayout) rootView);
    }

    /**
     * Returns the same root passed to the constructor; this is the view to attach to the window or
     * to a parent.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
