/*
 * Connects a VerificationActivity to the views of its inflated layout, and later disconnects it.
 * The constructor looks up each required view by id in source and stores it into the matching
 * activity field. For five of these views it also installs a click listener that forwards to the
 * activity method of the same name, and it keeps those five views in its own fields. unbind()
 * undoes all of this and can run only once.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class VerificationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() and null afterwards, which is how a second unbind() is detected.
   */
  public VerificationActivity target;

  /**
   * Kept only so unbind() can remove the listener set on this view; the other View fields below
   * serve the same purpose.
   */
  public View btnVerifyOtpView;

  public View btnResendView;

  public View btnLoginViaOtpView;

  public View btnLaterView;

  public View ivBackView;

  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent from source or the view is not
    // of the requested type, so a layout missing any of these ids fails in this constructor rather
    // than later.
    target.ilayoutEnterCode = Utils.findRequiredViewAsType(source, R.id.ilCode, "field 'ilayoutEnterCode'", TextInputLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvForgotPinMsg = Utils.findRequiredViewAsType(source, R.id.tvForgotPinMsg, "field 'tvForgotPinMsg'", TextView.class);
    target.tvSmsAcknoledge = Utils.findRequiredViewAsType(source, R.id.tvSmsAcknoledge, "field 'tvSmsAcknoledge'", TextView.class);
    target.tvActivationCode = Utils.findRequiredViewAsType(source, R.id.tvActivationCode, "field 'tvActivationCode'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    // Fetched as a plain View first so the same reference can be cast into the activity field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.btnVerifyOtp, "field 'btnVerifyOtp' and method 'btnVerifyOtp'");
    target.btnVerifyOtp = Utils.castView(view, R.id.btnVerifyOtp, "field 'btnVerifyOtp'", Button.class);
    btnVerifyOtpView = view;
    // The debouncing listener ignores further taps until it re-enables itself on the main thread,
    // so a burst of clicks calls btnVerifyOtp(View) once. The anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnVerifyOtp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResend, "field 'btnResend' and method 'btnResend'");
    target.btnResend = Utils.castView(view, R.id.btnResend, "field 'btnResend'", TextView.class);
    btnResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnResend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginViaOTP, "field 'btnLoginViaOTP' and method 'btnLoginViaOTP'");
    target.btnLoginViaOTP = Utils.castView(view, R.id.btnLoginViaOTP, "field 'btnLoginViaOTP'", Button.class);
    btnLoginViaOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLoginViaOTP(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLater, "field 'btnLater' and method 'btnLater'");
    target.btnLater = Utils.castView(view, R.id.btnLater, "field 'btnLater'", Button.class);
    btnLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLater(p0);
      }
    });
    target.layOr = Utils.findRequiredViewAsType(source, R.id.layOr, "field 'layOr'", LinearLayout.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.GifImageView, "field 'gifImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    // Reading target into a local first lets the activity fields be nulled after this.target has
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ilayoutEnterCode = null;
    target.etCode = null;
    target.tvPhoneNumber = null;
    target.tvForgotPinMsg = null;
    target.tvSmsAcknoledge = null;
    target.tvActivationCode = null;
    target.tvTimer = null;
    target.btnVerifyOtp = null;
    target.btnResend = null;
    target.btnLoginViaOTP = null;
    target.btnLater = null;
    target.layOr = null;
    target.layoutNoInternet = null;
    target.gifImageView = null;
    target.ivBack = null;
    target.scrollView = null;

    // Each anonymous listener holds target, so removing the listeners stops the views from keeping
    // the activity reachable.
    btnVerifyOtpView.setOnClickListener(null);
    btnVerifyOtpView = null;
    btnResendView.setOnClickListener(null);
    btnResendView = null;
    btnLoginViaOtpView.setOnClickListener(null);
    btnLoginViaOtpView = null;
    btnLaterView.setOnClickListener(null);
    btnLaterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
