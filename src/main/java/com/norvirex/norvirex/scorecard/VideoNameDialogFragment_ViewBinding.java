/*
 * Binds the six views of the video title dialog layout into the fields of a
 * VideoNameDialogFragment, and clears them later. ButterKnife.bind on that fragment type leads to
 * this class.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class VideoNameDialogFragment_ViewBinding implements Unbinder {
  public VideoNameDialogFragment target;

  /**
   * Each lookup throws IllegalStateException when the id is absent from source or the view has a
   * different type, so the layout passed in must contain all six ids.
   */
  @UiThread
  public VideoNameDialogFragment_ViewBinding(VideoNameDialogFragment target, View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.tvMatchOver = Utils.findRequiredViewAsType(source, R.id.tvMatchOver, "field 'tvMatchOver'", TextView.class);
    target.tvSelectReason = Utils.findRequiredViewAsType(source, R.id.tvSelectReason, "field 'tvSelectReason'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.etVideoTitle = Utils.findRequiredViewAsType(source, R.id.etVideoTitle, "field 'etVideoTitle'", EditText.class);
    target.recycleThum = Utils.findRequiredViewAsType(source, R.id.recycleThum, "field 'recycleThum'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoNameDialogFragment target = this.target;
    // unbind may run only once; a second call throws. The target reference is dropped before its
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.tvMatchOver = null;
    target.tvSelectReason = null;
    target.btnCancel = null;
    target.etVideoTitle = null;
    target.recycleThum = null;
  }
}
