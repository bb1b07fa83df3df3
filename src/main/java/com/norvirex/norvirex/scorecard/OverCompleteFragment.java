/*
 * Shows a dialog at the end of an over or an innings and hands the user's choice back to the
 * hosting activity. In onCreateView, ButterKnife binds the views and three click listeners are
 * set. Then populateFromArguments reads the argument bundle, sets isOverComplete, and builds
 * either the over summary or the innings summary. The over summary has runs, wickets, extras,
 * batsmen, bowler and the over's balls via loadBallTexts. Each listener dismisses the dialog,
 * calls an OverCompleteCallback method on the host activity and clears
 * MatchScoreCardActivity.isInningChanged. Arguments must be set before the dialog is shown, and
 * the host activity is cast to both OverCompleteCallback and MatchScoreCardActivity.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link DialogFragment} subclass
 * Use the {@link OverCompleteFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OverCompleteFragment extends DialogFragment {
    /**
     * Read from the "is_over_complete" argument; chooses between the over and innings layouts and
     * decides which callback and prompt each button uses.
     */
    public boolean isOverComplete;
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    public Context context;
    /**
     * Read from the "match" argument; the v.e2(match) checks below switch labels between ball
     * counts and over counts.
     */
    public Match match;
    /**
     * Its label is set in populateFromArguments and compared in its click listener to tell ending
     * the match from starting the next innings.
     */
    @BindView(R.id.btnStartNextOver)
    public Button btnStartNextOver;
    /**
     * Its label becomes btn_continue_this_bowler in the case handled at the end of loadBallTexts.
     */
    @BindView(R.id.btnContinueThisOver)
    public Button btnContinueThisOver;
    @BindView(R.id.tvEntOver)
    public TextView tvEntOver;
    @BindView(R.id.tvRuns)
    public TextView tvRuns;
    @BindView(R.id.tvWickets)
    public TextView tvWickets;
    @BindView(R.id.tvExtras)
    public TextView tvExtras;
    @BindView(R.id.tvScore)
    public TextView tvScore;
    @BindView(R.id.tvScoreTitle)
    public TextView tvScoreTitle;
    @BindView(R.id.tvStriker)
    public TextView tvStriker;
    @BindView(R.id.tvNonStriker)
    public TextView tvNonStriker;
    @BindView(R.id.tvBowler)
    public TextView tvBowler;
    @BindView(R.id.tvStrikerScore)
    public TextView tvStrikerScore;
    @BindView(R.id.tvNonStrikerScore)
    public TextView tvNonStrikerScore;
    @BindView(R.id.tvBowlerScore)
    public TextView tvBowlerScore;
    /**
     * Made visible only in the non-super-over innings branches where no match end message applies.
     */
    @BindView(R.id.ivSettings)
    public ImageView ivSettings;
    /**
     * Bound to the tvUserName view id but used as the dialog title.
     */
    @BindView(R.id.tvUserName)
    public TextView tvTitle;
    /**
     * The player rows are hidden when their player argument is null, and in every innings summary
     * that gets filled in.
     */
    @BindView(R.id.layStriker)
    LinearLayout layStriker;
    @BindView(R.id.layNonStriker)
    LinearLayout layNonStriker;
    @BindView(R.id.layBowler)
    LinearLayout layBowler;
    /**
     * Shows ballTexts through ScoreCardGridButtonAdapter; it gets an adapter only when the over
     * has at least one ball.
     */
    @BindView(R.id.recyclerviewBalls)
    RecyclerView recyclerviewBalls;
    /**
     * Filled from "extra_match_summary" only when the over is complete.
     */
    public String matchSummary;
    /**
     * Batting side's score from "bat_match_detail"; it supplies the ball and over counts, the
     * totals and the match and team ids used in database queries.
     */
    public MatchScore matchScore;
    /**
     * Database aggregate for the finished over; when it is null, the runs, wickets, extras and
     * score views keep their layout text.
     */
    public EndOverSummary endOverSummary;
    /**
     * One display entry per ball of the over, appended by loadBallTexts.
     */
    public List<BallTypeText> ballTexts = new ArrayList<>();
    /**
     * Read from "extra_ball_statistics_super_over"; the super-over innings summary is filled only
     * when it is present.
     */
    public BallByBallSuperOver superOverBall;

    /**
     * The framework recreates fragments through this no-argument constructor, so any state must
     * travel in the arguments bundle.
     */
    public OverCompleteFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment OverCompleteFragment.
     */
    public static OverCompleteFragment newInstance() {
        // Returns a fragment with no arguments. The caller must call setArguments with the keys
        // read in populateFromArguments before showing it, or getArguments() there returns null.
        OverCompleteFragment fragment = new OverCompleteFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called in onCreate so the style is in place before the dialog is built; STYLE_NO_TITLE
        // drops the title bar and R.style.DialogStyle supplies the theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.raw_dialog_fragment_over_complete, container);
        rootView.setBackgroundResource(R.color.colordialog);
        // Binding must come before any listener or populateFromArguments touches the @BindView
        // fields, which are null until then.
        ButterKnife.bind(this, rootView);

        // The dialog is dismissed first, then the activity is told what to do. Casting
        // getActivity() to the callback and to MatchScoreCardActivity throws ClassCastException
        // for any other host.
        btnStartNextOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                OverCompleteCallback callback = (OverCompleteCallback) getActivity();
                if (isOverComplete) {
                    ((MatchScoreCardActivity) getActivity()).logMatchAudit("popup_end_over_start_next_over");
                    callback.startNextOver();
                } else {
                    // At innings end, populateFromArguments sets this label to mnu_title_end_match
                    // only when a first-innings match end message exists, so the label alone
                    // selects endMatch over startNextInning.
                    if (btnStartNextOver.getText().toString().equalsIgnoreCase(getString(R.string.mnu_title_end_match))) {
                        callback.endMatch(null, null, 0);
                        ((MatchScoreCardActivity) getActivity()).logMatchAudit("popup_end_match_btn_end_match");
                    } else {
                        callback.startNextInning(false);
                        ((MatchScoreCardActivity) getActivity()).logMatchAudit("popup_end_inning_start_next_inning");
                    }
                }
                // The static isInningChanged flag is cleared after each of the three button
                // actions, whichever path was taken.
                MatchScoreCardActivity.isInningChanged = false;
            }
        });

        btnContinueThisOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                OverCompleteCallback callback = (OverCompleteCallback) getActivity();
                // The prompt reflects the dialog's mode: end_over for a completed over,
                // end_innings otherwise.
                callback.continueOver(isOverComplete ? getString(R.string.end_over) : getString(R.string.end_innings));
                MatchScoreCardActivity.isInningChanged = false;
            }
        });

        ivSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                OverCompleteCallback callback = (OverCompleteCallback) getActivity();
                // Gets the same mode-based prompt as continueOver.
                callback.openSettings(isOverComplete ? getString(R.string.end_over) : getString(R.string.end_innings));
                ((MatchScoreCardActivity) getActivity()).logMatchAudit("popup_end_over_inning_open_settings");
                MatchScoreCardActivity.isInningChanged = false;
            }
        });
        // Runs after binding and listener setup because it writes to the bound views.
        populateFromArguments();
        return rootView;
    }

    /**
     * Replaces DialogFragment.show so that the add is committed with commitAllowingStateLoss.
     * Showing after the activity has saved its state then does not throw, but the dialog can be
     * lost if that state is restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * fill data from arguments
     */
    public final void populateFromArguments() {
        // getArguments() must be non-null here; each get below returns null, or false for the
        // boolean, when its key is missing.
        Bundle args = getArguments();
        isOverComplete = args.getBoolean("is_over_complete");
        matchScore = args.getParcelable("bat_match_detail");
        match = args.getParcelable("match");
        // Bowling side's score, used only to look up the match end message after the first
        // innings.
        MatchScore bowlerMatchScore = args.getParcelable("bowl_match_detail");


        Player bowler = args.getParcelable("select_bowler");
        Player strikerPlayer = args.getParcelable("striker");
        Player nonStrikerPlayer = args.getParcelable("non_striker");
        // Last ball of the over; the over-complete branch needs it for the summary query and for
        // loadBallTexts, and the innings branch does not read it.
        BallStatistics ball = args.getParcelable("extra_ball_statistics");
        superOverBall = args.getParcelable("extra_ball_statistics_super_over");
        if (isOverComplete) {
            matchSummary = args.getString("extra_match_summary");

            tvTitle.setText(getString(R.string.tv_over_complete));
            // When v.e2(match) holds, the heading counts balls, e.g. "End of Ball 12 by <bowler>";
            // otherwise it shows overs played.
            if (v.e2(match)) {
                if (bowler != null) {
                    tvEntOver.setText("End of Ball " + matchScore.getBallsPlayed() + " by " + bowler.getName());
                } else {
                    tvEntOver.setText("End of Ball " + matchScore.getBallsPlayed());
                }
            } else {
                if (bowler != null) {
                    tvEntOver.setText("End of over " + matchScore.getOversPlayed() + " by " + bowler.getName());
                } else {
                    tvEntOver.setText("End of over " + matchScore.getOversPlayed());
                }
            }

            // In the over-complete branch this call dereferences the "extra_ball_statistics" ball
            // directly, so it must be supplied; without a selected bowler the over is the last
            // ball's bowler's, and the bowler row is hidden like the batsmen's.
            endOverSummary = NorviRex.getInstance().database.getEndOverSummary(matchScore.getFkMatchId(), matchScore.getFkTeamId(), bowler != null ? bowler.getPkPlayerId() : ball.getFkBowlerPlayerId(), ball
                    .getCurrentOver(), matchScore.getInning());

            if (endOverSummary != null) {
                // Both extra sources are added into extras and into the total. For example, runs
                // 5, extraRun 2 and extraTypeRuns 1 show extras 3 and runs 8.
                int extras = endOverSummary.getExtraRun() + endOverSummary.getExtraTypeRuns();
                int totalRuns = endOverSummary.getRuns() + endOverSummary.getExtraTypeRuns() + endOverSummary.getExtraRun();
                tvRuns.setText(String.valueOf(totalRuns));
                tvWickets.setText(String.valueOf(endOverSummary.getWickets()));
                tvExtras.setText(String.valueOf(extras));
                // The score is the whole-innings total from matchScore, not the over's, e.g.
                // "87/3".
                tvScore.setText(matchScore.getTotalRun() + "/" + matchScore.getTotalWicket());
            }

            if (strikerPlayer != null) {
                layStriker.setVisibility(View.VISIBLE);
                tvStriker.setText(strikerPlayer.getName());
                // When v.C2(match) holds, the figures are re-read from the database by match,
                // team, inning, player id and pair instead of the parcelled batting info. Both
                // paths show runs(balls), e.g. "23(18)".
                if (v.C2(match)) {
                    PlayerBattingInfo playerBattingInfo = NorviRex.getInstance().database.getPlayerBattingInfo(
                            match.getPkMatchId(), strikerPlayer.getBattingInfo().getFkTeamId(), strikerPlayer.getBattingInfo().getInning(), strikerPlayer.getPkPlayerId(), strikerPlayer.getBattingInfo().getPair());
                    tvStrikerScore.setText(playerBattingInfo.getRunScored() + "(" + playerBattingInfo.getBallFaced() + ")");

                } else
                    tvStrikerScore.setText(strikerPlayer.getBattingInfo().getRunScored() + "(" + strikerPlayer.getBattingInfo().getBallFaced() + ")");

            } else {
                layStriker.setVisibility(View.GONE);
            }

            if (nonStrikerPlayer != null) {
                layNonStriker.setVisibility(View.VISIBLE);
                tvNonStriker.setText(nonStrikerPlayer.getName());
                // Same lookup rule as for the striker.
                if (v.C2(match)) {
                    PlayerBattingInfo playerBattingInfo = NorviRex.getInstance().database.getPlayerBattingInfo(
                            match.getPkMatchId(), nonStrikerPlayer.getBattingInfo().getFkTeamId(), nonStrikerPlayer.getBattingInfo().getInning(), nonStrikerPlayer.getPkPlayerId(), nonStrikerPlayer.getBattingInfo().getPair());

                    tvNonStrikerScore.setText(playerBattingInfo.getRunScored() + "(" + playerBattingInfo.getBallFaced() + ")");
                } else {
                    tvNonStrikerScore.setText(nonStrikerPlayer.getBattingInfo().getRunScored() + "(" + nonStrikerPlayer.getBattingInfo().getBallFaced() + ")");
                }

            } else {
                layNonStriker.setVisibility(View.GONE);
            }

            if (bowler != null) {
                layBowler.setVisibility(View.VISIBLE);
                bowler.getName();
                tvBowler.setText(bowler.getName());
                if (v.e2(match)) {
                    // With v.e2(match) the bowler line is balls-runs-wickets, e.g. "12-20-1";
                    // otherwise it is overs-maidens-runs-wickets, e.g. "4-0-28-2".
                    tvBowlerScore.setText(bowler.getBowlingInfo().getBalls() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                } else {
                    tvBowlerScore.setText(bowler.getBowlingInfo().getOvers() + "-" + bowler.getBowlingInfo().getMaidens() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler
                            .getBowlingInfo().getWickets());
                }
            } else {
                layBowler.setVisibility(View.GONE);
            }

            // Over-complete mode labels tvScore as the team score; the innings branches relabel it
            // as balls or overs.
            tvScoreTitle.setText(getString(R.string.team_score));


            // Ball chips are built only in the over-complete branch.
            loadBallTexts(ball);
        } else {
            tvTitle.setText(getString(R.string.complete_innings));
            tvEntOver.setText("End of innings for " + v.P1(match, matchScore));
            // A super-over innings takes its figures from the super-over scoring summary. If
            // superOverBall is null, runs, wickets, extras, score and the button label are left as
            // they were.
            if (match.getIsSuperOver() == 1) {
                if (superOverBall != null) {
                    ScoringSummaryData scoringSummaryData = NorviRex.getInstance().database.getSuperOverScoringSummary(superOverBall);
                    tvRuns.setText(String.valueOf(scoringSummaryData.getTotalRun()));
                    tvWickets.setText(String.valueOf(scoringSummaryData.getBattingTeamWickets()));
                    tvExtras.setText(String.valueOf(scoringSummaryData.getTotalExtraRun()));
                    // Shows a ball count when v.e2(match) holds, otherwise the super-over ball
                    // string.
                    tvScore.setText(v.e2(match) ? String.valueOf(superOverBall.getBalls()) : superOverBall.getBall());

                    layStriker.setVisibility(View.GONE);
                    layNonStriker.setVisibility(View.GONE);
                    layBowler.setVisibility(View.GONE);
                    tvScoreTitle.setText(v.e2(match) ? getString(R.string.balls_label) : getString(R.string.overs));
                    btnStartNextOver.setText(getString(R.string.start_next_inning));
                }
            } else {
                // A regular innings shows whole-innings totals from matchScore.
                tvRuns.setText(String.valueOf(matchScore.getTotalRun()));
                tvWickets.setText(String.valueOf(matchScore.getTotalWicket()));
                tvExtras.setText(String.valueOf(matchScore.getTotalExtra()));

                tvScore.setText(v.e2(match) ? String.valueOf(matchScore.getBallsPlayed()) : matchScore.getOversPlayed());

                layStriker.setVisibility(View.GONE);
                layNonStriker.setVisibility(View.GONE);
                layBowler.setVisibility(View.GONE);
                tvScoreTitle.setText(v.e2(match) ? getString(R.string.balls_label) : getString(R.string.overs));
                // Only after the first innings is a match end message checked. A non-empty message
                // turns the primary button into the end-match action that its click listener
                // recognises, and the settings icon is not shown.
                if (match.getInning() == 1) {
                    String msg = NorviRex.getInstance().database.getMatchEndMessage(bowlerMatchScore);
                    if (!msg.equalsIgnoreCase("")) {
                        btnStartNextOver.setText(getString(R.string.mnu_title_end_match));

                    } else {
                        ivSettings.setVisibility(View.VISIBLE);
                        btnStartNextOver.setText(getString(R.string.start_next_inning));
                    }
                } else {
                    // From the second innings on, this branch offers the next inning and shows the
                    // settings icon.
                    ivSettings.setVisibility(View.VISIBLE);
                    btnStartNextOver.setText(getString(R.string.start_next_inning));
                }
            }


        }


    }

    /**
     * Turns each recorded ball of the current over into a BallTypeText chip and shows the chips in
     * recyclerviewBalls. It reads matchScore and match, so it must run after populateFromArguments
     * sets them. The over comes from ball.getCurrentOver() and the inning from
     * match.getCurrentInning().
     */
    public final void loadBallTexts(BallStatistics ball) {
        List<BallStatistics> ballStatisticsList = NorviRex.getInstance().database.getBallsOfOver(matchScore.getFkMatchId(), matchScore.getFkTeamId(), ball
                .getCurrentOver(), match.getCurrentInning());

        // Extra-type checks run in this order: v.q2, v.p2, id 3, id 4, id 0. A ball matching none
        // of them still adds an entry, whose text only the override after the branches can set.
        for (BallStatistics ballByBall : ballStatisticsList) {
            BallTypeText ballTypeText = new BallTypeText();
            // In each extra branch, a ball with getIsOut() == 1 or dismiss type 13 becomes a
            // wicket chip carrying the extra kind and extra runs. Any other ball becomes an extra
            // chip, e.g. "1,wd" for extraRun 1.
            if (v.q2(ballByBall.getFkExtraTypeId())) {
                if (ballByBall.getIsOut() == 1) {
                    ballTypeText.setText(NorviRex.getInstance().database.getWicketsTextWithoutOppName(ballByBall.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("wide_ball");
                    ballTypeText.setExtraRun(ballByBall.getExtraRun());
                } else if (ballByBall.getFkDismissTypeID() == 13) {
                    ballTypeText.setText(NorviRex.getInstance().database.getWicketsTextWithoutOppName(ballByBall.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("wide_ball");
                    ballTypeText.setExtraRun(ballByBall.getExtraRun());
                } else {
                    String extraRun = String.valueOf(ballByBall.getExtraRun());
                    ballTypeText.setText(extraRun + ",wd");
                    ballTypeText.setType("extra");
                }
            } else if (v.p2(ballByBall.getFkExtraTypeId())) {
                if (ballByBall.getIsOut() == 1) {
                    ballTypeText.setText(NorviRex.getInstance().database.getWicketsTextWithoutOppName(ballByBall.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("no_ball");
                    ballTypeText.setExtraRun(ballByBall.getExtraRun());
                } else if (ballByBall.getFkDismissTypeID() == 13) {
                    ballTypeText.setText(NorviRex.getInstance().database.getWicketsTextWithoutOppName(ballByBall.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("no_ball");
                    ballTypeText.setExtraRun(ballByBall.getExtraRun());
                } else {
                    // No-ball text uses the extra runs when they are positive, else the ball's
                    // runs: extraRun 0 and run 4 give "4,nb".
                    String extraRun = String.valueOf(ballByBall.getExtraRun() > 0 ? ballByBall.getExtraRun() : (ballByBall.getRun()));
                    ballTypeText.setText(extraRun + ",nb");
                    ballTypeText.setType("extra");
                }
            } else if (ballByBall.getFkExtraTypeId() == 3) {
                if (ballByBall.getIsOut() == 1) {
                    ballTypeText.setText(NorviRex.getInstance().database.getWicketsTextWithoutOppName(ballByBall.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("leg_bye");
                    ballTypeText.setExtraRun(ballByBall.getExtraRun());
                } else if (ballByBall.getFkDismissTypeID() == 13) {
                    ballTypeText.setText(NorviRex.getInstance().database.getWicketsTextWithoutOppName(ballByBall.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("leg_bye");
                    ballTypeText.setExtraRun(ballByBall.getExtraRun());
                } else {
                    String extraRun = String.valueOf(ballByBall.getExtraRun());
                    ballTypeText.setText(extraRun + ",lb");
                    ballTypeText.setType("extra");
                }
            } else if (ballByBall.getFkExtraTypeId() == 4) {
                if (ballByBall.getIsOut() == 1) {
                    ballTypeText.setText(NorviRex.getInstance().database.getWicketsTextWithoutOppName(ballByBall.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("bye");
                    ballTypeText.setExtraRun(ballByBall.getExtraRun());
                } else if (ballByBall.getFkDismissTypeID() == 13) {
                    ballTypeText.setText(NorviRex.getInstance().database.getWicketsTextWithoutOppName(ballByBall.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("bye");
                    ballTypeText.setExtraRun(ballByBall.getExtraRun());
                } else {
                    String extraRun = String.valueOf(ballByBall.getExtraRun());
                    ballTypeText.setText(extraRun + ",bye");
                    ballTypeText.setType("extra");
                }
            } else if (ballByBall.getFkExtraTypeId() == 0) {


                // With extra type 0, an out ball and dismiss types 13 and 15 all show wicket text.
                // An out ball with type 15 is handled the same as any other out ball.
                if (ballByBall.getIsOut() == 1) {
                    if (ballByBall.getFkDismissTypeID() == 15) {
                        ballTypeText.setText(NorviRex.getInstance().database.getWicketsTextWithoutOppName(ballByBall.getFkDismissTypeID()));
                        ballTypeText.setType("wicket");
                    } else {
                        ballTypeText.setText(NorviRex.getInstance().database.getWicketsTextWithoutOppName(ballByBall.getFkDismissTypeID()));
                        ballTypeText.setType("wicket");
                    }
                } else if (ballByBall.getFkDismissTypeID() == 13) {
                    ballTypeText.setText(NorviRex.getInstance().database.getWicketsTextWithoutOppName(ballByBall.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                } else if (ballByBall.getFkDismissTypeID() == 15) {
                    ballTypeText.setText(NorviRex.getInstance().database.getWicketsTextWithoutOppName(ballByBall.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                } else {
                    // Otherwise the runs are the text. A boundary gets type four or six only for 4
                    // or 6 runs, and a non-boundary gets type run.
                    ballTypeText.setText(String.valueOf(ballByBall.getRun()));

                    if (ballByBall.getIsBoundary() == 1) {
                        if (ballByBall.getRun() == 4) {
                            ballTypeText.setType("four");
                        } else if (ballByBall.getRun() == 6) {
                            ballTypeText.setType("six");
                        }
                    } else {
                        ballTypeText.setType("run");
                    }
                }


            }


            // Applied after the branches, so dismiss types 6 and 18 replace any text set above
            // with the runs plus ",RNO", e.g. run 1 gives "1,RNO". The type set earlier is kept.
            if (ballByBall.getFkDismissTypeID() == 6 || ballByBall.getFkDismissTypeID() == 18) {
                String run = String.valueOf(ballByBall.getRun());
                ballTypeText.setText(run + ",RNO");
            }
            // Entries go into the ballTexts field, not a local list, so they add to whatever the
            // field already holds.
            ballTexts.add(ballTypeText);
        }

        // With no balls, no adapter is set and the continue button keeps its label.
        if (ballTexts.size() > 0) {
            ScoreCardGridButtonAdapter mAdapter = new ScoreCardGridButtonAdapter(getActivity(), R.layout.raw_scorecard_grid_buttons_small, ballTexts, true);
            recyclerviewBalls.setAdapter(mAdapter);

            if (isOverComplete) {
                // In over-complete mode with v.e2(match), fewer than 10 chips relabel the continue
                // button, e.g. 6 chips qualify and 10 do not.
                if (ballTexts.size() < 10 && v.e2(match)) {
                    btnContinueThisOver.setText(R.string.btn_continue_this_bowler);
                }
            }
        }
    }

    /**
     * Interface for Overcomplete fragment
     */
    public interface OverCompleteCallback {
        /**
         * Called when the primary button is pressed after a completed over.
         */
        void startNextOver();

        /**
         * This dialog always passes false.
         */
        void startNextInning(boolean isAutoRotateStrike);

        /**
         * This dialog calls it with null, null and 0 when the primary button carries the end-match
         * label.
         */
        void endMatch(String matchScoreSummary, String message, long matchId);

        /**
         * Receives the end_over or end_innings string matching the dialog's mode.
         */
        void openSettings(String prompt);

        void showSummary();

        /**
         * Receives the same mode prompt as openSettings when the secondary button is pressed.
         */
        void continueOver(String prompt);
    }
}
