/*
 * Connects the views of a detail screen's layout to the matching fields of
 * AssociationDetailActivity, and later clears those fields. The constructor looks up each view by
 * id under the given root view and stores it on the target. unbind then drops every one of those
 * references. unbind works only after construction and only once, because it clears target as a
 * marker.
 */
package com.norvirex.norvirex.association;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalMarqueeTextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class AssociationDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  public AssociationDetailActivity target;

  /**
   * Each lookup throws IllegalStateException, naming the quoted field, when the id is not found
   * under source or the view is not of the requested class. So a layout that lacks any of these
   * fifteen ids fails here rather than later with a null field.
   */
  public AssociationDetailActivity_ViewBinding(AssociationDetailActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // Several ids differ from their field names (pagerPlayer to viewPager, tvPlayerName to
    // tvTitle, txt_date to tvDetail), so renaming a layout id means editing the matching line
    // here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerPlayer, "field 'viewPager'", ViewPager.class);
    target.layoutcollapse = Utils.findRequiredViewAsType(source, R.id.layoutcollapse, "field 'layoutcollapse'", RelativeLayout.class);
    // vHide is fetched without a type check and stays a plain View, but the id must still exist or
    // this call throws.
    target.vHide = Utils.findRequiredView(source, R.id.layoutNoInternet, "field 'vHide'");
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
    target.btnPrimaryAction = Utils.findRequiredViewAsType(source, R.id.btnPrimaryAction, "field 'btnPrimaryAction'", Button.class);
    target.imgBlurBackground = Utils.findRequiredViewAsType(source, R.id.imgBlurBackground, "field 'imgBlurBackground'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvTitle'", VerticalMarqueeTextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'tvDetail'", TextView.class);
    target.lnrIcons = Utils.findRequiredViewAsType(source, R.id.lnrIcons, "field 'lnrIcons'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayoutPlayer, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssociationDetailActivity target = this.target;
    // Reading target into a local and nulling the field before touching the views means a repeated
    // call reaches this check and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds none of these views, and any later use of them in
    // the activity sees null.
    target.drawerLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.layoutcollapse = null;
    target.vHide = null;
    target.imgPlayer = null;
    target.btnPrimaryAction = null;
    target.imgBlurBackground = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.lnrIcons = null;
    target.tabLayout = null;
    target.toolbar = null;
    target.collapsing_toolbar = null;
    target.layBottom = null;
  }
}
