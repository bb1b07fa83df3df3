/*
 * Wires the dialog fragment's annotated fields to views in the inflated layout and routes taps on
 * the four option cards to their handler methods, then undoes all of this in unbind. The
 * constructor looks up each view by id and throws an IllegalStateException naming the field when a
 * required view is missing or has the wrong type. The four card views are also kept here so unbind
 * can detach their click listeners after clearing the fragment's fields.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MatchNotesDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  public MatchNotesDialogFragment target;

  /**
   * These four views are kept only so unbind can remove the click listeners installed on them.
   */
  public View newBallView;

  public View oldBallView;

  public View lastHourView;

  public View otherView;

  public MatchNotesDialogFragment_ViewBinding(final MatchNotesDialogFragment target, View source) {
    this.target = target;

    View view;
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.radioGroupOldBall = Utils.findRequiredViewAsType(source, R.id.radioGroupOldBall, "field 'radioGroupOldBall'", RadioGroup.class);
    target.rbNewBallChange = Utils.findRequiredViewAsType(source, R.id.rbNewBallChange, "field 'rbNewBallChange'", RadioButton.class);
    target.rbOldBallChange = Utils.findRequiredViewAsType(source, R.id.rbOldBallChange, "field 'rbOldBallChange'", RadioButton.class);
    target.rbLastHour = Utils.findRequiredViewAsType(source, R.id.rbLastHour, "field 'rbLastHour'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rbOther, "field 'rbOther'", RadioButton.class);
    target.rbLostBall = Utils.findRequiredViewAsType(source, R.id.rbLostBall, "field 'rbLostBall'", RadioButton.class);
    target.rbDShaped = Utils.findRequiredViewAsType(source, R.id.rbDShaped, "field 'rbDShaped'", RadioButton.class);
    target.rbDamagedCondition = Utils.findRequiredViewAsType(source, R.id.rbDamagedCondition, "field 'rbDamagedCondition'", RadioButton.class);
    target.rbWetCondition = Utils.findRequiredViewAsType(source, R.id.rbWetCondition, "field 'rbWetCondition'", RadioButton.class);
    target.tvMatchDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvMatchDialogTitle'", TextView.class);
    target.edtMatchNote = Utils.findRequiredViewAsType(source, R.id.edtMatchNote, "field 'edtMatchNote'", EditText.class);
    // The description names both the field and the handler, so the error for a missing view
    // reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.viewNewBall, "field 'viewNewBall' and method 'viewNewBall'");
    target.viewNewBall = view;
    newBallView = view;
    // DebouncingOnClickListener ignores further clicks, on any debounced view, until the main
    // thread has processed the first one. A quick double tap on a card therefore runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewNewBall(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewOldBall, "field 'viewOldBall' and method 'viewOldBall'");
    target.viewOldBall = view;
    oldBallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOldBall(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewLatHour, "field 'viewLatHour' and method 'viewLatHour'");
    target.viewLatHour = view;
    lastHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewLatHour(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewOther, "field 'viewOther' and method 'viewOther'");
    target.viewOther = view;
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOther(clicked);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    MatchNotesDialogFragment target = this.target;
    // A second call to unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.radioGroupOldBall = null;
    target.rbNewBallChange = null;
    target.rbOldBallChange = null;
    target.rbLastHour = null;
    target.rbOther = null;
    target.rbLostBall = null;
    target.rbDShaped = null;
    target.rbDamagedCondition = null;
    target.rbWetCondition = null;
    target.tvMatchDialogTitle = null;
    target.edtMatchNote = null;
    target.viewNewBall = null;
    target.viewOldBall = null;
    target.viewLatHour = null;
    target.viewOther = null;
    target.tvHint = null;
    target.scrollView = null;

    // Listeners are removed from the stored views as well as the fields being cleared, so the
    // views no longer reach the fragment through the handlers.
    newBallView.setOnClickListener(null);
    newBallView = null;
    oldBallView.setOnClickListener(null);
    oldBallView = null;
    lastHourView.setOnClickListener(null);
    lastHourView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
