/*
 * Looks up sixteen views in the fragment's inflated root by resource id, casts each to its field
 * type and stores it on the target fragment. unbind later sets the same sixteen fields to null so
 * the fragment no longer holds the view tree.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class BoundaryTrackerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  public BoundaryTrackerFragment target;

  /**
   * Each lookup uses ButterKnife's required-view helpers, which throw if the id is missing from
   * source, so a layout without any of these ids fails here rather than leaving a null field.
   */
  public BoundaryTrackerFragment_ViewBinding(BoundaryTrackerFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rlMainLeaderboard = Utils.findRequiredViewAsType(source, R.id.rlMainLeaderboard, "field 'rlMainLeaderboard'", RelativeLayout.class);
    target.lnrMainData = Utils.findRequiredViewAsType(source, R.id.lnrMainData, "field 'lnrMainData'", LinearLayout.class);
    // The field name and the resource id differ: viewPager is bound from the leaderPager id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.leaderPager, "field 'viewPager'", ViewPager.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
    // Kept as a plain View with no cast, so any view type may carry this id.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.btnGoPro = Utils.findRequiredViewAsType(source, R.id.btnGoPro, "field 'btnGoPro'", Button.class);
    target.tvDiscoveredProMessage = Utils.findRequiredViewAsType(source, R.id.tvDiscoveredProMessage, "field 'tvDiscoveredProMessage'", TextView.class);
    target.tvLangChange = Utils.findRequiredViewAsType(source, R.id.tvLangChange, "field 'tvLangChange'", TextView.class);
    target.tvHeaderTextOne = Utils.findRequiredViewAsType(source, R.id.tvHeaderTextOne, "field 'tvHeaderTextOne'", TextView.class);
    target.tvHeaderTextTwo = Utils.findRequiredViewAsType(source, R.id.tvHeaderTextTwo, "field 'tvHeaderTextTwo'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.spinnerFilter = Utils.findRequiredViewAsType(source, R.id.spinnerFilter, "field 'spinnerFilter'", Spinner.class);
  }

  /**
   * Single-use: the first call clears everything, any later call throws.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the nulling below can still reach the
    // fragment.
    BoundaryTrackerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.rlMainLeaderboard = null;
    target.lnrMainData = null;
    target.viewPager = null;
    target.cardTop = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnGoPro = null;
    target.tvDiscoveredProMessage = null;
    target.tvLangChange = null;
    target.tvHeaderTextOne = null;
    target.tvHeaderTextTwo = null;
    target.progressBar = null;
    target.spinnerFilter = null;
  }
}
