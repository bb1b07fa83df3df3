/*
 * Attaches the views of a MatchesLiveFragment layout to its fields and connects the ivImage view's
 * clicks to the fragment's filterClicked method. The constructor binds each id and installs the
 * listener. unbind nulls the fields and removes that listener. The binding also stores the clicked
 * view in its own field, so it can still reach the view after the fragment's field has been
 * cleared.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;

public class MatchesLiveFragment_ViewBinding implements Unbinder {
  public MatchesLiveFragment target;

  /**
   * Holds the same view as target.ivImage. unbind nulls target.ivImage before it removes the
   * listener, and this separate reference is what lets it still reach the view.
   */
  public View ivImageView;

  public MatchesLiveFragment_ViewBinding(final MatchesLiveFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    // The view is fetched once without a cast and then cast for the field, so the listener is
    // attached to the same instance the fragment holds.
    View view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'filterClicked'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    // The library's debouncing listener ignores a click that arrives while an earlier click from
    // the same listener type is still pending. This keeps a fast double tap from running
    // filterClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target, so the view keeps the fragment
        // reachable until unbind removes the listener.
        target.filterClicked();
      }
    });
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", RelativeLayout.class);
    target.viewLocation = Utils.findRequiredViewAsType(source, R.id.viewLocation, "field 'viewLocation'", LinearLayout.class);
    target.tvPostLocation = Utils.findRequiredViewAsType(source, R.id.tvPostLocation, "field 'tvPostLocation'", TextView.class);
    target.tvChangeLocation = Utils.findRequiredViewAsType(source, R.id.tvChangeLocation, "field 'tvChangeLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchesLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.mSwipeRefreshLayout = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;
    target.layRoot = null;
    target.viewLocation = null;
    target.tvPostLocation = null;
    target.tvChangeLocation = null;

    // Removing the listener drops the captured fragment reference held by the view. This would
    // throw NullPointerException if ivImageView were null, which cannot happen while the target
    // check above passes.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
  }
}
