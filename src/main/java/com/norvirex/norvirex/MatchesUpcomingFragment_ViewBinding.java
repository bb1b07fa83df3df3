/*
 * Connects MatchesUpcomingFragment to its layout through Butter Knife. The constructor finds each
 * required view in source by id, assigns it to the fragment's fields and routes ivImage clicks to
 * filterClicked. unbind reverses all of it, nulling the fields and removing the listener, and
 * throws if called a second time.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;

public class MatchesUpcomingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which is what makes a repeated unbind fail.
   */
  public MatchesUpcomingFragment target;

  /**
   * The ivImage view is kept here as well because unbind nulls the fragment's field before it
   * detaches the listener.
   */
  public View viewIvImage;

  public MatchesUpcomingFragment_ViewBinding(final MatchesUpcomingFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at this point, naming the quoted field,
    // instead of surfacing later as a null or cast error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    // The single lookup is shared by the ivImage field and its click handler; it is cast
    // separately so the raw View can be stored in viewIvImage.
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'filterClicked'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    viewIvImage = view;
    // Debouncing drops a click that comes before the previous one is cleared, so filterClicked is
    // not run twice for a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterClicked();
      }
    });
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
  }

  @Override
  public void unbind() {
    MatchesUpcomingFragment target = this.target;
    // this.target is nulled first, so any call after this one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.txt_error = null;
    target.mSwipeRefreshLayout = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;

    // The listener holds the fragment through its captured target, so it is detached to stop the
    // view from keeping the fragment alive.
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
  }
}
