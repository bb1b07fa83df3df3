/*
 * Binds LeaderBoardListFragment's views from its layout: the constructor looks up each id and
 * casts it to the field's type, and unbind clears the fields and refuses to run twice.
 * recyclerBatsmen, bound to rvLeaderBoard, is the list LeaderBoardFragment measures and draws when
 * it captures a leaderboard image. spinnerFilterTeam is the spinner it refills with team names.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.observablescrollview.ObservableRecyclerView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class LeaderBoardListFragment_ViewBinding implements Unbinder {
    public LeaderBoardListFragment target;

    public LeaderBoardListFragment_ViewBinding(LeaderBoardListFragment target, View source) {
        this.target = target;

        // A missing or mistyped id makes the constructor throw, with the quoted field named in the
        // message.
        target.recyclerBatsmen = Utils.findRequiredViewAsType(source, R.id.rvLeaderBoard, "field 'recyclerBatsmen'", ObservableRecyclerView.class);
        target.tvMvpCalculation = Utils.findRequiredViewAsType(source, R.id.tvMvpCalculation, "field 'tvMvpCalculation'", TextView.class);
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.spinnerFilter = Utils.findRequiredViewAsType(source, R.id.spinnerFilter, "field 'spinnerFilter'", Spinner.class);
        target.spinnerFilterTeam = Utils.findRequiredViewAsType(source, R.id.spinnerFilterTeam, "field 'spinnerFilterTeam'", Spinner.class);
        target.spinnerFilterTournament = Utils.findRequiredViewAsType(source, R.id.spinnerFilterTournament, "field 'spinnerFilterTournament'", Spinner.class);
        target.spinnerBattingBowlingTypeFilter = Utils.findRequiredViewAsType(source, R.id.spinnerBattingBowlingTypeFilter, "field 'spinnerBattingBowlingTypeFilter'", Spinner.class);
        target.lnrFilter = Utils.findRequiredViewAsType(source, R.id.lnrFilter, "field 'lnrFilter'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LeaderBoardListFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerBatsmen = null;
        target.tvMvpCalculation = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
        target.progressBar = null;
        target.spinnerFilter = null;
        target.spinnerFilterTeam = null;
        target.spinnerFilterTournament = null;
        target.spinnerBattingBowlingTypeFilter = null;
        target.lnrFilter = null;
    }
}
