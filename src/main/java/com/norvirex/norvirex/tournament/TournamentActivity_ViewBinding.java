/*
 * Connects a TournamentActivity to the views of its layout and later disconnects it. The
 * constructor looks up each view by id in the given root view and stores it in the matching field
 * on the activity. unbind() sets each of those same fields back to null and forgets the activity,
 * so each binding can be undone only once.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class TournamentActivity_ViewBinding implements Unbinder {
  public TournamentActivity target;

  /**
   * Each lookup fails with an exception if the id is missing from the source view. The typed
   * variant also casts the view to the given class. The quoted field name appears only in that
   * error message.
   */
  public TournamentActivity_ViewBinding(TournamentActivity target, View source) {
    this.target = target;

    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.btnContact = Utils.findRequiredViewAsType(source, R.id.btn_contact, "field 'btnContact'", TextView.class);
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainLayoutForTab, "field 'mainRel'", RelativeLayout.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    // vHide is bound as a plain View with no class check, unlike the other fields.
    target.vHide = Utils.findRequiredView(source, R.id.layoutNoInternet, "field 'vHide'");
    target.lnr_btm = Utils.findRequiredViewAsType(source, R.id.lnr_btm, "field 'lnr_btm'", LinearLayout.class);
    target.pagerTournament = Utils.findRequiredViewAsType(source, R.id.pagerTournament, "field 'pagerTournament'", ViewPager.class);
    target.tabLayoutTournament = Utils.findRequiredViewAsType(source, R.id.tabLayoutTournament, "field 'tabLayoutTournament'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    TournamentActivity target = this.target;
    // The target is cleared before the fields, so a second unbind() call reaches this check and
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_error = null;
    target.btnContact = null;
    target.mainRel = null;
    target.btnRetry = null;
    target.vHide = null;
    target.lnr_btm = null;
    target.pagerTournament = null;
    target.tabLayoutTournament = null;
    target.toolbar = null;
    target.appBarLayout = null;
  }
}
