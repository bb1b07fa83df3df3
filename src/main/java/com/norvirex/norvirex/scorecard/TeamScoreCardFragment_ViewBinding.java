/*
 * Binds the views of the team score card layout into the fragment's fields, and clears them again
 * later. The constructor finds each view by resource id inside the given root view and assigns it
 * directly to the fragment. The fragment's fields must therefore be reachable from this package,
 * and the layout must contain every listed id. unbind may run only once after the constructor: it
 * drops the fragment reference and nulls every field the constructor set.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbeto.ads.banner.BannerView;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep the returned object and release all
 * of these view references with one unbind call.
 */
public class TeamScoreCardFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; unbind uses null here to detect a second
   * call.
   */
  public TeamScoreCardFragment target;

  /**
   * Must run on the main thread. Each lookup below throws IllegalStateException when the id is
   * missing from source or the view has a different type; the quoted field name is used only in
   * that error message.
   */
  @UiThread
  public TeamScoreCardFragment_ViewBinding(TeamScoreCardFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // viewEmpty is looked up without a type check, so any view class is accepted for this id.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.btnKnowMore = Utils.findRequiredViewAsType(source, R.id.btnKnowMore, "field 'btnKnowMore'", Button.class);
    target.recyclerSponsors = Utils.findRequiredViewAsType(source, R.id.recyclerSponsors, "field 'recyclerSponsors'", RecyclerView.class);
    target.txtSponsorName = Utils.findRequiredViewAsType(source, R.id.txtSponsorName, "field 'txtSponsorName'", TextView.class);
    target.layThankFull = Utils.findRequiredViewAsType(source, R.id.layThankFull, "field 'layThankFull'", RelativeLayout.class);
    target.btnViewInsights = Utils.findRequiredViewAsType(source, R.id.btnViewInsights, "field 'btnViewInsights'", Button.class);
    target.lnrUnlockPro = Utils.findRequiredViewAsType(source, R.id.lnrUnlockPro, "field 'lnrUnlockPro'", LinearLayout.class);
    target.lnrInsights = Utils.findRequiredViewAsType(source, R.id.lnrInsights, "field 'lnrInsights'", FrameLayout.class);
    target.cardQuickInsights = Utils.findRequiredViewAsType(source, R.id.cardQuickInsights, "field 'cardQuickInsights'", CardView.class);
    target.lnrViewInsights = Utils.findRequiredViewAsType(source, R.id.lnrViewInsights, "field 'lnrViewInsights'", LinearLayout.class);
    target.cardViewInsights = Utils.findRequiredViewAsType(source, R.id.cardViewInsights, "field 'cardViewInsights'", CardView.class);
    target.lottieInsights = Utils.findRequiredViewAsType(source, R.id.lottieInsights, "field 'lottieInsights'", LottieAnimationView.class);
    target.lottieTap = Utils.findRequiredViewAsType(source, R.id.lottieTap, "field 'lottieTap'", LottieAnimationView.class);
    target.lottieUnlockTap = Utils.findRequiredViewAsType(source, R.id.lottieUnlockTap, "field 'lottieUnlockTap'", LottieAnimationView.class);
    target.textSwitchesStatement = Utils.findRequiredViewAsType(source, R.id.textSwitchesStatement, "field 'textSwitchesStatement'", TextSwitcher.class);
    target.lnrAdHolder = Utils.findRequiredViewAsType(source, R.id.lnrAdHolder, "field 'lnrAdHolder'", LinearLayout.class);
    // The banner and the ad-removal text are required as well, so a layout without these ad views
    // fails binding here.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.lnrAdView = Utils.findRequiredViewAsType(source, R.id.lnrAdView, "field 'lnrAdView'", LinearLayout.class);
    target.tvRemoveAds = Utils.findRequiredViewAsType(source, R.id.tvRemoveAds, "field 'tvRemoveAds'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the nulling below still has a
    // fragment to work on.
    TeamScoreCardFragment target = this.target;
    // A second unbind call reaches this line and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the old views be garbage-collected while the fragment itself lives
    // on; after this, fragment code that reads these fields gets null.
    target.mSwipeRefreshLayout = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.scrollView = null;
    target.btnKnowMore = null;
    target.recyclerSponsors = null;
    target.txtSponsorName = null;
    target.layThankFull = null;
    target.btnViewInsights = null;
    target.lnrUnlockPro = null;
    target.lnrInsights = null;
    target.cardQuickInsights = null;
    target.lnrViewInsights = null;
    target.cardViewInsights = null;
    target.lottieInsights = null;
    target.lottieTap = null;
    target.lottieUnlockTap = null;
    target.textSwitchesStatement = null;
    target.lnrAdHolder = null;
    target.bannerView = null;
    target.lnrAdView = null;
    target.tvRemoveAds = null;
  }
}
