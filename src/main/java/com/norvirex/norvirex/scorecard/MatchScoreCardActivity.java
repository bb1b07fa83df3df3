package com.norvirex.norvirex.scorecard;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.microsoft.clarity.database.MatchAuditLogColumns;
import com.microsoft.clarity.n7.DataStore;
import com.microsoft.clarity.n7.d;
import com.microsoft.clarity.n7.w;
import com.microsoft.clarity.utils.AppUtils;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.User;

import java.util.ArrayList;

/**
 * The ball-by-ball scoring screen. It is opened with the match ("match", a Match) and the openers
 * and bowler ("striker", "non_striker", "bowler", Players); the innings being batted is the last
 * team innings the DataStore holds for the match. Each ball is recorded in the DataStore's ball
 * table and added to that innings' score; the scoring dialogs and sheets call back into it.
 */
public class MatchScoreCardActivity extends BaseActivity implements View.OnClickListener {

    /** The match being scored, read by the dialogs opened from this screen. */
    public static Match match;
    public static Match currentMatch;
    /** Set when an innings ends, cleared by the over-complete dialog. */
    public static boolean isInningChanged;

    public RelativeLayout layPlayerA;
    public RelativeLayout layPlayerB;
    public TextView btnUndo;
    public TextView btnZero;
    public TextView btnOne;
    public TextView btnTwo;
    public TextView btnThree;
    public LinearLayout layFour;
    public TextView btnFour;
    public LinearLayout laySix;
    public TextView btnSix;
    public TextView btnFiveOrSeven;
    public TextView btnOut;
    public TextView btnWide;
    public TextView btnNoBall;
    public TextView btnBYE;
    public TextView btnLB;
    public TextView tvTitle;
    public LinearLayout layScoring;
    public CircleImageView btnHighlightStriker;
    public CircleImageView btnHighlightNonStriker;
    public TextView tvRunStatics;
    public TextView tvTarget;
    public TextView tvAtThisTime;
    public TextView tvOverStatics;
    public ProgressBar progressBarSync;
    public DrawerLayout drawer;
    public NavigationView navigationView;
    public TextView btnQuickAction;
    public TextView tvStrikerName;
    public TextView tvNonStrikerName;
    public TextView tvStrikerRunAndBall;
    public TextView tvNonStrikerRunAndBall;
    public TextView tvBowlerName;
    public TextView tvBowlerStat;
    public RecyclerView lvItems;
    public ImageView ivLowBattery;
    public ImageButton btnRecord;
    public ImageButton btnShare;
    public ImageButton btnSetting;
    public RadioGroup rgBowlingSide;
    public RadioButton rbOverWicket;
    public RadioButton rbBetweenWicket;
    public RadioButton rbRoundWicket;
    public Button btnEndOverInning;
    public Button btnEndOverInning1;
    public ImageView imgBg;
    public LinearLayout lnrBotom;
    public ImageButton btnLiveStream;
    public TextView tvPowerPlay;
    public SwitchCompat switchAutoBallVideo;
    public TextView tvVideoStartIn;
    public TextView tvStopCounter;
    public TextView tvManual;
    public TextView tvAuto;
    public LinearLayout layTimer;
    public LinearLayout layVideoSwitch;
    public LinearLayout laySigns;
    public ImageView ivClose;
    public LinearLayout layVideoButtons;
    public TextView tvShowHideVideos;
    public LinearLayout lnrShowHelpVideos;
    public LinearLayout lnrHelpVideos;
    public TextView tvCall;
    public ImageView ivNext;
    public ImageView ivBack;
    public TextView tv_help_line;
    public CircleIndicator indicatorVideos;
    public ViewPager pagerVideos;

    public MatchScore battingScore;
    public MatchScore bowlingScore;
    public Player striker;
    public Player nonStriker;
    public Player bowler;
    public Player wicketKeeper;
    public Player scorer;
    public MatchOfficials scorerOfficial;
    /** Legal balls bowled in the current over. */
    public int ballsInOver;
    /** Runs of the striker and non-striker in this innings: [runs, balls]. */
    private final int[] strikerStat = new int[2];
    private final int[] nonStrikerStat = new int[2];
    private int bowlerRuns;
    private int bowlerBalls;
    /** The balls recorded from this screen, last one last (undo takes it back). */
    private final ArrayList<BallStatistics> recordedBalls = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_score_card);
        ButterKnife.bind(this);
        match = currentMatch = getIntent().getParcelableExtra("match");
        striker = getIntent().getParcelableExtra("striker");
        nonStriker = getIntent().getParcelableExtra("non_striker");
        bowler = getIntent().getParcelableExtra("bowler");
        if (match == null) {
            finish();
            return;
        }
        ArrayList<MatchScore> scores = database().getMatchScores(match.getPkMatchId());
        if (!scores.isEmpty()) {
            battingScore = scores.get(scores.size() - 1);
            if (scores.size() > 1) {
                bowlingScore = scores.get(scores.size() - 2);
            }
        }
        int legalBalls = battingScore == null ? 0 : battingScore.getBallsPlayed();
        ballsInOver = legalBalls % 6;
        tvTitle.setText(match.getTeamAName() + " v " + match.getTeamBName());
        for (View view : new View[]{btnZero, btnOne, btnTwo, btnThree, btnFour, btnSix, btnUndo, btnWide,
                btnNoBall, btnBYE, btnLB}) {
            view.setOnClickListener(this);
        }
        updateScoreViews();
    }

    private DataStore database() {
        return NorviRex.getInstance().getDatabaseHelper();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnZero) {
            recordBall(0, 0, 0, 1, "run_type_RUN");
        } else if (id == R.id.btnOne) {
            recordBall(1, 0, 0, 1, "run_type_RUN");
        } else if (id == R.id.btnTwo) {
            recordBall(2, 0, 0, 1, "run_type_RUN");
        } else if (id == R.id.btnThree) {
            recordBall(3, 0, 0, 1, "run_type_RUN");
        } else if (id == R.id.btnFour) {
            recordBall(4, 0, 0, 1, "run_type_RUN");
        } else if (id == R.id.btnSix) {
            recordBall(6, 0, 0, 1, "run_type_RUN");
        } else if (id == R.id.btnWide) {
            openWagonWheel(0, EXTRA_WIDE, 0);
        } else if (id == R.id.btnNoBall) {
            openWagonWheel(0, EXTRA_NO_BALL, 0);
        } else if (id == R.id.btnBYE) {
            openWagonWheel("run_type_BYE", "1", false, false, false);
        } else if (id == R.id.btnLB) {
            openWagonWheel("run_type_LBW", "1", false, false, false);
        } else if (id == R.id.btnUndo) {
            undoLastBall();
        }
    }

    /** Extra type ids of the wides and no-balls, which are not counted as balls of the over. */
    public static final int EXTRA_WIDE = 1;
    public static final int EXTRA_NO_BALL = 2;
    public static final int EXTRA_BYE = 3;
    public static final int EXTRA_LEG_BYE = 4;

    /**
     * Records one ball: runs off the bat, the extra's type and runs, whether it counts as a ball of
     * the over. It is stored in the ball table, added to the batting innings and the players'
     * figures, and the strike changes on odd runs and at the end of an over.
     */
    public BallStatistics recordBall(int run, int extraTypeId, int extraRun, int isCountBall, String ballType) {
        if (battingScore == null || striker == null || nonStriker == null || bowler == null) {
            return null;
        }
        User user = NorviRex.getInstance().getCurrentUser();
        int over = battingScore.getBallsPlayed() / 6;
        int ballOfOver = ballsInOver + (isCountBall == 1 ? 1 : 0);
        BallStatistics ball = new BallStatistics(0, battingScore.getFkTeamId(), match.getPkMatchId(), bowler.getPkPlayerId(),
                striker.getPkPlayerId(), nonStriker.getPkPlayerId(), run, user == null ? 0 : user.getUserId(),
                extraTypeId, extraRun, extraRun, 0, 0, 0, over,
                run == 4 || run == 6 ? 1 : 0, over + "." + ballOfOver, battingScore.getInning(), isCountBall, ballType,
                0, 0, 0, 0, 0, 0, 0, bowlingSide(), battingScore.getBallsPlayed() + isCountBall, 0, 0);
        ContentValues values = ball.getContentValues();
        values.put(d.M, AppUtils.getCurrentDateTime());
        values.put(d.N, AppUtils.getCurrentDateTime());
        ball.setPkMatchStatId(database().insert(d.a, values));
        recordedBalls.add(ball);
        applyBall(ball, 1);
        return ball;
    }

    /** Adds (sign 1) or takes back (sign -1) a ball's runs and count on the innings and players. */
    private void applyBall(BallStatistics ball, int sign) {
        int isCountBall = ball.getIsCountBall();
        int extras = ball.getExtraRun();
        battingScore.setTotalRun(battingScore.getTotalRun() + sign * (ball.getRun() + extras));
        battingScore.setTotalExtra(battingScore.getTotalExtra() + sign * extras);
        battingScore.setBallsPlayed(battingScore.getBallsPlayed() + sign * isCountBall);
        battingScore.setOversPlayed(oversText(battingScore.getBallsPlayed()));
        ContentValues values = battingScore.getContentValueScoreUpdate();
        values.putAll(battingScore.getContentValueOverUpdate());
        values.put(w.w, AppUtils.getCurrentDateTime());
        database().y3(battingScore.getPkMatchDetId(), values);
        bowlerRuns += sign * (ball.getRun() + extras);
        bowlerBalls += sign * isCountBall;
        if (sign > 0) {
            strikerStat[0] += ball.getRun();
            strikerStat[1] += ball.getFkExtraTypeId() == EXTRA_WIDE ? 0 : 1;
            ballsInOver += isCountBall;
            if (ball.getRun() % 2 == 1) {
                swapStrike();
            }
            if (ballsInOver == 6) {
                ballsInOver = 0;
                swapStrike();
            }
        } else {
            ballsInOver = battingScore.getBallsPlayed() % 6;
        }
        updateScoreViews();
    }

    private void undoLastBall() {
        if (recordedBalls.isEmpty()) {
            return;
        }
        BallStatistics ball = recordedBalls.remove(recordedBalls.size() - 1);
        database().getWritableDatabase().delete(d.a, d.b + " = ?", new String[]{String.valueOf(ball.getPkMatchStatId())});
        if (ballsInOver == 0 && ball.getIsCountBall() == 1) {
            swapStrike();
        }
        if (ball.getRun() % 2 == 1) {
            swapStrike();
        }
        strikerStat[0] -= ball.getRun();
        strikerStat[1] -= ball.getFkExtraTypeId() == EXTRA_WIDE ? 0 : 1;
        applyBall(ball, -1);
    }

    private int bowlingSide() {
        if (rbOverWicket.isChecked()) {
            return 1;
        } else if (rbRoundWicket.isChecked()) {
            return 2;
        }
        return 0;
    }

    public void swapStrike() {
        Player player = striker;
        striker = nonStriker;
        nonStriker = player;
        int runs = strikerStat[0], balls = strikerStat[1];
        strikerStat[0] = nonStrikerStat[0];
        strikerStat[1] = nonStrikerStat[1];
        nonStrikerStat[0] = runs;
        nonStrikerStat[1] = balls;
        updateScoreViews();
    }

    private static String oversText(int balls) {
        return (balls / 6) + "." + (balls % 6);
    }

    public void updateScoreViews() {
        if (battingScore != null) {
            tvRunStatics.setText(battingScore.getTotalRun() + "/" + battingScore.getTotalWicket());
            tvOverStatics.setText("(" + oversText(battingScore.getBallsPlayed()) + "/" + match.getOvers() + ")");
            if (bowlingScore != null) {
                tvTarget.setText(getString(R.string.target_runs, bowlingScore.getTotalRun() + 1));
            }
        }
        tvStrikerName.setText(striker == null ? "" : striker.getName());
        tvNonStrikerName.setText(nonStriker == null ? "" : nonStriker.getName());
        tvStrikerRunAndBall.setText(strikerStat[0] + " (" + strikerStat[1] + ")");
        tvNonStrikerRunAndBall.setText(nonStrikerStat[0] + " (" + nonStrikerStat[1] + ")");
        tvBowlerName.setText(bowler == null ? "" : bowler.getName());
        tvBowlerStat.setText(oversText(bowlerBalls) + "-" + bowlerRuns);
    }

    /** A run sheet's ball (byes, leg-byes, five or seven runs): recorded as that ball type. */
    public void openWagonWheel(String ballType, String run, boolean isOut, boolean isShortRun, boolean isBoundary) {
        int runs = Integer.parseInt(run);
        if ("run_type_BYE".equals(ballType)) {
            recordBall(0, EXTRA_BYE, runs, 1, ballType);
        } else if ("run_type_LBW".equals(ballType)) {
            recordBall(0, EXTRA_LEG_BYE, runs, 1, ballType);
        } else {
            recordBall(runs, 0, 0, 1, ballType);
        }
    }

    /** A wide or no-ball from the run selection dialog: the extra's own run plus the runs taken. */
    public void openWagonWheel(int run, int extraId, int extraRuns) {
        if (extraId == EXTRA_WIDE) {
            recordBall(0, extraId, 1 + run + extraRuns, 0, "run_type_WIDE");
        } else if (extraId == EXTRA_NO_BALL) {
            recordBall(run, extraId, 1 + extraRuns, 0, "run_type_NOBALL");
        } else {
            recordBall(run, extraId, extraRuns, 1, "run_type_RUN");
        }
    }

    /** The ball of the options sheet (index = runs): recorded, then the strike set as chosen. */
    public void saveRunAndSwapStrike(int index, boolean swapStrike, boolean isShortRun) {
        recordBall(index, 0, 0, 1, "run_type_RUN");
        if (swapStrike) {
            swapStrike();
        }
    }

    public void openChangeKeeperSelection() {
        drawer.openDrawer(navigationView);
    }

    public void setBowler(Player player, int position) {
        bowler = player;
        bowlerRuns = 0;
        bowlerBalls = 0;
        updateScoreViews();
    }

    public void changeScorer(Player player, MatchOfficials official) {
        scorer = player;
        scorerOfficial = official;
        logMatchAudit("change_scorer");
    }

    /** Notes an event of the scoring in the match's audit log, at the current ball. */
    public void logMatchAudit(String event) {
        if (match == null || battingScore == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MatchAuditLogColumns.FK_MATCH_ID, match.getPkMatchId());
        values.put(MatchAuditLogColumns.FK_TEAM_ID, battingScore.getFkTeamId());
        values.put(MatchAuditLogColumns.INNINGS, battingScore.getInning());
        values.put(MatchAuditLogColumns.OVER, battingScore.getBallsPlayed() / 6);
        values.put(MatchAuditLogColumns.BALL, battingScore.getBallsPlayed() % 6);
        values.put(MatchAuditLogColumns.EVENT, event);
        values.put(MatchAuditLogColumns.EVENT_DATE_TIME, AppUtils.getCurrentDateTime());
        database().insert(MatchAuditLogColumns.TABLE_NAME, values);
    }

    /** The batting side declared (isEndInning: the innings ends now); stored on the innings. */
    public void handleInningsDeclared(boolean isEndInning, int isDeclare) {
        if (battingScore == null) {
            return;
        }
        battingScore.setIsDeclare(isDeclare);
        ContentValues values = new ContentValues();
        values.put(w.f, isDeclare);
        database().y3(battingScore.getPkMatchDetId(), values);
        logMatchAudit("declare_inning");
        if (isEndInning) {
            isInningChanged = true;
            finish();
        }
    }

    /** The match ended (by the DLS dialog): its result is shown and the screen closes. */
    public void showMatchResult(int resultCode, Match match, MatchScore battingScore, MatchScore bowlingScore, long selectedTeamId, int runMargin) {
        String message = database().getMatchEndMessage(bowlingScore);
        if (message != null) {
            tvAtThisTime.setText(message);
        }
        logMatchAudit("match_result_" + resultCode);
        finish();
    }
}
