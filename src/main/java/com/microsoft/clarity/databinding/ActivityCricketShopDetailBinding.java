/*
 * Inflates activity_cricket_shop_detail and keeps each of its views in a public field, so the
 * activity works on fields instead of looking views up. Both inflate overloads go through bind,
 * which casts the root to LinearLayout and hands it to the constructor, where each field is filled
 * by findViewById on that root. The empty view is not kept as a bare view: the view with id
 * viewEmpty is passed to ActivitySelectPlayersBinding.EmptyView.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.databinding.ActivitySelectPlayersBinding.EmptyView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_cricket_shop_detail: a cricket shop's page (CricketShopDetailActivity): the collapsing header with the photo pager, name, address, views, distance and rating, the location, contact and share actions, the numbers, the partner card, the tabs and pages, the empty view and the progress.
 */
public final class ActivityCricketShopDetailBinding {
    private final LinearLayout rootView;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ViewPager pagerPhotos;
    public final ImageView ivPlaceholder;
    public final ScrollingPagerIndicator indicator;
    public final ImageView ivShare;
    public final LinearLayout layoutContent;
    public final TextView tvShopName;
    public final TextView tvShopAddress;
    public final TextView tvViews;
    public final TextView tvDistance;
    public final LinearLayout layoutRating;
    public final TextView tvRating;
    public final TextView tvReviewCount;
    public final TextView tvLocation;
    public final TextView tvContact;
    public final TextView tvShare;
    public final TextView tvAddress;
    /**
     * Each contact card is kept beside the TextView of its number, so the card and its text can be
     * handled separately.
     */
    public final CardView cardPrimaryMobile;
    public final TextView tvPrimaryMobile;
    public final CardView cardSecondaryMobile;
    public final TextView tvSecondaryMobile;
    public final CardView cardLandline;
    public final TextView tvLandline;
    public final CardView cardPartnerShop;
    public final WebView webViewDescription;
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final ProgressBar progressBar;
    public final EmptyView viewEmpty;

    /**
     * Each lookup searches the whole tree under root; an id the layout lacks leaves its field
     * null, with nothing checked here, so a renamed id in the XML shows up only when the field is
     * used.
     */
    private ActivityCricketShopDetailBinding(LinearLayout root) {
        this.rootView = root;
        this.appBarLayout = root.findViewById(R.id.appBarLayout);
        this.collapsingToolbar = root.findViewById(R.id.collapsingToolbar);
        this.pagerPhotos = root.findViewById(R.id.pagerPhotos);
        this.ivPlaceholder = root.findViewById(R.id.ivPlaceholder);
        this.indicator = root.findViewById(R.id.indicator);
        this.ivShare = root.findViewById(R.id.ivShare);
        this.layoutContent = root.findViewById(R.id.layoutContent);
        this.tvShopName = root.findViewById(R.id.tvShopName);
        this.tvShopAddress = root.findViewById(R.id.tvShopAddress);
        this.tvViews = root.findViewById(R.id.tvViews);
        this.tvDistance = root.findViewById(R.id.tvDistance);
        this.layoutRating = root.findViewById(R.id.layoutRating);
        this.tvRating = root.findViewById(R.id.tvRating);
        this.tvReviewCount = root.findViewById(R.id.tvReviewCount);
        this.tvLocation = root.findViewById(R.id.tvLocation);
        this.tvContact = root.findViewById(R.id.tvContact);
        this.tvShare = root.findViewById(R.id.tvShare);
        this.tvAddress = root.findViewById(R.id.tvAddress);
        this.cardPrimaryMobile = root.findViewById(R.id.cardPrimaryMobile);
        this.tvPrimaryMobile = root.findViewById(R.id.tvPrimaryMobile);
        this.cardSecondaryMobile = root.findViewById(R.id.cardSecondaryMobile);
        this.tvSecondaryMobile = root.findViewById(R.id.tvSecondaryMobile);
        this.cardLandline = root.findViewById(R.id.cardLandline);
        this.tvLandline = root.findViewById(R.id.tvLandline);
        this.cardPartnerShop = root.findViewById(R.id.cardPartnerShop);
        this.webViewDescription = root.findViewById(R.id.webViewDescription);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.progressBar = root.findViewById(R.id.progressBar);
        // Wrapped in ActivitySelectPlayersBinding's EmptyView, so this screen uses that nested
        // type instead of declaring its own.
        this.viewEmpty = new EmptyView(root.findViewById(R.id.viewEmpty));
    }

    /**
     * Same as inflate(inflater, null, false): the root has no parent and is not attached.
     */
    public static ActivityCricketShopDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCricketShopDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; when a parent is given, its layout params are still applied
        // to the root. Attaching is done by hand below, so attachToParent true needs a non-null
        // parent, else addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_cricket_shop_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the root is added, so the fields refer to the attached views.
        return bind(root);
    }

    /**
     * Throws ClassCastException if root is not a LinearLayout, for example if bind is given a
     * child view instead of the layout's root.
     */
    public static ActivityCricketShopDetailBinding bind(View root) {
        return new ActivityCricketShopDetailBinding((LinearLayout) root);
    }

    /**
     * The same LinearLayout the fields were looked up in.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
