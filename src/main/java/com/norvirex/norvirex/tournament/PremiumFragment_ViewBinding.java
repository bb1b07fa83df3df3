/*
 * Wires PremiumFragment's three image fields and three card click handlers to views in the
 * inflated layout, and undoes that wiring in unbind. Each lookup throws when a required view is
 * absent from the layout. Each clicked card view is kept in a field so unbind can detach its
 * listener, and unbind may run only once per binding.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;

public class PremiumFragment_ViewBinding implements Unbinder {
  public PremiumFragment target;

  public View view2131362545;

  public View view2131362570;

  public View view2131362646;

  public PremiumFragment_ViewBinding(final PremiumFragment target, View source) {
    this.target = target;

    View view;
    target.imgSuper = Utils.findRequiredViewAsType(source, R.id.imgSuper, "field 'imgSuper'", ImageView.class);
    target.imgPower = Utils.findRequiredViewAsType(source, R.id.imgPower, "field 'imgPower'", ImageView.class);
    target.imgWhite = Utils.findRequiredViewAsType(source, R.id.imgWhite, "field 'imgWhite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cardPower, "method 'cardPower'");
    view2131362545 = view;
    // ButterKnife's debouncing listener collapses closely repeated taps into one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardPower(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardSuper, "method 'cardSuper'");
    view2131362570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardSuper(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardWhite, "method 'cardWhite'");
    view2131362646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardWhite(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PremiumFragment target = this.target;
    // A second call finds target already null and throws, which is why PremiumFragment clears its
    // Unbinder reference after using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSuper = null;
    target.imgPower = null;
    target.imgWhite = null;

    view2131362545.setOnClickListener(null);
    view2131362545 = null;
    view2131362570.setOnClickListener(null);
    view2131362570 = null;
    view2131362646.setOnClickListener(null);
    view2131362646 = null;
  }
}
