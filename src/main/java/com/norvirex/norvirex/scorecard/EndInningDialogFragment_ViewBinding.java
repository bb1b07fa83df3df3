/*
 * Connects EndInningDialogFragment's annotated fields to views in its layout and routes clicks on
 * the four option cards to the fragment's handlers. The constructor looks up each required view
 * and stores it in the fragment. For the cards it also keeps its own reference and attaches a
 * debouncing click listener. unbind clears the fragment's fields and removes those listeners, and
 * it may run only once.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class EndInningDialogFragment_ViewBinding implements Unbinder {
  /**
   * This is held until unbind. Null means the bindings were already cleared.
   */
  public EndInningDialogFragment target;

  /**
   * These are kept separately from the fragment's fields so unbind can still remove the click
   * listeners after those fields are nulled.
   */
  public View viewAllOutView;

  public View viewEndDecView;

  public View viewPenaltyView;

  public View viewOtherView;

  public EndInningDialogFragment_ViewBinding(final EndInningDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view has a
    // different type, so a layout change fails at bind time.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfoMsg = Utils.findRequiredViewAsType(source, R.id.tvInfoMsg, "field 'tvInfoMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewAllOut, "field 'viewAllOut' and method 'viewAllOut'");
    target.viewAllOut = view;
    viewAllOutView = view;
    // After the first click, DebouncingOnClickListener drops further clicks until the main thread
    // has handled it, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllOut(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewEndDec, "field 'viewEndDec' and method 'viewEndDec'");
    target.viewEndDec = view;
    viewEndDecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewEndDec(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewPenalty, "field 'viewPenalty' and method 'viewPenalty'");
    target.viewPenalty = view;
    viewPenaltyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPenalty(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewOther, "field 'viewOther' and method 'viewOther'");
    target.viewOther = view;
    viewOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOther(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edtReason, "field 'edtReason'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    EndInningDialogFragment target = this.target;
    // A second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.tvTitle = null;
    target.tvInfoMsg = null;
    target.viewAllOut = null;
    target.viewEndDec = null;
    target.viewPenalty = null;
    target.viewOther = null;
    target.tvHint = null;
    target.edtReason = null;
    target.scrollView = null;

    // The listeners are removed here through this class's own references, because the fragment's
    // fields are already null.
    viewAllOutView.setOnClickListener(null);
    viewAllOutView = null;
    viewEndDecView.setOnClickListener(null);
    viewEndDecView = null;
    viewPenaltyView.setOnClickListener(null);
    viewPenaltyView = null;
    viewOtherView.setOnClickListener(null);
    viewOtherView = null;
  }
}
