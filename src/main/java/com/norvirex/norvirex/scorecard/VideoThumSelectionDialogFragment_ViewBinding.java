/*
 * Binds six views of an inflated layout into the matching fields of
 * VideoThumSelectionDialogFragment and releases them again. The constructor looks each view up by
 * id and assigns it with a type check. unbind drops the target before clearing the fields, so the
 * fields are cleared at most once per binding.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class VideoThumSelectionDialogFragment_ViewBinding implements Unbinder {
  public VideoThumSelectionDialogFragment target;

  public VideoThumSelectionDialogFragment_ViewBinding(VideoThumSelectionDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing from the layout or
    // its view has another type, so the layout must contain all six.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.tvMatchOver = Utils.findRequiredViewAsType(source, R.id.tvMatchOver, "field 'tvMatchOver'", TextView.class);
    target.tvSelectReason = Utils.findRequiredViewAsType(source, R.id.tvSelectReason, "field 'tvSelectReason'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.etVideoTitle = Utils.findRequiredViewAsType(source, R.id.etVideoTitle, "field 'etVideoTitle'", EditText.class);
    target.recycleThum = Utils.findRequiredViewAsType(source, R.id.recycleThum, "field 'recycleThum'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoThumSelectionDialogFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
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
