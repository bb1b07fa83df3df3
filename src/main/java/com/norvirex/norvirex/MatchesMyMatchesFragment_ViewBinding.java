/*
 * Attaches the views of a MatchesMyMatchesFragment layout to its fields and sends clicks on
 * ivImage to the fragment's blackStatClicked method. The constructor looks up fifteen ids under
 * the root view, casts most of them and registers the click listener. unbind nulls every bound
 * field, clears the listener through the separately stored view, and forgets the target. Only the
 * first call to unbind succeeds.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;

public class MatchesMyMatchesFragment_ViewBinding implements Unbinder {
  public MatchesMyMatchesFragment target;

  /**
   * Same instance as target.ivImage. It is kept here because unbind clears the fragment's field
   * before it removes the listener.
   */
  public View ivImageView;

  public MatchesMyMatchesFragment_ViewBinding(final MatchesMyMatchesFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException, so the layout must
    // define every id requested here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The txtError id fills the txt_error field, and the layoutGuestUser id below fills vHide
    // without any cast.
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.vHide = Utils.findRequiredView(source, R.id.layoutGuestUser, "field 'vHide'");
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    // The view is looked up once and reused, so the field and the click listener refer to the same
    // object.
    View view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'blackStatClicked'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    // The debouncing listener discards a click that arrives while an earlier one is still pending,
    // so one fast double tap calls blackStatClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by the listener, so the view holds
        // the fragment until the listener is removed.
        target.blackStatClicked();
      }
    });
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.btnActionSecondary = Utils.findRequiredViewAsType(source, R.id.btnActionSecondary, "field 'btnActionSecondary'", Button.class);
    target.tvLinkButton = Utils.findRequiredViewAsType(source, R.id.tvLinkButton, "field 'tvLinkButton'", TextView.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", RelativeLayout.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MatchesMyMatchesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.txt_error = null;
    target.mSwipeRefreshLayout = null;
    target.btnLogin = null;
    target.vHide = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;
    target.btnActionSecondary = null;
    target.tvLinkButton = null;
    target.layRoot = null;
    target.layContainer = null;

    // This runs after the fields are nulled and relies on ivImageView. Clearing the listener
    // releases the fragment reference captured by the anonymous class.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
  }
}
