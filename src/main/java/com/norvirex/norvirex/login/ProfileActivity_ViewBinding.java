/*
 * Looks up views in a profile screen's layout by resource id and stores each one in a field of
 * ProfileActivity, then clears those same fields on request. The constructor does every lookup at
 * once against one root view, so the layout must contain each listed id before binding. unbind()
 * reverses this by nulling the fields and dropping its own reference to the activity. The two must
 * run in that order, and unbind() only once per binding object.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.util.CircularButton;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. It is non-null from construction until unbind() sets it to
   * null, and that null also serves as the "already unbound" marker.
   */
  public ProfileActivity target;

  /**
   * source is the view tree searched for each id, so a lookup succeeds only for views inside it.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // Each call searches source for the id and casts the result to the given class. The quoted
    // text names the field, so a missing view or a wrong type fails with an exception naming it
    // instead of leaving the field null.
    target.acCityOrTown = Utils.findRequiredViewAsType(source, R.id.atCityTown, "field 'acCityOrTown'", AutoCompleteTextView.class);
    target.tvBowling = Utils.findRequiredViewAsType(source, R.id.tvBowling, "field 'tvBowling'", TextView.class);
    target.tvBatting = Utils.findRequiredViewAsType(source, R.id.tvBatting, "field 'tvBatting'", TextView.class);
    target.tvAllRounder = Utils.findRequiredViewAsType(source, R.id.tvAllRounder, "field 'tvAllRounder'", TextView.class);
    target.ilayoutfullname = Utils.findRequiredViewAsType(source, R.id.ilFullname, "field 'ilayoutfullname'", TextInputLayout.class);
    target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ilPhoneNumber, "field 'ilPhoneNumber'", TextInputLayout.class);
    target.ilEmail = Utils.findRequiredViewAsType(source, R.id.ilEmail, "field 'ilEmail'", TextInputLayout.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.imgBatting = Utils.findRequiredViewAsType(source, R.id.imgBatting, "field 'imgBatting'", CircularButton.class);
    target.imgBowling = Utils.findRequiredViewAsType(source, R.id.imgBowling, "field 'imgBowling'", CircularButton.class);
    target.imgAllRounder = Utils.findRequiredViewAsType(source, R.id.imgAllRounder, "field 'imgAllRounder'", CircularButton.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.ilLocation = Utils.findRequiredViewAsType(source, R.id.ilLocation, "field 'ilLocation'", TextInputLayout.class);
    target.imgVProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVProfilePicture, "field 'imgVProfilePicture'", CircleImageView.class);
    target.tvShowPin = Utils.findRequiredViewAsType(source, R.id.tvShowPin, "field 'tvShowPin'", TextView.class);
    target.txtAddPhoto = Utils.findRequiredViewAsType(source, R.id.txtAddPhoto, "field 'txtAddPhoto'", TextView.class);
    // Layout ids and field names differ on several lines, such as etReferralCode into etPromoCode
    // here, tvLookLikeStar into txtLoolLikeStar and ivClearReferralCode into imgReferralCode.
    // Trace a view by its id, not by its field name.
    target.etPromoCode = Utils.findRequiredViewAsType(source, R.id.etReferralCode, "field 'etPromoCode'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.txtLoolLikeStar = Utils.findRequiredViewAsType(source, R.id.tvLookLikeStar, "field 'txtLoolLikeStar'", TextView.class);
    target.imgReferralCode = Utils.findRequiredViewAsType(source, R.id.ivClearReferralCode, "field 'imgReferralCode'", ImageView.class);
    target.imgBlurBackground = Utils.findRequiredViewAsType(source, R.id.imgBlurBackground, "field 'imgBlurBackground'", ImageView.class);
    target.layRaferralCode = Utils.findRequiredViewAsType(source, R.id.layRaferralCode, "field 'layRaferralCode'", LinearLayout.class);
    target.lnrApplyCode = Utils.findRequiredViewAsType(source, R.id.lnrApplyCode, "field 'lnrApplyCode'", LinearLayout.class);
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    target.radioNotToSay = Utils.findRequiredViewAsType(source, R.id.radioNotToSay, "field 'radioNotToSay'", RadioButton.class);
    target.tvApplyNow = Utils.findRequiredViewAsType(source, R.id.tvApplyNow, "field 'tvApplyNow'", TextView.class);
    target.tvEmailInfoText = Utils.findRequiredViewAsType(source, R.id.tvEmailInfoText, "field 'tvEmailInfoText'", TextView.class);
    target.cbWhatsappUpdate = Utils.findRequiredViewAsType(source, R.id.cbWhatsappUpdate, "field 'cbWhatsappUpdate'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Copying the reference to a local first lets the method clear this.target while still
    // reaching the activity to null its fields.
    ProfileActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the view tree be released while the activity object lives on.
    // Any later use of these fields in ProfileActivity will see null.
    target.acCityOrTown = null;
    target.tvBowling = null;
    target.tvBatting = null;
    target.tvAllRounder = null;
    target.ilayoutfullname = null;
    target.ilPhoneNumber = null;
    target.ilEmail = null;
    target.etFullName = null;
    target.etEmail = null;
    target.btnSave = null;
    target.imgBatting = null;
    target.imgBowling = null;
    target.imgAllRounder = null;
    target.layoutNoInternet = null;
    target.ilLocation = null;
    target.imgVProfilePicture = null;
    target.tvShowPin = null;
    target.txtAddPhoto = null;
    target.etPromoCode = null;
    target.edtMobile = null;
    target.txtLoolLikeStar = null;
    target.imgReferralCode = null;
    target.imgBlurBackground = null;
    target.layRaferralCode = null;
    target.lnrApplyCode = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.radioNotToSay = null;
    target.tvApplyNow = null;
    target.tvEmailInfoText = null;
    // This list mirrors the constructor's assignments. A field bound above but not cleared here
    // would keep its view reachable after unbind().
    target.cbWhatsappUpdate = null;
  }
}
