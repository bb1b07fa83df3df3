/*
 * Applies the same binding pattern to EditTeamProfileActivity. The constructor pulls ten required
 * views out of the given root into the activity's fields, and fails with an IllegalStateException
 * that names the field if any id is absent or has the wrong type. unbind nulls those fields once
 * and throws on any repeated call.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class EditTeamProfileActivity_ViewBinding implements Unbinder {
  public EditTeamProfileActivity target;

  public EditTeamProfileActivity_ViewBinding(EditTeamProfileActivity target, View source) {
    this.target = target;

    // Field names and ids differ here, for example edtSearchName from etSearchName and
    // acCityOrTown from atCityTown. Renaming an id in the layout therefore means editing the
    // lookup, not the field.
    target.edtSearchName = Utils.findRequiredViewAsType(source, R.id.etSearchName, "field 'edtSearchName'", EditText.class);
    target.acCityOrTown = Utils.findRequiredViewAsType(source, R.id.atCityTown, "field 'acCityOrTown'", AutoCompleteTextView.class);
    // As on the player screen, the done button is stored from the btnAdd id.
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnDone'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.imgVTeamProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVTeamProfilePicture, "field 'imgVTeamProfilePicture'", CircleImageView.class);
    target.ilName = Utils.findRequiredViewAsType(source, R.id.ilName, "field 'ilName'", TextInputLayout.class);
    target.ilLocation = Utils.findRequiredViewAsType(source, R.id.ilLocation, "field 'ilLocation'", TextInputLayout.class);
    target.tvCircleOverlayButton = Utils.findRequiredViewAsType(source, R.id.tvCircleOverlayButton, "field 'tvCircleOverlayButton'", TextView.class);
    target.tvAddTeamLogoText = Utils.findRequiredViewAsType(source, R.id.tvAddTeamLogoText, "field 'tvAddTeamLogoText'", TextView.class);
    target.cbAddMySelf = Utils.findRequiredViewAsType(source, R.id.cbAddMySelf, "field 'cbAddMySelf'", CheckBox.class);
  }

  @Override
  public void unbind() {
    EditTeamProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields is what makes a later unbind reach the null check
    // above and throw.
    this.target = null;

    target.edtSearchName = null;
    target.acCityOrTown = null;
    target.btnDone = null;
    target.btnCancel = null;
    target.imgVTeamProfilePicture = null;
    target.ilName = null;
    target.ilLocation = null;
    target.tvCircleOverlayButton = null;
    target.tvAddTeamLogoText = null;
    target.cbAddMySelf = null;
  }
}
