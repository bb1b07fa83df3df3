/*
 * Loads a match's mini scorecard and lays it out for viewing from a distance. onCreate binds the
 * views, reads "match_id" and "title", applies the switch's theme and calls loadScore; pull to
 * refresh calls loadScore again. loadScore's callback passes the data to showScore. showScore
 * fills the team scores through scoreOf, the recent over's chips, and one line per batsman and
 * bowler through addLine. applyTheme and addLine both read the switch, so lines added later get
 * the same colours as existing ones.
 */
package com.norvirex.norvirex.scorecard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.microsoft.clarity.z6.v;
import com.norvirex.android.view.GifView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.InningBattingDetail;
import com.norvirex.norvirex.model.InningBowlingDetail;
import com.norvirex.norvirex.model.MatchInning;

import nl.dionsegijn.konfetti.KonfettiView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lean-back (big screen) view of a match's live score, opened from the scorecard's menu with
 * "match_id" and "title": both teams and their scores, what is needed to win, the batsmen at the
 * crease, the bowlers, the overs, the recent over and the ground. Pull to refresh loads the mini
 * score again; the switch turns the screen dark or light; the cross closes it.
 */
public class LeanBackActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG_MINI_SCORE = "get_lean_back_score";

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txt_teamA)
    TextView txtTeamA;
    @BindView(R.id.txt_teamB)
    TextView txtTeamB;
    @BindView(R.id.txt_teamA_score)
    TextView txtTeamAScore;
    @BindView(R.id.txt_teamB_score)
    TextView txtTeamBScore;
    @BindView(R.id.txt_need_run)
    TextView txtNeedRun;
    @BindView(R.id.lnr_bat)
    LinearLayout lnrBat;
    @BindView(R.id.lnr_bowl)
    LinearLayout lnrBowl;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.txt_over)
    TextView txt_over;
    @BindView(R.id.txt_recent_over)
    TextView txtRecentOver;
    @BindView(R.id.txt_ground)
    TextView txtGround;
    @BindView(R.id.rel_error)
    RelativeLayout relError;
    @BindView(R.id.rv_recent_over)
    RecyclerView recyclerView;
    @BindView(R.id.img_close)
    AppCompatImageView img_close;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.switch_theme)
    SwitchCompat switchTheme;
    @BindView(R.id.layAnimation)
    FrameLayout layAnimation;
    @BindView(R.id.viewKonfetti)
    KonfettiView viewKonfetti;
    @BindView(R.id.gifImageView)
    GifView gifImageView;
    @BindView(R.id.animateImageView)
    ImageView animateImageView;

    /**
     * Holds 0 when the caller leaves "match_id" out, and is sent as text in every request.
     */
    public int matchId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lean_back);
        // Must come after setContentView so the @BindView fields find their views in the inflated
        // layout.
        ButterKnife.bind(this);
        matchId = getIntent().getIntExtra("match_id", 0);
        txt_title.setText(getIntent().getStringExtra("title"));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Horizontal, so the recent over's balls read left to right as chips.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        switchTheme.setOnCheckedChangeListener((buttonView, isChecked) -> applyTheme(isChecked));
        // The listener fires only on later changes, so the starting colours are applied here
        // directly.
        applyTheme(switchTheme.isChecked());
        loadScore();
    }

    @Override
    public void onRefresh() {
        loadScore();
    }

    public final void loadScore() {
        // The progress bar shows and the old error hides before each load, whether it is the first
        // or a refresh.
        progressBar.setVisibility(View.VISIBLE);
        relError.setVisibility(View.GONE);
        com.microsoft.clarity.d7.a.b(TAG_MINI_SCORE, NorviRex.apiService.getMiniScorecard(v.m4(this), NorviRex.getInstance().getAccessToken2(), "" + matchId), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Both outcomes stop the progress bar and the pull-to-refresh spinner, so a failed
                // refresh does not leave the spinner turning.
                progressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                if (errorResponse != null) {
                    // On error the last shown score stays in place alongside the error layout.
                    relError.setVisibility(View.VISIBLE);
                    txt_error.setText(errorResponse.getMessage());
                    return;
                }
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                // Null data leaves the screen as it was.
                if (jsonObject != null) {
                    try {
                        // showScore works on org.json, so the Gson object is re-parsed from its
                        // text. A JSONException partway through leaves the fields set so far.
                        showScore(new JSONObject(jsonObject.toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void showScore(JSONObject matchData) throws JSONException {
        JSONObject teamA = matchData.optJSONObject("team_a");
        JSONObject teamB = matchData.optJSONObject("team_b");
        // A missing team object leaves that team's previous name and score on screen.
        if (teamA != null) {
            txtTeamA.setText(teamA.optString("name"));
            txtTeamAScore.setText(scoreOf(teamA));
        }
        if (teamB != null) {
            txtTeamB.setText(teamB.optString("name"));
            txtTeamBScore.setText(scoreOf(teamB));
        }
        JSONObject matchSummary = matchData.optJSONObject("match_summary");
        txtNeedRun.setText(matchSummary != null ? matchSummary.optString("summary") : "");
        int overs = matchData.optInt("overs");
        // An overs value of 0, or a missing one, gives an empty label; 20 fills the
        // lean_back_overs string with 20.
        txt_over.setText(overs > 0 ? getString(R.string.lean_back_overs, overs) : "");
        txtRecentOver.setText(matchData.optString("recent_over"));
        // The recent over's balls ("1 4 1wd W | 0 6") as chips, an over's end mark left out.
        ArrayList<String> balls = new ArrayList<>();
        // trim stops leading spaces from producing an empty first token. The isEmpty check catches
        // an empty "recent_over", which splits into one empty string and yields no chips.
        for (String ball : matchData.optString("recent_over").trim().split("\\s+")) {
            if (!ball.isEmpty() && !ball.equals("|")) {
                balls.add(ball);
            }
        }
        // A new adapter is set on every load, replacing the previous chips.
        recyclerView.setAdapter(new RecentOverAdapter(this, R.layout.raw_scorecard_grid_buttons_small, balls));
        txtGround.setText(matchData.optString("ground_name"));

        // Cleared first so a refresh replaces the batsman lines instead of adding to them.
        lnrBat.removeAllViews();
        JSONObject batsmen = matchData.optJSONObject("batsmen");
        if (batsmen != null) {
            // "sb" comes before "nsb", so their lines appear in that order.
            for (String key : new String[]{"sb", "nsb"}) {
                JSONObject batsman = batsmen.optJSONObject(key);
                // An empty object counts as absent and adds no line.
                if (batsman != null && batsman.length() > 0) {
                    InningBattingDetail detail = new InningBattingDetail(batsman);
                    // For example, a batsman on 34 off 22 balls shows as the name, two spaces,
                    // then 34 (22).
                    addLine(lnrBat, detail.getPlayerName() + "  " + detail.getTotalRun() + " (" + detail.getTotalBall() + ")");
                }
            }
        }
        lnrBowl.removeAllViews();
        JSONObject bowlers = matchData.optJSONObject("bowlers");
        if (bowlers != null) {
            for (String key : new String[]{"sb", "nsb"}) {
                JSONObject bowler = bowlers.optJSONObject(key);
                if (bowler != null && bowler.length() > 0) {
                    InningBowlingDetail detail = new InningBowlingDetail(bowler);
                    // Wickets come before runs: 2 wickets for 31 runs in 4 overs reads 2-31 (4).
                    addLine(lnrBowl, detail.getPlayerName() + "  " + detail.getTotalWkt() + "-" + detail.getTotalRun() + " (" + detail.getTotalOver() + ")");
                }
            }
        }
    }

    private String scoreOf(JSONObject team) throws JSONException {
        StringBuilder score = new StringBuilder();
        // Innings are joined with " & ": two summaries A and B give "A & B", one gives just A, and
        // none gives an empty string.
        JSONArray innings = team.optJSONArray("innings");
        for (int i = 0; innings != null && i < innings.length(); i++) {
            // getJSONObject throws for an entry that is not an object. The exception leaves
            // showScore and is caught in loadScore's callback.
            MatchInning inning = new MatchInning(innings.getJSONObject(i), team.optString("name"));
            if (score.length() > 0) {
                score.append(" & ");
            }
            score.append(inning.getScoreSummary());
        }
        return score.toString();
    }

    private void addLine(LinearLayout parent, String text) {
        TextView line = new TextView(this);
        line.setText(text);
        // Colours the new line from the switch's current state, since applyTheme only recolours
        // lines that exist when it runs.
        line.setTextColor(switchTheme.isChecked() ? Color.WHITE : Color.BLACK);
        parent.addView(line);
    }

    private void applyTheme(boolean dark) {
        int background = dark ? Color.BLACK : Color.WHITE;
        int text = dark ? Color.WHITE : Color.BLACK;
        // Only the swipe layout's background changes with the theme.
        mSwipeRefreshLayout.setBackgroundColor(background);
        for (TextView textView : new TextView[]{txtTeamA, txtTeamB, txtTeamAScore, txtTeamBScore, txtNeedRun, txt_over, txtRecentOver, txtGround, txt_title}) {
            textView.setTextColor(text);
        }
        // Recolours the batsman and bowler lines already added, which are not in the fixed list
        // above.
        for (LinearLayout parent : new LinearLayout[]{lnrBat, lnrBowl}) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                ((TextView) parent.getChildAt(i)).setTextColor(text);
            }
        }
    }

    @Override
    public void onStop() {
        // Passes the mini-score tag, the one loadScore's request is given, to a.a when the screen
        // stops.
        com.microsoft.clarity.d7.a.a(TAG_MINI_SCORE);
        super.onStop();
    }
}
