/*
 * Attaches the views of a MatchesFragmentHome layout to that fragment's fields and later clears
 * them. The constructor looks each id up under the root view and casts it to the field's type.
 * unbind nulls the same ten fields and forgets the target, which makes unbind a one-time
 * operation.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class MatchesFragmentHome_ViewBinding implements Unbinder {
  public MatchesFragmentHome target;

  /**
   * Several ids differ from the field names they fill: pagerMatches goes to viewPager,
   * mainLayoutForTab to layoutForTab, collapsingToolbar to collapsing_toolbar and lnrTop to
   * lnr_top. A missing id or a view of the wrong class throws IllegalStateException.
   */
  public MatchesFragmentHome_ViewBinding(MatchesFragmentHome target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerMatches, "field 'viewPager'", ViewPager.class);
    target.tabLayoutMatches = Utils.findRequiredViewAsType(source, R.id.tabLayoutMatches, "field 'tabLayoutMatches'", TabLayout.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.layoutForTab = Utils.findRequiredViewAsType(source, R.id.mainLayoutForTab, "field 'layoutForTab'", RelativeLayout.class);
    target.fabStartMatch = Utils.findRequiredViewAsType(source, R.id.fabStartMatch, "field 'fabStartMatch'", FloatingActionButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.lnr_top = Utils.findRequiredViewAsType(source, R.id.lnrTop, "field 'lnr_top'", LinearLayout.class);
    // btnRegister is bound as the project's TextView class, not as a Button, so the view under
    // that id must be that TextView type or a subclass.
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchesFragmentHome target = this.target;
    // The target is nulled before the fields are cleared, so a repeated call fails here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayoutMatches = null;
    target.layoutNoInternet = null;
    target.layoutForTab = null;
    target.fabStartMatch = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.collapsing_toolbar = null;
    target.lnr_top = null;
    target.btnRegister = null;
  }
}
