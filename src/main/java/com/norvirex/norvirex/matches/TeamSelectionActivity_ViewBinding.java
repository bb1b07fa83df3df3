/*
 * ButterKnife binding for TeamSelectionActivity. ButterKnife.bind in its onCreate locates this
 * class by name, and the constructor assigns the tab layout, pager, no-internet layout and toolbar
 * from the root view; each must exist and match its type. unbind nulls those four fields once and
 * throws on a repeat call.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class TeamSelectionActivity_ViewBinding implements Unbinder {
  public TeamSelectionActivity target;

  public TeamSelectionActivity_ViewBinding(TeamSelectionActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The field is named viewPager but is bound to the layout id pager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TeamSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.layoutNoInternet = null;
    target.toolbar = null;
  }
}
