/*
 * Binds the title, close icon and stream list of the video streams dialog into a
 * VideoStreamsFragment, and clears them on unbind.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class VideoStreamsFragment_ViewBinding implements Unbinder {
  public VideoStreamsFragment target;

  /**
   * Every lookup is required: a missing id or a view of a different type throws
   * IllegalStateException.
   */
  @UiThread
  public VideoStreamsFragment_ViewBinding(VideoStreamsFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.recycleSteams = Utils.findRequiredViewAsType(source, R.id.recycleSteams, "field 'recycleSteams'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws. Otherwise the target is dropped before its three fields are
    // nulled.
    VideoStreamsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.recycleSteams = null;
  }
}
