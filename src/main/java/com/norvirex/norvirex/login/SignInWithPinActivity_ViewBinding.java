/*
 * Connects SignInWithPinActivity's nine @BindView fields to views under a source view and routes
 * clicks on btnForgotPin and ivBack to onForgotPinClick and ivBack. unbind reverses all of it.
 * Each required lookup throws when the id is missing or the view has another type, so the
 * activity's layout must provide every one of these ids. unbind can succeed only once; a second
 * call throws IllegalStateException.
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
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class SignInWithPinActivity_ViewBinding implements Unbinder {
  public SignInWithPinActivity target;

  /**
   * forgotPinView and ivBackView keep the clickable views so unbind can remove their listeners
   * after the target fields are set to null.
   */
  public View forgotPinView;

  public View ivBackView;

  public SignInWithPinActivity_ViewBinding(final SignInWithPinActivity target, View source) {
    this.target = target;

    View view;
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.btnShowPin = Utils.findRequiredViewAsType(source, R.id.btnShowPin, "field 'btnShowPin'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.tvWelcomeMessage = Utils.findRequiredViewAsType(source, R.id.tvWelcomeMessage, "field 'tvWelcomeMessage'", TextView.class);
    // This is the only place btnForgotPin gets a click handler, because onCreate does not register
    // the activity as its listener. The description string names both the field and the method
    // that need the view.
    view = Utils.findRequiredView(source, R.id.btnForgotPin, "field 'btnForgotPin' and method 'onForgotPinClick'");
    target.btnForgotPin = Utils.castView(view, R.id.btnForgotPin, "field 'btnForgotPin'", Button.class);
    forgotPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onForgotPinClick(clickedView);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ivBack(clickedView);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SignInWithPinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.btnDone = null;
    target.btnShowPin = null;
    target.btnCancel = null;
    target.tvWelcomeMessage = null;
    target.btnForgotPin = null;
    target.tvMessage = null;
    target.layoutNoInternet = null;
    target.ivBack = null;
    target.scrollView = null;

    forgotPinView.setOnClickListener(null);
    forgotPinView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
