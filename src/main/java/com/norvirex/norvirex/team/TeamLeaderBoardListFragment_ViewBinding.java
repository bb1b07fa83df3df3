/*
 * Binds the nine view fields of TeamLeaderBoardListFragment to the views with matching ids inside
 * the given source view, and unbind nulls them again. Every lookup is required, so an inflated
 * layout that lacks any of these ids makes binding throw. The fragment keeps these references from
 * the constructor until unbind, which may succeed only once.
 */
package com.norvirex.norvirex.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.observablescrollview.ObservableRecyclerView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TeamLeaderBoardListFragment_ViewBinding implements Unbinder {
  public TeamLeaderBoardListFragment target;

  public TeamLeaderBoardListFragment_ViewBinding(TeamLeaderBoardListFragment target, View source) {
    this.target = target;

    // recyclerBatsmen is taken from rvLeaderBoard and must be an ObservableRecyclerView there.
    target.recyclerBatsmen = Utils.findRequiredViewAsType(source, R.id.rvLeaderBoard, "field 'recyclerBatsmen'", ObservableRecyclerView.class);
    // viewEmpty is looked up as a plain View with no type cast, so any view type at that id binds,
    // unlike the typed lookups around it.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // spinnerFilter and spinnerFilterTeam are separate ids; each must be a Spinner or the cast
    // fails.
    target.spinnerFilter = Utils.findRequiredViewAsType(source, R.id.spinnerFilter, "field 'spinnerFilter'", Spinner.class);
    target.spinnerFilterTeam = Utils.findRequiredViewAsType(source, R.id.spinnerFilterTeam, "field 'spinnerFilterTeam'", Spinner.class);
    target.lnrFilter = Utils.findRequiredViewAsType(source, R.id.lnrFilter, "field 'lnrFilter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamLeaderBoardListFragment target = this.target;
    // target is null after the first unbind, so a repeated call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBatsmen = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.progressBar = null;
    target.spinnerFilter = null;
    target.spinnerFilterTeam = null;
    target.lnrFilter = null;
  }
}
