/*
 * Wires a DLMethodDialogFragment to its layout: the constructor fills the fragment's view fields
 * from a root view and attaches click handlers to four of them, and unbind reverses both steps.
 * Clicks on the two team views and on the continue and end views are routed to same-named methods
 * on the fragment through debouncing listeners. The binding keeps its own references to those four
 * views so that unbind can detach their listeners after the fragment's fields are already null. A
 * binding serves one bind and one unbind, and a second unbind throws.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class DLMethodDialogFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment receiving the bindings. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  public DLMethodDialogFragment target;

  /**
   * Kept apart from target.viewTeam1 so that unbind can still reach the view to drop its click
   * listener. The next three fields play the same role for their views.
   */
  public View viewTeam1View;

  public View viewTeam2View;

  public View viewContinueView;

  public View viewEndView;

  /**
   * target is final because the anonymous listeners below capture it and call back into it on each
   * click.
   */
  public DLMethodDialogFragment_ViewBinding(final DLMethodDialogFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of another type throws during
    // construction, so the layout must contain all of these ids.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.rgDLSOptions = Utils.findRequiredViewAsType(source, R.id.rgDLSOptions, "field 'rgDLSOptions'", RadioGroup.class);
    target.rbDLS = Utils.findRequiredViewAsType(source, R.id.rbDLS, "field 'rbDLS'", RadioButton.class);
    target.rbVJDOther = Utils.findRequiredViewAsType(source, R.id.rbVJDOther, "field 'rbVJDOther'", RadioButton.class);
    target.tvInfoMsgCont = Utils.findRequiredViewAsType(source, R.id.tvInfoMsgCont, "field 'tvInfoMsgCont'", TextView.class);
    target.tvInfoMsgEnd = Utils.findRequiredViewAsType(source, R.id.tvInfoMsgEnd, "field 'tvInfoMsgEnd'", TextView.class);
    target.layRunCont = Utils.findRequiredViewAsType(source, R.id.layRunCont, "field 'layRunCont'", LinearLayout.class);
    target.layContinueMain = Utils.findRequiredViewAsType(source, R.id.layContinueMain, "field 'layContinueMain'", LinearLayout.class);
    target.edtRunsCont = Utils.findRequiredViewAsType(source, R.id.edtRunsCont, "field 'edtRunsCont'", EditText.class);
    target.edtRunsEnd = Utils.findRequiredViewAsType(source, R.id.edtRunsEnd, "field 'edtRunsEnd'", EditText.class);
    target.edtOversCont = Utils.findRequiredViewAsType(source, R.id.edtOversCont, "field 'edtOversCont'", EditText.class);
    target.edtOversEnd = Utils.findRequiredViewAsType(source, R.id.edtOversEnd, "field 'edtOversEnd'", EditText.class);
    target.layEndSecond = Utils.findRequiredViewAsType(source, R.id.layEndSecond, "field 'layEndSecond'", LinearLayout.class);
    target.layEndFirst = Utils.findRequiredViewAsType(source, R.id.layEndFirst, "field 'layEndFirst'", LinearLayout.class);
    target.layEndMain = Utils.findRequiredViewAsType(source, R.id.layEndMain, "field 'layEndMain'", LinearLayout.class);
    target.layTeams = Utils.findRequiredViewAsType(source, R.id.layTeams, "field 'layTeams'", LinearLayout.class);
    target.layWinRun = Utils.findRequiredViewAsType(source, R.id.layWinRun, "field 'layWinRun'", LinearLayout.class);
    target.cbTie = Utils.findRequiredViewAsType(source, R.id.cbTie, "field 'cbTie'", CheckBox.class);
    // One view object goes to the fragment field and to this binding's field, then receives the
    // listener. The description names both the field and the method, so a lookup failure reports
    // both.
    view = Utils.findRequiredView(source, R.id.viewTeam1, "field 'viewTeam1' and method 'viewTeam1'");
    target.viewTeam1 = view;
    viewTeam1View = view;
    // DebouncingOnClickListener drops any click that arrives before the re-enable step posted by
    // the previous debounced click has run, so a rapid double tap reaches viewTeam1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewTeam1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTeam2, "field 'viewTeam2' and method 'viewTeam2'");
    target.viewTeam2 = view;
    viewTeam2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewTeam2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewContinue, "field 'viewContinue' and method 'viewContinue'");
    target.viewContinue = view;
    viewContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewContinue(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewEnd, "field 'viewEnd' and method 'viewEnd'");
    target.viewEnd = view;
    viewEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewEnd(v);
      }
    });
    // Lookups resume after the click-bound views. The order only decides which missing id is
    // reported first.
    target.edtRunsWin = Utils.findRequiredViewAsType(source, R.id.edtRunsWin, "field 'edtRunsWin'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layVJD = Utils.findRequiredViewAsType(source, R.id.layVJD, "field 'layVJD'", LinearLayout.class);
    target.layDLS = Utils.findRequiredViewAsType(source, R.id.layDLS, "field 'layDLS'", LinearLayout.class);
    target.edtOversLost = Utils.findRequiredViewAsType(source, R.id.edtOversLost, "field 'edtOversLost'", EditText.class);
    target.btnCalculateTarget = Utils.findRequiredViewAsType(source, R.id.btnCalculateTarget, "field 'btnCalculateTarget'", Button.class);
    target.tvRevisedTarget = Utils.findRequiredViewAsType(source, R.id.tvRevisedTarget, "field 'tvRevisedTarget'", TextView.class);
    target.tvDlsInfoMsg = Utils.findRequiredViewAsType(source, R.id.tvDlsInfoMsg, "field 'tvDlsInfoMsg'", TextView.class);
    target.tvDlsInfoMsg2 = Utils.findRequiredViewAsType(source, R.id.tvDlsInfoMsg2, "field 'tvDlsInfoMsg2'", TextView.class);
    target.tvVjdInfoMsg2 = Utils.findRequiredViewAsType(source, R.id.tvVjdInfoMsg2, "field 'tvVjdInfoMsg2'", TextView.class);
  }

  @Override
  public void unbind() {
    DLMethodDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking the binding as used before clearing fields means it stays marked even if a later
    // step fails.
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.rgDLSOptions = null;
    target.rbDLS = null;
    target.rbVJDOther = null;
    target.tvInfoMsgCont = null;
    target.tvInfoMsgEnd = null;
    target.layRunCont = null;
    target.layContinueMain = null;
    target.edtRunsCont = null;
    target.edtRunsEnd = null;
    target.edtOversCont = null;
    target.edtOversEnd = null;
    target.layEndSecond = null;
    target.layEndFirst = null;
    target.layEndMain = null;
    target.layTeams = null;
    target.layWinRun = null;
    target.cbTie = null;
    target.viewTeam1 = null;
    target.viewTeam2 = null;
    target.viewContinue = null;
    target.viewEnd = null;
    target.edtRunsWin = null;
    target.tvTitle = null;
    target.layVJD = null;
    target.layDLS = null;
    target.edtOversLost = null;
    target.btnCalculateTarget = null;
    target.tvRevisedTarget = null;
    target.tvDlsInfoMsg = null;
    target.tvDlsInfoMsg2 = null;
    target.tvVjdInfoMsg2 = null;

    // Listeners are removed through this binding's own references, since the fragment fields were
    // nulled above. Removing them also drops the anonymous listeners' hold on the fragment.
    viewTeam1View.setOnClickListener(null);
    viewTeam1View = null;
    viewTeam2View.setOnClickListener(null);
    viewTeam2View = null;
    viewContinueView.setOnClickListener(null);
    viewContinueView = null;
    viewEndView.setOnClickListener(null);
    viewEndView = null;
  }
}
