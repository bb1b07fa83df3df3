/*
 * Connects MatchTeamPlayerActivity's eleven view fields to views in a given layout by id, and
 * clears them again. The constructor must run against the inflated content before the activity
 * uses any field. Each lookup through Utils.findRequiredViewAsType fails if the id is missing or
 * the view has another type. unbind nulls the same fields and can run only once.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class MatchTeamPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null here marks the bindings as already cleared.
     */
    public MatchTeamPlayerActivity target;

    public MatchTeamPlayerActivity_ViewBinding(MatchTeamPlayerActivity target, View source) {
        this.target = target;

        // Each quoted description names the target field and is used in the error raised when that
        // view cannot be found.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerTeam, "field 'viewPager'", ViewPager.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutScoreBoard, "field 'tabLayoutScoreCard'", TabLayout.class);
        target.btnDonePlayingSquad = Utils.findRequiredViewAsType(source, R.id.btnDonePlayingSquad, "field 'btnDonePlayingSquad'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnrBtm, "field 'lnrBtm'", LinearLayout.class);
        target.btnViewInsights = Utils.findRequiredViewAsType(source, R.id.btnViewInsights, "field 'btnViewInsights'", TextView.class);
        target.lnrAdHolder = Utils.findRequiredViewAsType(source, R.id.lnrAdHolder, "field 'lnrAdHolder'", LinearLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
        target.lnrAdView = Utils.findRequiredViewAsType(source, R.id.lnrAdView, "field 'lnrAdView'", LinearLayout.class);
        target.tvRemoveAds = Utils.findRequiredViewAsType(source, R.id.tvRemoveAds, "field 'tvRemoveAds'", TextView.class);
    }

    @Override
    public void unbind() {
        MatchTeamPlayerActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds none of these views, and any later use of the fields sees
        // null.
        target.viewPager = null;
        target.progressBar = null;
        target.tabLayoutScoreCard = null;
        target.btnDonePlayingSquad = null;
        target.toolbar = null;
        target.lnrBtm = null;
        target.btnViewInsights = null;
        target.lnrAdHolder = null;
        target.bannerView = null;
        target.lnrAdView = null;
        target.tvRemoveAds = null;
    }
}
