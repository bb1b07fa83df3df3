/*
 * Connects SponsorDialogFragment's pager, arrow buttons and visit button to its fields, and its
 * ivLeft, ivRight and btnBack handlers to click listeners; unbind undoes both. Each view is looked
 * up in the inflated layout, with an exception if a required one is missing. Views that carry a
 * listener are also kept in fields so unbind can remove it.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public class SponsorDialogFragment_ViewBinding implements Unbinder {
  public SponsorDialogFragment target;

  public View view2131362153;

  public View view2131363878;

  public View view2131363967;

  public SponsorDialogFragment_ViewBinding(final SponsorDialogFragment target, View source) {
    this.target = target;

    View view;
    target.viewPagerBadge = Utils.findRequiredViewAsType(source, R.id.viewPagerBadge, "field 'viewPagerBadge'", ViewPager.class);
    // The arrow buttons are both a field and a click target, so one lookup feeds the cast field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'ivLeft'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageButton.class);
    view2131363878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'ivRight'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    view2131363967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivRight(p0);
      }
    });
    // The visit button gets no listener here; the fragment attaches its own in onCreateView.
    target.btnVisitSite = Utils.findRequiredViewAsType(source, R.id.btnVisitSite, "field 'btnVisitSite'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnBack'");
    view2131362153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SponsorDialogFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerBadge = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.btnVisitSite = null;

    view2131363878.setOnClickListener(null);
    view2131363878 = null;
    view2131363967.setOnClickListener(null);
    view2131363967 = null;
    view2131362153.setOnClickListener(null);
    view2131362153 = null;
  }
}
