/*
 * Wires each view field of an EndMatchDialogFragment to its view in a given layout, and later
 * clears those fields again. The constructor looks up every id in the source view and stores the
 * typed result on the target. unbind drops the target reference and sets the same fields back to
 * null, so it works once per binding, after construction.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class EndMatchDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a later unbind call knows the
   * bindings were already cleared.
   */
  public EndMatchDialogFragment target;

  public EndMatchDialogFragment_ViewBinding(EndMatchDialogFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is absent
    // from source or the view found is not of the requested class, and the quoted field name goes
    // into that error. A layout missing any of these ids therefore fails here instead of leaving a
    // null field.
    target.btnEndMatch = Utils.findRequiredViewAsType(source, R.id.btnEndMatch, "field 'btnEndMatch'", Button.class);
    target.btnLastOver = Utils.findRequiredViewAsType(source, R.id.btnLastOver, "field 'btnLastOver'", Button.class);
    target.img_won = Utils.findRequiredViewAsType(source, R.id.img_won, "field 'img_won'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvBatTeamName = Utils.findRequiredViewAsType(source, R.id.tvBatTeamName, "field 'tvBatTeamName'", TextView.class);
    target.tvBatTeamRun = Utils.findRequiredViewAsType(source, R.id.tvBatTeamRun, "field 'tvBatTeamRun'", TextView.class);
    target.tvBatTeamWickets = Utils.findRequiredViewAsType(source, R.id.tvBatTeamWickets, "field 'tvBatTeamWickets'", TextView.class);
    target.tvBatTeamOvers = Utils.findRequiredViewAsType(source, R.id.tvBatTeamOvers, "field 'tvBatTeamOvers'", TextView.class);
    target.tvBatTeamName3 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamName3, "field 'tvBatTeamName3'", TextView.class);
    target.tvBatTeamRun3 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamRun3, "field 'tvBatTeamRun3'", TextView.class);
    target.tvBatTeamWickets3 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamWickets3, "field 'tvBatTeamWickets3'", TextView.class);
    target.tvBatTeamOvers3 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamOvers3, "field 'tvBatTeamOvers3'", TextView.class);
    target.tvBatTeamName4 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamName4, "field 'tvBatTeamName4'", TextView.class);
    target.tvBatTeamRun4 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamRun4, "field 'tvBatTeamRun4'", TextView.class);
    target.tvBatTeamWickets4 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamWickets4, "field 'tvBatTeamWickets4'", TextView.class);
    target.tvBatTeamOvers4 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamOvers4, "field 'tvBatTeamOvers4'", TextView.class);
    target.tvBowlTeamName = Utils.findRequiredViewAsType(source, R.id.tvBowlTeamName, "field 'tvBowlTeamName'", TextView.class);
    target.tvBowlTeamRun = Utils.findRequiredViewAsType(source, R.id.tvBowlTeamRun, "field 'tvBowlTeamRun'", TextView.class);
    target.tvBowlTeamWickets = Utils.findRequiredViewAsType(source, R.id.tvBowlTeamWickets, "field 'tvBowlTeamWickets'", TextView.class);
    target.tvBowlTeamOvers = Utils.findRequiredViewAsType(source, R.id.tvBowlTeamOvers, "field 'tvBowlTeamOvers'", TextView.class);
    // layInn3, layInn4 and layMain must be LinearLayouts and layResultSelect a RelativeLayout in
    // the inflated layout, or the type check in the lookup fails.
    target.layInn3 = Utils.findRequiredViewAsType(source, R.id.layInn3, "field 'layInn3'", LinearLayout.class);
    target.layInn4 = Utils.findRequiredViewAsType(source, R.id.layInn4, "field 'layInn4'", LinearLayout.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", LinearLayout.class);
    target.layResultSelect = Utils.findRequiredViewAsType(source, R.id.layResultSelect, "field 'layResultSelect'", RelativeLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btnPositive, "field 'btnPositive'", Button.class);
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btnNegative, "field 'btnNegative'", Button.class);
    target.tvOverTitle = Utils.findRequiredViewAsType(source, R.id.tvOverTitle, "field 'tvOverTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first so the field can be nulled before the views are
    // cleared; a second call finds the field null and throws IllegalStateException rather than
    // touching the fragment again.
    EndMatchDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the fragment stops holding views from
    // this layout; a field added to the constructor needs a matching null assignment in this list.
    target.btnEndMatch = null;
    target.btnLastOver = null;
    target.img_won = null;
    target.tvResult = null;
    target.tvBatTeamName = null;
    target.tvBatTeamRun = null;
    target.tvBatTeamWickets = null;
    target.tvBatTeamOvers = null;
    target.tvBatTeamName3 = null;
    target.tvBatTeamRun3 = null;
    target.tvBatTeamWickets3 = null;
    target.tvBatTeamOvers3 = null;
    target.tvBatTeamName4 = null;
    target.tvBatTeamRun4 = null;
    target.tvBatTeamWickets4 = null;
    target.tvBatTeamOvers4 = null;
    target.tvBowlTeamName = null;
    target.tvBowlTeamRun = null;
    target.tvBowlTeamWickets = null;
    target.tvBowlTeamOvers = null;
    target.layInn3 = null;
    target.layInn4 = null;
    target.layMain = null;
    target.layResultSelect = null;
    target.radioGroup = null;
    target.radio1 = null;
    target.radio2 = null;
    target.btnPositive = null;
    target.btnNegative = null;
    target.tvOverTitle = null;
  }
}
