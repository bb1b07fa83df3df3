/*
 * Connects a BattingStyleFragment's views to its fields and routes taps on the left-hand and
 * right-hand views to the fragment's methods of the same names. The constructor looks up every
 * view in the given root, and unbind later reverses that work. So the binding must be built before
 * the fragment touches these fields, and it can be unbound only once.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class BattingStyleFragment_ViewBinding implements Unbinder {
  public BattingStyleFragment target;

  /**
   * Kept here as well as on the fragment so unbind can still detach the click listener after the
   * fragment's field has been nulled.
   */
  public View leftHandView;

  public View rightHandView;

  public BattingStyleFragment_ViewBinding(final BattingStyleFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view = Utils.findRequiredView(source, R.id.viewLeftHand, "field 'viewLeftHand' and method 'viewLeftHand'");
    target.viewLeftHand = view;
    leftHandView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so one tap reaches viewLeftHand once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewLeftHand(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewRightHand, "field 'viewRightHand' and method 'viewRightHand'");
    target.viewRightHand = view;
    rightHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewRightHand(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BattingStyleFragment target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.viewLeftHand = null;
    target.viewRightHand = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment.
    leftHandView.setOnClickListener(null);
    leftHandView = null;
    rightHandView.setOnClickListener(null);
    rightHandView = null;
  }
}
