/*
 * Looks up the activity's views in the given source view, stores each one in a field of the
 * TournamentMatchesActivity, and clears those fields again on unbind. The constructor does all the
 * binding at once. Every lookup is required, so the constructor throws before later fields are set
 * if the layout lacks one of the ids or holds a view of another class under it. unbind may run at
 * most once per binding; after it, the activity's view fields are null and must not be used.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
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
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalMarqueeTextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements Unbinder, so the caller keeps the instance to release the views later. It holds no
 * state besides the bound activity.
 */
public class TournamentMatchesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; unbind treats a null value as proof that
   * it already ran.
   */
  public TournamentMatchesActivity target;

  /**
   * source is the root searched for the ids and is used for lookups only, not stored. Assignments
   * run in order, so when an id is missing the exception leaves every earlier field set and every
   * later one untouched.
   */
  public TournamentMatchesActivity_ViewBinding(TournamentMatchesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class; the quoted field text only goes into that message. Field names and ids
    // differ in places, as here with pagerPlayer bound to viewPager, so an id renamed in the
    // layout must be renamed here too.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerPlayer, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.layoutcollapse = Utils.findRequiredViewAsType(source, R.id.layoutcollapse, "field 'layoutcollapse'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // Bound with findRequiredView and no class, so vHide is a plain View and any view type under
    // layoutNoInternet is accepted.
    target.vHide = Utils.findRequiredView(source, R.id.layoutNoInternet, "field 'vHide'");
    target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutPlayer, "field 'tabLayoutScoreCard'", TabLayout.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
    target.imgBlurBackground = Utils.findRequiredViewAsType(source, R.id.imgBlurBackground, "field 'imgBlurBackground'", ImageView.class);
    // The view under tvPlayerName must be a VerticalMarqueeTextView or a subclass of it, not just
    // any text view, or the class check fails.
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", VerticalMarqueeTextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", TextView.class);
    target.layFollow = Utils.findRequiredViewAsType(source, R.id.layFollow, "field 'layFollow'", LinearLayout.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.ivFollow, "field 'ivFollow'", ImageView.class);
    target.btnInsights = Utils.findRequiredViewAsType(source, R.id.btnInsights, "field 'btnInsights'", TextView.class);
    target.tvParticipate = Utils.findRequiredViewAsType(source, R.id.tvParticipate, "field 'tvParticipate'", TextView.class);
    target.tvViewer = Utils.findRequiredViewAsType(source, R.id.tvViewer, "field 'tvViewer'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // toolbar is expected as the androidx appcompat Toolbar rather than the platform one, and
    // collapsing_toolbar is looked up separately under collapsingToolbar.
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.lnrDownloadYourApp = Utils.findRequiredViewAsType(source, R.id.lnrDownloadYourApp, "field 'lnrDownloadYourApp'", LinearLayout.class);
    target.tvDownloadMsg = Utils.findRequiredViewAsType(source, R.id.tvDownloadMsg, "field 'tvDownloadMsg'", TextView.class);
    target.indicatorVideos = Utils.findRequiredViewAsType(source, R.id.indicatorVideos, "field 'indicatorVideos'", CircleIndicator.class);
    target.pagerVideos = Utils.findRequiredViewAsType(source, R.id.pagerVideos, "field 'pagerVideos'", ViewPager.class);
    target.imgPremiumIcon = Utils.findRequiredViewAsType(source, R.id.imgPremiumIcon, "field 'imgPremiumIcon'", ImageView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.tvShowHideVideos = Utils.findRequiredViewAsType(source, R.id.tvShowHideVideos, "field 'tvShowHideVideos'", TextView.class);
    target.lnrShowHelpVideos = Utils.findRequiredViewAsType(source, R.id.lnrShowHelpVideos, "field 'lnrShowHelpVideos'", LinearLayout.class);
    target.lnrHelpVideos = Utils.findRequiredViewAsType(source, R.id.lnrHelpVideos, "field 'lnrHelpVideos'", LinearLayout.class);
    target.layInsights = Utils.findRequiredViewAsType(source, R.id.layInsights, "field 'layInsights'", LinearLayout.class);
    // Button and TextView here are the app's own view classes from com.norvirex.android.view,
    // not the android.widget ones, so the layout must use those classes.
    target.btnPrimaryAction = Utils.findRequiredViewAsType(source, R.id.btnPrimaryAction, "field 'btnPrimaryAction'", Button.class);
    target.btnSecondaryAction = Utils.findRequiredViewAsType(source, R.id.btnSecondaryAction, "field 'btnSecondaryAction'", Button.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.ivHelp, "field 'ivHelp'", ImageView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tv_help_line = Utils.findRequiredViewAsType(source, R.id.tv_help_line, "field 'tv_help_line'", TextView.class);
    target.lottieInsights = Utils.findRequiredViewAsType(source, R.id.lottieInsights, "field 'lottieInsights'", LottieAnimationView.class);
    target.lnrAdHolder = Utils.findRequiredViewAsType(source, R.id.lnrAdHolder, "field 'lnrAdHolder'", LinearLayout.class);
    target.lnrAdView = Utils.findRequiredViewAsType(source, R.id.lnrAdView, "field 'lnrAdView'", LinearLayout.class);
    // bannerView uses the view class from the advertising library imported above, so the layout
    // must keep that exact class under bannerView.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.tvRemoveAds = Utils.findRequiredViewAsType(source, R.id.tvRemoveAds, "field 'tvRemoveAds'", TextView.class);
    target.layInReview = Utils.findRequiredViewAsType(source, R.id.layInReview, "field 'layInReview'", LinearLayout.class);
    target.tvLearnMore = Utils.findRequiredViewAsType(source, R.id.tvLearnMore, "field 'tvLearnMore'", TextView.class);
  }

  /**
   * Releases the bindings; a second call throws IllegalStateException rather than silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    // The field is copied to a local so it can be nulled right away while the local still reaches
    // the activity's fields.
    TournamentMatchesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is reset here, so the activity no longer refers to
    // the old view hierarchy; a field added to the constructor needs a matching line below.
    target.viewPager = null;
    target.appBarLayout = null;
    target.layoutcollapse = null;
    target.drawerLayout = null;
    target.vHide = null;
    target.tabLayoutScoreCard = null;
    target.imgPlayer = null;
    target.imgBlurBackground = null;
    target.tvPlayerName = null;
    target.txt_date = null;
    target.btnFollow = null;
    target.layFollow = null;
    target.ivFollow = null;
    target.btnInsights = null;
    target.tvParticipate = null;
    target.tvViewer = null;
    target.toolbar = null;
    target.collapsing_toolbar = null;
    target.lnrDownloadYourApp = null;
    target.tvDownloadMsg = null;
    target.indicatorVideos = null;
    target.pagerVideos = null;
    target.imgPremiumIcon = null;
    target.navigationView = null;
    target.tvShowHideVideos = null;
    target.lnrShowHelpVideos = null;
    target.lnrHelpVideos = null;
    target.layInsights = null;
    target.btnPrimaryAction = null;
    target.btnSecondaryAction = null;
    target.ivHelp = null;
    target.tvCall = null;
    target.ivNext = null;
    target.ivBack = null;
    target.tv_help_line = null;
    target.lottieInsights = null;
    target.lnrAdHolder = null;
    target.lnrAdView = null;
    target.bannerView = null;
    target.tvRemoveAds = null;
    target.layInReview = null;
    target.tvLearnMore = null;
  }
}
