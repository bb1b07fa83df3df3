/*
 * Looks up seven views by id in the given root view and stores them on the fragment's fields, then
 * clears those fields when unbind is called. The constructor must run after the fragment's layout
 * is inflated, and unbind may run only once per binding.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class FollowsListFragment_ViewBinding implements Unbinder {
  public FollowsListFragment target;

  public FollowsListFragment_ViewBinding(FollowsListFragment target, View source) {
    this.target = target;

    // The list field is filled from the view with id rvStates. Each required lookup throws an
    // exception naming the field if the layout has no view with that id.
    target.recyclerFollows = Utils.findRequiredViewAsType(source, R.id.rvStates, "field 'recyclerFollows'", RecyclerView.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    FollowsListFragment target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerFollows = null;
    target.txt_error = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
  }
}
