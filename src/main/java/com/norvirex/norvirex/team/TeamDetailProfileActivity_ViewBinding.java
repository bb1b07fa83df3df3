/*
 * Connects each view field of TeamDetailProfileActivity to the view with the matching id inside
 * the given source view, and sends clicks on the leave-team button to the activity's btnLeaveTeam
 * method. The constructor does every lookup in one pass, so the source must already hold every
 * listed id with a compatible view type, or ButterKnife throws while binding. unbind reverses the
 * work by nulling each field and detaching the click listener. The binding keeps the activity in
 * target until unbind runs, and unbind may succeed only once.
 */
package com.norvirex.norvirex.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbeto.ads.banner.BannerView;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class TeamDetailProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared, which is the state unbind checks first.
   */
  public TeamDetailProfileActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view after the activity's
   * btnLeaveTeam field has already been nulled.
   */
  public View btnLeaveTeamView;

  public TeamDetailProfileActivity_ViewBinding(final TeamDetailProfileActivity target,
      View source) {
    this.target = target;

    View view;
    // Field names and ids differ on several lines (viewPager from pagerPlayer, layoutPlayerProfile
    // from container, tvDetail from tvCityName, btnChallengeTeam from tvChallenge), so renaming an
    // id in the layout means editing the matching line here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerPlayer, "field 'viewPager'", ViewPager.class);
    target.layoutcollapse = Utils.findRequiredViewAsType(source, R.id.layoutcollapse, "field 'layoutcollapse'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutPlayer, "field 'tabLayoutScoreCard'", TabLayout.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
    target.imgBlurBackground = Utils.findRequiredViewAsType(source, R.id.imgBlurBackground, "field 'imgBlurBackground'", ImageView.class);
    target.ivProTag = Utils.findRequiredViewAsType(source, R.id.ivProTag, "field 'ivProTag'", AppCompatImageView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.layoutPlayerProfile = Utils.findRequiredViewAsType(source, R.id.container, "field 'layoutPlayerProfile'", RelativeLayout.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.layFollow = Utils.findRequiredViewAsType(source, R.id.layFollow, "field 'layFollow'", LinearLayout.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.ivFollow, "field 'ivFollow'", ImageView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", TextView.class);
    target.btnInsights = Utils.findRequiredViewAsType(source, R.id.btnInsights, "field 'btnInsights'", TextView.class);
    target.layInsights = Utils.findRequiredViewAsType(source, R.id.layInsights, "field 'layInsights'", LinearLayout.class);
    target.btnChallengeTeam = Utils.findRequiredViewAsType(source, R.id.tvChallenge, "field 'btnChallengeTeam'", TextView.class);
    target.lnrIcons = Utils.findRequiredViewAsType(source, R.id.lnrIcons, "field 'lnrIcons'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    // The button is first found as a plain View so that one reference serves the typed field, the
    // saved listener target and the listener itself; the description names both the field and the
    // method for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btnLeaveTeam, "field 'btnLeaveTeam' and method 'btnLeaveTeam'");
    target.btnLeaveTeam = Utils.castView(view, R.id.btnLeaveTeam, "field 'btnLeaveTeam'", Button.class);
    btnLeaveTeamView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a quick double tap calls btnLeaveTeam only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnLeaveTeam(clickedView);
      }
    });
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvDetail'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.lottieInsights = Utils.findRequiredViewAsType(source, R.id.lottieInsights, "field 'lottieInsights'", LottieAnimationView.class);
    target.lnrAdHolder = Utils.findRequiredViewAsType(source, R.id.lnrAdHolder, "field 'lnrAdHolder'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.lnrAdView = Utils.findRequiredViewAsType(source, R.id.lnrAdView, "field 'lnrAdView'", LinearLayout.class);
    target.tvRemoveAds = Utils.findRequiredViewAsType(source, R.id.tvRemoveAds, "field 'tvRemoveAds'", TextView.class);
    target.tvViewer = Utils.findRequiredViewAsType(source, R.id.tvViewer, "field 'tvViewer'", TextView.class);
    target.tvClubName = Utils.findRequiredViewAsType(source, R.id.tvClubName, "field 'tvClubName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the nulling below still has the activity to
    // work on.
    TeamDetailProfileActivity target = this.target;
    // A second call lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to its views.
    target.viewPager = null;
    target.layoutcollapse = null;
    target.drawerLayout = null;
    target.tabLayoutScoreCard = null;
    target.imgPlayer = null;
    target.imgBlurBackground = null;
    target.ivProTag = null;
    target.layoutNoInternet = null;
    target.layoutPlayerProfile = null;
    target.txt_error = null;
    target.tvPlayerName = null;
    target.layFollow = null;
    target.ivFollow = null;
    target.btnFollow = null;
    target.btnInsights = null;
    target.layInsights = null;
    target.btnChallengeTeam = null;
    target.lnrIcons = null;
    target.toolbar = null;
    target.collapsing_toolbar = null;
    target.btnLeaveTeam = null;
    target.tvDetail = null;
    target.appBarLayout = null;
    target.lottieInsights = null;
    target.lnrAdHolder = null;
    target.bannerView = null;
    target.lnrAdView = null;
    target.tvRemoveAds = null;
    target.tvViewer = null;
    target.tvClubName = null;

    // The listener is removed through the saved view because target.btnLeaveTeam is already null
    // by now; this also drops the listener's hold on the activity.
    btnLeaveTeamView.setOnClickListener(null);
    btnLeaveTeamView = null;
  }
}
