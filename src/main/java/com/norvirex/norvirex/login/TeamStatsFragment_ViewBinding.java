/*
 * Connects TeamStatsFragment's bound fields to views in the inflated layout and routes clicks on
 * the insights button to showPlayerInsights. The constructor throws IllegalStateException if a
 * required id is missing or has the wrong type. unbind clears the fields, detaches the click
 * listener and can run only once.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TeamStatsFragment_ViewBinding implements Unbinder {
  public TeamStatsFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  public View insightsButton;

  public TeamStatsFragment_ViewBinding(final TeamStatsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerBatsmen = Utils.findRequiredViewAsType(source, R.id.rvStates, "field 'recyclerBatsmen'", RecyclerView.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnr_btm, "field 'lnrBtm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ViewInsights, "field 'btnLogin' and method 'showPlayerInsights'");
    target.btnLogin = Utils.castView(view, R.id.btn_ViewInsights, "field 'btnLogin'", TextView.class);
    insightsButton = view;
    // DebouncingOnClickListener drops repeat clicks that come right after one is handled, so a
    // double tap starts showPlayerInsights once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showPlayerInsights();
      }
    });
  }

  @Override
  public void unbind() {
    TeamStatsFragment target = this.target;
    // A second unbind call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBatsmen = null;
    target.txt_error = null;
    target.progressBar = null;
    target.lnrBtm = null;
    target.btnLogin = null;

    insightsButton.setOnClickListener(null);
    insightsButton = null;
  }
}
