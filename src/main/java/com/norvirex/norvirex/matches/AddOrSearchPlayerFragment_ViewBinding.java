/*
 * Connects each view field of AddOrSearchPlayerFragment to its view in the inflated layout and
 * later releases those references. The constructor looks up every id in the given source view,
 * checks that the view exists and has the expected type, and stores it in the matching field of
 * target. unbind sets the same fields back to null so the fragment no longer holds its views.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class AddOrSearchPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null value to detect bindings
   * that were already cleared.
   */
  public AddOrSearchPlayerFragment target;

  public AddOrSearchPlayerFragment_ViewBinding(AddOrSearchPlayerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name appears in that error.
    target.btnScanCode = Utils.findRequiredViewAsType(source, R.id.btnScanCode, "field 'btnScanCode'", Button.class);
    target.imgVPlayerProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVPlayerProfilePicture, "field 'imgVPlayerProfilePicture'", CircleImageView.class);
    target.layoutAddNewplayer = Utils.findRequiredViewAsType(source, R.id.layoutAddNewplayer, "field 'layoutAddNewplayer'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'layoutSearch'", LinearLayout.class);
    // The field names differ from some ids here: etName is bound to etSearchName and
    // etSearchPlayerName to edtToolSearch.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etSearchName, "field 'etName'", EditText.class);
    target.etSearchPlayerName = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'etSearchPlayerName'", EditText.class);
    target.tvCountryCodePicker = Utils.findRequiredViewAsType(source, R.id.tvCountryCodePicker, "field 'tvCountryCodePicker'", TextView.class);
    target.ilName = Utils.findRequiredViewAsType(source, R.id.ilName, "field 'ilName'", TextInputLayout.class);
    target.tvWeWillSearchTeam = Utils.findRequiredViewAsType(source, R.id.tvWeWillSearchTeam, "field 'tvWeWillSearchTeam'", TextView.class);
    target.tvWeWillSendSms = Utils.findRequiredViewAsType(source, R.id.tvWeWillSendSms, "field 'tvWeWillSendSms'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ilPhoneNumber, "field 'ilPhoneNumber'", TextInputLayout.class);
    target.txt_why_phone = Utils.findRequiredViewAsType(source, R.id.txt_why_phone, "field 'txt_why_phone'", Button.class);
    target.tvNoteScanCode = Utils.findRequiredViewAsType(source, R.id.tvNoteScanCode, "field 'tvNoteScanCode'", TextView.class);
    target.lnrOrPart = Utils.findRequiredViewAsType(source, R.id.lnrOrPart, "field 'lnrOrPart'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddOrSearchPlayerFragment target = this.target;
    // Calling unbind a second time throws instead of quietly repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call hits the guard
    // above.
    this.target = null;

    target.btnScanCode = null;
    target.imgVPlayerProfilePicture = null;
    target.layoutAddNewplayer = null;
    target.layoutSearch = null;
    target.etName = null;
    target.etSearchPlayerName = null;
    target.tvCountryCodePicker = null;
    target.ilName = null;
    target.tvWeWillSearchTeam = null;
    target.tvWeWillSendSms = null;
    target.etPhoneNumber = null;
    target.ilPhoneNumber = null;
    target.txt_why_phone = null;
    target.tvNoteScanCode = null;
    target.lnrOrPart = null;
  }
}
