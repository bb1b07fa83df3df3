/*
 * Connects PenaltyRunFragment's view fields to the views of its inflated layout and releases them
 * again. The constructor, reached through ButterKnife.bind, finds each required view by id, checks
 * its type and stores it in the matching field, and unbind clears the same fields.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

public class PenaltyRunFragment_ViewBinding implements Unbinder {
  public PenaltyRunFragment target;

  public PenaltyRunFragment_ViewBinding(PenaltyRunFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing or the
    // view has another type, so layout ids and field types must stay in step.
    target.btnHelp = Utils.findRequiredViewAsType(source, R.id.btnHelp, "field 'btnHelp'", ImageButton.class);
    target.etRuns = Utils.findRequiredViewAsType(source, R.id.etRuns, "field 'etRuns'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rbBattingTeam = Utils.findRequiredViewAsType(source, R.id.rbBattingTeam, "field 'rbBattingTeam'", RadioButton.class);
    target.rbBowlingTeam = Utils.findRequiredViewAsType(source, R.id.rbBowlingTeam, "field 'rbBowlingTeam'", RadioButton.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    PenaltyRunFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once. Nulling the fields below leaves the fragment holding no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHelp = null;
    target.etRuns = null;
    target.radioGroup = null;
    target.rbBattingTeam = null;
    target.rbBowlingTeam = null;
    target.btnOk = null;
    target.btnCancel = null;
  }
}
