/*
 * Scores a cricket match ball by ball against the app's local database and hands each change to a
 * background sync. onCreate loads the match, works out the innings and the two sides, creates any
 * missing innings rows and resumes the batsmen, bowler, partnership and keeper. Each button, sheet
 * or out screen builds a Delivery, and scoreBall passes it to recordBall. recordBall saves an undo
 * snapshot and then writes the ball, the batting, bowling, innings, partnership, extras,
 * fall-of-wicket, commentary and over-summary rows. continueAfterBall then decides whether the
 * wagon wheel, a new batsman, the over-complete popup or the innings-complete popup comes next.
 * Child screens and dialogs report back through onActivityResult and the callback methods; the
 * shared state they rely on is striker, nonStriker, bowler, battingScore, ballsInOver,
 * newBatsmanSlot and overCompletePending.
 */
package com.norvirex.norvirex.scorecard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.microsoft.clarity.b7.b2;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.database.BallByBallSuperOverTable;
import com.microsoft.clarity.database.MatchAuditLogColumns;
import com.microsoft.clarity.dbtables.currentFile;
import com.microsoft.clarity.n7.DataStore;
import com.microsoft.clarity.n7.InningsExtraTable;
import com.microsoft.clarity.n7.InningsFowTable;
import com.microsoft.clarity.n7.MatchCommentaryTable;
import com.microsoft.clarity.n7.ScorerTable;
import com.microsoft.clarity.n7.d;
import com.microsoft.clarity.n7.e0;
import com.microsoft.clarity.n7.p;
import com.microsoft.clarity.n7.s;
import com.microsoft.clarity.n7.t;
import com.microsoft.clarity.n7.u;
import com.microsoft.clarity.n7.w;
import com.microsoft.clarity.n7.x;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.LogResponseCallback;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.request.UpdateMatchOversRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.FallOfWicket;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.MatchOverSummary;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoTransaction;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.scorecardedit.ChangesPlayerActivityKt;
import com.norvirex.norvirex.sync.SyncJobIntentService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ball-by-ball scoring screen. It is opened with the match ("match", a Match) and the openers
 * and bowler ("striker", "non_striker", "bowler", Players); the innings being batted is the match's
 * current innings, whose score row (and the other side's) it creates in the DataStore when none is
 * stored. Each ball is stored in the ball table and added to the innings, the batsmen's and the
 * bowler's figures, the partnership, the extras and the commentary; overs, wickets and the end of
 * an innings or of the match write their own rows, open the first commit's dialogs and sheets, and
 * hand the match to the sync service, which uploads it.
 */
public class MatchScoreCardActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener,
        OverCompleteFragment.OverCompleteCallback, EndInningDialogFragment.InningEndListener, PenaltyRunFragment.PenaltyRunCallback,
        ChangeMaxOverFragment.OverSelectListener, b2 {

    /** The match being scored, read by the dialogs opened from this screen. */
    public static Match match;
    /**
     * Assigned only together with match, in onCreate and showMatchResult, so both statics point at
     * the same Match object.
     */
    public static Match currentMatch;
    /** Set when an innings ends, cleared by the over-complete dialog. */
    public static boolean isInningChanged;

    /**
     * onCreate attaches listeners to many of these views straight after ButterKnife.bind, so every
     * view named in its arrays must be non-null by then or the loop throws.
     */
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

    /**
     * Request codes that onActivityResult branches on. REQUEST_WAGON_WHEEL and REQUEST_SETTINGS
     * are handled before its RESULT_OK check, so they run even when the child screen is cancelled.
     */
    public static final int REQUEST_OUT_HOW = 31;
    public static final int REQUEST_CAUGHT_OUT = 32;
    public static final int REQUEST_RUN_OUT = 33;
    public static final int REQUEST_NEW_BATSMAN = 34;
    public static final int REQUEST_NEXT_BOWLER = 35;
    public static final int REQUEST_WAGON_WHEEL = 36;
    public static final int REQUEST_SETTINGS = 37;

    /** Kinds of delivery: a ball off the bat (or a dot) and the four extras. */
    private static final int NONE = 0;
    /**
     * BYE and LEG_BYE are also used as Delivery.byeKind for a no ball run as byes or leg byes, and
     * runOut copies that value straight into Delivery.kind.
     */
    private static final int WIDE = 1;
    private static final int NO_BALL = 2;
    private static final int BYE = 3;
    private static final int LEG_BYE = 4;

    /** Scores the batsman's runs of a ball: the "rn" rule takes the runs off the ball itself. */
    private static final ScoringRule RUN_RULE = new ScoringRule.Buider().runType(ScoringRule.RunType.RUN).build();

    /**
     * battingScore is the innings row of the side at the crease and bowlingScore is the fielding
     * side's row. bowlingScore may be null, and then target() and the end-match quick action do
     * nothing.
     */
    public MatchScore battingScore;
    public MatchScore bowlingScore;
    /**
     * recordBall reads each player's figures through getBattingInfo and getBowlingInfo, so a
     * player must pass through prepareBatsman or prepareBowler before a ball is scored with him.
     */
    public Player striker;
    public Player nonStriker;
    public Player bowler;
    /** The bowler of the over before, who may not bowl the next one. */
    public Player previousBowler;
    /**
     * May be null. In that case byes are not charged to any keeper, a stumping gets no fielder and
     * a caught behind keeps fielder 0 unless the catch screen named one.
     */
    public Player wicketKeeper;
    public Player scorer;
    public MatchOfficials scorerOfficial;
    /** Legal balls bowled in the current over. */
    public int ballsInOver;
    /** The innings being scored (1, 2...; the match's current innings). */
    public int inning;
    /**
     * Set in onCreate from the batting innings row. bowlingTeamId is then replaced by the bowling
     * row's team when that row exists, so it follows the stored data over otherTeam's guess.
     */
    public int battingTeamId;
    public int bowlingTeamId;
    /**
     * The stand in progress. recordBall sets its end time on any dismissal, and startPartnership
     * replaces it once the new batsman is chosen.
     */
    public Partnership partnership;
    /** The last ball stored for this innings. */
    public BallStatistics lastBall;
    /** Runs the bowler gave in the over being bowled, for his maidens. */
    private int bowlerOverRuns;
    /** 1 or 2 while the new batsman for the striker's or the non-striker's end is to be picked. */
    private int newBatsmanSlot;
    /**
     * Set when a legal ball completes the over. The popup waits until any new batsman is picked,
     * and the flag is cleared when the popup is shown, when the innings ends or on undo.
     */
    private boolean overCompletePending;
    /** The dismissal picked in OutHowActivity, waiting for its fielders. */
    private String pendingOutType;
    /** The extra the run selection dialog was opened for. */
    private int pendingExtraKind;
    /** The prompt of the popup that sent the scorer to the settings, shown again on return. */
    private String settingsPrompt;
    /** The ball the wagon wheel was opened for. */
    private BallStatistics wagonBall;
    /**
     * Kept so that a keeper picked in the drawer can be passed to the bye sheet while that sheet
     * is still open.
     */
    private RunInputSheet runInputSheet;
    /**
     * onCreate can finish early when there is no match, before the receiver is registered;
     * onDestroy checks this flag so it never unregisters a receiver that was never registered.
     */
    private boolean syncReceiverRegistered;
    /** The match has its result (the scorecard opens on the finished match). */
    private boolean matchEnded;
    /** The choice after a tie: a super over, or the match ends tied. */
    private AlertDialog tieDialog;

    /**
     * One delivery as the buttons, sheets and out screens describe it: the runs off the bat, the
     * wide or no-ball run(s), the runs run as wides, byes or leg byes, and a wicket.
     */
    private static final class Delivery {
        /**
         * The runs are split three ways: batRuns are off the bat, extraTypeRun is the wide or
         * no-ball penalty itself, and extraRun is the runs run as wides, byes or leg byes.
         * recordBall adds all three to the innings total.
         */
        int kind = NONE;
        /** For a no ball: BYE or LEG_BYE when its runs were byes or leg byes. */
        int byeKind = NONE;
        int batRuns;
        int extraTypeRun;
        int extraRun;
        /**
         * A boundary never changes the strike in recordBall, even when its run count is odd.
         */
        boolean boundary;
        boolean shortRun;
        /** Null: the strike changes on odd runs; otherwise as the scorer chose. */
        Boolean swapStrike;
        /** Null: counted when it is a legal ball; otherwise as the out screen said. */
        Boolean countBall;
        /** No ball was bowled (retired, timed out...): only the dismissal is recorded. */
        boolean noDelivery;
        /**
         * Read back by ballLabel to choose the chip shown for the ball; the wide, no-ball, bye and
         * "run_type_LBW" (leg bye) values pick the extra labels.
         */
        String ballType = "run_type_RUN";
        String outType;
        Player dismissed;
        /**
         * Player ids, with 0 meaning no fielder; they are passed as given to the dismissed
         * batsman's setOut or setNotOut.
         */
        int fielder1;
        int fielder2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_score_card);
        ButterKnife.bind(this);
        // The players are read from the saved state first, so a recreated screen keeps the batsmen
        // as they currently stand rather than the openers it was started with.
        match = currentMatch = getIntent().getParcelableExtra("match");
        Bundle players = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        striker = players == null ? null : players.getParcelable("striker");
        nonStriker = players == null ? null : players.getParcelable("non_striker");
        bowler = players == null ? null : players.getParcelable("bowler");
        // Returns before any listener or receiver is set, which is why onDestroy checks
        // syncReceiverRegistered.
        if (match == null) {
            finish();
            return;
        }
        if (match.getInning() == 0) {
            match.setInning(1);
        }
        ArrayList<MatchScore> scores = database().getMatchScores(match.getPkMatchId());
        // The innings is chosen from the match first, then from the last stored score row, then 1.
        // For example, with a current innings of 0 and rows stored for innings 1 and 2, the last
        // row returned gives innings 2.
        inning = match.getCurrentInning() > 0 ? match.getCurrentInning() : scores.isEmpty() ? 1 : scores.get(scores.size() - 1).getInning();
        match.setCurrentInning(inning);
        // inningsScore inserts the row if it is missing; it returns null only when no row exists
        // and battingTeamOf gives no team id, and then resumeInnings is skipped.
        battingScore = inningsScore(scores, inning, battingTeamOf(inning));
        if (battingScore != null) {
            battingTeamId = battingScore.getFkTeamId();
            bowlingTeamId = otherTeam(battingTeamId);
            // The fielding side's row is the next innings in the first innings and in a super
            // over's odd innings, and the previous one otherwise. For example, innings 1 looks at
            // 2, innings 3 of a super over looks at 4, and innings 2 looks at 1. A missing row is
            // created without a start time.
            bowlingScore = inning == 1 || isSuperOverInnings() && inning % 2 == 1 ? inningsScore(scores, inning + 1, bowlingTeamId)
                    : inningsScore(scores, inning - 1, bowlingTeamId);
            if (bowlingScore != null) {
                bowlingTeamId = bowlingScore.getFkTeamId();
            }
            resumeInnings();
        }
        tvTitle.setText(match.getTeamAName() + " v " + match.getTeamBName());
        for (View view : new View[]{btnZero, btnOne, btnTwo, btnThree, btnFour, btnSix, btnFiveOrSeven, btnOut, btnUndo,
                btnWide, btnNoBall, btnBYE, btnLB, btnQuickAction, btnEndOverInning, btnEndOverInning1, layPlayerA, layPlayerB,
                btnShare, btnSetting}) {
            view.setOnClickListener(this);
        }
        // Only the run, wide and no-ball buttons get long presses; onLongClick opens the options
        // or run-selection sheet for them.
        for (View view : new View[]{btnZero, btnOne, btnTwo, btnThree, btnFour, btnSix, btnWide, btnNoBall}) {
            view.setOnLongClickListener(this);
        }
        navigationView.setNavigationItemSelectedListener(this::onKeeperSelected);
        lvItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        IntentFilter syncFilter = new IntentFilter("intent_sync_event_broadcast");
        // On Android 13 and later a runtime receiver must say whether other apps may reach it;
        // RECEIVER_NOT_EXPORTED limits the sync broadcast to this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(syncReceiver, syncFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(syncReceiver, syncFilter);
        }
        syncReceiverRegistered = true;
        updateScoreViews();
    }

    @Override
    public void onDestroy() {
        if (syncReceiverRegistered) {
            unregisterReceiver(syncReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("striker", striker);
        outState.putParcelable("non_striker", nonStriker);
        outState.putParcelable("bowler", bowler);
    }

    private DataStore database() {
        return NorviRex.getInstance().getDatabaseHelper();
    }

    /** The team that bats in an innings: the side batting first in the odd ones (in a super over, the side that batted last). */
    private int battingTeamOf(int inningNo) {
        int batFirst = match.getFkBatFirstTeamID() > 0 ? match.getFkBatFirstTeamID() : match.getFkATeamID();
        return fieldFirstBats(match, inningNo) ? otherTeam(batFirst) : batFirst;
    }

    /**
     * Whether the side that fielded first bats in an innings: in the second (and fourth); in the
     * super overs that follow a tie (innings 3 and 4 the first, 5 and 6 the next...) the side that
     * batted second in the one before bats first.
     */
    public static boolean fieldFirstBats(Match match, int inningNo) {
        if (match.getIsSuperOver() == 1 && inningNo > 2) {
            return ((inningNo - 1) / 2) % 2 == inningNo % 2;
        }
        return inningNo % 2 == 0;
    }

    /** The innings being scored is one of a super over's. */
    private boolean isSuperOverInnings() {
        return match.getIsSuperOver() == 1 && inning > 2;
    }

    /** The last ball of the super over being bowled, as the super-over table keeps it; null before its first. */
    private BallByBallSuperOver lastSuperOverBall() {
        // Picks the row with the highest id for this match and innings; the try-with-resources
        // closes the cursor even when the constructor throws.
        try (Cursor cursor = database().getReadableDatabase().query(BallByBallSuperOverTable.TABLE, null,
                BallByBallSuperOverTable.FK_MATCH_ID + " = ? AND " + BallByBallSuperOverTable.INNING + " = ?",
                new String[]{String.valueOf(match.getPkMatchId()), String.valueOf(inning)}, null, null,
                BallByBallSuperOverTable.BBB_ID + " DESC", "1")) {
            return cursor.moveToFirst() ? new BallByBallSuperOver(cursor) : null;
        }
    }

    /**
     * When a field-first team is set, any other id maps to it; otherwise A and B swap. For
     * example, with A=10, B=20 and field-first 20, 10 maps to 20, while 20 falls through to the
     * swap and maps to 10.
     */
    private int otherTeam(int teamId) {
        if (match.getFkFieldFirstTeamID() > 0 && teamId != match.getFkFieldFirstTeamID()) {
            return match.getFkFieldFirstTeamID();
        }
        return teamId == match.getFkATeamID() ? match.getFkBTeamID() : match.getFkATeamID();
    }

    /** The stored score of an innings; created for the team when none is stored (and the team is known). */
    private MatchScore inningsScore(List<MatchScore> scores, int inningNo, int teamId) {
        for (MatchScore score : scores) {
            if (score.getInning() == inningNo) {
                return score;
            }
        }
        if (teamId <= 0) {
            return null;
        }
        String now = AppUtils.getCurrentDateTime();
        MatchScore score = new MatchScore();
        score.setFkMatchId(match.getPkMatchId());
        score.setFkTeamId(teamId);
        score.setInning(inningNo);
        score.setOversPlayed("0");
        // Only the innings being scored gets a start time; a row created ahead of time for the
        // other side starts empty.
        score.setInningStartTime(inningNo == inning ? now : null);
        score.setCreatedDate(now);
        score.setModifiedDate(now);
        ContentValues values = score.getContentValues();
        // w.b is dropped from the values here and in saveScore, so that column is never written
        // from a MatchScore; the insert's return value becomes the row's id.
        values.remove(w.b);
        score.setPkMatchDetId(database().insert(w.a, values));
        return score;
    }

    /**
     * Takes up the innings where it stands: the batsmen at the crease when none were handed over,
     * their and the bowler's figures, the partnership, the keeper and the over being bowled.
     */
    private void resumeInnings() {
        // Batsmen not handed over are taken from the innings' batting rows by status: "SB" fills
        // the striker and "NSB" fills the non-striker. A player already known is kept.
        if (striker == null || nonStriker == null) {
            JSONArray batsmen = database().getInningsBatsmanArray(match.getPkMatchId(), inning);
            for (int i = 0; i < batsmen.length(); i++) {
                JSONObject row = batsmen.optJSONObject(i);
                if ("SB".equals(row.optString(t.w)) && striker == null) {
                    striker = database().D1(row.optInt(t.e));
                } else if ("NSB".equals(row.optString(t.w)) && nonStriker == null) {
                    nonStriker = database().D1(row.optInt(t.e));
                }
            }
        }
        lastBall = lastBallOfInnings();
        // With no bowler handed over, the bowler of the last stored ball carries on. The bowler
        // stays null before the first ball, so canScore refuses to score.
        if (bowler == null && lastBall != null) {
            bowler = database().D1(lastBall.getFkBowlerPlayerId());
        }
        prepareBatsman(striker, "SB");
        prepareBatsman(nonStriker, "NSB");
        prepareBowler(bowler);
        partnership = database().getLastPartnership(match.getPkMatchId(), battingTeamId, inning);
        // The last stored stand is reused only when v.l2 holds for its end date; otherwise
        // startPartnership opens a new one, which does nothing while either batsman is missing.
        if (partnership == null || !v.l2(partnership.getEndDateTime())) {
            startPartnership();
        }
        wicketKeeper = database().getWicketKeeper(match.getPkMatchId(), bowlingTeamId);
        // Only legal balls are in ballsPlayed, so 27 balls give 3 balls into the fifth over.
        ballsInOver = battingScore.getBallsPlayed() % 6;
    }

    private BallStatistics lastBallOfInnings() {
        try (Cursor cursor = database().getReadableDatabase().query(d.a, null, d.d + " = ? AND " + d.e + " = ?",
                new String[]{String.valueOf(match.getPkMatchId()), String.valueOf(inning)}, null, null, d.b + " DESC", "1")) {
            return cursor.moveToFirst() ? new BallStatistics(cursor) : null;
        }
    }

    /** Keeps the player in the player table and gives him his innings row, stored when new. */
    private void prepareBatsman(Player player, String status) {
        if (player == null) {
            return;
        }
        storePlayer(player);
        PlayerBattingInfo info = database().getPlayerBattingInfo(match.getPkMatchId(), battingTeamId, inning, player.getPkPlayerId(), 0);
        if (info == null) {
            String now = AppUtils.getCurrentDateTime();
            info = new PlayerBattingInfo(0, battingTeamId, match.getPkMatchId(), player.getPkPlayerId(), 0, 0, 0, 0, 0, 0, 0, 0,
                    inning, database().getInningsBatsmanArray(match.getPkMatchId(), inning).length() + 1);
            info.setStatus(status);
            info.setCreatedDate(now);
            info.setModifiedDate(now);
            info.setPkPlayerBatId(database().insert(t.a, info.getContentValues()));
        } else if (isAtCrease(info)) {
            info.setStatus(status);
            saveBatting(info);
        }
        player.setBattingInfo(info);
    }

    /**
     * Creates the bowler's row for this innings with "0" overs the first time he bowls; an
     * existing row is reused with its figures.
     */
    private void prepareBowler(Player player) {
        if (player == null) {
            return;
        }
        storePlayer(player);
        PlayerBowlingInfo info = database().getPlayerBowlingInfo(match.getPkMatchId(), bowlingTeamId, inning, player.getPkPlayerId());
        if (info == null) {
            String now = AppUtils.getCurrentDateTime();
            info = new PlayerBowlingInfo();
            info.setFkTeamId(bowlingTeamId);
            info.setFkMatchId(match.getPkMatchId());
            info.setFkPlayerId(player.getPkPlayerId());
            info.setInning(inning);
            info.setOvers("0");
            info.setCreatedDate(now);
            info.setModifiedDate(now);
            info.setPkPlayerBowlId(database().insert(u.a, info.getContentValues()));
        }
        player.setBowlingInfo(info);
    }

    /**
     * Inserts the player's own row only when database().D1 returns null for his id, so it never
     * writes the same player twice.
     */
    private void storePlayer(Player player) {
        if (database().D1(player.getPkPlayerId()) == null) {
            database().insert(com.microsoft.clarity.n7.f0.a, player.getContentValue());
        }
    }

    private void saveBatting(PlayerBattingInfo info) {
        // Strike rate is runs per 100 balls: 45 runs from 30 balls gives 150.0. With no ball faced
        // it is set to 0 rather than dividing by zero.
        info.setSr(info.getBallFaced() == 0 ? 0 : info.getRunScored() * 100f / info.getBallFaced());
        info.setModifiedDate(AppUtils.getCurrentDateTime());
        database().update(t.a, info.getContentValues(), t.b + " = ?", new String[]{String.valueOf(info.getPkPlayerBatId())});
    }

    private void saveBowling(PlayerBowlingInfo info) {
        info.setModifiedDate(AppUtils.getCurrentDateTime());
        database().update(u.a, info.getContentValues(), u.b + " = ?", new String[]{String.valueOf(info.getPkPlayerBowlId())});
    }

    private void saveScore(MatchScore score) {
        score.setModifiedDate(AppUtils.getCurrentDateTime());
        ContentValues values = score.getContentValues();
        values.remove(w.b);
        // Updated through y3 by the row id that inningsScore stored, so a row with no id is not
        // updated.
        database().y3(score.getPkMatchDetId(), values);
    }

    /**
     * Does nothing until both batsmen are known. The stand starts at the current score, so from
     * and to are equal; with 2 wickets down it is for wicket "3".
     */
    private void startPartnership() {
        if (striker == null || nonStriker == null) {
            return;
        }
        String now = AppUtils.getCurrentDateTime();
        partnership = new Partnership();
        partnership.setFkMatchId(match.getPkMatchId());
        partnership.setFkTeamId(battingTeamId);
        partnership.setInnings(inning);
        partnership.setForWicket(String.valueOf(battingScore.getTotalWicket() + 1));
        partnership.setFkAPlayerId(striker.getPkPlayerId());
        partnership.setFkBPlayerId(nonStriker.getPkPlayerId());
        partnership.setFromRun(battingScore.getTotalRun());
        partnership.setToRun(battingScore.getTotalRun());
        partnership.setFromOver(battingScore.getOversPlayed());
        partnership.setToOver(battingScore.getOversPlayed());
        partnership.setFromBall(battingScore.getBallsPlayed());
        partnership.setToBall(battingScore.getBallsPlayed());
        partnership.setOvers("0");
        partnership.setRunRate("0");
        partnership.setStartDateTime(now);
        partnership.setCreatedDate(now);
        partnership.setModifiedDate(now);
        partnership.setPkPartnershipId(database().insert(x.a, partnership.getContentValues()));
    }

    /**
     * The wide and no-ball runs, the legal-ball switches and the wagon-wheel switches are stored
     * under keys suffixed with the match id, so each match keeps its own settings.
     */
    private r preferences() {
        return r.f(this, com.microsoft.clarity.z6.b.m);
    }

    private int wideRuns() {
        // Defaults to one penalty run when the match settings have not set one; noBallRuns works
        // the same way.
        return preferences().h("pref_wide_ball_runs-" + match.getPkMatchId(), 1);
    }

    private int noBallRuns() {
        return preferences().h("pref_no_ball_runs-" + match.getPkMatchId(), 1);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnZero) {
            scoreRuns(0);
        } else if (id == R.id.btnOne) {
            scoreRuns(1);
        } else if (id == R.id.btnTwo) {
            scoreRuns(2);
        } else if (id == R.id.btnThree) {
            scoreRuns(3);
        } else if (id == R.id.btnFour) {
            scoreRuns(4);
        } else if (id == R.id.btnSix) {
            scoreRuns(6);
        } else if (id == R.id.btnFiveOrSeven) {
            FiveOrSevenRunSheet.Companion.newInstance().show(getSupportFragmentManager(), "run_type_FIVEORSEVEN");
        } else if (id == R.id.btnWide) {
            // pendingExtraKind tells openWagonWheel(int, int, int) which extra this is before it
            // runs; that overload records the wide with its default runs and nothing run.
            pendingExtraKind = WIDE;
            openWagonWheel(wideRuns(), extraTypeId(WIDE, NONE), 0);
        } else if (id == R.id.btnNoBall) {
            pendingExtraKind = NO_BALL;
            openWagonWheel(noBallRuns(), extraTypeId(NO_BALL, NONE), 0);
        } else if (id == R.id.btnBYE) {
            // "run_type_LBW" is the leg-bye ball type throughout this class. The bye sheet also
            // shows the keeper's name, so it can offer to change the keeper.
            runInputSheet = RunInputSheet.Companion.newInstance("run_type_BYE", wicketKeeper == null ? null : wicketKeeper.getName());
            runInputSheet.show(getSupportFragmentManager(), "run_type_BYE");
        } else if (id == R.id.btnLB) {
            runInputSheet = RunInputSheet.Companion.newInstance("run_type_LBW", null);
            runInputSheet.show(getSupportFragmentManager(), "run_type_LBW");
        } else if (id == R.id.btnOut) {
            // canScore also opens the new-batsman picker when a batsman is owed, so the out screen
            // opens only when all four players are set.
            if (canScore()) {
                startActivityForResult(new Intent(this, OutHowActivity.class), REQUEST_OUT_HOW);
            }
        } else if (id == R.id.btnUndo) {
            undoLastBall();
        } else if (id == R.id.btnQuickAction) {
            showQuickActions();
        } else if (id == R.id.btnEndOverInning) {
            // The end-over button does nothing before the first ball of the innings is stored.
            if (lastBall != null) {
                showOverComplete();
            }
        } else if (id == R.id.btnEndOverInning1) {
            EndInningDialogFragment dialog = EndInningDialogFragment.newInstance(getString(R.string.end_innings));
            Bundle args = new Bundle();
            args.putParcelable("bat_match_detail", battingScore);
            args.putParcelable("match", match);
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "end_inning");
        } else if (id == R.id.layPlayerB) {
            swapStrike();
            logMatchAudit("change_strike");
        } else if (id == R.id.btnShare) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The share text is the title followed by scoreText, for example "A v B: 45/2 (6.3) T
            // 120".
            share.putExtra(Intent.EXTRA_TEXT, tvTitle.getText() + ": " + scoreText());
            startActivity(Intent.createChooser(share, getString(R.string.share)));
        } else if (id == R.id.btn_setting) {
            openSettings(null);
        }
    }

    /** A long press on a run button opens the options sheet (swap strike, short run); on a wide or no ball the runs taken. */
    @Override
    public boolean onLongClick(View view) {
        int id = view.getId();
        if (id == R.id.btnWide || id == R.id.btnNoBall) {
            pendingExtraKind = id == R.id.btnWide ? WIDE : NO_BALL;
            RunSelectionDialogFragment.Companion.newInstance(id == R.id.btnWide ? wideRuns() : noBallRuns(),
                    extraTypeId(pendingExtraKind, NONE)).show(getSupportFragmentManager(), "run_selection");
        } else {
            int[] ids = {R.id.btnZero, R.id.btnOne, R.id.btnTwo, R.id.btnThree, R.id.btnFour, R.id.btnSix};
            int[] runs = {0, 1, 2, 3, 4, 6};
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == id) {
                    MatchScoreOptionsSheet.Companion.newInstance(runs[i]).show(getSupportFragmentManager(), "score_options");
                }
            }
        }
        return true;
    }

    private void scoreRuns(int runs) {
        Delivery ball = new Delivery();
        ball.batRuns = runs;
        // Only the plain 4 and 6 buttons count as boundaries. A 4 that is run is entered through
        // the options sheet, which can set its strike and short run.
        ball.boundary = runs == 4 || runs == 6;
        scoreBall(ball);
    }

    /** The ball is stored; then the wagon wheel, the new batsman and the end of the over or innings follow. */
    private void scoreBall(Delivery ball) {
        // Returns early when recordBall stored nothing because canScore failed. In that case no
        // wagon wheel opens and the over flow does not move on.
        BallStatistics stat = recordBall(ball);
        if (stat == null) {
            return;
        }
        // The rest of the flow (new batsman, over or innings end) waits for the wagon wheel's
        // result, where onActivityResult calls continueAfterBall.
        if (opensWagonWheel(ball)) {
            wagonBall = stat;
            Intent intent = new Intent(this, WagonWheelActivityKt.class);
            intent.putExtra("extra_wagon_run", String.valueOf(stat.getRun()));
            intent.putExtra("match_id", match.getPkMatchId());
            intent.putExtra("teamId", bowlingTeamId);
            intent.putExtra("wagon_is_boundary", ball.boundary);
            // The ball row keeps who was on strike before recordBall swapped the ends, so this
            // sends the batsman who actually played the shot.
            intent.putExtra("striker", stat.getFkSbPlayerId() == striker.getPkPlayerId() ? striker : nonStriker);
            intent.putExtra("bat_match_detail", battingScore);
            intent.putExtra("extra_bowling_type_id", bowler.getFkBowlingTypeId());
            startActivityForResult(intent, REQUEST_WAGON_WHEEL);
            return;
        }
        continueAfterBall();
    }

    /** The wagon wheel is shown for runs off the bat, unless the match settings leave it out for dots or 1-3 runs. */
    private boolean opensWagonWheel(Delivery ball) {
        if (ball.outType != null || ball.kind == WIDE || ball.kind == BYE || ball.kind == LEG_BYE || ball.byeKind != NONE) {
            return false;
        }
        if (ball.batRuns == 0) {
            return !preferences().d("waagon_eneble_dot_ball-" + match.getPkMatchId(), true);
        }
        if (ball.batRuns < 4) {
            return !preferences().d("waagon_eneble_small_runs-" + match.getPkMatchId(), true);
        }
        return true;
    }

    /**
     * The order matters. The end of the innings wins and drops any pending over popup; otherwise a
     * new batsman is picked first and the over popup waits for REQUEST_NEW_BATSMAN.
     */
    private void continueAfterBall() {
        if (isInningsOver()) {
            overCompletePending = false;
            showInningsComplete();
        } else if (newBatsmanSlot != 0) {
            pickNewBatsman();
        } else if (overCompletePending) {
            showOverComplete();
        }
    }

    /**
     * Has a side effect: while a new batsman is owed, it reopens the picker and blocks the ball.
     */
    private boolean canScore() {
        if (newBatsmanSlot != 0) {
            pickNewBatsman();
            return false;
        }
        return battingScore != null && striker != null && nonStriker != null && bowler != null;
    }

    /** The code of the extra-type table for a delivery (WD, WD-L, NB, NB-B, NB-LB-L, B, LB...), "" for none. */
    private String extraTypeCode(int kind, int byeKind) {
        boolean wideLegal = preferences().d("pref_wide_ball_legal_ball-" + match.getPkMatchId(), false);
        boolean noBallLegal = preferences().d("pref_no_ball_legal_ball-" + match.getPkMatchId(), false);
        switch (kind) {
            case WIDE:
                return wideLegal ? "WD-L" : "WD";
            case NO_BALL:
                return "NB" + (byeKind == BYE ? "-B" : byeKind == LEG_BYE ? "-LB" : "") + (noBallLegal ? "-L" : "");
            case BYE:
                return "B";
            case LEG_BYE:
                return "LB";
            default:
                return "";
        }
    }

    /**
     * Gives 0 for a ball with no extra; otherwise the id comes from the app's extra-type list by
     * code.
     */
    private int extraTypeId(int kind, int byeKind) {
        String code = extraTypeCode(kind, byeKind);
        return code.isEmpty() ? 0 : NorviRex.ExtraTypes.getExtraTypeIdByCode(code);
    }

    /**
     * Stores one ball and adds it to the innings, the batsmen, the bowler, the partnership, the
     * extras and the commentary, following the laws: a wide (and a no ball, unless the match
     * counts them) is no ball of the over; a wide is no ball faced; the bowler is charged the runs
     * off the bat, the wides and no balls, not byes or leg byes; the strike changes on odd runs
     * run and at the end of the over.
     */
    private BallStatistics recordBall(Delivery ball) {
        if (!canScore()) {
            return null;
        }
        // The snapshot is taken before any write, so undoLastBall restores the tables exactly as
        // they stood before this ball.
        saveUndoPoint();
        String now = AppUtils.getCurrentDateTime();
        int matchId = match.getPkMatchId();
        String code = extraTypeCode(ball.kind, ball.byeKind);
        // A ball counts unless the out screen said otherwise, nothing was bowled, or it is a wide
        // or no ball the match does not count. For example, "WD" and "NB-B" give 0, while "WD-L",
        // "B" and "LB" give 1.
        int countBall = ball.countBall != null ? (ball.countBall ? 1 : 0)
                : ball.noDelivery || code.equals("WD") || code.startsWith("NB") && !code.endsWith("-L") ? 0 : 1;
        boolean faced = ball.kind != WIDE && !ball.noDelivery;
        // Retired hurt and absent hurt are recorded as not out: they add no wicket, no fall of
        // wicket and no bowler's wicket, yet they still end the partnership and call for a new
        // batsman.
        boolean isOut = ball.outType != null && !ball.outType.equals(ScoringRule.OutType.RETIRED_HURT)
                && !ball.outType.equals(ScoringRule.OutType.ABSENT_HURT);
        int over = battingScore.getBallsPlayed() / 6;
        User user = NorviRex.getInstance().getCurrentUser();
        int dismissTypeId = ball.outType == null ? 0 : database().getDismissTypeIdByCode(ball.outType);
        Player dismissed = ball.outType == null ? null : ball.dismissed != null ? ball.dismissed : striker;
        // The ball label uses the 0-based over and the count within it. For example, with 14 balls
        // played (ballsInOver 2) a legal ball is "2.3" and a wide stays "2.2".
        BallStatistics stat = new BallStatistics(0, battingTeamId, matchId, bowler.getPkPlayerId(), striker.getPkPlayerId(),
                nonStriker.getPkPlayerId(), ball.batRuns, user == null ? 0 : user.getUserId(), code.isEmpty() ? 0
                : NorviRex.ExtraTypes.getExtraTypeIdByCode(code), ball.extraTypeRun, ball.extraRun, isOut ? 1 : 0, dismissTypeId,
                dismissed == null ? 0 : dismissed.getPkPlayerId(), over, ball.boundary ? 1 : 0, over + "." + (ballsInOver + countBall),
                inning, countBall, ball.ballType, 0, 0, 0, 0, 0, 0, 0, bowlingSide(), battingScore.getBallsPlayed() + countBall, 0, 0);
        stat.setFkWKPlayerId(wicketKeeper == null ? 0 : wicketKeeper.getPkPlayerId());
        stat.setIsShortRun(ball.shortRun ? 1 : 0);
        stat.setPkMatchStatId(database().insert(d.a, stat.getContentValues()));
        lastBall = stat;
        // In a super over the ball is also copied to the super-over table, numbered (inning - 1) /
        // 2: innings 3 and 4 give 1, innings 5 and 6 give 2.
        if (isSuperOverInnings()) {
            BallByBallSuperOver superOverBall = new BallByBallSuperOver(0, battingTeamId, matchId, stat.getFkBowlerPlayerId(),
                    stat.getFkSbPlayerId(), stat.getFkNsbPlayerId(), stat.getRun(), stat.getFkCreatedBy(), stat.getFkExtraTypeId(),
                    stat.getExtraTypeRun(), stat.getExtraRun(), stat.getIsOut(), dismissTypeId, stat.getFkDismissPlayerID(), over,
                    stat.getIsBoundary(), stat.getBall(), inning, countBall, ball.ballType, 0, 0, 0, 0, 0, 0, 0, stat.getBowlingSide(),
                    (inning - 1) / 2, stat.getBalls());
            superOverBall.setFkWKPlayerId(stat.getFkWKPlayerId());
            superOverBall.setCreatedDate(now);
            superOverBall.setModifiedDate(now);
            database().insert(BallByBallSuperOverTable.TABLE, superOverBall.getContentValues());
        }

        int ballRuns = ball.batRuns + ball.extraTypeRun + ball.extraRun;
        PlayerBattingInfo batting = striker.getBattingInfo();
        // A wide is not a ball faced, so it adds nothing to the striker. A no ball off the bat
        // still adds its runs and a ball faced through RUN_RULE.
        if (faced) {
            batting.updateRunScored(RUN_RULE, stat);
            batting.updateBallFaced();
        }

        PlayerBowlingInfo bowling = bowler.getBowlingInfo();
        // The bowler is charged for runs off the bat, the penalty and runs run on a wide, but not
        // byes or leg byes. For example, a no ball run for 2 leg byes charges 1 while the total
        // gains 3.
        int charged = ball.batRuns + ball.extraTypeRun + (ball.kind == WIDE ? ball.extraRun : 0);
        bowling.setRun(bowling.getRun() + charged);
        bowlerOverRuns += charged;
        // A dot is credited only on a legal ball that cost the bowler nothing.
        if (countBall == 1) {
            bowling.updateBalls();
            bowling.setOvers(oversText(bowling.getBalls()));
            if (charged == 0) {
                bowling.updateDots();
            }
        }
        if (ball.kind == WIDE) {
            bowling.setWide(bowling.getWide() + 1);
            bowling.setExtraTypeRunWide(bowling.getExtraTypeRunWide() + ball.extraTypeRun);
            bowling.setExtraRun(bowling.getExtraRun() + ball.extraRun);
        } else if (ball.kind == NO_BALL) {
            bowling.setNoBall(bowling.getNoBall() + 1);
            bowling.setExtraTypeRunNoBall(bowling.getExtraTypeRunNoBall() + ball.extraTypeRun);
        }
        if (ball.boundary && ball.batRuns == 4) {
            bowling.setRn4s(bowling.getRn4s() + 1);
        } else if (ball.boundary && ball.batRuns == 6) {
            bowling.setRn6s(bowling.getRn6s() + 1);
        }
        if (isOut && creditedToBowler(ball.outType)) {
            bowling.setWickets(bowling.getWickets() + 1);
        }
        bowling.setEconomyRate(v.w0(bowling.getRun(), bowling.getOvers()));

        // Extras cover the penalty and the runs run as extras; runs off the bat on a no ball go to
        // the batsman, not to extras.
        battingScore.setTotalRun(battingScore.getTotalRun() + ballRuns);
        battingScore.setTotalExtra(battingScore.getTotalExtra() + ball.extraTypeRun + ball.extraRun);
        battingScore.setBallsPlayed(battingScore.getBallsPlayed() + countBall);
        battingScore.setOversPlayed(oversText(battingScore.getBallsPlayed()));
        if (isOut) {
            battingScore.setTotalWicket(battingScore.getTotalWicket() + 1);
        }
        saveScore(battingScore);

        // Both stand totals include extras and counted balls, while each batsman's share gains
        // only his runs off the bat and the balls he faced.
        if (partnership != null) {
            partnership.setRuns(partnership.getRuns() + ballRuns);
            partnership.setBalls(partnership.getBalls() + countBall);
            boolean isA = striker.getPkPlayerId() == partnership.getFkAPlayerId();
            if (isA) {
                partnership.setPlayerARuns(partnership.getPlayerARuns() + ball.batRuns);
                partnership.setPlayerABalls(partnership.getPlayerABalls() + (faced ? 1 : 0));
            } else {
                partnership.setPlayerBRuns(partnership.getPlayerBRuns() + ball.batRuns);
                partnership.setPlayerBBalls(partnership.getPlayerBBalls() + (faced ? 1 : 0));
            }
            partnership.setToRun(battingScore.getTotalRun());
            partnership.setToOver(battingScore.getOversPlayed());
            partnership.setToBall(battingScore.getBallsPlayed());
            partnership.setOvers(oversText(partnership.getBalls()));
            partnership.setRunRate(runRate(partnership.getRuns(), partnership.getBalls()));
            partnership.setModifiedDate(now);
        }

        addExtras(ball);
        // Only plain byes are charged to the keeper's squad row. IFNULL makes an empty count start
        // at 0; no balls run as byes are not charged to him.
        if (ball.kind == BYE && wicketKeeper != null) {
            database().getWritableDatabase().execSQL("UPDATE " + com.microsoft.clarity.n7.v.a + " SET " + com.microsoft.clarity.n7.v.k
                    + " = IFNULL(" + com.microsoft.clarity.n7.v.k + ", 0) + ? WHERE " + com.microsoft.clarity.n7.v.c + " = ? AND "
                    + com.microsoft.clarity.n7.v.e + " = ?", new Object[]{ball.extraRun, matchId, wicketKeeper.getPkPlayerId()});
        }

        if (ball.outType != null) {
            PlayerBattingInfo out = dismissed.getBattingInfo();
            int keeperId = wicketKeeper == null ? 0 : wicketKeeper.getPkPlayerId();
            if (isOut) {
                out.setOut(dismissTypeId, bowler.getPkPlayerId(), ball.fielder1, ball.fielder2, ball.outType);
            } else {
                out.setNotOut(dismissTypeId, bowler.getPkPlayerId(), ball.fielder1, ball.fielder2, ball.outType);
            }
            // For a stumping or a caught behind the batting row records the keeper, falling back
            // to 0 when no keeper is set.
            if (ScoringRule.OutType.STUMPED.equals(ball.outType) || ScoringRule.OutType.CAUGHT_BEHIND.equals(ball.outType)) {
                out.setFkWKPlayerId(keeperId);
            }
            // The wicket falls at the score after this ball: a run out on a completed single is
            // recorded with that run already counted.
            if (isOut) {
                FallOfWicket fow = new FallOfWicket();
                fow.setFkMatchId(matchId);
                fow.setFkTeamId(battingTeamId);
                fow.setInning(inning);
                fow.setFkDismissPlayerId(dismissed.getPkPlayerId());
                fow.setFkDismissTypeId(dismissTypeId);
                fow.setRun(battingScore.getTotalRun());
                fow.setWicket(battingScore.getTotalWicket());
                fow.setOvers(battingScore.getOversPlayed());
                fow.setBalls(battingScore.getBallsPlayed());
                fow.setCreatedDate(now);
                fow.setModifiedDate(now);
                database().insert(InningsFowTable.TABLE_NAME, fow.getContentValues());
            }
            if (partnership != null) {
                partnership.setEndDateTime(now);
            }
        }
        if (partnership != null) {
            database().update(x.a, partnership.getContentValues(), x.b + " = ?", new String[]{String.valueOf(partnership.getPkPartnershipId())});
        }

        // Strike follows the runs actually run: those off the bat for a plain ball or a no ball
        // off the bat, and extraRun otherwise. For example, a wide with one run taken (extraRun 1)
        // changes ends.
        int ran = ball.kind == NONE || ball.kind == NO_BALL && ball.byeKind == NONE ? ball.batRuns : ball.extraRun;
        if (ball.swapStrike != null ? ball.swapStrike : ran % 2 == 1 && !ball.boundary) {
            swapPlayers();
        }
        ballsInOver = battingScore.getBallsPlayed() % 6;
        // The over ends on a legal ball that brings the count to a multiple of 6. The second swap
        // means a single off the last ball keeps the same batsman facing the next over.
        boolean overComplete = countBall == 1 && ballsInOver == 0;
        if (overComplete) {
            swapPlayers();
            // bowlerOverRuns covers wides and no balls too, so an over with a wide is not a
            // maiden.
            if (bowlerOverRuns == 0) {
                bowling.setMaidens(bowling.getMaidens() + 1);
            }
        }
        saveBatting(striker.getBattingInfo());
        saveBatting(nonStriker.getBattingInfo());
        saveBowling(bowling);
        addCommentary(stat, ball, dismissed);
        // Compared after the swaps above, so slot 1 means the dismissed player's end is now the
        // striker's end, and the new batsman takes whichever end he left.
        if (dismissed != null) {
            newBatsmanSlot = dismissed == striker ? 1 : 2;
        }
        if (overComplete) {
            // Written before previousBowler changes, so the summary's second bowler is the one who
            // bowled the over before this one.
            writeOverSummary(stat.getCurrentOver());
            previousBowler = bowler;
            bowlerOverRuns = 0;
            overCompletePending = true;
        }
        // Every stored ball is uploaded, with the over-complete flag set on the over's last legal
        // ball.
        syncMatch(overComplete, false, false, false, false, false);
        updateScoreViews();
        return stat;
    }

    /** Wickets the bowler is credited with (not run outs, retirements, obstructing...). */
    private static boolean creditedToBowler(String outType) {
        return Arrays.asList(ScoringRule.OutType.BOWLED, ScoringRule.OutType.LBW, ScoringRule.OutType.CAUGHT_OUT,
                ScoringRule.OutType.CAUGHT_BEHIND, ScoringRule.OutType.CAUGHT_AND_BOWLED, ScoringRule.OutType.STUMPED,
                ScoringRule.OutType.HIT_WICKET, ScoringRule.OutType.CAUGHT_OUT_BY_SUB, ScoringRule.OutType.CAUGHT_BEHIND_BY_SUB,
                ScoringRule.OutType.STUMPED_BY_SUB).contains(outType);
    }

    /** Adds the ball's extras to the innings' row of the extras table. */
    private void addExtras(Delivery ball) {
        int wide = ball.kind == WIDE ? ball.extraTypeRun + ball.extraRun : 0;
        int noBall = ball.kind == NO_BALL ? ball.extraTypeRun : 0;
        int bye = ball.kind == BYE || ball.byeKind == BYE ? ball.extraRun : 0;
        int legBye = ball.kind == LEG_BYE || ball.byeKind == LEG_BYE ? ball.extraRun : 0;
        if (wide + noBall + bye + legBye == 0) {
            return;
        }
        String[] args = {String.valueOf(match.getPkMatchId()), String.valueOf(inning)};
        String where = InningsExtraTable.FK_MATCH_ID + " = ? AND " + InningsExtraTable.INNING + " = ?";
        ContentValues values = new ContentValues();
        // Adds to the counts in the stored row when there is one. Otherwise the values, counted
        // from 0, are inserted with the match, innings and team keys.
        try (Cursor cursor = database().getReadableDatabase().query(InningsExtraTable.TABLE_NAME, null, where, args, null, null, null)) {
            boolean stored = cursor.moveToFirst();
            String[] columns = {InningsExtraTable.WIDE, InningsExtraTable.NO_BALL, InningsExtraTable.BYE, InningsExtraTable.LEG_BYE,
                    InningsExtraTable.TOTAL};
            int[] added = {wide, noBall, bye, legBye, wide + noBall + bye + legBye};
            for (int i = 0; i < columns.length; i++) {
                values.put(columns[i], (stored ? cursor.getInt(cursor.getColumnIndex(columns[i])) : 0) + added[i]);
            }
            if (stored) {
                database().update(InningsExtraTable.TABLE_NAME, values, where, args);
                return;
            }
        }
        values.put(InningsExtraTable.FK_MATCH_ID, match.getPkMatchId());
        values.put(InningsExtraTable.INNING, inning);
        values.put(InningsExtraTable.FK_TEAM_ID, battingTeamId);
        database().insert(InningsExtraTable.TABLE_NAME, values);
    }

    /**
     * Describes the ball from the same Delivery split: a wicket names the out type with its
     * underscores turned into spaces, and a no ball shows its penalty, bat and extra runs as one
     * figure.
     */
    private void addCommentary(BallStatistics stat, Delivery ball, Player dismissed) {
        String what;
        if (ball.outType != null) {
            what = getString(R.string.commentary_out, ball.outType.replace('_', ' '));
        } else if (ball.kind == WIDE) {
            what = getString(R.string.wide_title) + " " + (ball.extraTypeRun + ball.extraRun);
        } else if (ball.kind == NO_BALL) {
            what = getString(R.string.no_ball_title) + " " + (ball.extraTypeRun + ball.batRuns + ball.extraRun);
        } else if (ball.kind == BYE || ball.kind == LEG_BYE) {
            what = getString(ball.kind == BYE ? R.string.bye_title : R.string.leg_bye_title) + " " + ball.extraRun;
        } else {
            what = getString(R.string.commentary_runs, ball.batRuns);
        }
        // Names the dismissed player, or otherwise whoever faced the ball according to the stored
        // row; this must use the row because the ends may already have swapped.
        Player batsman = dismissed != null ? dismissed : stat.getFkSbPlayerId() == striker.getPkPlayerId() ? striker : nonStriker;
        ContentValues values = new ContentValues();
        values.put(MatchCommentaryTable.FK_MATCH_ID, match.getPkMatchId());
        values.put(MatchCommentaryTable.INNING, inning);
        values.put(MatchCommentaryTable.FK_TEAM_ID, battingTeamId);
        values.put(MatchCommentaryTable.FK_MATCH_STAT_ID, stat.getPkMatchStatId());
        values.put(MatchCommentaryTable.BALL, stat.getBall());
        values.put(MatchCommentaryTable.COMMENTARY, getString(R.string.commentary_to, bowler.getName(), batsman.getName(), what));
        values.put(MatchCommentaryTable.CREATED_DATE, AppUtils.getCurrentDateTime());
        database().insert(MatchCommentaryTable.TABLE_NAME, values);
    }

    /** Writes the summary of the over just bowled (its runs, wickets, the score and who batted and bowled). */
    private void writeOverSummary(int over) {
        List<BallStatistics> balls = database().getBallsOfOver(match.getPkMatchId(), battingTeamId, over, inning);
        int runs = 0;
        int wickets = 0;
        JSONArray labels = new JSONArray();
        for (BallStatistics ball : balls) {
            runs += ball.getRun() + ball.getExtraTypeRun() + ball.getExtraRun();
            wickets += ball.getIsOut();
            labels.put(ballLabel(ball).getText());
        }
        String now = AppUtils.getCurrentDateTime();
        MatchOverSummary summary = new MatchOverSummary();
        summary.setFkMatchId(match.getPkMatchId());
        summary.setFkTeamId(battingTeamId);
        summary.setInnings(inning);
        summary.setOvers(over + 1);
        summary.setRun(runs);
        summary.setWicket(wickets);
        summary.setScore(battingScore.getTotalRun() + "/" + battingScore.getTotalWicket());
        summary.setRunRate(runRate(battingScore.getTotalRun(), battingScore.getBallsPlayed()));
        summary.setFkABatsmanID(striker.getPkPlayerId());
        summary.setFkBBatsmanID(nonStriker.getPkPlayerId());
        summary.setBatsmanAData(batsmanFigures(striker));
        summary.setBatsmanBData(batsmanFigures(nonStriker));
        summary.setFkAbowlerID(bowler.getPkPlayerId());
        summary.setBowlerAData(bowlerFigures(bowler));
        if (previousBowler != null && previousBowler.getBowlingInfo() != null) {
            summary.setFkBbowlerID(previousBowler.getPkPlayerId());
            summary.setBowlerBData(bowlerFigures(previousBowler));
        }
        summary.setSummaryData(labels.toString());
        summary.setCreatedDate(now);
        summary.setModifiedDate(now);
        database().insert(s.a, summary.getContentValues());
    }

    /** The label and chip type of a ball, as the over's list shows it. */
    private BallTypeText ballLabel(BallStatistics ball) {
        BallTypeText text = new BallTypeText();
        int extraId = ball.getFkExtraTypeId();
        String extra = ball.getBallType() == null ? "" : ball.getBallType();
        if (ball.getIsOut() == 1) {
            text.setText("W");
            text.setType("wicket");
        } else if (extra.equals("run_type_WIDE") || v.q2(extraId) && extraId > 0) {
            text.setText((ball.getExtraTypeRun() + ball.getExtraRun()) + ",wd");
            text.setType("extra");
        } else if (extra.equals("run_type_NOBALL") || v.p2(extraId) && extraId > 0) {
            text.setText((ball.getExtraTypeRun() + ball.getRun() + ball.getExtraRun()) + ",nb");
            text.setType("extra");
        } else if (extra.equals("run_type_BYE") || extra.equals("run_type_LBW")) {
            text.setText(ball.getExtraRun() + (extra.equals("run_type_BYE") ? ",b" : ",lb"));
            text.setType("extra");
        } else {
            text.setText(String.valueOf(ball.getRun()));
            text.setType(ball.getIsBoundary() == 1 && ball.getRun() == 4 ? "four" : ball.getIsBoundary() == 1 && ball.getRun() == 6 ? "six" : "run");
        }
        return text;
    }

    /**
     * Shows runs and balls as "23 (17)", or an empty string before the batsman has a batting row.
     */
    private static String batsmanFigures(Player player) {
        PlayerBattingInfo info = player.getBattingInfo();
        return info == null ? "" : info.getRunScored() + " (" + info.getBallFaced() + ")";
    }

    /**
     * Gives overs-maidens-runs-wickets, for example "4-0-28-2", using the stored overs text.
     */
    private static String bowlerFigures(Player player) {
        PlayerBowlingInfo info = player.getBowlingInfo();
        return info.getOvers() + "-" + info.getMaidens() + "-" + info.getRun() + "-" + info.getWickets();
    }

    /**
     * Runs per 6 balls, to two places: 45 runs from 39 balls gives "6.92". Locale.US keeps a dot
     * as the decimal sign, and no balls gives "0".
     */
    private static String runRate(int runs, int balls) {
        return balls == 0 ? "0" : String.format(Locale.US, "%.2f", runs * 6f / balls);
    }

    /**
     * Over the wicket is 1, round the wicket is 2, and anything else (including between) is 0.
     */
    private int bowlingSide() {
        if (rbOverWicket.isChecked()) {
            return 1;
        } else if (rbRoundWicket.isChecked()) {
            return 2;
        }
        return 0;
    }

    /**
     * Swaps the two Player objects. Only batsmen still at the crease get their striker or
     * non-striker status changed, so a dismissed player's "OUT" is left alone.
     */
    private void swapPlayers() {
        Player player = striker;
        striker = nonStriker;
        nonStriker = player;
        if (isAtCrease(striker.getBattingInfo())) {
            striker.getBattingInfo().setStriker();
        }
        if (isAtCrease(nonStriker.getBattingInfo())) {
            nonStriker.getBattingInfo().setNonStriker();
        }
    }

    /** Whether the batsman is still in (not out, not retired). */
    private static boolean isAtCrease(PlayerBattingInfo info) {
        return !"OUT".equals(info.getStatus()) && !"NOTOUT".equals(info.getStatus());
    }

    /** Changes the batsman on strike (the non-striker's card, the quick actions). */
    public void swapStrike() {
        if (striker == null || nonStriker == null) {
            return;
        }
        swapPlayers();
        saveBatting(striker.getBattingInfo());
        saveBatting(nonStriker.getBattingInfo());
        updateScoreViews();
    }

    /** Overs as the screen shows them: 12 balls are "2.0". */
    private static String displayOvers(int balls) {
        return (balls / 6) + "." + (balls % 6);
    }

    private static String oversText(int balls) {
        return balls % 6 == 0 ? String.valueOf(balls / 6) : (balls / 6) + "." + (balls % 6);
    }

    /**
     * Inverse of oversText: "4.3" gives 27 balls and "20" gives 120. Text that is not a number
     * throws, which maxBalls turns into no limit.
     */
    private static int ballsOf(String overs) {
        if (v.l2(overs)) {
            return 0;
        }
        String[] parts = overs.trim().split("\\.");
        return Integer.parseInt(parts[0]) * 6 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
    }

    /** The balls the innings may last (its revised overs when the DLS or reduced overs set them), 0 for no limit. */
    private int maxBalls() {
        if (isSuperOverInnings()) {
            return v.e2(match) ? 5 : 6;
        }
        try {
            return ballsOf(v.l2(battingScore.getRevisedOvers()) ? match.getOvers() : battingScore.getRevisedOvers());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * In a super over the even innings closes the pair. Otherwise it is the last of the match's
     * innings per side, for example innings 2 when the match has one innings each and innings 4
     * when it has two.
     */
    private boolean isLastInnings() {
        return isSuperOverInnings() ? inning % 2 == 0 : inning >= match.getInning() * 2;
    }

    /** The runs the side batting last must reach, 0 while no target is set. */
    private int target() {
        if (!isLastInnings() || bowlingScore == null) {
            return 0;
        }
        if (battingScore.getRevisedTarget() > 0) {
            return battingScore.getRevisedTarget();
        }
        int own = 0;
        int other = 0;
        for (MatchScore score : database().getMatchScores(match.getPkMatchId())) {
            if (score.getInning() >= inning) {
                continue;
            }
            if (score.getFkTeamId() == battingTeamId) {
                own += score.getTotalRun();
            } else {
                other += score.getTotalRun();
            }
        }
        return other - own + 1;
    }

    /** The innings is over when its overs are bowled, its side is all out or the target is reached. */
    private boolean isInningsOver() {
        if (battingScore == null) {
            return false;
        }
        int maxBalls = maxBalls();
        int squad = database().getPlayerCount(match.getPkMatchId(), battingTeamId);
        boolean allOut = battingScore.getTotalWicket() >= (isSuperOverInnings() ? 2 : squad > 1 ? squad - 1 : 10);
        if (allOut && battingScore.getIsAllOut() == 0) {
            battingScore.setIsAllOut(1);
            saveScore(battingScore);
        }
        int target = target();
        return maxBalls > 0 && battingScore.getBallsPlayed() >= maxBalls || allOut || target > 0 && battingScore.getTotalRun() >= target;
    }

    public void updateScoreViews() {
        if (battingScore != null) {
            tvRunStatics.setText(battingScore.getTotalRun() + "/" + battingScore.getTotalWicket());
            // A super over is shown as out of 1 over. Otherwise the screen shows the revised overs
            // when v.l2 does not hold for them, and the match overs when it does.
            tvOverStatics.setText("(" + displayOvers(battingScore.getBallsPlayed()) + "/" + (isSuperOverInnings() ? "1"
                    : v.l2(battingScore.getRevisedOvers()) ? match.getOvers() : battingScore.getRevisedOvers()) + ")");
            int target = target();
            if (target > 0) {
                tvTarget.setText(getString(R.string.target_runs, target));
                int maxBalls = maxBalls();
                // Shows runs needed from the balls left, for example 120 target, 80 scored and 90
                // of 120 balls gives 40 from 30. The line is cleared once the target is reached
                // and is not shown when there is no ball limit.
                tvAtThisTime.setText(maxBalls > 0 && battingScore.getTotalRun() < target ? getString(R.string.target_need_runs,
                        target - battingScore.getTotalRun(), maxBalls - battingScore.getBallsPlayed()) : "");
            }
        }
        tvStrikerName.setText(striker == null ? "" : striker.getName());
        tvNonStrikerName.setText(nonStriker == null ? "" : nonStriker.getName());
        tvStrikerRunAndBall.setText(striker == null ? "" : batsmanFigures(striker));
        tvNonStrikerRunAndBall.setText(nonStriker == null ? "" : batsmanFigures(nonStriker));
        tvBowlerName.setText(bowler == null ? "" : bowler.getName());
        if (bowler != null && bowler.getBowlingInfo() != null) {
            PlayerBowlingInfo info = bowler.getBowlingInfo();
            tvBowlerStat.setText(displayOvers(info.getBalls()) + "-" + info.getMaidens() + "-" + info.getRun() + "-" + info.getWickets());
        }
        ArrayList<BallTypeText> balls = new ArrayList<>();
        if (lastBall != null) {
            for (BallStatistics ball : database().getBallsOfOver(match.getPkMatchId(), battingTeamId, lastBall.getCurrentOver(), inning)) {
                balls.add(ballLabel(ball));
            }
        }
        // The chips are the balls of the over of the last stored ball, so after a completed over
        // the strip keeps showing that over until the next ball.
        lvItems.setAdapter(new ScoreCardGridButtonAdapter(this, R.layout.raw_scorecard_grid_buttons_small, balls, true));
        if (battingScore != null && NorviRex.getInstance().isBluetoothConnected()) {
            NorviRex.getInstance().sendBluetoothScore(scoreText());
        }
    }

    /** The score as the share and the Bluetooth score board send it: "45/2 (6.3) T 120". */
    private String scoreText() {
        if (battingScore == null) {
            return "";
        }
        int target = target();
        return battingScore.getTotalRun() + "/" + battingScore.getTotalWicket() + " (" + oversText(battingScore.getBallsPlayed()) + ")"
                + (target > 0 ? " T " + target : "");
    }

    /** A run sheet's ball (byes, leg-byes, five or seven runs): recorded as that ball type. */
    public void openWagonWheel(String ballType, String run, boolean isOut, boolean isShortRun, boolean isBoundary) {
        int runs = Integer.parseInt(run);
        Delivery ball = new Delivery();
        ball.ballType = ballType;
        ball.boundary = isBoundary;
        ball.shortRun = isShortRun;
        if ("run_type_BYE".equals(ballType)) {
            ball.kind = BYE;
            ball.extraRun = runs;
        } else if ("run_type_LBW".equals(ballType)) {
            ball.kind = LEG_BYE;
            ball.extraRun = runs;
        } else {
            ball.batRuns = runs;
        }
        scoreBall(ball);
    }

    /**
     * A wide or no ball (the buttons, or the run selection dialog with the runs taken): the
     * extra's own run(s), then the runs run - wides on a wide, off the bat on a no ball.
     */
    public void openWagonWheel(int run, int extraId, int extraRuns) {
        int kind = pendingExtraKind != NONE ? pendingExtraKind
                : extraId != 0 && extraId == extraTypeId(NO_BALL, NONE) ? NO_BALL : WIDE;
        pendingExtraKind = NONE;
        Delivery ball = new Delivery();
        ball.kind = kind;
        ball.extraTypeRun = run;
        if (kind == WIDE) {
            ball.ballType = "run_type_WIDE";
            ball.extraRun = extraRuns;
        } else {
            ball.ballType = "run_type_NOBALL";
            ball.batRuns = extraRuns;
            ball.boundary = extraRuns == 4 || extraRuns == 6;
        }
        scoreBall(ball);
    }

    /** The ball of the options sheet (index = runs): a short run counts one run less; the strike as chosen. */
    public void saveRunAndSwapStrike(int index, boolean swapStrike, boolean isShortRun) {
        Delivery ball = new Delivery();
        ball.batRuns = isShortRun ? Math.max(0, index - 1) : index;
        ball.boundary = !isShortRun && (index == 4 || index == 6);
        ball.shortRun = isShortRun;
        ball.swapStrike = swapStrike;
        scoreBall(ball);
    }

    /** Opens the drawer with the fielding side to pick the keeper (the bye sheet's "set keeper"). */
    public void openChangeKeeperSelection() {
        navigationView.getMenu().clear();
        for (Player player : database().M1(match.getPkMatchId(), bowlingTeamId, "", true)) {
            navigationView.getMenu().add(0, player.getPkPlayerId(), 0, player.getName()).setCheckable(true)
                    .setChecked(wicketKeeper != null && wicketKeeper.getPkPlayerId() == player.getPkPlayerId());
        }
        drawer.openDrawer(navigationView);
    }

    /**
     * Sets column v.j to 0 on every squad row of the fielding side and then to 1 on the chosen
     * player's row, so only his row holds 1 afterwards.
     */
    private boolean onKeeperSelected(MenuItem item) {
        Player keeper = database().D1(item.getItemId());
        if (keeper == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(com.microsoft.clarity.n7.v.j, 0);
        String where = com.microsoft.clarity.n7.v.c + " = ? AND " + com.microsoft.clarity.n7.v.d + " = ?";
        database().update(com.microsoft.clarity.n7.v.a, values, where, new String[]{String.valueOf(match.getPkMatchId()), String.valueOf(bowlingTeamId)});
        values.put(com.microsoft.clarity.n7.v.j, 1);
        database().update(com.microsoft.clarity.n7.v.a, values, where + " AND " + com.microsoft.clarity.n7.v.e + " = ?",
                new String[]{String.valueOf(match.getPkMatchId()), String.valueOf(bowlingTeamId), String.valueOf(keeper.getPkPlayerId())});
        wicketKeeper = keeper;
        logMatchAudit("change_keeper");
        if (runInputSheet != null && runInputSheet.isAdded()) {
            runInputSheet.setWicketKeeper(keeper);
        }
        drawer.closeDrawer(navigationView);
        return true;
    }

    /** The bowler for the next over (or a new one now), or the same bowler with the bowling style BowlingStyleFragment saved. */
    public void setBowler(Player player, int position) {
        if (bowler != null && bowler.getPkPlayerId() == player.getPkPlayerId()) {
            bowler.setFkBowlingTypeId(player.getFkBowlingTypeId());
        } else {
            bowler = player;
            prepareBowler(bowler);
            bowlerOverRuns = 0;
            logMatchAudit("change_bowler");
        }
        updateScoreViews();
    }

    private void pickNextBowler() {
        Intent intent = new Intent(this, ChangesPlayerActivityKt.class);
        intent.putExtra("match_id", match.getPkMatchId());
        intent.putExtra("teamId", bowlingTeamId);
        intent.putExtra("extra_is_bowler_change", true);
        startActivityForResult(intent, REQUEST_NEXT_BOWLER);
    }

    /**
     * The picker's result lands in onActivityResult, which rejects anyone already in the innings
     * and fills the end named by newBatsmanSlot.
     */
    private void pickNewBatsman() {
        Intent intent = new Intent(this, ChangesPlayerActivityKt.class);
        intent.putExtra("match_id", match.getPkMatchId());
        intent.putExtra("teamId", battingTeamId);
        startActivityForResult(intent, REQUEST_NEW_BATSMAN);
    }

    /** The scorer picked in ChangeScorerDialog: the change is stored and uploaded, and this device stops scoring. */
    public void changeScorer(Player player, MatchOfficials official) {
        scorer = player;
        scorerOfficial = official;
        storeScorer(match.getPkMatchId(), player, official);
        logMatchAudit("change_scorer");
        syncMatch(false, false, false, false, true, true);
    }

    /** Keeps the match's scorer (a player or an official) as its scorer row, which the uploads carry. */
    public static void storeScorer(int matchId, Player player, MatchOfficials official) {
        ContentValues values = new ContentValues();
        values.put(ScorerTable.FK_MATCH_ID, matchId);
        values.put(ScorerTable.FK_PLAYER_ID, player == null ? 0 : player.getPkPlayerId());
        values.put(ScorerTable.FK_OFFICIAL_ID, official == null ? 0 : official.getMatchOfficialId());
        values.put(ScorerTable.CREATED_DATE, AppUtils.getCurrentDateTime());
        NorviRex.getInstance().getDatabaseHelper().insert(ScorerTable.TABLE_NAME, values);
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

    /** The batting side declared or ended its innings (DeclareInningFragment); isEndInning: the innings ends now. */
    public void handleInningsDeclared(boolean isEndInning, int isDeclare) {
        if (battingScore == null) {
            return;
        }
        battingScore.setIsDeclare(isDeclare);
        saveScore(battingScore);
        logMatchAudit("declare_inning");
        if (isEndInning) {
            showInningsComplete();
        }
    }

    /**
     * The DLS / reduced overs dialog's outcome: 1 overs cut in the first innings and 2 a new
     * target in the second (scoring goes on); 3 the first innings ended; 4 the match ended with a
     * result (runMargin -1: a tie).
     */
    public void showMatchResult(int resultCode, Match match, MatchScore battingScore, MatchScore bowlingScore, long selectedTeamId, int runMargin) {
        MatchScoreCardActivity.match = currentMatch = match;
        this.battingScore = battingScore;
        this.bowlingScore = bowlingScore;
        logMatchAudit("match_result_" + resultCode);
        updateScoreViews();
        if (resultCode == 3) {
            showInningsComplete();
        } else if (resultCode == 4) {
            if (runMargin == -1) {
                offerSuperOver("Tie" + getString(R.string.match_result_end_inning_by_run));
            } else {
                finishMatch("Resulted", runMargin + (runMargin == 1 ? " run " : " runs ") + getString(R.string.match_result_end_inning_by_run),
                        selectedTeamId);
            }
        }
    }

    private void showOverComplete() {
        // The pending flag is cleared here, so whichever path shows the popup, it is shown once.
        // Because the popup cannot be cancelled, the scorer must pick an action in it.
        overCompletePending = false;
        OverCompleteFragment fragment = OverCompleteFragment.newInstance();
        Bundle args = new Bundle();
        args.putBoolean("is_over_complete", true);
        args.putParcelable("bat_match_detail", battingScore);
        args.putParcelable("bowl_match_detail", bowlingScore);
        args.putParcelable("match", match);
        args.putParcelable("select_bowler", bowler);
        args.putParcelable("striker", striker);
        args.putParcelable("non_striker", nonStriker);
        args.putParcelable("extra_ball_statistics", lastBall);
        args.putParcelable("extra_ball_statistics_super_over", lastSuperOverBall());
        args.putString("extra_match_summary", scoreText());
        fragment.setArguments(args);
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), "over_complete");
    }

    private void showInningsComplete() {
        // The static flag tells the over-complete dialog that this popup is the end of an innings.
        isInningChanged = true;
        OverCompleteFragment fragment = OverCompleteFragment.newInstance();
        Bundle args = new Bundle();
        args.putBoolean("is_over_complete", false);
        args.putParcelable("bat_match_detail", battingScore);
        args.putParcelable("bowl_match_detail", bowlingScore);
        args.putParcelable("match", match);
        args.putParcelable("extra_ball_statistics_super_over", lastSuperOverBall());
        fragment.setArguments(args);
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), "inning_complete");
    }

    private void showQuickActions() {
        // The order of this array is the order of the list, and the click handler indexes it by
        // position. The last entry, end match, falls to the final else and runs only past the
        // first innings with a fielding row.
        final int[] actions = {R.string.swap_strike, R.string.change_player_bowler, R.string.change_keeper, R.string.declare_innings,
                R.string.dl_method, R.string.change_scorer, R.string.mnu_title_penalty_runs, R.string.title_change_match_overs,
                R.string.title_match_event, R.string.title_match_notes, R.string.mnu_title_end_match};
        final String[] items = new String[actions.length];
        for (int i = 0; i < actions.length; i++) {
            items[i] = getString(actions[i]);
        }
        new AlertDialog.Builder(this).setTitle(R.string.quick_action).setItems(items, (dialog, which) -> {
            int action = actions[which];
            if (action == R.string.swap_strike) {
                swapStrike();
                logMatchAudit("change_strike");
            } else if (action == R.string.change_player_bowler) {
                pickNextBowler();
            } else if (action == R.string.change_keeper) {
                openChangeKeeperSelection();
            } else if (action == R.string.declare_innings) {
                DeclareInningFragment.newInstance(this).show(getSupportFragmentManager(), "declare_inning");
            } else if (action == R.string.dl_method) {
                DLMethodDialogFragment fragment = DLMethodDialogFragment.newInstance("dl_method");
                Bundle args = new Bundle();
                args.putParcelable("bat_match_detail", battingScore);
                args.putParcelable("bowl_match_detail", bowlingScore);
                args.putParcelable("match", match);
                args.putParcelable("team_A", team(match.getTeamAName()));
                args.putParcelable("team_B", team(match.getTeamBName()));
                fragment.setArguments(args);
                fragment.show(getSupportFragmentManager(), "dl_method");
            } else if (action == R.string.change_scorer) {
                showChangeScorer();
            } else if (action == R.string.mnu_title_penalty_runs) {
                PenaltyRunFragment.context = this;
                PenaltyRunFragment fragment = new PenaltyRunFragment();
                Bundle args = new Bundle();
                args.putParcelable("team_A", team(match.getFkATeamID(), match.getTeamAName()));
                args.putParcelable("team_B", team(match.getFkBTeamID(), match.getTeamBName()));
                fragment.setArguments(args);
                fragment.show(getSupportFragmentManager(), "penalty_run");
            } else if (action == R.string.title_change_match_overs) {
                ChangeMaxOverFragment fragment = ChangeMaxOverFragment.newInstance();
                Bundle args = new Bundle();
                args.putParcelable("match", match);
                args.putParcelable("extra_ball_statistics", lastBall);
                fragment.setArguments(args);
                fragment.show(getSupportFragmentManager(), "change_max_over");
            } else if (action == R.string.title_match_event) {
                MatchEventDialogFragment fragment = new MatchEventDialogFragment();
                Bundle args = new Bundle();
                args.putParcelable("match", match);
                args.putBoolean("leave_scoring", false);
                fragment.setArguments(args);
                fragment.show(getSupportFragmentManager(), "match_event");
            } else if (action == R.string.title_match_notes) {
                MatchNotesDialogFragment fragment = MatchNotesDialogFragment.newInstance("match_notes");
                Bundle args = new Bundle();
                args.putParcelable("bat_match_detail", battingScore);
                args.putParcelable("bowl_match_detail", bowlingScore);
                args.putParcelable("match", match);
                fragment.setArguments(args);
                fragment.show(getSupportFragmentManager(), "match_notes");
            } else if (bowlingScore != null && inning > 1) {
                endMatch(null, null, 0);
            }
        }).show();
    }

    private void showChangeScorer() {
        ChangeScorerDialog dialogFragment = ChangeScorerDialog.Factory.create();
        Bundle args = new Bundle();
        args.putString("dialog_title", getString(R.string.change_scorer));
        args.putParcelable("match", match);
        dialogFragment.setArguments(args);
        dialogFragment.show(getSupportFragmentManager(), "change_scorer");
    }

    /**
     * Builds a Team from the name and sets its id; the one-argument helper further down sets only
     * the name.
     */
    private static Team team(int teamId, String name) {
        Team team = team(name);
        team.setPk_teamID(teamId);
        return team;
    }

    /** PenaltyRunFragment's award: the runs go to that side's innings (the fielding side's next one, or its last when it has batted). */
    @Override
    public void onPenaltyRunSelected(int teamId, int penaltyRuns) {
        MatchScore score = teamId == battingTeamId ? battingScore : bowlingScore;
        if (score == null || penaltyRuns <= 0) {
            return;
        }
        score.updateTotalRun(penaltyRuns, 1);
        saveScore(score);
        logMatchAudit("penalty_run");
        syncMatch(false, false, false, false, false, false);
        updateScoreViews();
        if (isInningsOver()) {
            showInningsComplete();
        }
    }

    /** ChangeMaxOverFragment's new limit of the match: its overs (its balls in a match counted in balls), kept and sent to the server. */
    @Override
    public void onOverSelected(String maxOver) {
        ContentValues values = new ContentValues();
        if (v.e2(match)) {
            match.setBalls(Integer.parseInt(maxOver));
            values.put(p.j, match.getBalls());
        } else {
            match.setOvers(maxOver);
            values.put(p.i, match.getOvers());
        }
        storeMatch(values);
        com.microsoft.clarity.d7.a.b("update_match_overs", NorviRex.apiService.updateMatchOvers(v.m4(this), NorviRex.getInstance().getAccessToken2(),
                new UpdateMatchOversRequest(String.valueOf(match.getPkMatchId()), match.getOvers(), String.valueOf(match.getBalls()))), new LogResponseCallback());
        logMatchAudit("change_max_over");
        syncMatch(false, false, false, false, false, false);
        updateScoreViews();
        if (isInningsOver()) {
            showInningsComplete();
        }
    }

    /**
     * A match event (MatchEventDialogFragment: drinks, lunch, rain, stumps...) or the reason for
     * leaving the scoring (StoppageReasonDialog): play is paused on the server with the reason,
     * the event is kept with the match's notes (stumps ends the day) and uploaded; leaving the
     * scoring opens the scorecard once it is sent. Change scorer hands the match over instead.
     */
    @Override
    public void R1(final String reason, final String description, final boolean leaveScoring) {
        if (getString(R.string.change_scorer).equalsIgnoreCase(reason)) {
            showChangeScorer();
            return;
        }
        final Dialog progress = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("set_pause_inning", NorviRex.apiService.setPauseInning(v.m4(this), NorviRex.getInstance().getAccessToken2(),
                new MatchPauseRequest(String.valueOf(match.getPkMatchId()), reason, description)), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                v.b2(progress);
                if (errorResponse != null) {
                    g.A(MatchScoreCardActivity.this, errorResponse.getMessage());
                    return;
                }
                boolean stumps = reason.equalsIgnoreCase(getString(R.string.opt_event_stumps));
                String type = stumps ? "End Of Day" : reason.equalsIgnoreCase(getString(R.string.opt_event_other)) ? description : reason;
                database().matchUpdateDatabase(match.getPkMatchId(), inning, type, stumps ? 1 : 0);
                logMatchAudit("match_event");
                syncMatch(false, false, false, false, false, leaveScoring);
            }
        });
    }

    /** Leaving the scoring screen asks why (StoppageReasonDialog); the match is uploaded before the scorecard opens. */
    @Override
    public void onBackPressed() {
        if (match == null || battingScore == null || matchEnded) {
            super.onBackPressed();
            return;
        }
        StoppageReasonDialog.Companion.newInstance(match, true).show(getSupportFragmentManager(), "leave_scoring");
    }

    private static Team team(String name) {
        Team team = new Team();
        team.setName(name);
        return team;
    }

    /** The new batsman, the next bowler, the dismissal and its fielders, the wagon wheel and the settings come back here. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WAGON_WHEEL) {
            // The wagon-wheel details are stored only when it returned OK. The ball is already
            // saved either way, and continueAfterBall resumes the flow that scoreBall held back.
            if (resultCode == RESULT_OK && data != null && wagonBall != null) {
                storeWagonWheel(data);
            }
            wagonBall = null;
            continueAfterBall();
            return;
        }
        if (requestCode == REQUEST_SETTINGS) {
            // The popup that sent the scorer to the settings is shown again with the new settings,
            // whether or not the settings screen returned OK.
            if (getString(R.string.end_over).equals(settingsPrompt)) {
                showOverComplete();
            } else if (getString(R.string.end_innings).equals(settingsPrompt)) {
                showInningsComplete();
            }
            settingsPrompt = null;
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_OUT_HOW) {
            onOutTypePicked(data.getStringExtra("out_type"));
        } else if (requestCode == REQUEST_CAUGHT_OUT) {
            // A caught behind with no fielder chosen is credited to the keeper. The catch screen
            // may say the ball did not count, and it counts by default.
            Delivery ball = wicket(pendingOutType);
            ball.fielder1 = data.getIntExtra("fielder_id", 0);
            if (ball.fielder1 == 0 && ScoringRule.OutType.CAUGHT_BEHIND.equals(pendingOutType) && wicketKeeper != null) {
                ball.fielder1 = wicketKeeper.getPkPlayerId();
            }
            ball.countBall = data.getIntExtra("is_out_ball", 1) == 1;
            scoreBall(ball);
        } else if (requestCode == REQUEST_RUN_OUT) {
            scoreBall(runOut(data));
        } else if (requestCode == REQUEST_NEW_BATSMAN) {
            Player player = data.getParcelableExtra("Selected Player");
            if (player == null) {
                return;
            }
            // A player who already has a batting row in this innings is rejected, and the picker
            // opens again until a new batsman is chosen.
            if (database().getPlayerBattingInfo(match.getPkMatchId(), battingTeamId, inning, player.getPkPlayerId(), 0) != null) {
                v.T3(this, getString(R.string.error_batsman_already_batted, player.getName()), 1, false);
                pickNewBatsman();
                return;
            }
            if (newBatsmanSlot == 1) {
                striker = player;
                prepareBatsman(striker, "SB");
            } else {
                nonStriker = player;
                prepareBatsman(nonStriker, "NSB");
            }
            newBatsmanSlot = 0;
            // The new stand starts only after the empty end is filled, because startPartnership
            // needs both batsmen. An over popup that was waiting for the batsman is shown now.
            startPartnership();
            logMatchAudit("new_batsman");
            updateScoreViews();
            if (overCompletePending) {
                showOverComplete();
            }
        } else if (requestCode == REQUEST_NEXT_BOWLER) {
            Player player = data.getParcelableExtra("Selected Player");
            if (player == null) {
                return;
            }
            // The bowler of the over just finished may not bowl the next one; picking him reopens
            // the picker.
            if (previousBowler != null && previousBowler.getPkPlayerId() == player.getPkPlayerId()) {
                v.T3(this, getString(R.string.error_same_bowler, player.getName()), 1, false);
                pickNextBowler();
                return;
            }
            setBowler(player, 0);
            // A bowler with no bowling type is asked for one; BowlingStyleFragment then returns
            // through setBowler with the same player.
            if (player.getFkBowlingTypeId() == 0) {
                BowlingStyleFragment fragment = BowlingStyleFragment.newInstance(player, 0);
                fragment.show(getSupportFragmentManager(), getString(R.string.verify));
            }
        }
    }

    private void storeWagonWheel(Intent data) {
        int degrees = (int) data.getDoubleExtra("extra_wagon_angle", 0);
        ContentValues values = new ContentValues();
        values.put(d.x, degrees);
        values.put(d.y, (int) data.getDoubleExtra("extra_wagon_percentage", 0));
        // The angle is bucketed into eight 45-degree zones: 100 degrees gives zone 3, 359 gives 8,
        // and 360 would give 9 but is capped at 8. An angle of 0 or less stores zone 0.
        values.put(d.w, degrees > 0 ? Math.min(8, degrees / 45 + 1) : 0);
        values.put(d.z, data.getIntExtra("playerId", 0));
        values.put(d.A, data.getIntExtra("rs_playerId", 0));
        values.put(d.B, data.getIntExtra("runs_saved", 0));
        values.put(d.C, data.getIntExtra("rm_playerId", 0));
        values.put(d.D, data.getIntExtra("runs_missed", 0));
        values.put(d.G, data.getIntExtra("is_brilliant_catch", 0));
        // The shot type is stored only when it arrived as an Integer extra; any other type is
        // stored as 0.
        Object shotType = data.getExtras() == null ? null : data.getExtras().get("extra_shot_type_id");
        values.put(d.I, shotType instanceof Integer ? (Integer) shotType : 0);
        database().update(d.a, values, d.b + " = ?", new String[]{String.valueOf(wagonBall.getPkMatchStatId())});
    }

    /** A wicket of the kind picked in OutHowActivity: catches and run outs ask for their fielders first. */
    private void onOutTypePicked(String outType) {
        if (outType == null) {
            return;
        }
        // Kept because the catch and run-out screens answer later, and onActivityResult rebuilds
        // the wicket from it.
        pendingOutType = outType;
        if (outType.equals(ScoringRule.OutType.CAUGHT_OUT) || outType.equals(ScoringRule.OutType.CAUGHT_BEHIND)
                || outType.equals(ScoringRule.OutType.CAUGHT_OUT_BY_SUB) || outType.equals(ScoringRule.OutType.CAUGHT_BEHIND_BY_SUB)) {
            Intent intent = new Intent(this, CaughtOutActivity.class);
            intent.putExtra("match_id", match.getPkMatchId());
            intent.putExtra("teamId", bowlingTeamId);
            startActivityForResult(intent, REQUEST_CAUGHT_OUT);
        } else if (outType.equals(ScoringRule.OutType.RUN_OUT) || outType.equals(ScoringRule.OutType.RUN_OUT_BY_SUB)) {
            Intent intent = new Intent(this, RunOutActivity.class);
            intent.putExtra("match_id", match.getPkMatchId());
            intent.putExtra("teamId", bowlingTeamId);
            intent.putExtra("striker", striker);
            intent.putExtra("non_striker", nonStriker);
            startActivityForResult(intent, REQUEST_RUN_OUT);
        } else {
            Delivery ball = wicket(outType);
            if (outType.equals(ScoringRule.OutType.CAUGHT_AND_BOWLED)) {
                ball.fielder1 = bowler.getPkPlayerId();
            } else if ((outType.equals(ScoringRule.OutType.STUMPED) || outType.equals(ScoringRule.OutType.STUMPED_BY_SUB)) && wicketKeeper != null) {
                ball.fielder1 = wicketKeeper.getPkPlayerId();
            } else if (outType.equals(ScoringRule.OutType.MANKADED)) {
                ball.dismissed = nonStriker;
                ball.noDelivery = true;
            } else if (Arrays.asList(ScoringRule.OutType.RETIRED_HURT, ScoringRule.OutType.RETIRED_OUT, ScoringRule.OutType.TIMED_OUT,
                    ScoringRule.OutType.ABSENT_HURT, ScoringRule.OutType.OTHER).contains(outType)) {
                ball.noDelivery = true;
            }
            scoreBall(ball);
        }
    }

    private Delivery wicket(String outType) {
        Delivery ball = new Delivery();
        ball.outType = outType;
        ball.ballType = "run_type_OUT";
        return ball;
    }

    /** RunOutActivity's run out: the runs completed (off the bat, byes or leg byes; on a wide or no ball), the fielders and who is out. */
    private Delivery runOut(Intent data) {
        Delivery ball = wicket(pendingOutType);
        int runs = data.getIntExtra("runs", 0);
        String runType = String.valueOf(data.getStringExtra("run_type"));
        String extraType = String.valueOf(data.getStringExtra("extra_type"));
        int byeKind = runType.equals("bye") ? BYE : runType.equals("leg_bye") ? LEG_BYE : NONE;
        if (extraType.equals("wide")) {
            ball.kind = WIDE;
            ball.extraTypeRun = wideRuns();
            ball.extraRun = runs;
        } else if (extraType.equals("no_ball")) {
            ball.kind = NO_BALL;
            ball.byeKind = byeKind;
            ball.extraTypeRun = noBallRuns();
            if (byeKind == NONE) {
                ball.batRuns = runs;
            } else {
                ball.extraRun = runs;
            }
        } else if (byeKind != NONE) {
            ball.kind = byeKind;
            ball.extraRun = runs;
        } else {
            ball.batRuns = runs;
        }
        ball.fielder1 = data.getIntExtra("fielder1_id", 0);
        ball.fielder2 = data.getIntExtra("fielder2_id", 0);
        // The striker is out unless the screen named the non-striker's id. A missing id defaults
        // to the striker.
        ball.dismissed = data.getIntExtra("out_player_id", striker.getPkPlayerId()) == nonStriker.getPkPlayerId() ? nonStriker : striker;
        return ball;
    }

    // OverCompleteCallback: the over-complete / innings-complete popup and the end-match dialog.

    @Override
    public void startNextOver() {
        pickNextBowler();
    }

    /** The innings is over: the next one starts (its openers and bowler picked in StartInningsActivity), or the match ends after the last. */
    @Override
    public void startNextInning(boolean isAutoRotateStrike) {
        if (isLastInnings()) {
            endMatch(null, null, 0);
            return;
        }
        openNextInnings();
    }

    /** Ends the innings and opens the next one's start (its openers and bowler). */
    private void openNextInnings() {
        battingScore.setInningEndTime(AppUtils.getCurrentDateTime());
        saveScore(battingScore);
        logMatchAudit("inning_end");
        syncMatch(false, true, false, false, false, false);
        match.setCurrentInning(inning + 1);
        storeMatch(match.getContentValueInning());
        Intent intent = new Intent(this, StartInningsActivity.class);
        intent.putExtra("match", match);
        intent.putExtra("match_id", match.getPkMatchId());
        startActivity(intent);
        finish();
    }

    /**
     * With no result yet (the popup's End match), the end-match dialog works it out; its End
     * match comes back here with the reason ("Resulted", "Tie"...), the margin and the winner's
     * innings row, and the match is finished.
     */
    @Override
    public void endMatch(String matchScoreSummary, String message, long matchId) {
        if (matchScoreSummary == null && message == null && matchId == 0) {
            EndMatchDialogFragment fragment = EndMatchDialogFragment.newInstance();
            Bundle args = new Bundle();
            args.putParcelable("bat_match_detail", battingScore);
            args.putParcelable("bowl_match_detail", bowlingScore);
            args.putParcelable("match", match);
            args.putString("extra_end_reason", "");
            args.putString("wonBy", "");
            args.putParcelable("extra_ball_statistics_super_over", lastSuperOverBall());
            fragment.setArguments(args);
            fragment.setCancelable(false);
            fragment.show(getSupportFragmentManager(), "end_match");
            return;
        }
        finishMatch(matchScoreSummary, message, matchId);
    }

    /** Stores the result on the match, ends the innings and uploads the match; the scorecard opens once it is sent. */
    private void finishMatch(String endReason, String wonBy, long winTeamMatchDetailId) {
        String now = AppUtils.getCurrentDateTime();
        int wonTeamId = 0;
        for (MatchScore score : database().getMatchScores(match.getPkMatchId())) {
            // A super over's result names the winning team itself.
            if (score.getPkMatchDetId() == winTeamMatchDetailId && match.getIsSuperOver() == 0) {
                wonTeamId = score.getFkTeamId();
            }
        }
        if (wonTeamId == 0 && (winTeamMatchDetailId == match.getFkATeamID() || winTeamMatchDetailId == match.getFkBTeamID())) {
            wonTeamId = (int) winTeamMatchDetailId;
        }
        match.setMatchResult(endReason);
        match.setWinBy(wonBy);
        match.setFkWonTeamID(wonTeamId);
        match.setMatchEndDateTime(now);
        battingScore.setInningEndTime(now);
        saveScore(battingScore);
        ContentValues values = match.getContentValue();
        values.put(p.C, now);
        storeMatch(values);
        logMatchAudit("match_end");
        matchEnded = true;
        // With a winner and no super over, the line reads "<team> won by <wonBy>"; otherwise wonBy
        // is shown alone, as for a tie. The scoring panels are hidden so no more balls can be
        // entered.
        tvAtThisTime.setText(wonTeamId > 0 && match.getIsSuperOver() == 0 ? v.O1(match, wonTeamId) + " won by " + wonBy : wonBy);
        layScoring.setVisibility(View.GONE);
        lnrBotom.setVisibility(View.GONE);
        // Uploads with the match-end and leave-scoring flags, so the scorecard opens with its
        // heroes once the sync answers.
        syncMatch(false, false, true, false, false, true);
    }

    /** Updates the match's row (inserting it from the match handed over when it is not stored). */
    private void storeMatch(ContentValues values) {
        // x3 gives the number of rows updated. When it is 0, the match's full values, overlaid
        // with the given ones, are inserted as a new row.
        if (database().x3(match.getPkMatchId(), values) == 0) {
            ContentValues all = match.getContentValueAll();
            all.putAll(values);
            database().insert(p.a, all);
        }
    }

    @Override
    public void openSettings(String prompt) {
        // Remembered so that onActivityResult can reopen the end-over or end-innings popup the
        // scorer came from.
        settingsPrompt = prompt;
        Intent intent = new Intent(this, MatchSettingsActivityKt.class);
        intent.putExtra("match_id", match.getPkMatchId());
        intent.putExtra("match_overs", (int) Math.floor(v.a1(match.getOvers())));
        startActivityForResult(intent, REQUEST_SETTINGS);
    }

    /** The end-match dialog closed itself on a tie: the scorer starts a super over, or the match ends tied. */
    @Override
    public void showSummary() {
        offerSuperOver("Tie");
    }

    /** A limited-overs match that ends tied may go to a super over; otherwise it ends tied (wonBy). */
    private void offerSuperOver(String wonBy) {
        if (tieDialog != null && tieDialog.isShowing() || matchEnded) {
            return;
        }
        if (match.getInning() > 1) {
            finishMatch("Tie", wonBy, 0);
            return;
        }
        tieDialog = new AlertDialog.Builder(this).setTitle(R.string.match_tied).setCancelable(false)
                .setPositiveButton(R.string.super_over, (dialog, which) -> startSuperOver())
                .setNegativeButton(R.string.mnu_title_end_match, (dialog, which) -> finishMatch("Tie", wonBy, 0)).show();
    }

    /** The tie goes to a super over: the match is marked so and the super over's first innings starts. */
    private void startSuperOver() {
        // The super-over flag is stored before openNextInnings moves the current innings on, so
        // innings 3 onwards are scored as super-over innings.
        match.setIsSuperOver(1);
        storeMatch(match.getContentValueSuperOver());
        logMatchAudit("super_over");
        openNextInnings();
    }

    /** The popup was left open by mistake: the over goes on with this bowler (the strike back as it was), or the innings goes on. */
    @Override
    public void continueOver(String prompt) {
        if (getString(R.string.end_over).equals(prompt) && ballsInOver == 0 && lastBall != null) {
            swapStrike();
            previousBowler = null;
        }
        logMatchAudit("continue_over");
    }

    /** EndInningDialogFragment's reason for ending the innings now: all out and declared are stored on the innings. */
    @Override
    public void onInningEnd(String message, int added) {
        if (battingScore == null) {
            return;
        }
        if (getString(R.string.opt_all_out).equals(message)) {
            battingScore.setIsAllOut(1);
        } else if (getString(R.string.declare_innings).equals(message)) {
            battingScore.setIsDeclare(1);
        }
        saveScore(battingScore);
        logMatchAudit("end_inning");
        showInningsComplete();
    }

    /**
     * Hands the match to the sync service: the tables of the innings (and the squads, players,
     * events, innings and scorers of the match) go up with the flags of what just happened.
     */
    private void syncMatch(boolean overComplete, boolean inningEnd, boolean matchEnd, boolean undo, boolean changeScorer, boolean leaveScoring) {
        Bundle bundle = new Bundle();
        bundle.putInt("match_id", match.getPkMatchId());
        bundle.putInt("teamId_A", match.getFkATeamID());
        bundle.putInt("teamId_B", match.getFkBTeamID());
        bundle.putInt("is_match_end", matchEnd ? 1 : 0);
        bundle.putInt("current_inning", inning);
        bundle.putInt("is_super_over", match.getIsSuperOver());
        bundle.putInt("is_over_complete", overComplete ? 1 : 0);
        bundle.putInt("is_undo", undo ? 1 : 0);
        bundle.putBoolean("extra_is_change_scorer", changeScorer);
        bundle.putBoolean("is_inning_end", inningEnd);
        bundle.putBoolean("leave_scoring", leaveScoring);
        bundle.putString("access_token", NorviRex.getInstance().getAccessToken2());
        Intent intent = new Intent(this, SyncJobIntentService.class);
        intent.putExtra("bundle", bundle);
        SyncJobIntentService.enqueueSync(this, intent);
        if (leaveScoring) {
            progressBarSync.setVisibility(View.VISIBLE);
        }
    }

    /** The sync service's answer: once a sync that leaves the scoring is done, the match's scorecard opens. */
    private final BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getBooleanExtra("leave_scoring", false) || isFinishing()) {
                return;
            }
            progressBarSync.setVisibility(View.GONE);
            Intent scoreBoard = new Intent(MatchScoreCardActivity.this, ScoreBoardActivity.class);
            scoreBoard.putExtra("match_id", match.getPkMatchId());
            scoreBoard.putExtra("extra_from_scoring", true);
            scoreBoard.putExtra("showHeroes", matchEnded);
            startActivity(scoreBoard);
            finish();
        }
    };

    /**
     * Keeps, before each ball, what the ball changes: the innings' score, batsmen, bowlers,
     * partnerships and extras rows, the squads (byes against the keeper), the last keys of the
     * tables a ball adds rows to, and who was batting and bowling; undo puts them back.
     */
    private void saveUndoPoint() {
        int matchId = match.getPkMatchId();
        JSONObject point = new JSONObject();
        try {
            point.put("striker", striker.getPkPlayerId());
            point.put("non_striker", nonStriker.getPkPlayerId());
            point.put("bowler", bowler.getPkPlayerId());
            point.put("previous_bowler", previousBowler == null ? 0 : previousBowler.getPkPlayerId());
            point.put("bowler_over_runs", bowlerOverRuns);
            for (String[] table : appendedTables()) {
                point.put("max_" + table[0], maxKey(table[0], table[1]));
            }
            point.put(w.a, database().getMatchTeamInningArray(matchId, inning));
            point.put(t.a, database().getInningsBatsmanArray(matchId, inning));
            point.put(u.a, database().getInningsBowlersArray(matchId, inning));
            point.put(x.a, database().getInningsPartnershipArray(matchId, inning));
            point.put(InningsExtraTable.TABLE_NAME, database().getInningsExtraArray(matchId, inning));
            point.put(com.microsoft.clarity.n7.v.a, database().getMatchSquadArray(matchId));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        UndoTransaction undo = new UndoTransaction(matchId, battingTeamId, inning, battingScore.getOversPlayed(), point.toString(),
                isSuperOverInnings() ? 1 : 0);
        database().insert(e0.a, undo.getContentValues());
    }

    /** Tables a ball adds rows to, with their key columns. */
    private static String[][] appendedTables() {
        return new String[][]{{d.a, d.b}, {InningsFowTable.TABLE_NAME, currentFile.PK_FALL_WICKET_ID}, {s.a, s.b},
                {MatchCommentaryTable.TABLE_NAME, MatchCommentaryTable.PK_ID}, {BallByBallSuperOverTable.TABLE, BallByBallSuperOverTable.BBB_ID}};
    }

    /**
     * MAX gives one row even for an empty table, and that value becomes the limit undoLastBall
     * deletes above.
     */
    private long maxKey(String table, String key) {
        try (Cursor cursor = database().getReadableDatabase().rawQuery("SELECT MAX(" + key + ") FROM " + table, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    /** Takes back the last ball of the innings: the tables and the players as they were before it. */
    private void undoLastBall() {
        if (match == null || battingScore == null) {
            return;
        }
        String[] args = {String.valueOf(match.getPkMatchId()), String.valueOf(inning)};
        UndoTransaction undo;
        try (Cursor cursor = database().getReadableDatabase().query(e0.a, null, e0.c + " = ? AND " + e0.e + " = ?", args, null, null,
                e0.b + " DESC", "1")) {
            if (!cursor.moveToFirst()) {
                return;
            }
            undo = new UndoTransaction(cursor);
        }
        // All deletes and restores run in one transaction, so either the whole ball is taken back
        // or nothing changes.
        SQLiteDatabase db = database().getWritableDatabase();
        db.beginTransaction();
        try {
            JSONObject point = new JSONObject(undo.getTable_old_row());
            for (String[] table : appendedTables()) {
                db.delete(table[0], table[1] + " > ?", new String[]{String.valueOf(point.getLong("max_" + table[0]))});
            }
            // Each table's rows for this match and innings are deleted and reinserted from the
            // snapshot. The squad rows are keyed by match only, because the byes charged to the
            // keeper are kept per match.
            String[][] restored = {{w.a, w.c, w.e}, {t.a, t.d, t.f}, {u.a, u.d, u.f}, {x.a, x.c, x.e},
                    {InningsExtraTable.TABLE_NAME, InningsExtraTable.FK_MATCH_ID, InningsExtraTable.INNING},
                    {com.microsoft.clarity.n7.v.a, com.microsoft.clarity.n7.v.c, null}};
            for (String[] table : restored) {
                if (table[2] == null) {
                    db.delete(table[0], table[1] + " = ?", new String[]{args[0]});
                } else {
                    db.delete(table[0], table[1] + " = ? AND " + table[2] + " = ?", args);
                }
                JSONArray rows = point.getJSONArray(table[0]);
                for (int i = 0; i < rows.length(); i++) {
                    db.insert(table[0], null, contentValuesOf(rows.getJSONObject(i)));
                }
            }
            // The snapshot just applied is removed, so the next undo finds the ball before it.
            db.delete(e0.a, e0.b + " = ?", new String[]{String.valueOf(undo.getPk_ID())});
            db.setTransactionSuccessful();
            striker = database().D1(point.getInt("striker"));
            nonStriker = database().D1(point.getInt("non_striker"));
            bowler = database().D1(point.getInt("bowler"));
            previousBowler = point.getInt("previous_bowler") == 0 ? null : database().D1(point.getInt("previous_bowler"));
            bowlerOverRuns = point.getInt("bowler_over_runs");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        } finally {
            db.endTransaction();
        }
        for (MatchScore score : database().getMatchScores(match.getPkMatchId())) {
            if (score.getInning() == inning) {
                battingScore = score;
            }
        }
        // The players are read back from the restored rows and re-prepared, so their figures match
        // the tables. A pending new batsman and a pending over popup are dropped along with the
        // ball.
        prepareBatsman(striker, "SB");
        prepareBatsman(nonStriker, "NSB");
        prepareBowler(bowler);
        if (previousBowler != null) {
            prepareBowler(previousBowler);
        }
        partnership = database().getLastPartnership(match.getPkMatchId(), battingTeamId, inning);
        lastBall = lastBallOfInnings();
        ballsInOver = battingScore.getBallsPlayed() % 6;
        newBatsmanSlot = 0;
        overCompletePending = false;
        logMatchAudit("undo");
        syncMatch(false, false, false, true, false, false);
        updateScoreViews();
    }

    /**
     * JSON integers are stored as longs and other numbers as doubles; everything else is stored as
     * its string form.
     */
    private static ContentValues contentValuesOf(JSONObject row) throws JSONException {
        ContentValues values = new ContentValues();
        for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = row.get(key);
            if (value instanceof Integer || value instanceof Long) {
                values.put(key, ((Number) value).longValue());
            } else if (value instanceof Number) {
                values.put(key, ((Number) value).doubleValue());
            } else {
                values.put(key, String.valueOf(value));
            }
        }
        return values;
    }
}
