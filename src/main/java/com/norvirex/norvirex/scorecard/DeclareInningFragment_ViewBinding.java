/*
 * Assigns the six views of the declare-innings dialog to DeclareInningFragment's fields by
 * resource id, and clears them again on unbind, implementing ButterKnife's Unbinder.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class DeclareInningFragment_ViewBinding implements Unbinder {
  public DeclareInningFragment target;

  public DeclareInningFragment_ViewBinding(DeclareInningFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent under source or names a view of another
    // type.
    target.rbEndInning = Utils.findRequiredViewAsType(source, R.id.rbEndInning, "field 'rbEndInning'", RadioButton.class);
    target.rbDeclareInning = Utils.findRequiredViewAsType(source, R.id.rbDeclareInning, "field 'rbDeclareInning'", RadioButton.class);
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btnNegative, "field 'btnNegative'", Button.class);
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btnPositive, "field 'btnPositive'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    DeclareInningFragment target = this.target;
    // unbind is single-use: the target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree it was bound to.
    target.rbEndInning = null;
    target.rbDeclareInning = null;
    target.btnNegative = null;
    target.btnPositive = null;
    target.tvTitle = null;
    target.tvMsg = null;
  }
}
