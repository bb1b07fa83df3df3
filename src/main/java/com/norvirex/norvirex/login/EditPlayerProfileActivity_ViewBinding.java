/*
 * Copies each required view out of an inflated layout into the matching field of an
 * EditPlayerProfileActivity, and clears those fields again on unbind. The constructor has to run
 * after the activity's views exist, because every lookup is required. ButterKnife's
 * findRequiredViewAsType throws an IllegalStateException when an id is missing or the view has
 * another type, and the message names the field from its description string. unbind is the only
 * way to release the views: it drops the stored target first, then nulls all fourteen fields so
 * the activity keeps no view references.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class EditPlayerProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until the first unbind; a null value afterward marks the binding as
   * already released.
   */
  public EditPlayerProfileActivity target;

  public EditPlayerProfileActivity_ViewBinding(EditPlayerProfileActivity target, View source) {
    this.target = target;

    target.edtPlayerName = Utils.findRequiredViewAsType(source, R.id.edt_playerName, "field 'edtPlayerName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // btnDone is read from the view with id btnAdd, so the layout must keep that id on this
    // button.
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnDone'", Button.class);
    target.imgVPlayerProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVPlayerProfilePicture, "field 'imgVPlayerProfilePicture'", CircleImageView.class);
    target.ilName = Utils.findRequiredViewAsType(source, R.id.input_playerName, "field 'ilName'", TextInputLayout.class);
    target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ilPhoneNumber, "field 'ilPhoneNumber'", TextInputLayout.class);
    target.ilEmail = Utils.findRequiredViewAsType(source, R.id.ilEmail, "field 'ilEmail'", TextInputLayout.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    // rel_player is cast to LinearLayout while rel_team is cast to RelativeLayout, so changing
    // either layout's root type means changing this cast and the activity field together.
    target.rel_player = Utils.findRequiredViewAsType(source, R.id.rel_player, "field 'rel_player'", LinearLayout.class);
    target.rel_team = Utils.findRequiredViewAsType(source, R.id.rel_team, "field 'rel_team'", RelativeLayout.class);
    target.spCountryPicker = Utils.findRequiredViewAsType(source, R.id.spCountryPicker, "field 'spCountryPicker'", AppCompatSpinner.class);
    target.tvWeWillSendSms = Utils.findRequiredViewAsType(source, R.id.tvWeWillSendSms, "field 'tvWeWillSendSms'", TextView.class);
    target.ivCountryCode = Utils.findRequiredViewAsType(source, R.id.ivCountryCode, "field 'ivCountryCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditPlayerProfileActivity target = this.target;
    // A second unbind finds the target already null and fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPlayerName = null;
    target.etPhoneNumber = null;
    target.etEmail = null;
    target.btnDone = null;
    target.imgVPlayerProfilePicture = null;
    target.ilName = null;
    target.ilPhoneNumber = null;
    target.ilEmail = null;
    target.tvCountryCode = null;
    target.rel_player = null;
    target.rel_team = null;
    target.spCountryPicker = null;
    target.tvWeWillSendSms = null;
    target.ivCountryCode = null;
  }
}
