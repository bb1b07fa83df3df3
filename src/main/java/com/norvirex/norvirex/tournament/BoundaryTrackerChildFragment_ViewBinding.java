/*
 * Fills the fragment's bound view fields from a root view and clears them again. The constructor
 * looks up each id in source with ButterKnife's required-view helpers, which throw when a view is
 * missing or, for the typed lookups, has the wrong class. viewEmpty and rawIncludeDiscoveredPro
 * are fetched as plain View. unbind nulls each field the constructor set and drops the target, so
 * each binding can be unbound once.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class BoundaryTrackerChildFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the binding as cleared.
   */
  public BoundaryTrackerChildFragment target;

  @UiThread
  public BoundaryTrackerChildFragment_ViewBinding(BoundaryTrackerChildFragment target,
      View source) {
    this.target = target;

    // The string argument names the field in the exception message if the lookup fails.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tv6sDigit1 = Utils.findRequiredViewAsType(source, R.id.tv6sDigit1, "field 'tv6sDigit1'", TextView.class);
    target.tv6sDigit2 = Utils.findRequiredViewAsType(source, R.id.tv6sDigit2, "field 'tv6sDigit2'", TextView.class);
    target.tv6sDigit3 = Utils.findRequiredViewAsType(source, R.id.tv6sDigit3, "field 'tv6sDigit3'", TextView.class);
    target.tv6sDigit4 = Utils.findRequiredViewAsType(source, R.id.tv6sDigit4, "field 'tv6sDigit4'", TextView.class);
    target.tv6sDigit5 = Utils.findRequiredViewAsType(source, R.id.tv6sDigit5, "field 'tv6sDigit5'", TextView.class);
    target.laySix = Utils.findRequiredViewAsType(source, R.id.laySix, "field 'laySix'", LinearLayout.class);
    target.layLastSix = Utils.findRequiredViewAsType(source, R.id.layLastSix, "field 'layLastSix'", LinearLayout.class);
    target.ivPlayerSix = Utils.findRequiredViewAsType(source, R.id.ivPlayerSix, "field 'ivPlayerSix'", CircleImageView.class);
    target.tvPlayerNameSix = Utils.findRequiredViewAsType(source, R.id.tvPlayerNameSix, "field 'tvPlayerNameSix'", TextView.class);
    target.tvTeamNameSix = Utils.findRequiredViewAsType(source, R.id.tvTeamNameSix, "field 'tvTeamNameSix'", TextView.class);
    target.recycle_6s = Utils.findRequiredViewAsType(source, R.id.recycle_6s, "field 'recycle_6s'", RecyclerView.class);
    target.recycle_teams = Utils.findRequiredViewAsType(source, R.id.recycle_teams, "field 'recycle_teams'", RecyclerView.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.layData, "field 'layData'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.llMainSix = Utils.findRequiredViewAsType(source, R.id.llMainSix, "field 'llMainSix'", LinearLayout.class);
    // ll6Leaderboard is looked up as a TextView, the type the fragment declares for this field.
    target.ll6Leaderboard = Utils.findRequiredViewAsType(source, R.id.ll6Leaderboard, "field 'll6Leaderboard'", TextView.class);
    target.llTeam = Utils.findRequiredViewAsType(source, R.id.llTeam, "field 'llTeam'", LinearLayout.class);
    target.llSixCount = Utils.findRequiredViewAsType(source, R.id.llSixCount, "field 'llSixCount'", LinearLayout.class);
    target.rawIncludeDiscoveredPro = Utils.findRequiredView(source, R.id.rawIncludeDiscoveredPro, "field 'rawIncludeDiscoveredPro'");
    target.btnGoPro = Utils.findRequiredViewAsType(source, R.id.btnGoPro, "field 'btnGoPro'", Button.class);
    target.btnWatchAd = Utils.findRequiredViewAsType(source, R.id.btnWatchAd, "field 'btnWatchAd'", Button.class);
    target.tvDiscoveredProMessage = Utils.findRequiredViewAsType(source, R.id.tvDiscoveredProMessage, "field 'tvDiscoveredProMessage'", TextView.class);
    target.tvLangChange = Utils.findRequiredViewAsType(source, R.id.tvLangChange, "field 'tvLangChange'", TextView.class);
    target.tvHeaderTextOne = Utils.findRequiredViewAsType(source, R.id.tvHeaderTextOne, "field 'tvHeaderTextOne'", TextView.class);
    target.tvHeaderTextTwo = Utils.findRequiredViewAsType(source, R.id.tvHeaderTextTwo, "field 'tvHeaderTextTwo'", TextView.class);
    // Every field is set before the constructor returns, so code that runs after ButterKnife.bind,
    // such as setupClickListeners, can use any of them.
    target.cardMain = Utils.findRequiredViewAsType(source, R.id.cardMain, "field 'cardMain'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundaryTrackerChildFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding counts as used even if the
    // loop stops early.
    this.target = null;

    // Each field set in the constructor is nulled here. A field added to one list needs a matching
    // line in the other.
    target.progressBar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.tv6sDigit1 = null;
    target.tv6sDigit2 = null;
    target.tv6sDigit3 = null;
    target.tv6sDigit4 = null;
    target.tv6sDigit5 = null;
    target.laySix = null;
    target.layLastSix = null;
    target.ivPlayerSix = null;
    target.tvPlayerNameSix = null;
    target.tvTeamNameSix = null;
    target.recycle_6s = null;
    target.recycle_teams = null;
    target.layData = null;
    target.nestedScrollView = null;
    target.llMainSix = null;
    target.ll6Leaderboard = null;
    target.llTeam = null;
    target.llSixCount = null;
    target.rawIncludeDiscoveredPro = null;
    target.btnGoPro = null;
    target.btnWatchAd = null;
    target.tvDiscoveredProMessage = null;
    target.tvLangChange = null;
    target.tvHeaderTextOne = null;
    target.tvHeaderTextTwo = null;
    target.cardMain = null;
  }
}
