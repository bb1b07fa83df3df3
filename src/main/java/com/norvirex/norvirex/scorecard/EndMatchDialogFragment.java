/*
 * Shows an end-of-match dialog that lists the innings scores and the match result, then reports
 * the user's choice to the hosting activity. onCreateView reads the scores, the match and any
 * preset result from the fragment arguments. It takes the result text from a preset winner id or
 * builds it through computeMatchResult, fills the score rows through updateScoreViews, and wires
 * the buttons. The endReason, wonBy and winTeamMatchDetailId fields carry the result: the
 * arguments, computeMatchResult and setResultWinner write them, and the End Match button passes
 * them to the activity's endMatch callback. When autoDismiss is set, the dialog closes itself and
 * asks the activity for the summary instead.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

/**
 * The views are bound by ButterKnife in onCreateView, so none of the view fields may be touched
 * before that call.
 */
public class EndMatchDialogFragment extends DialogFragment {

    @BindView(R.id.tvBatTeamName)
    TextView tvBatTeamName;

    @BindView(R.id.tvOverTitle)
    TextView tvOverTitle;

    @BindView(R.id.tvBatTeamRun)
    TextView tvBatTeamRun;

    @BindView(R.id.tvBatTeamWickets)
    TextView tvBatTeamWickets;

    @BindView(R.id.tvBatTeamOvers)
    TextView tvBatTeamOvers;

    @BindView(R.id.tvBowlTeamName)
    TextView tvBowlTeamName;

    @BindView(R.id.tvBowlTeamRun)
    TextView tvBowlTeamRun;

    @BindView(R.id.tvBowlTeamWickets)
    TextView tvBowlTeamWickets;

    @BindView(R.id.tvBowlTeamOvers)
    TextView tvBowlTeamOvers;

    @BindView(R.id.tvResult)
    TextView tvResult;

    @BindView(R.id.btnLastOver)
    Button btnLastOver;

    @BindView(R.id.btnEndMatch)
    Button btnEndMatch;

    /**
     * Holds "Resulted", "Tie" or the "extra_end_reason" argument; onCreateView compares it
     * case-insensitively with "Drawn", "Abandoned" and "Tie" to decide whether a winner must be
     * computed.
     */
    public String endReason;
    /**
     * Margin text placed after " won by " in the result line, or a value passed verbatim through
     * computeMatchResult's error parameter.
     */
    public String wonBy;
    /**
     * Zero means no winner is known. It is set from the winning side's getPkMatchDetId(), or in a
     * super over from the team id in the super-over summary.
     */
    public long winTeamMatchDetailId;
    /**
     * Assigned from the hosting activity in onCreateView; every button handler, including those
     * set in showResultSelection, calls back through it.
     */
    public OverCompleteFragment.OverCompleteCallback resultListener;

    @BindView(R.id.img_won)
    ImageView img_won;

    @BindView(R.id.layInn3)
    LinearLayout layInn3;

    @BindView(R.id.tvBatTeamName3)
    TextView tvBatTeamName3;

    @BindView(R.id.tvBatTeamRun3)
    TextView tvBatTeamRun3;

    @BindView(R.id.tvBatTeamWickets3)
    TextView tvBatTeamWickets3;

    @BindView(R.id.tvBatTeamOvers3)
    TextView tvBatTeamOvers3;

    @BindView(R.id.layInn4)
    LinearLayout layInn4;

    @BindView(R.id.tvBatTeamName4)
    TextView tvBatTeamName4;

    @BindView(R.id.tvBatTeamRun4)
    TextView tvBatTeamRun4;

    @BindView(R.id.tvBatTeamWickets4)
    TextView tvBatTeamWickets4;

    @BindView(R.id.tvBatTeamOvers4)
    TextView tvBatTeamOvers4;

    /**
     * The two options of the result choice; their ids are compared with radioGroup's checked id to
     * pick a margin.
     */
    @BindView(R.id.radio1)
    RadioButton radio1;

    @BindView(R.id.radio2)
    RadioButton radio2;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.btnPositive)
    Button btnPositive;

    @BindView(R.id.btnNegative)
    Button btnNegative;

    /**
     * layMain and layResultSelect are swapped so that only one of them is visible at a time.
     */
    @BindView(R.id.layMain)
    LinearLayout layMain;

    @BindView(R.id.layResultSelect)
    RelativeLayout layResultSelect;

    /**
     * Set when the result needs no confirmation; both the end of onCreateView and onResume then
     * dismiss the dialog and call showSummary.
     */
    public boolean autoDismiss = false;

    /**
     * Read from the "No" argument; when true it stops the tie and equal-score cases from setting
     * autoDismiss.
     */
    public boolean noFlag = false;

    /**
     * Offers two wicket margins for the same team, for example "A won by 6 wickets" and "A won by
     * 8 wickets", by hiding layMain and showing the selection layout. It only installs listeners
     * and returns, so the chosen margin is applied later, when the user confirms.
     */
    public final void showResultSelection(String teamName, String runWon, String wickeWon) {
        radio1.setText(teamName + " won by " + runWon);
        radio2.setText(teamName + " won by " + wickeWon);
        final String finalRunWon = runWon;
        final String finalWickeWon = wickeWon;

        layMain.setVisibility(View.GONE);
        layResultSelect.setVisibility(View.VISIBLE);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String result = null;
                // With neither option checked, result stays null and the error branch below keeps
                // the selection on screen.
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio1) {
                    result = finalRunWon;
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.radio2) {
                    result = finalWickeWon;
                }

                if (result == null) {
                    v.T3(getActivity(), getString(R.string.error_select_match_result), 1, true);
                } else {
                    layMain.setVisibility(View.VISIBLE);
                    layResultSelect.setVisibility(View.GONE);
                    // setResultWinner credits the batting side, because the choice is only offered
                    // when the batting side has passed its target.
                    setResultWinner(result);
                }
            }
        });

        // Cancelling restores the main layout, then dismisses and reports continueOver rather than
        // endMatch.
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layMain.setVisibility(View.VISIBLE);
                layResultSelect.setVisibility(View.GONE);
                getDialog().dismiss();
                resultListener.continueOver(getString(R.string.mnu_title_end_match));
            }
        });
    }

    /**
     * Overwrites the result fields that computeMatchResult already set, so the End Match button
     * sends the margin the user chose.
     */
    public void setResultWinner(String result) {
        wonBy = result;
        endReason = "Resulted";
        winTeamMatchDetailId = battingScore.getPkMatchDetId();
        tvResult.setText(v.P1(match, battingScore) + " won by " + wonBy);
    }

    /**
     * Parcelables from the arguments; battingScore is the side that batted last and is compared
     * against bowlingScore's total.
     */
    public MatchScore battingScore;
    public MatchScore bowlingScore;
    public Match match;
    /**
     * Loaded only when the match's super-over flag is 1, and read only under that same flag;
     * otherwise it stays null.
     */
    public BallByBallSuperOver superOverData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.raw_dialog_fragment_match_over, container);
        view.setBackgroundResource(R.color.colordialog);

        ButterKnife.bind(this, view);

        // getArguments() must be non-null, so callers of newInstance have to set a bundle with
        // these keys before showing the dialog.
        Bundle bundle = getArguments();
        battingScore = bundle.getParcelable("bat_match_detail");
        bowlingScore = bundle.getParcelable("bowl_match_detail");
        match = bundle.getParcelable("match");
        endReason = bundle.getString("extra_end_reason");
        wonBy = bundle.getString("wonBy");
        noFlag = bundle.getBoolean("No");

        if (match.getIsSuperOver() == 1) {
            superOverData = bundle.getParcelable("extra_ball_statistics_super_over");
        }

        // The same v.e2(match) test later picks balls or overs in updateScoreViews, so the column
        // title and the values stay matched.
        tvOverTitle.setText(v.e2(match) ? "B" : "O");
        e.a("wonBy >> " + wonBy);
        e.a("result >> " + endReason);
        // A default of 0 means no winner was supplied, which sends the code down the computation
        // path.
        winTeamMatchDetailId = bundle.getLong("win_team_match_detail_id", 0);

        e.a("winTeamMatchDetailId " + winTeamMatchDetailId);
        // endReason must be non-null whenever no winner id is given, because it is dereferenced
        // here. Drawn, abandoned and tied endings skip computation.
        if (winTeamMatchDetailId == 0 && !endReason.equalsIgnoreCase("Drawn") && !endReason.equalsIgnoreCase("Abandoned") && !endReason.equalsIgnoreCase("Tie")) {
            computeMatchResult(endReason);
        } else if (winTeamMatchDetailId != 0) {
            tvResult.setText(bundle.getString("team_name") + " won by " + wonBy);
            int end_inning_run = 0;

            // With a revised target of 150 the side must pass 149, so end_inning_run is 149; with
            // no revised target, the other side's total is used.
            if (match.getIsDL() == 1 || match.getIsVJD() == 1) {
                if (battingScore.getRevisedTarget() == 0)
                    end_inning_run = bowlingScore.getTotalRun();
                else
                    end_inning_run = battingScore.getRevisedTarget() - 1;
            } else {
                end_inning_run = bowlingScore.getTotalRun();
            }

            // An equal score in inning 1 closes the dialog automatically unless noFlag is set.
            if (!noFlag && match.getInning() == 1 && end_inning_run == battingScore.getTotalRun()) {
                autoDismiss = true;
            }
        } else if (match.getInning() == 2) {
            tvResult.setText(wonBy);
        } else {
            tvResult.setText(wonBy + " between " + v.P1(match, battingScore) + " and " + v.P1(match, bowlingScore));
        }

        updateScoreViews();
        // Throws ClassCastException if the activity does not implement
        // OverCompleteFragment.OverCompleteCallback.
        resultListener = (OverCompleteFragment.OverCompleteCallback) getActivity();

        btnEndMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                // The fields are read at click time, so a margin picked later through
                // setResultWinner is the one sent.
                resultListener.endMatch(getEndReason(EndMatchDialogFragment.this), getWonBy(EndMatchDialogFragment.this), getWinTeamMatchDetailId(EndMatchDialogFragment.this));
            }
        });

        btnLastOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                resultListener.continueOver(getString(R.string.mnu_title_end_match));
            }
        });


        // Runs after the listeners are set; onResume repeats the check for the shown dialog.
        if (autoDismiss) {
            getDialog().dismiss();
            resultListener.showSummary();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (autoDismiss) {
            getDialog().dismiss();
            resultListener.showSummary();
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added after the activity has saved its state
     * without throwing IllegalStateException, at the cost of that addition not being restored.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * In inning 2 every stored score for the match is loaded and placed in one of four rows by its
     * own inning number. Rows 3 and 4 become visible only if such a score exists. Otherwise two
     * rows show either the super-over summary or the two passed-in scores.
     */
    public final void updateScoreViews() {

        if (match.getInning() == 2) {
            NorviRex.getApp();
            ArrayList<MatchScore> parentList = NorviRex.database.getMatchScores(match.getPkMatchId());

            for (int i = 0; i < parentList.size(); i++) {
                MatchScore matchScore = parentList.get(i);
                if (matchScore.getInning() == 1) {
                    // Rows for innings 1 and 2 get the " 1st" suffix and rows for innings 3 and 4
                    // get " 2nd", each before being passed on for display.
                    tvBatTeamName.setText(v.y0(v.P1(match, matchScore) + " 1st"));
                    tvBatTeamRun.setText(matchScore.getTotalRun() + "");
                    tvBatTeamWickets.setText(matchScore.getTotalWicket() + "");
                    tvBatTeamOvers.setText(matchScore.getOversPlayed());
                } else if (matchScore.getInning() == 2) {
                    tvBowlTeamName.setText(v.y0(v.P1(match, matchScore) + " 1st"));
                    tvBowlTeamRun.setText(matchScore.getTotalRun() + "");
                    tvBowlTeamWickets.setText(matchScore.getTotalWicket() + "");
                    tvBowlTeamOvers.setText(matchScore.getOversPlayed());
                } else if (matchScore.getInning() == 3) {
                    layInn3.setVisibility(View.VISIBLE);
                    tvBatTeamName3.setText(v.u1(v.P1(match, matchScore) + " 2nd"));
                    tvBatTeamRun3.setText(matchScore.getTotalRun() + "");
                    tvBatTeamWickets3.setText(matchScore.getTotalWicket() + "");
                    tvBatTeamOvers3.setText(matchScore.getOversPlayed());
                } else if (matchScore.getInning() == 4) {
                    layInn4.setVisibility(View.VISIBLE);
                    tvBatTeamName4.setText(v.u1(v.P1(match, matchScore) + " 2nd"));
                    tvBatTeamRun4.setText(matchScore.getTotalRun() + "");
                    tvBatTeamWickets4.setText(matchScore.getTotalWicket() + "");
                    tvBatTeamOvers4.setText(matchScore.getOversPlayed());
                }
            }
        } else {
            if (match.getIsSuperOver() == 1) {
                NorviRex.getApp();
                ScoringSummaryData scoringSummaryData = NorviRex.database.getSuperOverSummary(superOverData);

                tvBatTeamName.setText(v.O1(match, scoringSummaryData.getBattingTeamId()));
                tvBowlTeamName.setText(v.O1(match, scoringSummaryData.getBowlingTeamId()));
                tvBatTeamRun.setText(scoringSummaryData.getTotalRun() + "");
                tvBowlTeamRun.setText(scoringSummaryData.getTargetRun() + "");
                tvBatTeamWickets.setText(scoringSummaryData.getBattingTeamWickets() + "");
                tvBowlTeamWickets.setText(scoringSummaryData.getBowlingTeamWickets() + "");
                // The super-over summary gives no overs, so both overs cells show "-".
                tvBatTeamOvers.setText("-");
                tvBowlTeamOvers.setText("-");

            } else {
                tvBatTeamName.setText(v.P1(match, battingScore));
                tvBowlTeamName.setText(v.P1(match, bowlingScore));
                tvBatTeamRun.setText(battingScore.getTotalRun() + "");
                tvBowlTeamRun.setText(bowlingScore.getTotalRun() + "");
                tvBatTeamWickets.setText(battingScore.getTotalWicket() + "");
                tvBowlTeamWickets.setText(bowlingScore.getTotalWicket() + "");
                tvBatTeamOvers.setText(v.e2(match) ? battingScore.getBallsPlayed() + "" : battingScore.getOversPlayed());
                tvBowlTeamOvers.setText(v.e2(match) ? bowlingScore.getBallsPlayed() + "" : bowlingScore.getOversPlayed());
            }
        }
    }

    /**
     * A non-empty error is used verbatim as wonBy in place of a computed margin; an empty string
     * asks for a margin. Only decided outcomes set winTeamMatchDetailId; a tie leaves it
     * unchanged.
     */
    public final void computeMatchResult(String error) {

        //compute win team and runs

        if (match.getIsSuperOver() == 1) {
            NorviRex.getApp();
            ScoringSummaryData scoringSummaryData = NorviRex.database.getSuperOverSummary(superOverData);

            // In a super over the batting total is compared with the summary's target: above it
            // the batting team wins, equal to it is a tie, and below it the bowling team wins.
            final int targetRun = scoringSummaryData.getTargetRun();
            if (scoringSummaryData.getTotalRun() > targetRun) {
                wonBy = "Match Tied (" + v.O1(match, scoringSummaryData.getBattingTeamId()) + (v.e2(match) ? " won the super five)" : " won the super over)");
                endReason = "Resulted";
                winTeamMatchDetailId = scoringSummaryData.getBattingTeamId();

                tvResult.setText(wonBy);

            } else if (scoringSummaryData.getTotalRun() == targetRun) {
                tvResult.setText("Tie between " + v.P1(match, battingScore) + " and " + v.P1(match, bowlingScore));
                endReason = "Tie";
                wonBy = "Tie" + (match.getIsDL() == 1 ? getString(R.string.match_result_end_inning_by_run) : (match.getIsVJD() == 1 ? getString(R.string.match_result_end_inning_by_run_vjd) : ""));
                img_won.setVisibility(View.GONE);

                if (!noFlag)
                    autoDismiss = true;
            } else {
                wonBy = "Match Tied (" + v.O1(match, scoringSummaryData.getBowlingTeamId()) + (v.e2(match) ? " won the super five)" : " won the super over)");
                endReason = "Resulted";
                winTeamMatchDetailId = scoringSummaryData.getBowlingTeamId();
                tvResult.setText(wonBy);

            }
        } else {
            // end_inning_run is the score the batting side must pass. For example, with a bowling
            // total of 180 and no revision, 181 wins, 180 ties and 150 loses by 30.
            int end_inning_run = 0;
            if (match.getIsDL() == 1 || match.getIsVJD() == 1) {
                if (battingScore.getRevisedTarget() == 0)
                    end_inning_run = bowlingScore.getTotalRun();
                else
                    end_inning_run = battingScore.getRevisedTarget() - 1;
            } else {
                end_inning_run = bowlingScore.getTotalRun();
            }

            if (battingScore.getTotalRun() > end_inning_run) {

                NorviRex.getApp();
                // Wickets available are the player count minus one: with 11 players it is 10, and
                // a side 4 down wins by 10 - 4 = 6 wickets.
                int wickets = NorviRex.database.getPlayerCount(battingScore.getFkMatchId(), battingScore.getFkTeamId()) - 1;
                if (error.equalsIgnoreCase("")) {
                    int wicketsLost = (wickets - battingScore.getTotalWicket());

                    //End by wicket of match
                    if (match.getIsDL() == 1 || match.getIsVJD() == 1) {
                        // The plural needs more than 1, so a margin of 1 reads "1 wicket". The
                        // trailing space separates the margin from the suffix appended next.
                        wonBy = wicketsLost > 1 ? wicketsLost + " wickets " : wicketsLost + " wicket ";

                        if (battingScore.getRevisedTarget() > 0) {
                            wonBy += getString(match.getIsDL() == 1 ? R.string.match_result_end_inning : R.string.match_result_end_inning_vjd, battingScore.getRevisedOvers(), battingScore.getRevisedTarget() + "");
                        } else {
                            wonBy += getString(match.getIsDL() == 1 ? R.string.match_result_end_inning_by_run : R.string.match_result_end_inning_by_run_vjd);
                        }

                    } else if (!v.l2(match.getOverReduce())) {
                        wonBy = wicketsLost > 1 ? wicketsLost + " wickets " : wicketsLost + " wicket ";
                        wonBy += getString(R.string.match_result_first_inning, match.getOverReduce());
                    } else if (v.C2(match)) {
                        int run = battingScore.getTotalRun() - end_inning_run;
                        wonBy = run > 1 ? run + " runs " : run + " run ";
                    } else if (wickets > 10) {
                        if (battingScore.getIsAllOut() == 1) {
                            wicketsLost = 10 - battingScore.getTotalWicket();
                            wonBy = wicketsLost > 1 ? wicketsLost + " wickets" : wicketsLost + " wicket";
                        } else {
                            int wicketOne = 10 - battingScore.getTotalWicket();
                            int wicketTwo = wickets - battingScore.getTotalWicket();

                            String s1 = wicketOne > 1 ? wicketOne + " wickets" : wicketOne + " wicket";
                            String s2 = wicketTwo > 1 ? wicketTwo + " wickets" : wicketTwo + " wicket";
                            // let the user choose which wicket margin is the result
                            showResultSelection(v.P1(match, battingScore), s1, s2);
                        }
                    } else {
                        wonBy = wicketsLost > 1 ? wicketsLost + " wickets" : wicketsLost + " wicket";
                    }
                } else {
                    wonBy = error;
                }

                // This still runs after showResultSelection returns, so wonBy keeps its earlier
                // value on screen until setResultWinner replaces it.
                endReason = "Resulted";
                winTeamMatchDetailId = battingScore.getPkMatchDetId();

                tvResult.setText(v.P1(match, battingScore) + " won by " + wonBy);

            } else if (battingScore.getTotalRun() == end_inning_run) {
                // An equal score is a tie: the win image is hidden and, unless noFlag is set, the
                // dialog closes itself.
                tvResult.setText("Tie between " + v.P1(match, battingScore) + " and " + v.P1(match, bowlingScore));
                endReason = "Tie";
                wonBy = "Tie" + (match.getIsDL() == 1 ? getString(R.string.match_result_end_inning_by_run) : (match.getIsVJD() == 1 ? getString(R.string.match_result_end_inning_by_run_vjd) : ""));
                img_won.setVisibility(View.GONE);

                if (!noFlag)
                    autoDismiss = true;
            } else {
                if (error.equalsIgnoreCase("")) {
                    // The bowling side wins by the runs the batting side fell short, e.g. 180 -
                    // 150 = 30.
                    int run = end_inning_run - battingScore.getTotalRun();

                    if ((match.getIsDL() == 1 || match.getIsVJD() == 1)) {
                        wonBy = run > 1 ? run + " runs " : run + " run ";

                        if (battingScore.getRevisedTarget() > 0) {
                            wonBy += getString(match.getIsDL() == 1 ? R.string.match_result_end_inning : R.string.match_result_end_inning_vjd, battingScore.getRevisedOvers(), battingScore.getRevisedTarget() + "");
                        } else {
                            wonBy += getString(match.getIsDL() == 1 ? R.string.match_result_end_inning_by_run : R.string.match_result_end_inning_by_run_vjd);
                        }

                    } else if (!v.l2(match.getOverReduce())) {
                        wonBy = run > 1 ? run + " runs " : run + " run ";
                        wonBy += getString(R.string.match_result_first_inning, match.getOverReduce());
                    } else {
                        // In inning 3 the run count is preceded by "an innings and ". Every other
                        // inning gets just the run count.
                        wonBy = (match.getCurrentInning() == 3 ? "an innings and " : "") + (run > 1 ? run + " runs" : run + " run");
                    }

                } else {
                    wonBy = error;
                }

                endReason = "Resulted";
                // The side that batted first is recorded as the winner by its match-detail id.
                winTeamMatchDetailId = bowlingScore.getPkMatchDetId();

                tvResult.setText(v.P1(match, bowlingScore) + " won by " + wonBy);


            }
        }
    }

    /**
     * These static accessors read the instance's fields at call time; the End Match handler calls
     * them on the current dialog.
     */
    public static String getEndReason(EndMatchDialogFragment instance) {
        String endReason = instance.endReason;
        return endReason;
    }

    public static String getWonBy(EndMatchDialogFragment instance) {
        String wonBy = instance.wonBy;
        return wonBy;
    }

    public static long getWinTeamMatchDetailId(EndMatchDialogFragment instance) {
        long winTeamMatchDetailId = instance.winTeamMatchDetailId;
        return winTeamMatchDetailId;
    }

    /**
     * Sets no arguments; the caller must attach a bundle before the fragment is shown, since
     * onCreateView reads it without a null check.
     */
    public static EndMatchDialogFragment newInstance() {
        EndMatchDialogFragment fragment = new EndMatchDialogFragment();
        return fragment;
    }

}
