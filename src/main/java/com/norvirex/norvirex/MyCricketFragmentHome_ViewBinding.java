/*
 * Attaches views from an inflated layout to the fields of a MyCricketFragmentHome instance, and
 * later detaches them. The constructor looks up each view by resource id and assigns it to the
 * matching field, and unbind() sets those same fields back to null. The two must be paired:
 * construct once per inflated view, then call unbind() exactly once.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class MyCricketFragmentHome_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind(); null afterwards, which marks the bindings as cleared.
   */
  public MyCricketFragmentHome target;

  public MyCricketFragmentHome_ViewBinding(MyCricketFragmentHome target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class makes construction fail
    // instead of leaving a field null.
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.btnContact = Utils.findRequiredViewAsType(source, R.id.btnContact, "field 'btnContact'", TextView.class);
    // The field name differs from its layout id; mainRel is bound to mainLayoutForTab.
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainLayoutForTab, "field 'mainRel'", RelativeLayout.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    // Uses findRequiredView with no class check, so vHide is taken as a plain View.
    target.vHide = Utils.findRequiredView(source, R.id.layoutNoInternet, "field 'vHide'");
    target.lnr_btm = Utils.findRequiredViewAsType(source, R.id.lnrBtm, "field 'lnr_btm'", LinearLayout.class);
    target.pagerTournament = Utils.findRequiredViewAsType(source, R.id.pagerTournament, "field 'pagerTournament'", ViewPager.class);
    target.tabLayoutTournament = Utils.findRequiredViewAsType(source, R.id.tabLayoutTournament, "field 'tabLayoutTournament'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCricketFragmentHome target = this.target;
    // A second unbind() throws here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the binding no longer holds the fragment.
    this.target = null;

    // Releases every view set in the constructor, so the fragment holds no references to the
    // destroyed view tree.
    target.txtError = null;
    target.btnContact = null;
    target.mainRel = null;
    target.btnRetry = null;
    target.vHide = null;
    target.lnr_btm = null;
    target.pagerTournament = null;
    target.tabLayoutTournament = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.collapsingToolbar = null;
    target.cardTop = null;
    target.btnRegister = null;
    target.tvTopTitle = null;
  }
}
