/*
 * Binds seven views of the activity's layout: six as plain fields and the insights text view also
 * as a click source. Clicking it calls openTeamInsights with no arguments. openInsightsHolder
 * keeps the uncast view so unbind can remove that listener after the activity's fields are
 * cleared. unbind may run only once.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class MatchTeamActivity_ViewBinding implements Unbinder {
  public MatchTeamActivity target;

  /**
   * Holds the insights view separately from target.btnViewInsights, because that field is nulled
   * in unbind before the listener is removed.
   */
  public View openInsightsHolder;

  public MatchTeamActivity_ViewBinding(MatchTeamActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerTeam, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The field and id names differ here; the id decides which view is found.
    target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutScoreBoard, "field 'tabLayoutScoreCard'", TabLayout.class);
    target.btnDonePlayingSquad = Utils.findRequiredViewAsType(source, R.id.btnDonePlayingSquad, "field 'btnDonePlayingSquad'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnrBtm, "field 'lnrBtm'", LinearLayout.class);
    // The description names both the field and the method, since this view is bound as a field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.btnViewInsights, "field 'btnViewInsights' and method 'openTeamInsights'");
    target.btnViewInsights = Utils.castView(view, R.id.btnViewInsights, "field 'btnViewInsights'", TextView.class);
    openInsightsHolder = view;
    // The debouncing listener drops clicks that come too close together, and the handler ignores
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openTeamInsights();
      }
    });
  }

  @Override
  public void unbind() {
    MatchTeamActivity target = this.target;
    // this.target is cleared just after, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.progressBar = null;
    target.tabLayoutScoreCard = null;
    target.btnDonePlayingSquad = null;
    target.toolbar = null;
    target.lnrBtm = null;
    target.btnViewInsights = null;

    // Removing the listener ends its hold on the captured activity.
    openInsightsHolder.setOnClickListener(null);
    openInsightsHolder = null;
  }
}
