/*
 * Binds the contact-writing fragment's views to its fields and releases them again. The
 * constructor looks up each view by resource ID in the source hierarchy, casts it and stores it on
 * the target fragment. unbind then drops the stored fragment and nulls the same fields, so the
 * fragment holds no views afterwards. The constructor has to run first, and unbind may run only
 * once.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.google.android.material.textfield.TextInputLayout;

public class ContactWriteFragment_ViewBinding implements Unbinder {
  public ContactWriteFragment target;

  public ContactWriteFragment_ViewBinding(ContactWriteFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field text in its message, when
    // the ID is absent from source or its view is of another class, so a layout missing any of
    // these views fails at bind time. edtPhone is bound from edt_mobile.
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtPhone'", EditText.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.ilName = Utils.findRequiredViewAsType(source, R.id.ilName, "field 'ilName'", TextInputLayout.class);
    target.btnTournament = Utils.findRequiredViewAsType(source, R.id.btnTournament, "field 'btnTournament'", TextView.class);
    target.lnrPlanTournament = Utils.findRequiredViewAsType(source, R.id.lnrPlanTournament, "field 'lnrPlanTournament'", LinearLayout.class);
    target.edtNewMobile = Utils.findRequiredViewAsType(source, R.id.edt_new_mobile, "field 'edtNewMobile'", EditText.class);
    target.edtPrimaryNumber = Utils.findRequiredViewAsType(source, R.id.edt_primary_number, "field 'edtPrimaryNumber'", EditText.class);
    // findRequiredView is called without a class, so any View in the layout under this ID is
    // accepted.
    target.layoutPaymentStatus = Utils.findRequiredView(source, R.id.layoutPaymentStatus, "field 'layoutPaymentStatus'");
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'lottieView'", LottieAnimationView.class);
    target.tvTournamentMsg = Utils.findRequiredViewAsType(source, R.id.tvTournamentMsg, "field 'tvTournamentMsg'", TextView.class);
    target.ilNewMobile = Utils.findRequiredViewAsType(source, R.id.ilNewMobile, "field 'ilNewMobile'", TextInputLayout.class);
    target.ilMergeNumber = Utils.findRequiredViewAsType(source, R.id.ilMergeNumber, "field 'ilMergeNumber'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ContactWriteFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSend = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtComment = null;
    target.txtCount = null;
    target.ilName = null;
    target.btnTournament = null;
    target.lnrPlanTournament = null;
    target.edtNewMobile = null;
    target.edtPrimaryNumber = null;
    target.layoutPaymentStatus = null;
    target.lottieView = null;
    target.tvTournamentMsg = null;
    target.ilNewMobile = null;
    target.ilMergeNumber = null;
  }
}
