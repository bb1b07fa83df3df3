/*
 * Wires each view field of PlayerInsighsActivity to the view with its layout id, looked up in a
 * given root view, and later sets those fields back to null. The target reference is set in the
 * constructor and cleared in unbind, so unbind works once per binding.
 */
package com.norvirex.norvirex.insights.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;

/**
 * Binds the views of PlayerInsighsActivity (the player's insights: header with picture and
 * styles, tabs and pager, sample note, Go Pro button, no-internet view) from its window, and
 * clears them again in unbind.
 */
public class PlayerInsighsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards, which is how unbind detects a second
   * call.
   */
  public PlayerInsighsActivity target;

  /**
   * Each ButterKnife lookup finds the id under source and casts it, throwing with the quoted field
   * description if the view is absent or of another type, so the layout must hold every id below.
   */
  public PlayerInsighsActivity_ViewBinding(PlayerInsighsActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerPlayer, "field 'viewPager'", ViewPager.class);
    // Ids and field names differ here (pagerPlayer to viewPager, tabLayoutPlayer to
    // tabLayoutScoreCard), so renaming either side means editing this line.
    target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutPlayer, "field 'tabLayoutScoreCard'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", SquaredImageView.class);
    // TextView resolves to the app's own view class, not android.widget.TextView, so the layout
    // must declare that class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Fully qualified because the imported Button is the app's class; the retry button is a plain
    // platform Button while btnBecomePro uses the app's one.
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", android.widget.Button.class);
    target.lnrSampleNote = Utils.findRequiredViewAsType(source, R.id.lnrSampleNote, "field 'lnrSampleNote'", LinearLayout.class);
    // The mainContent id is bound to the coordinator field.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'coordinator'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.txtDOB = Utils.findRequiredViewAsType(source, R.id.txtDOB, "field 'txtDOB'", TextView.class);
    target.txtBattingStyle = Utils.findRequiredViewAsType(source, R.id.txtBattingStyle, "field 'txtBattingStyle'", TextView.class);
    target.txtBattingOrder = Utils.findRequiredViewAsType(source, R.id.txtBattingOrder, "field 'txtBattingOrder'", TextView.class);
    target.txtBattingOrderText = Utils.findRequiredViewAsType(source, R.id.txtBattingOrderText, "field 'txtBattingOrderText'", TextView.class);
    target.btnBecomePro = Utils.findRequiredViewAsType(source, R.id.btnBecomePro, "field 'btnBecomePro'", Button.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.txtPlayerStyleText = Utils.findRequiredViewAsType(source, R.id.txtPlayerStyleText, "field 'txtPlayerStyleText'", TextView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerInsighsActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the views, so none of them may be
    // used after unbind.
    target.viewPager = null;
    target.tabLayoutScoreCard = null;
    target.toolbar = null;
    target.imgBg = null;
    target.imgPlayer = null;
    target.tvTitle = null;
    target.btnRetry = null;
    target.lnrSampleNote = null;
    target.coordinator = null;
    target.appBarLayout = null;
    target.txtDOB = null;
    target.txtBattingStyle = null;
    target.txtBattingOrder = null;
    target.txtBattingOrderText = null;
    target.btnBecomePro = null;
    target.collapsing_toolbar = null;
    target.txtPlayerStyleText = null;
    target.layoutNoInternet = null;
  }
}
