/*
 * Connects NewsFeedFragment's view fields to views under a root view and wires two click handlers
 * to fragment methods. The constructor resolves every field by id. For tvNewFeed and btn_Login it
 * also keeps the view in this binding and attaches a debouncing listener that calls the matching
 * fragment method. unbind reverses both steps: it nulls the fragment's fields, then removes the
 * two listeners through the kept views, and it can run only once after the constructor.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class NewsFeedFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  public NewsFeedFragment target;

  /**
   * Held so that unbind can detach the click listener after the fragment's own field has been
   * nulled.
   */
  public View tvNewFeedView;

  /**
   * Plays the same role as tvNewFeedView, for the login button.
   */
  public View btnLoginView;

  @UiThread
  public NewsFeedFragment_ViewBinding(final NewsFeedFragment target, View source) {
    this.target = target;

    // Reused for the two views that carry both a field and a click method.
    View view;
    target.recyclerViewNewsFeed = Utils.findRequiredViewAsType(source, R.id.rvDashboard, "field 'recyclerViewNewsFeed'", RecyclerView.class);
    target.viewLookingFor = Utils.findRequiredViewAsType(source, R.id.viewLookingFor, "field 'viewLookingFor'", LinearLayout.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", RelativeLayout.class);
    // btnRetry and btnLoginGuest use the platform Button, while btnMaybeLate, btnSubmit and
    // btnAction use the app's own Button class; a view of the wrong class fails the type check.
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvShowPin = Utils.findRequiredViewAsType(source, R.id.tvShowPin, "field 'tvShowPin'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.btnMaybeLate = Utils.findRequiredViewAsType(source, R.id.btnMaybeLate, "field 'btnMaybeLate'", com.norvirex.android.view.Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", com.norvirex.android.view.Button.class);
    target.layPin = Utils.findRequiredViewAsType(source, R.id.layPin, "field 'layPin'", LinearLayout.class);
    target.cvNewFeed = Utils.findRequiredViewAsType(source, R.id.cvNewFeed, "field 'cvNewFeed'", CardView.class);
    // Calling findRequiredView and then castView splits the lookup from the type check, so the
    // same View can also receive the listener; the description names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tvNewFeed, "field 'tvNewFeed' and method 'tvNewFeed'");
    target.tvNewFeed = Utils.castView(view, R.id.tvNewFeed, "field 'tvNewFeed'", TextView.class);
    tvNewFeedView = view;
    // The debouncing listener ignores a click that arrives before its posted re-enable has run, so
    // a quick double tap calls tvNewFeed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNewFeed(p0);
      }
    });
    target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnr_btm, "field 'lnrBtm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_Login, "field 'btnLogin' and method 'btn_Login'");
    // Although the name suggests a button, btnLogin is cast to TextView, so any TextView subclass
    // in the layout passes the check.
    target.btnLogin = Utils.castView(view, R.id.btn_Login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login(p0);
      }
    });
    // headerView and viewEmpty are found without a type check, as plain Views.
    target.headerView = Utils.findRequiredView(source, R.id.viewHeader, "field 'headerView'");
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
    target.imgPlayerBorder = Utils.findRequiredViewAsType(source, R.id.imgPlayerBorder, "field 'imgPlayerBorder'", CircleImageView.class);
    target.layPostOptions = Utils.findRequiredViewAsType(source, R.id.layPostOptions, "field 'layPostOptions'", LinearLayout.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.llGuestLogin = Utils.findRequiredViewAsType(source, R.id.llGuestLogin, "field 'llGuestLogin'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.btnLoginGuest = Utils.findRequiredViewAsType(source, R.id.btnLoginGuest, "field 'btnLoginGuest'", Button.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", com.norvirex.android.view.Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFeedFragment target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNewsFeed = null;
    target.viewLookingFor = null;
    target.layoutNoInternet = null;
    target.layMain = null;
    target.btnRetry = null;
    target.progressBar = null;
    target.mSwipeRefreshLayout = null;
    target.tvShowPin = null;
    target.tvPhoneNumber = null;
    target.btnMaybeLate = null;
    target.btnSubmit = null;
    target.layPin = null;
    target.cvNewFeed = null;
    target.tvNewFeed = null;
    target.lnrBtm = null;
    target.btnLogin = null;
    target.headerView = null;
    target.imgPlayer = null;
    target.imgPlayerBorder = null;
    target.layPostOptions = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.llGuestLogin = null;
    target.ivImage = null;
    target.btnLoginGuest = null;
    target.btnAction = null;

    // The listeners are removed after the fields are nulled, so the views are reached through the
    // references this binding kept.
    tvNewFeedView.setOnClickListener(null);
    tvNewFeedView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
