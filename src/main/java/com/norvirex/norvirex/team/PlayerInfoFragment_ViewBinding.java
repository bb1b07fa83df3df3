/*
 * Wires the twenty-five @BindView fields of PlayerInfoFragment to the views of its inflated
 * layout, and clears them again. ButterKnife.bind in the fragment's onCreateView creates this
 * class with the fragment and its root view. The constructor looks up each field's ID under that
 * root and casts the view to the field's type. unbind returns every one of those fields to null.
 */
package com.norvirex.norvirex.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class PlayerInfoFragment_ViewBinding implements Unbinder {
  public PlayerInfoFragment target;

  public PlayerInfoFragment_ViewBinding(PlayerInfoFragment target, View source) {
    this.target = target;

    // Every lookup is required. If the root lacks an ID, or the view there has another type, the
    // constructor throws partway through. Fields assigned before that point stay set and the rest
    // stay null.
    target.tvMatches = Utils.findRequiredViewAsType(source, R.id.tvMatches, "field 'tvMatches'", TextView.class);
    target.tvRun = Utils.findRequiredViewAsType(source, R.id.tvRun, "field 'tvRun'", TextView.class);
    target.tvWicket = Utils.findRequiredViewAsType(source, R.id.tvWicket, "field 'tvWicket'", TextView.class);
    target.tvCatches = Utils.findRequiredViewAsType(source, R.id.tvCatches, "field 'tvCatches'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvBowlingStyle = Utils.findRequiredViewAsType(source, R.id.tvBowlingStyle, "field 'tvBowlingStyle'", TextView.class);
    target.tvBattingStyle = Utils.findRequiredViewAsType(source, R.id.tvBattingStyle, "field 'tvBattingStyle'", TextView.class);
    target.tvPlayingRole = Utils.findRequiredViewAsType(source, R.id.tvPlayingRole, "field 'tvPlayingRole'", TextView.class);
    // These three fields are bound to IDs spelled differently from their names: tvTitleRun,
    // tvTitleWicket and tvTitleDOB. The IDs here must match the fragment's @BindView annotations
    // exactly.
    target.tvRunTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleRun, "field 'tvRunTitle'", TextView.class);
    target.tvWicketTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleWicket, "field 'tvWicketTitle'", TextView.class);
    target.tvTitleDOBTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleDOB, "field 'tvTitleDOBTitle'", TextView.class);
    target.cardCatch = Utils.findRequiredViewAsType(source, R.id.card_Catches, "field 'cardCatch'", CardView.class);
    target.layoutBowlingStyle = Utils.findRequiredViewAsType(source, R.id.layoutBowlingStyle, "field 'layoutBowlingStyle'", LinearLayout.class);
    target.layoutBattingStyle = Utils.findRequiredViewAsType(source, R.id.layoutBattingStyle, "field 'layoutBattingStyle'", LinearLayout.class);
    target.layoutPlayingRole = Utils.findRequiredViewAsType(source, R.id.layoutPlayingRole, "field 'layoutPlayingRole'", LinearLayout.class);
    target.lnrTopMatch = Utils.findRequiredViewAsType(source, R.id.lnr_top_match, "field 'lnrTopMatch'", LinearLayout.class);
    target.mainLinear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'mainLinear'", LinearLayout.class);
    target.rltInningsOf = Utils.findRequiredViewAsType(source, R.id.rltInningsOf, "field 'rltInningsOf'", RelativeLayout.class);
    target.rvInningsOf = Utils.findRequiredViewAsType(source, R.id.rvInningsOf, "field 'rvInningsOf'", RecyclerView.class);
    // The fragment draws this CardView's pixels into the shared QR image, so the view under
    // cardQrCode must be a CardView.
    target.cardQrCode = Utils.findRequiredViewAsType(source, R.id.cardQrCode, "field 'cardQrCode'", CardView.class);
    target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.ivFullScreen, "field 'ivFullScreen'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayerInfoFragment target = this.target;
    // this.target is cleared before the fields, so a second unbind throws IllegalStateException
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field of the fragment is null. Methods that touch the views, such as
    // bindPlayerData or bindTeamData, must not run until the view is bound again.
    target.tvMatches = null;
    target.tvRun = null;
    target.tvWicket = null;
    target.tvCatches = null;
    target.tvLocation = null;
    target.tvDOB = null;
    target.tvEmail = null;
    target.tvBowlingStyle = null;
    target.tvBattingStyle = null;
    target.tvPlayingRole = null;
    target.tvRunTitle = null;
    target.tvWicketTitle = null;
    target.tvTitleDOBTitle = null;
    target.cardCatch = null;
    target.layoutBowlingStyle = null;
    target.layoutBattingStyle = null;
    target.layoutPlayingRole = null;
    target.lnrTopMatch = null;
    target.mainLinear = null;
    target.rltInningsOf = null;
    target.rvInningsOf = null;
    target.cardQrCode = null;
    target.ivFullScreen = null;
    target.ivShare = null;
    target.ivQrCode = null;
  }
}
