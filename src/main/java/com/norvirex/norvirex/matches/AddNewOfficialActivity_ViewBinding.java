/*
 * Connects AddNewOfficialActivity's view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each field's view by id under the given root, and unbind
 * clears the same ten fields, so the two lists must be changed together.
 */
package com.norvirex.norvirex.matches;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class AddNewOfficialActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public AddNewOfficialActivity target;

  public AddNewOfficialActivity_ViewBinding(AddNewOfficialActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
    target.imgVPlayerProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVPlayerProfilePicture, "field 'imgVPlayerProfilePicture'", CircleImageView.class);
    // The name field is bound to the etSearchName id, not to an etName id.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etSearchName, "field 'etName'", EditText.class);
    target.tvCountryCodePicker = Utils.findRequiredViewAsType(source, R.id.tvCountryCodePicker, "field 'tvCountryCodePicker'", TextView.class);
    target.tvWeWillSendSms = Utils.findRequiredViewAsType(source, R.id.tvWeWillSendSms, "field 'tvWeWillSendSms'", TextView.class);
    target.ilName = Utils.findRequiredViewAsType(source, R.id.ilName, "field 'ilName'", TextInputLayout.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ilPhoneNumber, "field 'ilPhoneNumber'", TextInputLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.txt_why_phone = Utils.findRequiredViewAsType(source, R.id.txt_why_phone, "field 'txt_why_phone'", Button.class);
  }

  @Override
  public void unbind() {
    AddNewOfficialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the check above and throws.
    this.target = null;

    target.btnAdd = null;
    target.imgVPlayerProfilePicture = null;
    target.etName = null;
    target.tvCountryCodePicker = null;
    target.tvWeWillSendSms = null;
    target.ilName = null;
    target.etPhoneNumber = null;
    target.ilPhoneNumber = null;
    target.btnCancel = null;
    target.txt_why_phone = null;
  }
}
