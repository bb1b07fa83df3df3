/*
 * Fills the view fields of MatchEventDialogFragment from an inflated layout, and clears them again
 * when the dialog's views go away. The constructor looks up fifteen views by id through
 * ButterKnife's Utils.findRequiredViewAsType, which throws if an id is missing or the view has the
 * wrong type. That means a layout change that drops or retypes one of these ids fails at bind
 * time, not later.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MatchEventDialogFragment_ViewBinding implements Unbinder {
  public MatchEventDialogFragment target;

  /**
   * The source must be the root that contains every listed id. The target is kept so unbind can
   * find the same fields later.
   */
  public MatchEventDialogFragment_ViewBinding(MatchEventDialogFragment target, View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.lnrContact = Utils.findRequiredViewAsType(source, R.id.lnrContact, "field 'lnrContact'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rbLunch = Utils.findRequiredViewAsType(source, R.id.rbLunch, "field 'rbLunch'", RadioButton.class);
    target.rbTimeOut = Utils.findRequiredViewAsType(source, R.id.rbTimeOut, "field 'rbTimeOut'", RadioButton.class);
    target.rbRain = Utils.findRequiredViewAsType(source, R.id.rbRain, "field 'rbRain'", RadioButton.class);
    target.rbTea = Utils.findRequiredViewAsType(source, R.id.rbTea, "field 'rbTea'", RadioButton.class);
    target.rbDrink = Utils.findRequiredViewAsType(source, R.id.rbDrink, "field 'rbDrink'", RadioButton.class);
    target.rbStumps = Utils.findRequiredViewAsType(source, R.id.rbStumps, "field 'rbStumps'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rbOther, "field 'rbOther'", RadioButton.class);
    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edtDesc, "field 'edtDesc'", EditText.class);
    target.tvMatchOver = Utils.findRequiredViewAsType(source, R.id.tvMatchOver, "field 'tvMatchOver'", TextView.class);
    target.tvSelectReason = Utils.findRequiredViewAsType(source, R.id.tvSelectReason, "field 'tvSelectReason'", TextView.class);
    target.tvInfoMsg = Utils.findRequiredViewAsType(source, R.id.tvInfoMsg, "field 'tvInfoMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // second call to unbind therefore finds null and throws, rather than clearing twice. After
    // this, every view field on the fragment is null, so code that runs later must not touch them.
    MatchEventDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.lnrContact = null;
    target.radioGroup = null;
    target.rbLunch = null;
    target.rbTimeOut = null;
    target.rbRain = null;
    target.rbTea = null;
    target.rbDrink = null;
    target.rbStumps = null;
    target.rbOther = null;
    target.edtDesc = null;
    target.tvMatchOver = null;
    target.tvSelectReason = null;
    target.tvInfoMsg = null;
  }
}
