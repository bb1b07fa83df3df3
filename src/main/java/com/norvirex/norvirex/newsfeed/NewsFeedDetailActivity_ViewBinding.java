/*
 * Connects NewsFeedDetailActivity's view fields to views under a given layout root, and later
 * clears them. The constructor looks up each field by id once, and unbind nulls every field it
 * set, so the activity must not read these fields after unbinding.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class NewsFeedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public NewsFeedDetailActivity target;

  @UiThread
  public NewsFeedDetailActivity_ViewBinding(NewsFeedDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, and the AsType variants also
    // check the view's class, so a layout change fails here rather than at first use.
    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    // The field recycleFeed is bound to the view with id recycleNotification, not to an id named
    // after the field.
    target.recycleFeed = Utils.findRequiredViewAsType(source, R.id.recycleNotification, "field 'recycleFeed'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.lnrAdHolder = Utils.findRequiredViewAsType(source, R.id.lnrAdHolder, "field 'lnrAdHolder'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.lnrAdView = Utils.findRequiredViewAsType(source, R.id.lnrAdView, "field 'lnrAdView'", LinearLayout.class);
    target.tvRemoveAds = Utils.findRequiredViewAsType(source, R.id.tvRemoveAds, "field 'tvRemoveAds'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFeedDetailActivity target = this.target;
    // A second call fails because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.layoutNoInternet = null;
    target.recycleFeed = null;
    target.swipeLayout = null;
    target.progressBar = null;
    target.lnrAdHolder = null;
    target.bannerView = null;
    target.lnrAdView = null;
    target.tvRemoveAds = null;
  }
}
