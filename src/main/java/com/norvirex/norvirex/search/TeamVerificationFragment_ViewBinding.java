/*
 * Connects the fragment's view fields to the views in an inflated layout and clears them again.
 * The constructor looks up each view by id and assigns it to the matching field, and unbind sets
 * every field back to null. A binding can be cleared once; a second unbind fails.
 */
package com.norvirex.norvirex.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ButterKnife.bind(this, convertView) in the fragment is what creates this binding.
 */
public class TeamVerificationFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  public TeamVerificationFragment target;

  @UiThread
  public TeamVerificationFragment_ViewBinding(TeamVerificationFragment target, View source) {
    this.target = target;

    // A missing view or wrong type makes findRequiredViewAsType throw; the quoted field name is
    // used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.ilCode = Utils.findRequiredViewAsType(source, R.id.ilCode, "field 'ilCode'", TextInputLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.ilEmail = Utils.findRequiredViewAsType(source, R.id.ilEmail, "field 'ilEmail'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btnVerify, "field 'btnVerify'", Button.class);
    target.btnResendCode = Utils.findRequiredViewAsType(source, R.id.btnResendCode, "field 'btnResendCode'", Button.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.recyclePlayers = Utils.findRequiredViewAsType(source, R.id.recyclePlayers, "field 'recyclePlayers'", RecyclerView.class);
    target.layNumber = Utils.findRequiredViewAsType(source, R.id.layNumber, "field 'layNumber'", LinearLayout.class);
    target.tvSelectedPlayerInfo = Utils.findRequiredViewAsType(source, R.id.tvSelectedPlayerInfo, "field 'tvSelectedPlayerInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamVerificationFragment target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.ilCode = null;
    target.etCode = null;
    target.ilEmail = null;
    target.etEmail = null;
    target.btnVerify = null;
    target.btnResendCode = null;
    target.ivClose = null;
    target.recyclePlayers = null;
    target.layNumber = null;
    target.tvSelectedPlayerInfo = null;
  }
}
