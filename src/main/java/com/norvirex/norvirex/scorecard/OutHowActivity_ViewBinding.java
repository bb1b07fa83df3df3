/*
 * Binds the sixteen dismissal image views of an OutHowActivity. The constructor looks each one up
 * by id under a given root view and stores it in the activity's matching field, and unbind clears
 * them all again. The layout must hold every listed id as an ImageView, because each lookup is
 * required. Call unbind at most once, since a second call throws.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;

/**
 * Holds only the activity reference, so dropping that reference in unbind is what marks the
 * binding as cleared.
 */
public class OutHowActivity_ViewBinding implements Unbinder {
  public OutHowActivity target;

  public OutHowActivity_ViewBinding(OutHowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
    // the view is not an ImageView, so a layout mismatch fails here instead of leaving a field
    // null.
    target.btnBowled = Utils.findRequiredViewAsType(source, R.id.btnBowled, "field 'btnBowled'", ImageView.class);
    target.btnCaught = Utils.findRequiredViewAsType(source, R.id.btnCaught, "field 'btnCaught'", ImageView.class);
    target.btnCaughtBehind = Utils.findRequiredViewAsType(source, R.id.btnCaughtBehind, "field 'btnCaughtBehind'", ImageView.class);
    target.btnCaughtAndBowled = Utils.findRequiredViewAsType(source, R.id.btnCaughtAndBowled, "field 'btnCaughtAndBowled'", ImageView.class);
    target.btnStumped = Utils.findRequiredViewAsType(source, R.id.btnStumped, "field 'btnStumped'", ImageView.class);
    target.btnRunOut = Utils.findRequiredViewAsType(source, R.id.btnRunOut, "field 'btnRunOut'", ImageView.class);
    target.btnLBW = Utils.findRequiredViewAsType(source, R.id.btnLBW, "field 'btnLBW'", ImageView.class);
    target.btnHitWicket = Utils.findRequiredViewAsType(source, R.id.btnHitWicket, "field 'btnHitWicket'", ImageView.class);
    target.btnHitTheBallTwice = Utils.findRequiredViewAsType(source, R.id.btnHitTheBallTwice, "field 'btnHitTheBallTwice'", ImageView.class);
    target.btnObstrTheField = Utils.findRequiredViewAsType(source, R.id.btnObstrTheField, "field 'btnObstrTheField'", ImageView.class);
    target.btnTimedOut = Utils.findRequiredViewAsType(source, R.id.btnTimedOut, "field 'btnTimedOut'", ImageView.class);
    target.btnRetiredHurt = Utils.findRequiredViewAsType(source, R.id.btnRetiredHurt, "field 'btnRetiredHurt'", ImageView.class);
    target.btnRetiredOut = Utils.findRequiredViewAsType(source, R.id.btnRetiredOut, "field 'btnRetiredOut'", ImageView.class);
    target.btnMankad = Utils.findRequiredViewAsType(source, R.id.btnMankad, "field 'btnMankad'", ImageView.class);
    target.btnOther = Utils.findRequiredViewAsType(source, R.id.btnOther, "field 'btnOther'", ImageView.class);
    target.btnAbsent = Utils.findRequiredViewAsType(source, R.id.btnAbsent, "field 'btnAbsent'", ImageView.class);
  }

  @Override
  public void unbind() {
    OutHowActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this object no longer holds on to the
    // activity.
    this.target = null;

    // After this every bound field reads null, so code touching these buttons after unbind gets
    // null.
    target.btnBowled = null;
    target.btnCaught = null;
    target.btnCaughtBehind = null;
    target.btnCaughtAndBowled = null;
    target.btnStumped = null;
    target.btnRunOut = null;
    target.btnLBW = null;
    target.btnHitWicket = null;
    target.btnHitTheBallTwice = null;
    target.btnObstrTheField = null;
    target.btnTimedOut = null;
    target.btnRetiredHurt = null;
    target.btnRetiredOut = null;
    target.btnMankad = null;
    target.btnOther = null;
    target.btnAbsent = null;
  }
}
