/*
 * Connects a TeamProfileActivity's view fields to its layout. The constructor looks up each id in
 * the given root view, checks its type and stores it on the target, and unbind clears the same
 * fields so the activity stops holding the views. unbind works once; a second call throws because
 * target is nulled first. Any field added to one list must also be added to the other.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TeamProfileActivity_ViewBinding implements Unbinder {
  public TeamProfileActivity target;

  public TeamProfileActivity_ViewBinding(TeamProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class, and its
    // error uses the quoted field text. A layout missing any of these views therefore fails here,
    // at bind time.
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.btnAddPlayer = Utils.findRequiredViewAsType(source, R.id.btnAddPlayer, "field 'btnAddPlayer'", Button.class);
    target.btnLeaveTeam = Utils.findRequiredViewAsType(source, R.id.btnLeaveTeam, "field 'btnLeaveTeam'", Button.class);
    target.btnTeamProfile = Utils.findRequiredViewAsType(source, R.id.btnTeamProfile, "field 'btnTeamProfile'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up without a type check, so viewEmpty stays a plain View.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.lnrBecomeVerifiedTeam = Utils.findRequiredViewAsType(source, R.id.lnrBecomeVerifiedTeam, "field 'lnrBecomeVerifiedTeam'", LinearLayout.class);
    target.layAssignAdmin = Utils.findRequiredViewAsType(source, R.id.layAssignAdmin, "field 'layAssignAdmin'", LinearLayout.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TeamProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the check above rejects every later call.
    this.target = null;

    target.layoutNoInternet = null;
    target.swipeLayout = null;
    target.btnAddPlayer = null;
    target.btnLeaveTeam = null;
    target.btnTeamProfile = null;
    target.toolbar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;
    target.lnrBecomeVerifiedTeam = null;
    target.layAssignAdmin = null;
    target.layContainer = null;
  }
}
