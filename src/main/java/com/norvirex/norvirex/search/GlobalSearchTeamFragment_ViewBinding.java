/*
 * Connects a GlobalSearchTeamFragment to its layout. The constructor finds the list, error text,
 * progress bar and swipe layout in source by id and assigns them to the fragment, and unbind sets
 * those fields and its own target to null.
 */
package com.norvirex.norvirex.search;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class GlobalSearchTeamFragment_ViewBinding implements Unbinder {
  public GlobalSearchTeamFragment target;

  /**
   * A missing id or a mismatched view type makes the lookup throw, naming the field in the
   * message.
   */
  public GlobalSearchTeamFragment_ViewBinding(GlobalSearchTeamFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GlobalSearchTeamFragment target = this.target;
    // A second unbind throws here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txt_error = null;
    target.progressBar = null;
    target.swipeLayout = null;
  }
}
