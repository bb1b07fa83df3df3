/*
 * Looks up each view of the suggested player screen by id in the given root and stores it in the
 * matching activity field; unbind clears them again. Each lookup throws an exception naming the
 * field if its id is missing or the view has the wrong type. unbind may run only once per binding.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class SuggestedPlayerActivity_ViewBinding implements Unbinder {
  public SuggestedPlayerActivity target;

  public SuggestedPlayerActivity_ViewBinding(SuggestedPlayerActivity target, View source) {
    this.target = target;

    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    // The player list field is bound to the recycleNotification id in the layout.
    target.recyclePlayers = Utils.findRequiredViewAsType(source, R.id.recycleNotification, "field 'recyclePlayers'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnFindFriends = Utils.findRequiredViewAsType(source, R.id.btnFindFriends, "field 'btnFindFriends'", Button.class);
  }

  @Override
  public void unbind() {
    SuggestedPlayerActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are set to null so the activity no longer holds references to its views.
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.layoutNoInternet = null;
    target.recyclePlayers = null;
    target.progressBar = null;
    target.btnFindFriends = null;
  }
}
