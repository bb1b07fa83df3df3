/*
 * Wires NewsFeedCommentActivity's view fields to the views under a given root, and clears them
 * again. The constructor looks up every field by its id and stores the result straight into the
 * target. unbind then drops the target and nulls each of the same fields, so the two lists must
 * stay in step whenever a field is added or removed. One binding serves one bind and one unbind.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the comment screen's fields to the views of activity_notification.
 */
public class NewsFeedCommentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run, which is how a second unbind is detected.
   */
  public NewsFeedCommentActivity target;

  /**
   * Each lookup is required: a missing id, or a view of the wrong class, fails here with the
   * quoted field name in the message. The layout must therefore hold all eighteen ids.
   */
  public NewsFeedCommentActivity_ViewBinding(NewsFeedCommentActivity target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The field and the id differ in name: recycleFeed is filled from recycleNotification.
    target.recycleFeed = Utils.findRequiredViewAsType(source, R.id.recycleNotification, "field 'recycleFeed'", RecyclerView.class);
    target.tvReceiveNotification = Utils.findRequiredViewAsType(source, R.id.tvReceiveNotification, "field 'tvReceiveNotification'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // viewEmpty is kept as a plain View, so no cast is checked for it.
    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.edtChat = Utils.findRequiredViewAsType(source, R.id.edtChat, "field 'edtChat'", EditText.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.ivSend, "field 'ivSend'", ImageView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
    target.layChat = Utils.findRequiredViewAsType(source, R.id.layChat, "field 'layChat'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvReplyTo = Utils.findRequiredViewAsType(source, R.id.tvReplyTo, "field 'tvReplyTo'", TextView.class);
    target.layReplay = Utils.findRequiredViewAsType(source, R.id.layReplay, "field 'layReplay'", LinearLayout.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.recyclerViewAutoComment = Utils.findRequiredViewAsType(source, R.id.recyclerViewAutoComment, "field 'recyclerViewAutoComment'", RecyclerView.class);
    target.recyclePlayer = Utils.findRequiredViewAsType(source, R.id.recyclePlayer, "field 'recyclePlayer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsFeedCommentActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so the guard above trips on any later
    // call.
    this.target = null;

    target.swipeLayout = null;
    target.recycleFeed = null;
    target.tvReceiveNotification = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.edtChat = null;
    target.ivSend = null;
    target.tvLimit = null;
    target.layChat = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.tvCancel = null;
    target.tvReplyTo = null;
    target.layReplay = null;
    target.layoutNoInternet = null;
    target.recyclerViewAutoComment = null;
    target.recyclePlayer = null;
  }
}
