/*
 * Connects ResetPinActivity's @BindView fields to views found under a source view and routes
 * ivBack clicks to the activity's ivBack method. unbind reverses all of it. Each required lookup
 * throws when its id is missing or the view has another type, so the layout must provide every id
 * used here. unbind can succeed only once.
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
import com.norvirex.norvirex.R;

public class ResetPinActivity_ViewBinding implements Unbinder {
  public ResetPinActivity target;

  /**
   * Kept so unbind can still detach the click listener after target.ivBack has been set to null.
   */
  public View ivBackView;

  public ResetPinActivity_ViewBinding(final ResetPinActivity target, View source) {
    this.target = target;

    View view;
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnShowPin = Utils.findRequiredViewAsType(source, R.id.btnShowPin, "field 'btnShowPin'", Button.class);
    target.btnForgot = Utils.findRequiredViewAsType(source, R.id.btnForgot, "field 'btnForgot'", Button.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores a rapid second click. A double tap on back
    // therefore calls ivBack once.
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
    ResetPinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of clearing again.
    this.target = null;

    target.btnDone = null;
    target.btnCancel = null;
    target.btnShowPin = null;
    target.btnForgot = null;
    target.layoutNoInternet = null;
    target.ivBack = null;
    target.scrollView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
