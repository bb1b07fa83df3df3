/*
 * Generated ButterKnife binding for TournamentListFragment: the constructor finds seven views by
 * id in the inflated layout and writes them into the fragment's fields, and unbind nulls them
 * again. findRequiredViewAsType throws when an id is absent or its view has another type. The
 * list, spinner, error text and swipe layout used by loadTournaments all come from here, so the
 * fragment must be bound before any load runs.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TournamentListFragment_ViewBinding implements Unbinder {
  public TournamentListFragment target;

  public TournamentListFragment_ViewBinding(TournamentListFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_tournament, "field 'mRecycleView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainLayoutForTab, "field 'mainRel'", RelativeLayout.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    // findRequiredView is used here without a type check because vHide is a plain View field.
    target.vHide = Utils.findRequiredView(source, R.id.layoutNoInternet, "field 'vHide'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TournamentListFragment target = this.target;
    // unbind may run only once, because target is cleared on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.progressBar = null;
    target.txt_error = null;
    target.mainRel = null;
    target.btnRetry = null;
    target.vHide = null;
    target.mSwipeRefreshLayout = null;
  }
}
