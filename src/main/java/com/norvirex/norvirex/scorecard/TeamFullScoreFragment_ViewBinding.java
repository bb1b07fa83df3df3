/*
 * Connects a TeamFullScoreFragment's view fields to the views of an inflated layout, and later
 * releases them. The constructor looks up each id in source and writes the result straight into
 * the fragment's fields. unbind nulls each of those fields and drops the fragment reference, so a
 * second call fails. Construction comes first, and unbind may run once per binding.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TeamFullScoreFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public TeamFullScoreFragment target;

  /**
   * source must contain every listed id, because each lookup is required. A layout missing any one
   * of them makes construction throw partway, and the fields assigned before that point stay set.
   */
  public TeamFullScoreFragment_ViewBinding(TeamFullScoreFragment target, View source) {
    this.target = target;

    // Field names do not always match ids: recyclerBatting is read from recycleBatting,
    // txtTeamName from txtScoreName, txt_team_rr from txtTeamRr, lnrToBat from relToBat, and
    // relTop from relScoreName.
    target.recyclerBatting = Utils.findRequiredViewAsType(source, R.id.recycleBatting, "field 'recyclerBatting'", RecyclerView.class);
    target.recyclerBowling = Utils.findRequiredViewAsType(source, R.id.recycleBowling, "field 'recyclerBowling'", RecyclerView.class);
    target.recyclerWkt = Utils.findRequiredViewAsType(source, R.id.recycleWkt, "field 'recyclerWkt'", RecyclerView.class);
    // TextView here is com.norvirex.android.view.TextView, not the platform class, so these ids
    // must inflate to that class or a subclass or the typed lookup throws.
    target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.txtScoreName, "field 'txtTeamName'", TextView.class);
    target.txtExtras = Utils.findRequiredViewAsType(source, R.id.txtExtras, "field 'txtExtras'", TextView.class);
    target.rltExtras = Utils.findRequiredViewAsType(source, R.id.rltExtras, "field 'rltExtras'", RelativeLayout.class);
    target.rltTotal = Utils.findRequiredViewAsType(source, R.id.rltTotal, "field 'rltTotal'", RelativeLayout.class);
    target.txtRunRate = Utils.findRequiredViewAsType(source, R.id.txtRunRate, "field 'txtRunRate'", TextView.class);
    target.txtPenaltyRun = Utils.findRequiredViewAsType(source, R.id.txtPenaltyRun, "field 'txtPenaltyRun'", TextView.class);
    target.txtToBat = Utils.findRequiredViewAsType(source, R.id.txtToBat, "field 'txtToBat'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txtScore, "field 'txtScore'", TextView.class);
    target.tvInningName = Utils.findRequiredViewAsType(source, R.id.tvInningName, "field 'tvInningName'", TextView.class);
    target.txt_team_rr = Utils.findRequiredViewAsType(source, R.id.txtTeamRr, "field 'txt_team_rr'", TextView.class);
    target.tvOversText = Utils.findRequiredViewAsType(source, R.id.tvOversText, "field 'tvOversText'", TextView.class);
    target.tvMaidenText = Utils.findRequiredViewAsType(source, R.id.tvMaidenText, "field 'tvMaidenText'", TextView.class);
    target.tvEconomyText = Utils.findRequiredViewAsType(source, R.id.tvEconomyText, "field 'tvEconomyText'", TextView.class);
    target.lnrWkt = Utils.findRequiredViewAsType(source, R.id.lnrWkt, "field 'lnrWkt'", LinearLayout.class);
    target.lnrToBat = Utils.findRequiredViewAsType(source, R.id.relToBat, "field 'lnrToBat'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // viewEmpty uses the untyped lookup, so any View found under this id is accepted.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.imgScoreLand = Utils.findRequiredViewAsType(source, R.id.imgScoreLand, "field 'imgScoreLand'", ImageView.class);
    target.relTop = Utils.findRequiredViewAsType(source, R.id.relScoreName, "field 'relTop'", RelativeLayout.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.layData, "field 'layData'", RelativeLayout.class);
    target.layExpand = Utils.findRequiredViewAsType(source, R.id.layExpand, "field 'layExpand'", RelativeLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.cardBowl = Utils.findRequiredViewAsType(source, R.id.cardBowl, "field 'cardBowl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamFullScoreFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors the constructor's assignments and releases the fragment's references into
    // the view hierarchy; a field added to the constructor needs a matching line here.
    target.recyclerBatting = null;
    target.recyclerBowling = null;
    target.recyclerWkt = null;
    target.txtTeamName = null;
    target.txtExtras = null;
    target.rltExtras = null;
    target.rltTotal = null;
    target.txtRunRate = null;
    target.txtPenaltyRun = null;
    target.txtToBat = null;
    target.txtScore = null;
    target.tvInningName = null;
    target.txt_team_rr = null;
    target.tvOversText = null;
    target.tvMaidenText = null;
    target.tvEconomyText = null;
    target.lnrWkt = null;
    target.lnrToBat = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.imgScoreLand = null;
    target.relTop = null;
    target.layData = null;
    target.layExpand = null;
    target.ivArrow = null;
    target.cardBowl = null;
  }
}
