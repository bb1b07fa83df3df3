/*
 * Binds ChoosePhotoActivity's imgProfilePhoto to the imgVProfilePicture view of the source as an
 * ImageView, and unbind clears that field again.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;

public class ChoosePhotoActivity_ViewBinding implements Unbinder {
  public ChoosePhotoActivity target;

  public ChoosePhotoActivity_ViewBinding(ChoosePhotoActivity target, View source) {
    this.target = target;

    target.imgProfilePhoto = Utils.findRequiredViewAsType(source, R.id.imgVProfilePicture, "field 'imgProfilePhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChoosePhotoActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfilePhoto = null;
  }
}
