/*
 * Connects the player profile screen's views to fields of a PlayerProfileActivity. The constructor
 * looks up each view inside a source view by resource id, checks it against the expected class and
 * assigns it to the matching field of the target. unbind sets every one of those fields back to
 * null and drops the target reference. The binding must be constructed before unbind is called,
 * and unbind may succeed only once per instance, since both methods write the same activity
 * fields.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbeto.ads.banner.BannerView;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the one activity it filled in, so unbind knows which object to clear; implementing
 * Unbinder lets callers release the views without knowing this field list.
 */
public class PlayerProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind and null afterwards; that null is what marks
   * the bindings as cleared.
   */
  public PlayerProfileActivity target;

  /**
   * Every lookup is required: ButterKnife's Utils.findRequiredViewAsType throws
   * IllegalStateException, naming the quoted field, when the id is missing from source or the view
   * is not of the given class. So the layout must contain all these ids with matching types before
   * the activity reads any field.
   */
  public PlayerProfileActivity_ViewBinding(PlayerProfileActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerPlayer, "field 'viewPager'", ViewPager.class);
    // Some fields differ from their ids: layoutPlayerProfile comes from container,
    // tabLayoutScoreCard from tabLayoutPlayer and collapsing_toolbar from collapsingToolbar, so
    // search the layout by id, not by field name.
    target.layoutPlayerProfile = Utils.findRequiredViewAsType(source, R.id.container, "field 'layoutPlayerProfile'", RelativeLayout.class);
    target.layoutcollapse = Utils.findRequiredViewAsType(source, R.id.layoutcollapse, "field 'layoutcollapse'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutPlayer, "field 'tabLayoutScoreCard'", TabLayout.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", ImageView.class);
    target.imgBlurBackground = Utils.findRequiredViewAsType(source, R.id.imgBlurBackground, "field 'imgBlurBackground'", ImageView.class);
    // TextView here is the app's own com.norvirex.android.view.TextView, as for the other text
    // fields; btnFollow and btnInsights are bound with that class too, so their layout views must
    // be of it despite the button names.
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.layFollow = Utils.findRequiredViewAsType(source, R.id.layFollow, "field 'layFollow'", LinearLayout.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.ivFollow, "field 'ivFollow'", ImageView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", TextView.class);
    target.btnInsights = Utils.findRequiredViewAsType(source, R.id.btnInsights, "field 'btnInsights'", TextView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // btnRetry is the one field bound as a plain android.widget.Button.
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.tvViewer = Utils.findRequiredViewAsType(source, R.id.tvViewer, "field 'tvViewer'", TextView.class);
    target.tvPlayerRegistrationId = Utils.findRequiredViewAsType(source, R.id.tvPlayerRegistrationId, "field 'tvPlayerRegistrationId'", TextView.class);
    target.tvSkills = Utils.findRequiredViewAsType(source, R.id.tvSkills, "field 'tvSkills'", TextView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvCityName'", TextView.class);
    target.tvBatterCategory = Utils.findRequiredViewAsType(source, R.id.tvBatterCategory, "field 'tvBatterCategory'", TextView.class);
    target.tvBowlerCategory = Utils.findRequiredViewAsType(source, R.id.tvBowlerCategory, "field 'tvBowlerCategory'", TextView.class);
    target.ivProTag = Utils.findRequiredViewAsType(source, R.id.ivProTag, "field 'ivProTag'", ImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
    target.tvAssociationTag = Utils.findRequiredViewAsType(source, R.id.tvAssociationTag, "field 'tvAssociationTag'", TextView.class);
    target.rlLogo = Utils.findRequiredViewAsType(source, R.id.rlLogo, "field 'rlLogo'", RelativeLayout.class);
    target.lnrIcons = Utils.findRequiredViewAsType(source, R.id.lnrIcons, "field 'lnrIcons'", LinearLayout.class);
    target.lottieInsights = Utils.findRequiredViewAsType(source, R.id.lottieInsights, "field 'lottieInsights'", LottieAnimationView.class);
    target.layInsights = Utils.findRequiredViewAsType(source, R.id.layInsights, "field 'layInsights'", LinearLayout.class);
    target.lnrAdHolder = Utils.findRequiredViewAsType(source, R.id.lnrAdHolder, "field 'lnrAdHolder'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.lnrAdView = Utils.findRequiredViewAsType(source, R.id.lnrAdView, "field 'lnrAdView'", LinearLayout.class);
    target.tvRemoveAds = Utils.findRequiredViewAsType(source, R.id.tvRemoveAds, "field 'tvRemoveAds'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the method clear this.target before nulling the fields, so any later
    // call hits the null check below and throws.
    PlayerProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here one for one; a field added there must be
    // added here too, or the activity keeps a reference to that view after unbind.
    target.viewPager = null;
    target.layoutPlayerProfile = null;
    target.layoutcollapse = null;
    target.drawerLayout = null;
    target.tabLayoutScoreCard = null;
    target.imgPlayer = null;
    target.imgBlurBackground = null;
    target.tvPlayerName = null;
    target.layFollow = null;
    target.ivFollow = null;
    target.btnFollow = null;
    target.btnInsights = null;
    target.layoutNoInternet = null;
    target.appBarLayout = null;
    target.btnRetry = null;
    target.toolbar = null;
    target.collapsing_toolbar = null;
    target.tvViewer = null;
    target.tvPlayerRegistrationId = null;
    target.tvSkills = null;
    target.tvCityName = null;
    target.tvBatterCategory = null;
    target.tvBowlerCategory = null;
    target.ivProTag = null;
    target.ivCamera = null;
    target.tvAssociationTag = null;
    target.rlLogo = null;
    target.lnrIcons = null;
    target.lottieInsights = null;
    target.layInsights = null;
    target.lnrAdHolder = null;
    target.bannerView = null;
    target.lnrAdView = null;
    target.tvRemoveAds = null;
  }
}
