/*
 * Looks up each view of the invite screen in the given root by id and stores it in the matching
 * field of the activity. unbind later clears those same fields. The constructor has to run before
 * the activity reads any of these fields, and after unbind they are null again. Each lookup
 * requires the view to exist and to have the stated type; the string argument names the field in
 * the error raised when it does not.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the invite screen's views into InviteFriendsActivity's fields; unbind() clears them and may run
 * only once.
 */
public class InviteFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  public InviteFriendsActivity target;

  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
    this.target = target;

    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.llFullLayout = Utils.findRequiredViewAsType(source, R.id.llFullLayout, "field 'llFullLayout'", LinearLayout.class);
    target.rvGiftView = Utils.findRequiredViewAsType(source, R.id.rvGift, "field 'rvGiftView'", RecyclerView.class);
    target.imgWhatsApp = Utils.findRequiredViewAsType(source, R.id.imgWhatsApp, "field 'imgWhatsApp'", ImageView.class);
    target.imgFacebook = Utils.findRequiredViewAsType(source, R.id.imgFacebook, "field 'imgFacebook'", ImageView.class);
    target.imgSms = Utils.findRequiredViewAsType(source, R.id.imgSms, "field 'imgSms'", ImageView.class);
    target.imgPricePhoto = Utils.findRequiredViewAsType(source, R.id.imgPricePhoto, "field 'imgPricePhoto'", ImageView.class);
    target.llRootLayout = Utils.findRequiredViewAsType(source, R.id.llRootLayout, "field 'llRootLayout'", LinearLayout.class);
    // layoutGuestUser is bound without a type check, as a plain View.
    target.llGuestUser = Utils.findRequiredView(source, R.id.layoutGuestUser, "field 'llGuestUser'");
    target.llGiftLayout = Utils.findRequiredViewAsType(source, R.id.llGiftLayout, "field 'llGiftLayout'", LinearLayout.class);
    target.txtText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'txtText'", TextView.class);
    target.txtPriceName = Utils.findRequiredViewAsType(source, R.id.tvPriceName, "field 'txtPriceName'", TextView.class);
    target.txtPromoCode = Utils.findRequiredViewAsType(source, R.id.tvPromoCode, "field 'txtPromoCode'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.txtCopy = Utils.findRequiredViewAsType(source, R.id.txtCopy, "field 'txtCopy'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and then cleared before the views are, so a second call to
    // unbind throws at the check.
    InviteFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fields the constructor set, so the activity holds none of these views
    // after unbind.
    target.btnLogin = null;
    target.llFullLayout = null;
    target.rvGiftView = null;
    target.imgWhatsApp = null;
    target.imgFacebook = null;
    target.imgSms = null;
    target.imgPricePhoto = null;
    target.llRootLayout = null;
    target.llGuestUser = null;
    target.llGiftLayout = null;
    target.txtText = null;
    target.txtPriceName = null;
    target.txtPromoCode = null;
    target.tvInfo = null;
    target.txtCopy = null;
  }
}
