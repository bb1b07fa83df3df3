/*
 * Assigns each @BindView field of BowlingStyleFragment from the inflated dialog view and sets
 * those fields back to null on unbind.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class BowlingStyleFragment_ViewBinding implements Unbinder {
  public BowlingStyleFragment target;

  public BowlingStyleFragment_ViewBinding(BowlingStyleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message includes the quoted field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.recycleBowlingStyle = Utils.findRequiredViewAsType(source, R.id.recycle_bowling_style, "field 'recycleBowlingStyle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BowlingStyleFragment target = this.target;
    // target is set to null before the fields are cleared, so calling unbind a second time throws
    // instead of clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.recycleBowlingStyle = null;
  }
}
