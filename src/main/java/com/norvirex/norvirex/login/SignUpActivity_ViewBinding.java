/*
 * Looks up each widget of a sign-up screen in a given root view and stores it in the matching
 * field of a SignUpActivity, then clears those fields again when unbind is called. The constructor
 * does every lookup in one pass, so each id listed must exist in the inflated layout with the
 * stated type, or construction fails before the later fields are set. unbind reverses the work and
 * may run only once per binding instance; whether the held target reference is null is how it
 * knows it has already run.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled; set in the constructor and set to null by unbind,
   * which treats null as the sign that the bindings are gone.
   */
  public SignUpActivity target;

  /**
   * The source view must already contain the inflated layout. Each lookup throws, with the quoted
   * field name in its message, if the id is absent or the view is not an instance of the given
   * class; fields assigned before the failing one stay set.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    // The assignments are independent lookups by id, so their order has no effect on one another.
    target.spCountryPicker = Utils.findRequiredViewAsType(source, R.id.spCountryPicker, "field 'spCountryPicker'", AppCompatSpinner.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    target.tvTermOfService = Utils.findRequiredViewAsType(source, R.id.tvTermOfService, "field 'tvTermOfService'", TextView.class);
    // EditText, TextView and Button here are the app's own view classes from
    // com.norvirex.android.view, so the layout must declare those classes or subclasses of them,
    // not the plain Android widgets, for the type check to pass.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.btnLoginWithSMS = Utils.findRequiredViewAsType(source, R.id.btnLoginWithSMS, "field 'btnLoginWithSMS'", TextView.class);
    target.btnPin = Utils.findRequiredViewAsType(source, R.id.btnPin, "field 'btnPin'", TextView.class);
    target.btnLater = Utils.findRequiredViewAsType(source, R.id.btnLater, "field 'btnLater'", Button.class);
    target.btnPhoneNumber = Utils.findRequiredViewAsType(source, R.id.btnPhoneNumber, "field 'btnPhoneNumber'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.layoutSignUp = Utils.findRequiredViewAsType(source, R.id.layoutSignUp, "field 'layoutSignUp'", LinearLayout.class);
    target.lnrCallVerify = Utils.findRequiredViewAsType(source, R.id.lnrCallVerify, "field 'lnrCallVerify'", LinearLayout.class);
    target.lottieAnim = Utils.findRequiredViewAsType(source, R.id.lottieAnim, "field 'lottieAnim'", LottieAnimationView.class);
    target.tvCallVerifyMessage = Utils.findRequiredViewAsType(source, R.id.tvCallVerifyMessage, "field 'tvCallVerifyMessage'", TextView.class);
    target.tvLoginOptions = Utils.findRequiredViewAsType(source, R.id.tvLoginOptions, "field 'tvLoginOptions'", TextView.class);
    target.layoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.layoutPhoneNumber, "field 'layoutPhoneNumber'", LinearLayout.class);
    // ilEmail is the Material text input wrapper and etEmail is the field inside it; each is bound
    // separately from its own id.
    target.ilEmail = Utils.findRequiredViewAsType(source, R.id.ilEmail, "field 'ilEmail'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.layTimer = Utils.findRequiredViewAsType(source, R.id.layTimer, "field 'layTimer'", LinearLayout.class);
    target.btnTryAgain = Utils.findRequiredViewAsType(source, R.id.btnTryAgain, "field 'btnTryAgain'", TextView.class);
    target.btnWhatsApp = Utils.findRequiredViewAsType(source, R.id.btnWhatsApp, "field 'btnWhatsApp'", Button.class);
    target.btnMobile = Utils.findRequiredViewAsType(source, R.id.btnMobile, "field 'btnMobile'", Button.class);
    target.btnEmail = Utils.findRequiredViewAsType(source, R.id.btnEmail, "field 'btnEmail'", Button.class);
    target.layLoginOptions = Utils.findRequiredViewAsType(source, R.id.layLoginOptions, "field 'layLoginOptions'", LinearLayout.class);
    target.layCountryPicker = Utils.findRequiredViewAsType(source, R.id.layCountryPicker, "field 'layCountryPicker'", LinearLayout.class);
    target.layTeams = Utils.findRequiredViewAsType(source, R.id.layTeams, "field 'layTeams'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.layWhatsapp = Utils.findRequiredViewAsType(source, R.id.layWhatsapp, "field 'layWhatsapp'", LinearLayout.class);
    target.layMobile = Utils.findRequiredViewAsType(source, R.id.layMobile, "field 'layMobile'", LinearLayout.class);
    target.layEmail = Utils.findRequiredViewAsType(source, R.id.layEmail, "field 'layEmail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still has a
    // reference to work on.
    SignUpActivity target = this.target;
    // A second call throws instead of silently doing nothing, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views; after unbind, any use of
    // these fields by the activity throws NullPointerException.
    target.spCountryPicker = null;
    target.tvCountryCode = null;
    target.tvTermOfService = null;
    target.etPhoneNumber = null;
    target.btnDone = null;
    target.btnLoginWithSMS = null;
    target.btnPin = null;
    target.btnLater = null;
    target.btnPhoneNumber = null;
    target.scrollView = null;
    target.layoutNoInternet = null;
    target.layoutSignUp = null;
    target.lnrCallVerify = null;
    target.lottieAnim = null;
    target.tvCallVerifyMessage = null;
    target.tvLoginOptions = null;
    target.layoutPhoneNumber = null;
    target.ilEmail = null;
    target.etEmail = null;
    target.tvTimer = null;
    target.layTimer = null;
    target.btnTryAgain = null;
    target.btnWhatsApp = null;
    target.btnMobile = null;
    target.btnEmail = null;
    target.layLoginOptions = null;
    target.layCountryPicker = null;
    target.layTeams = null;
    target.ivBack = null;
    target.layWhatsapp = null;
    target.layMobile = null;
    target.layEmail = null;
  }
}
