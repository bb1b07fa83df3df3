/*
 * Builds the graphs screen for one match: Manhattan, worm, run rate, partnership, wickets, type of
 * runs, wagon wheel and shots analysis, each in a card with filter, share and info icons. Data
 * comes from a chain of request callbacks that loadData starts. The over summary leads to
 * partnership, which starts both the how-out and type-of-runs loads; how-out leads to wagon wheel,
 * and the wagon wheel callback always starts the shots analysis load. Each response is parsed into
 * fields (team ids and names, per-chart lists, raw JSON kept for share text) that the draw methods
 * read later, so a draw method only shows what the latest response left behind. Filter dialogs
 * report back through l0 and K, which store an integer filter code and optional player ids and
 * redraw only the affected chart. Sharing renders a chart view to a bitmap framed with a logo, a
 * title and a link.
 */
package com.norvirex.norvirex.scorecard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.FilterDialogFragment;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.GraphData;
import com.norvirex.norvirex.model.MatchGraphData;
import com.norvirex.norvirex.model.MatchGraphDataWickets;
import com.norvirex.norvirex.model.MatchGraphPartnership;
import com.norvirex.norvirex.model.MatchGraphWickets;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerDataItem;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.model.WagonWheelData;
import com.norvirex.norvirex.model.WagonWheelDataItem;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.o0;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.l8.n3;
import com.microsoft.clarity.s7.u7;
import com.microsoft.clarity.w8.u5;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, View.OnClickListener, o0, com.microsoft.clarity.b7.a, com.microsoft.clarity.y6.a.b {
    @BindView(R.id.nested_scroll)
    NestedScrollView nested_scroll;
    @BindView(R.id.tvInsightsMessage)
    TextView tvInsightsMessage;
    @BindView(R.id.btnViewInsights)
    Button btnViewInsights;
    @BindView(R.id.chartManhattan)
    BarChart chartManhattan;
    @BindView(R.id.spinnerTeamsManhattan)
    Spinner spinnerManhattan;
    @BindView(R.id.chartWorm)
    LineChart chartWorm;
    @BindView(R.id.spinnerTeams)
    Spinner spinnerWorm;
    @BindView(R.id.spinnerInnings)
    Spinner spinnerInning;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.chartRunRate)
    LineChart chartRunRate;
    @BindView(R.id.spinnerRunRate)
    Spinner spinnerRunRate;
    @BindView(R.id.chartPartnership)
    HorizontalBarChart chartPartnership;
    @BindView(R.id.spinnerPartnership)
    Spinner spinnerPartnership;
    @BindView(R.id.chartWickets)
    PieChart chartWickets;
    @BindView(R.id.spinnerWickets)
    Spinner spinnerWickets;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.tvCover)
    TextView tvCover;
    @BindView(R.id.tvThirdMan)
    TextView tvThirdMan;
    @BindView(R.id.tvFineLag)
    TextView tvFineLag;
    @BindView(R.id.tvLongOn)
    TextView tvLongOn;
    @BindView(R.id.tvLongOff)
    TextView tvLongOff;
    @BindView(R.id.tvSquareLeg)
    TextView tvSquareLeg;
    @BindView(R.id.tvMidWicket)
    TextView tvMidWicket;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    @BindView(R.id.layLagend)
    LinearLayout layLagend;
    @BindView(R.id.layTopCenter)
    LinearLayout layTopCenter;
    @BindView(R.id.layBottomCenter)
    LinearLayout layBottomCenter;
    @BindView(R.id.layManhattan)
    LinearLayout layManhattan;
    @BindView(R.id.layRunRate)
    LinearLayout layRunRate;
    @BindView(R.id.layShotsAnalysisLegend)
    LinearLayout layShotsAnalysisLegend;
    @BindView(R.id.tvShotsCount)
    TextView tvShotsCount;
    @BindView(R.id.ivFilterTypeOfRuns)
    SquaredImageView ivFilterTypeOfRuns;
    @BindView(R.id.ivFilterWagonWheel)
    SquaredImageView ivFilterWagonWheel;
    @BindView(R.id.tvOff)
    TextView tvOff;
    @BindView(R.id.tvLeg)
    TextView tvLeg;
    @BindView(R.id.ivGround)
    WagonWheelImageView ivGround;
    @BindView(R.id.tvWagonWheelNote)
    TextView tvWagonWheelNote;
    @BindView(R.id.layTop)
    LinearLayout layTop;
    @BindView(R.id.spinnerBatsmen)
    Spinner spinnerBatsmen;
    @BindView(R.id.spinnerBowler)
    Spinner bowlerInning;
    @BindView(R.id.spinnerBatsmenWagon)
    Spinner spinnerBatsmenWagon;
    @BindView(R.id.spinnerBowlerWagon)
    Spinner spinnerBowlerWagon;
    @BindView(R.id.layWagonSpin)
    LinearLayout layWagonSpin;
    @BindView(R.id.tvNoDataShotsAnalysis)
    TextView tvNoDataShotsAnalysis;
    @BindView(R.id.tvPartnershipTeam)
    TextView tvPartnershipTeam;
    @BindView(R.id.recyclerViewShotsAnalysis)
    RecyclerView recyclerViewShotsAnalysis;
    @BindView(R.id.tvShotsAnalysisNote)
    TextView tvShotsAnalysisNote;
    @BindView(R.id.layShotsAnalysisData)
    RelativeLayout layShotsAnalysisData;
    @BindView(R.id.tvShotsAnalysisCount)
    TextView tvShotsAnalysisCount;
    @BindView(R.id.ivInfoTypeOfRuns)
    SquaredImageView ivInfoTypeOfRuns;
    @BindView(R.id.ivInfoWagonWheel)
    SquaredImageView ivInfoWagonWheel;
    @BindView(R.id.ivInfoShotsAnalysis)
    SquaredImageView ivInfoShotsAnalysis;
    @BindView(R.id.ivShareTypeOfRuns)
    SquaredImageView ivShareTypeOfRuns;
    @BindView(R.id.ivShareWagonWheel)
    SquaredImageView ivShareWagonWheel;
    @BindView(R.id.ivShareShotsAnalysis)
    SquaredImageView ivShareShotsAnalysis;
    @BindView(R.id.layWagonData)
    RelativeLayout layWagonData;
    @BindView(R.id.spinnerInningsWagon)
    Spinner spinnerInningWagon;
    @BindView(R.id.ivFilterShotsAnalysis)
    SquaredImageView ivFilterShotsAnalysis;
    @BindView(R.id.typeOfRunBarChart)
    HorizontalBarChart typeOfRunBarChart;
    @BindView(R.id.tvTypeOfRunsNote)
    TextView tvTypeOfRunsNote;
    @BindView(R.id.cardViewInsights)
    CardView cardViewInsights;
    @BindView(R.id.carWagon)
    CardView carWagon;
    @BindView(R.id.carShotsAnalysis)
    CardView carShotsAnalysis;
    @BindView(R.id.ivFilterRunRate)
    SquaredImageView ivFilterRunRate;
    @BindView(R.id.ivFilterWorm)
    SquaredImageView ivFilterWorm;
    @BindView(R.id.ivFilterMahattan)
    SquaredImageView ivFilterMahattan;
    @BindView(R.id.ivFilterWickets)
    SquaredImageView ivFilterWickets;
    @BindView(R.id.ivFilterPartnership)
    SquaredImageView ivFilterPartnership;
    @BindView(R.id.ivShareWorm)
    SquaredImageView ivShareWorm;
    @BindView(R.id.ivShareManhattan)
    SquaredImageView ivShareManhattan;
    @BindView(R.id.ivShareRunRate)
    SquaredImageView ivShareRunRate;
    @BindView(R.id.ivShareWickets)
    ImageView ivShareWickets;
    @BindView(R.id.ivSharePartnership)
    SquaredImageView ivSharePartnership;
    @BindView(R.id.ivInfoPartnership)
    SquaredImageView ivInfoPartnership;
    @BindView(R.id.ivInfoWickets)
    SquaredImageView ivInfoWickets;
    @BindView(R.id.ivInfoManhattan)
    SquaredImageView ivInfoManhattan;
    @BindView(R.id.ivInfoRunRate)
    SquaredImageView ivInfoRunRate;
    @BindView(R.id.ivInfoWorm)
    SquaredImageView ivInfoWorm;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;

    /**
     * Options for the Manhattan, worm, run rate and wickets filter dialogs, rebuilt by
     * setupFilterSpinners once the over summary arrives and null before that. A filter code stored
     * in manhattanFilter, wormFilter, runRateFilter or wicketsFilter is an index into this list,
     * and drawWicketsChart reads the name at that index for its centre text.
     */
    ArrayList<FilterModel> teamFilterModels;
    /**
     * Options for the partnership filter dialog, indexed by partnershipFilter.
     * drawPartnershipChart reads the name at that index into tvPartnershipTeam, so the list must
     * exist and hold at least partnershipFilter + 1 entries before the partnership chart is drawn.
     */
    ArrayList<FilterModel> partnershipFilterModels;
    /**
     * Both are created from asset fonts in initViews and reused by every axis, legend and value
     * style, so initViews must run before any setup or draw method.
     */
    private Typeface lightTypeface, regularTypeface;
    /**
     * Last known host activity, stored on attach and again whenever getContext finds getActivity()
     * non-null, so getContext can still return an activity after the fragment has been detached.
     */
    private Activity activity;
    /**
     * Match id read from the host intent extra "match_id" in onCreateView, defaulting to 0 when
     * the extra is absent; every request sends it.
     */
    private int matchId;
    /**
     * Spinner sources for the type-of-runs player pickers. onInningsSelected fills the "all" lists
     * with one placeholder Player each; batsmenList and bowlersList copy them once for the team A
     * choice, guarded by batsmenListLoaded.
     */
    private ArrayList<Player> allBatsmenList = new ArrayList<>();
    private ArrayList<Player> batsmenList = new ArrayList<>();
    private ArrayList<Player> allBowlersList = new ArrayList<>();
    private ArrayList<Player> bowlersList = new ArrayList<>();
    /**
     * Copied into teamBatsmenList and teamBowlersList the first time team B is picked in the
     * innings spinner, guarded by bowlersListLoaded.
     */
    private ArrayList<Player> teamBBatsmenSource = new ArrayList<>();
    private ArrayList<Player> teamBatsmenList = new ArrayList<>();
    private ArrayList<Player> teamBBowlersSource = new ArrayList<>();
    private ArrayList<Player> teamBowlersList = new ArrayList<>();
    /**
     * Parsed wagon wheel response; filterWagonWheelData, setupWagonSpinners and the wagon wheel
     * share action read it, so they rely on a successful wagon wheel load.
     */
    private WagonWheelData wagonWheelData;
    /**
     * Team ids and names are overwritten by the over summary, partnership and how-out responses in
     * turn, so each holds the value from the latest response; every innings filter compares item
     * team ids against them.
     */
    private int teamBId;
    private int teamAId;
    private String teamBName;
    private String teamAName;
    /**
     * Ball-level source for loadTypeOfRunsChart, which buckets its items by run value into the
     * team maps below.
     */
    private ArrayList<GraphData> graphData = new ArrayList<>();
    private ArrayList<Player> fieldPlayersA = new ArrayList<>();
    private ArrayList<Player> fieldPlayersB = new ArrayList<>();
    /**
     * Run value (0 to 6) mapped to the bucket list of that run for one team. loadTypeOfRunsChart
     * replaces both maps and all fourteen bucket lists on every call, so counts never carry over
     * from a previous selection.
     */
    private Map<Integer, ArrayList<GraphData>> teamARunsByType = new HashMap<>();
    private Map<Integer, ArrayList<GraphData>> teamBRunsByType = new HashMap<>();
    private ArrayList<GraphData> teamBlist0 = new ArrayList<>();
    private ArrayList<GraphData> teamBlist1 = new ArrayList<>();
    private ArrayList<GraphData> teamBlist2 = new ArrayList<>();
    private ArrayList<GraphData> teamBlist3 = new ArrayList<>();
    private ArrayList<GraphData> teamBlist4 = new ArrayList<>();
    private ArrayList<GraphData> teamBlist5 = new ArrayList<>();
    private ArrayList<GraphData> teamBlist6 = new ArrayList<>();
    private ArrayList<GraphData> teamAlist0 = new ArrayList<>();
    private ArrayList<GraphData> teamAlist1 = new ArrayList<>();
    private ArrayList<GraphData> teamAlist2 = new ArrayList<>();
    private ArrayList<GraphData> teamAlist3 = new ArrayList<>();
    private ArrayList<GraphData> teamAlist4 = new ArrayList<>();
    private ArrayList<GraphData> teamAlist5 = new ArrayList<>();
    private ArrayList<GraphData> teamAlist6 = new ArrayList<>();
    /**
     * Batsman and bowler options for the wagon wheel spinners, cleared and rebuilt by
     * setupWagonSpinners; both start with the same "All players" item.
     */
    private ArrayList<PlayerDataItem> wagonBatsmenItems = new ArrayList<>();
    private ArrayList<PlayerDataItem> wagonBowlerItems = new ArrayList<>();
    /**
     * Wall-clock time in milliseconds of the last refresh that onRefresh let through; 0 means none
     * yet, and the first pull on a live match is always accepted.
     */
    private long lastRefreshTime;
    /**
     * Read from "inning" in match_info with optInt. The value 1 gives three filter options (both
     * teams, team A, team B) and shows the Manhattan and run rate cards; any other value,
     * including the 0 optInt returns when the key is missing, gives six options covering first and
     * second innings.
     */
    private int inningsType;
    /**
     * One shared description object with the text "Overs" set in initViews; the Manhattan, run
     * rate and worm charts all point at it, so changing it changes all three.
     */
    private Description chartDescription = new Description();
    private Map<Integer, HashSet<String>> teamAHowOutSets = new HashMap<>();
    private Map<Integer, HashSet<String>> teamBHowOutSets = new HashMap<>();
    /**
     * One item per over from the over summary response, in response order; the Manhattan, worm and
     * run rate charts all build their series from it.
     */
    private ArrayList<MatchGraphData> matchGraphData = new ArrayList<>();
    private ArrayList<MatchGraphPartnership> partnershipGraphData = new ArrayList<>();
    private ArrayList<MatchGraphWickets> wicketsGraphData = new ArrayList<>();
    private ArrayList<Player> selectedPlayers = new ArrayList<>();
    /**
     * Chart filter codes, each an index into the option list its dialog was given; 0 is the first
     * option, both teams, and is the default.
     */
    private int manhattanFilter = 0, wormFilter = 0, runRateFilter = 0, partnershipFilter = 0, wicketsFilter = 0;
    /**
     * Innings code for the wagon wheel, using the same 0 to 5 scheme that filterWagonWheelData
     * checks: 0 both teams in innings 1 and 2, 1 team A in innings 1, 2 team B in innings 2, 3
     * both teams in innings 3 and 4, 4 team A later, 5 team B later.
     */
    private int wagonWheelFilter = 0;
    /**
     * A player id of -1 means no player is selected; the player match tests treat -1 as "any", so
     * -1 for both ids keeps every ball.
     */
    private int wagonWheelBatsmanId = -1;
    private int wagonWheelBowlerId = -1;
    private int shotsAnalysisFilter = 0;
    private int shotsAnalysisBatsmanId = -1;
    private int shotsAnalysisBowlerId = -1;
    private WagonWheelData shotsAnalysisData;
    /**
     * Raw JSON of each response, kept only so the share actions can read the share_message keys
     * from it.
     */
    private JSONObject overSummaryJson;
    private JSONObject partnershipJson;
    private JSONObject wicketsJson;
    private int typeOfRunsFilter = 0;
    private int typeOfRunsBatsmanId = -1;
    private int typeOfRunsBowlerId = -1;
    private WagonWheelData typeOfRunsData;
    /**
     * Type-of-runs balls split by processTypeOfRunsData into four groups: team A in innings 1,
     * team B in innings 2, and each team in innings 3 or 4. drawTypeOfRunsChart counts from these
     * lists, so it needs processTypeOfRunsData to have run first.
     */
    private ArrayList<WagonWheelDataItem> teamAFirstInningsItems;
    private ArrayList<WagonWheelDataItem> teamBSecondInningsItems;
    private ArrayList<WagonWheelDataItem> teamALaterInningsItems;
    private ArrayList<WagonWheelDataItem> teamBLaterInningsItems;
    /**
     * Index 0 is team A's colour and index 1 team B's in every line and bar chart; the wickets pie
     * cycles through all eight for its slices.
     */
    private int[] chartColors = {
            Color.parseColor("#2a98cd"),
            Color.parseColor("#df7247"),
            Color.parseColor("#e5b344"),
            Color.parseColor("#c6dd4e"),
            Color.parseColor("#36e0a7"),
            Color.parseColor("#ad56a4"),
            Color.parseColor("#ed618e"),
            Color.parseColor("#52d9cb")};
    /**
     * Colours for the two stacks of a partnership bar, the first for player A's runs and the
     * second for player B's.
     */
    private int[] partnershipColors = {
            Color.parseColor("#2a98cd"),
            Color.parseColor("#df7247"),};
    /**
     * Each flag swallows the first selection callback after onInningsSelected attaches a new
     * listener, so only a later user pick redraws the type-of-runs chart.
     */
    private boolean isPlayerSpinnerChange = false;
    private boolean isBowlerSpinnerChange = false;
    private boolean batsmenListLoaded = false;
    private boolean bowlersListLoaded = false;
    /**
     * Set by onClick just before shareView; shareChartImage puts shareMessage in the share
     * arguments and buildShareBitmap draws shareTitle into the image. When a response was never
     * loaded, the values from the previous share stay.
     */
    private String shareTitle = "";
    private String shareMessage = "";
    /**
     * Counts onInningsSelected calls. A position 0 selection only rebuilds the player lists once
     * this is above 0, which skips the very first callback.
     */
    private int spinnerChangeCountValue = 0;
    /**
     * The view most recently passed to shareView.
     */
    private View shareView;

    /**
     * Requests the shots analysis for matchId and, on success, parses it into shotsAnalysisData,
     * rebuilds the legend and draws every shot type. On failure it shows the no-data text and
     * hides the card. isRefresh is true when the swipe indicator is already spinning, so the
     * progress bar is shown only on a first load.
     */
    private void loadShotsAnalysis(final boolean isRefresh) {
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);

        com.microsoft.clarity.d7.n mApiCallback = new com.microsoft.clarity.d7.n() {
            @Override
            public void a(final ErrorResponse error, BaseResponse response) {
                // The progress bar is hidden before branching, so it goes away on success, on
                // error and on a parse failure alike.
                progressBar.setVisibility(View.GONE);
                // On a request error the card is hidden and the no-data text shown, so a refresh
                // that fails removes previously drawn shot data from view.
                if (error != null) {
                    if (isRefresh) {
                        swipeLayout.setRefreshing(false);
                    }

                    com.microsoft.clarity.xl.e.a("getMatchShotsAnalysisGraph err " + error);
                    tvNoDataShotsAnalysis.setVisibility(View.VISIBLE);
                    carShotsAnalysis.setVisibility(View.GONE);
                    return;
                }

                com.microsoft.clarity.xl.e.a("getMatchShotsAnalysisGraph" + response.getData().toString());
                try {
                    Gson gson = new Gson();
                    JSONObject json = response.getJsonObject();

                    // Gson builds a fresh WagonWheelData from the JSON text, replacing the
                    // previous one; the player ids and the innings code chosen earlier stay set
                    // and are applied again below.
                    shotsAnalysisData = gson.fromJson(json.toString(), WagonWheelData.class);
                    // The response may arrive after the fragment has left its activity; without
                    // this check getResources and getLayoutInflater in the legend setup would
                    // fail.
                    if (isAdded()) {
                        carShotsAnalysis.setVisibility(View.VISIBLE);
                        setupShotsAnalysisLegend();
                        if (isRefresh) {
                            swipeLayout.setRefreshing(false);
                        }
                        // -1 means no shot type filter, so the list shows every shot type that
                        // passes the current player and innings filters.
                        applyShotsAnalysisFilter(-1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                }
            }
        };

        com.microsoft.clarity.d7.a.b("getMatchShotsAnalysisGraph", NorviRex.apiClient.getMatchShotsAnalysisGraph(v.m4(getContext()), NorviRex.getApp().getAuthToken(), matchId), mApiCallback);
    }

    /**
     * Filters shotsAnalysisData in two passes and hands the result to drawShotTypeList. The first
     * pass keeps balls matching the chosen players and the innings code in shotsAnalysisFilter.
     * The second, used only when shotType is 0 or above, keeps one outcome: 7 outs, 0 dots, 1
     * singles, 4 fours, 6 sixes, 2 twos and threes. A shotType of -1 skips the second pass and
     * clears the count label.
     */
    private void applyShotsAnalysisFilter(int shotType) {
        // The same reset filterWagonWheelData makes on the shared ground view before it draws.
        ivGround.setIsShowPercentage(false);
        ArrayList<WagonWheelDataItem> newData = new ArrayList<>();
        shotsAnalysisData.getMatchInfo();
        int batsmanId = shotsAnalysisBatsmanId;
        int bowlerId = shotsAnalysisBowlerId;
        boolean batsmanRightHand = true;

        for (int i = 0; i < shotsAnalysisData.getShotData().size(); i++) {
            WagonWheelDataItem item = shotsAnalysisData.getShotData().get(i);
            boolean playerFilter = false;
            // Four ways a ball passes the player test. No player chosen; both chosen and both ids
            // match; only a batsman chosen and he faced it; only a bowler chosen and he bowled it.
            // For example batsman 12 with bowler -1 keeps every ball faced by player 12, while
            // batsman 12 with bowler 30 drops a ball from 12 to any other bowler.
            if ((batsmanId == -1 && bowlerId == -1) || //no player selected
                    (batsmanId == item.getBatPlayerId() && bowlerId == item.getBowlPlayerId()) ||// Both players selected
                    (batsmanId == item.getBatPlayerId() && bowlerId == -1) || //Batsmen selected
                    (batsmanId == -1 && bowlerId == item.getBowlPlayerId())) //selected by bowler
            {
                playerFilter = true;
            }

            //get batting hand of selected player
            if (batsmanId > 0) {
                for (int indx = 0; indx < shotsAnalysisData.getPlayerData().size(); indx++) {
                    PlayerDataItem playerDataItem = shotsAnalysisData.getPlayerData().get(indx);
                    if (playerDataItem.getPlayerId() == batsmanId) {
                        batsmanRightHand = playerDataItem.getBattingHand().equalsIgnoreCase("RHB") ? true : false;
                        break;
                    }
                }
            }

            // Innings codes follow the order of the filter options: 0 both teams in innings 1 or 2
            // with no team check, 1 team A in innings 1, 2 team B in innings 2, 3 both teams in
            // innings 3 or 4, 4 team A in innings 3 or 4, 5 team B in innings 3 or 4. Team A in
            // innings 2 or team B in innings 1 only appear under code 0.
            if (playerFilter) {

                if (shotsAnalysisFilter == 0 //both innings
                        && (item.getInning() == 1 || item.getInning() == 2)
                ) {
                    newData.add(item);
                } else if (shotsAnalysisFilter == 1
                        && item.getInning() == 1
                        && item.getTeamId() == teamAId) {
                    newData.add(item);
                } else if (shotsAnalysisFilter == 2
                        && item.getInning() == 2
                        && item.getTeamId() == teamBId) {
                    newData.add(item);
                } else if (shotsAnalysisFilter == 3 && //both innings
                        (item.getInning() == 3 || item.getInning() == 4)
                ) {
                    newData.add(item);
                } else if (shotsAnalysisFilter == 4
                        && (item.getInning() == 3 || item.getInning() == 4)
                        && item.getTeamId() == teamAId
                ) {
                    newData.add(item);
                } else if (shotsAnalysisFilter == 5
                        && (item.getInning() == 3 || item.getInning() == 4)
                        && item.getTeamId() == teamBId
                ) {
                    newData.add(item);
                }

            }
        }

        // Unlike the wagon wheel filter, these tests read only the batter's run and ignore extras.
        // A ball that matches none of the branches, such as a three with shotType 4, is dropped.
        if (shotType >= 0) { //shot type filter applied
            ArrayList<WagonWheelDataItem> finalData = new ArrayList<>();
            for (int i = 0; i < newData.size(); i++) {
                WagonWheelDataItem item = newData.get(i);
                com.microsoft.clarity.xl.e.a("shot ----- " + item.getRun() + "   " + item.getExtraRun());

                // Outs are picked by the out flag alone, whatever the runs; since each call checks
                // a single shotType, an out on which the batter ran one also appears in the
                // singles view.
                if (shotType == 7 && //outs
                        item.isOut() == 1) {
                    finalData.add(item);
                } else if (shotType == 0 //zeros
                        && item.getRun() == 0) {
                    finalData.add(item);
                } else if (shotType == 1 //singles
                        && item.getRun() == 1) {
                    finalData.add(item);
                } else if (shotType == 4 //fours
                        && item.getRun() == 4 && item.isBoundary() == 1) {
                    finalData.add(item);
                } else if (shotType == 6 //six
                        && item.getRun() == 6 && item.isBoundary() == 1) {
                    finalData.add(item);
                } else if (shotType == 2 //2's and 3's
                        && (item.getRun() > 1) && item.isBoundary() == 0) {
                    finalData.add(item);
                }
            }
            // The label pairs the outcome name with the number of balls kept, for example "Fours :
            // 5".
            drawShotTypeList(finalData, batsmanRightHand, shotType);
            tvShotsAnalysisCount.setText(getRunLabel(shotType) + " : " + finalData.size());
        } else {
            drawShotTypeList(newData, batsmanRightHand, shotType);
            tvShotsAnalysisCount.setText("");
        }
    }

    /**
     * Groups the balls by shot name, adds up runs, balls and wickets for each, sorts the groups
     * and shows them in a two-column grid. The sort key and the metric shown depend on shotType:
     * dots sort and show by balls, outs by wickets, everything else by runs. With no groups it
     * shows the no-data text instead.
     */
    private void drawShotTypeList(List<WagonWheelDataItem> newData, boolean rightHandBat, final int shotType) {
        Map<String, ShotType> shotTypeMap = new HashMap<>();

        for (int i = 0; i < newData.size(); i++) {
            WagonWheelDataItem item = newData.get(i);

            // Balls whose shot type id has no row from the database helper are left out of every
            // total.
            ShotType shotTypeMst = NorviRex.getApp().getDatabaseHelper().getShotType(item.getShotTypeId());
            if (shotTypeMst != null) {
                ShotType shotType_ = null;
                // Keying by shot name means two shot type ids with the same name are merged into
                // one group.
                if (shotTypeMap.containsKey(shotTypeMst.getShotName())) {
                    shotType_ = shotTypeMap.get(shotTypeMst.getShotName());
                } else {
                    // The first ball of a name takes a new lookup result as its accumulator, and
                    // later balls of that name add to the stored object.
                    shotType_ = NorviRex.getApp().getDatabaseHelper().getShotType(item.getShotTypeId());
                }
                // Only the batter's runs are added; extras on the ball are not counted.
                shotType_.setRuns(shotType_.getRuns() + item.getRun());

                shotType_.setBalls(shotType_.getBalls() + 1);

                if (item.isOut() == 1) {
                    shotType_.setWickets(shotType_.getWickets() + 1);
                }

                shotTypeMap.put(shotType_.getShotName(), shotType_);
            }
        }

        List<ShotType> shotTypeList = new ArrayList<>(shotTypeMap.values());
        recyclerViewShotsAnalysis.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Scroll to the list only when there is something to show; the empty case scrolls to the
        // no-data text instead.
        if (shotTypeList.size() > 0) {
            scrollToView(recyclerViewShotsAnalysis);
            // Descending order on the chosen metric; for example groups with 30, 12 and 18 runs
            // list as 30, 18, 12.
            Collections.sort(shotTypeList, new Comparator<ShotType>() {
                @Override
                public int compare(ShotType lhs, ShotType rhs) {
                    if (shotType == 0)
                        return Integer.compare(rhs.getBalls(), lhs.getBalls());
                    else {
                        if (shotType == 7)
                            return Integer.compare(rhs.getWickets(), lhs.getWickets());
                        else
                            return Integer.compare(rhs.getRuns(), lhs.getRuns());
                    }
                }
            });
            // The adapter receives the batting hand so it can draw for a left- or right-handed
            // batsman.
            ShotTypeSelectionAdapterKt mAdapter = new ShotTypeSelectionAdapterKt(R.layout.raw_shot_type, shotTypeList, rightHandBat);
            // Exactly one of balls, runs and wickets is shown, matching the sort key above.
            mAdapter.setShowBalls(shotType == 0);
            mAdapter.setShowRuns(shotType != 0 && shotType != 7);
            mAdapter.setShowWickets(shotType == 7);

            recyclerViewShotsAnalysis.setAdapter(mAdapter);
            tvNoDataShotsAnalysis.setVisibility(View.GONE);
            recyclerViewShotsAnalysis.setVisibility(View.VISIBLE);
            ivFilterShotsAnalysis.setVisibility(View.VISIBLE);
        } else {
            scrollToView(tvNoDataShotsAnalysis);
            tvNoDataShotsAnalysis.setVisibility(View.VISIBLE);
            recyclerViewShotsAnalysis.setVisibility(View.GONE);
            // With no data under the default filter the filter icon is hidden because filtering
            // cannot add anything; once any innings or player filter is active the icon stays, so
            // the user can loosen a filter that emptied the list.
            ivFilterShotsAnalysis.setVisibility(shotsAnalysisFilter == 0 && shotsAnalysisBatsmanId == -1 && shotsAnalysisBowlerId == -1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Waits 300 ms, giving the visibility changes made just before the call time to lay out, then
     * animates nested_scroll to the view's top position over 400 ms. The target is read when the
     * delayed task runs, not when it is posted.
     */
    private void scrollToView(final View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = com.microsoft.clarity.z4.c.c(nested_scroll)
                        .g(view.getTop())
                        .d();

                final AnimatorSet set = new AnimatorSet();
                set.play(animator);
                set.setDuration(400);
                set.start();
            }
        }, 300);
    }

    /**
     * Builds one clickable legend row per entry of wagon_colors, coloured from that array and
     * labelled from wagon_legends at the same index, so wagon_legends must have at least as many
     * entries as wagon_colors. Clicking a row redraws the shots analysis with that row's outcome.
     */
    private void setupShotsAnalysisLegend() {
        layShotsAnalysisLegend.removeAllViews();
        layShotsAnalysisLegend.setVisibility(View.VISIBLE);

        TypedArray colors = getResources().obtainTypedArray(R.array.wagon_colors);
        TypedArray legend = getResources().obtainTypedArray(R.array.wagon_legends);

        for (int i = 0; i <= colors.length() - 1; i++) {
            // Inflating with attachToRoot false and then calling addView keeps the row's layout
            // params from the table_row_legend layout.
            TableRow tableRow = (TableRow) getLayoutInflater().inflate(R.layout.table_row_legend, layShotsAnalysisLegend, false);

            layShotsAnalysisLegend.addView(tableRow);
            // The row tag carries the legend text for the click handler below; it is set from the
            // array before the arrays are recycled.
            tableRow.setTag(legend.getText(i));

            LinearLayout column_0 = (LinearLayout) tableRow.getChildAt(0);
            TextView column_1 = (TextView) tableRow.getChildAt(1);
            column_1.setPadding(10, 0, 5, 0);
            column_1.setPaintFlags(column_1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//to make it underline
            // A slot that is not a colour falls back to 0, which draws no colour.
            column_0.setBackgroundColor(colors.getColor(i, 0));
            column_1.setText(legend.getText(i));
            column_1.setSelected(true);

            tableRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row labels are matched exactly after trimming, so a wagon_legends text that
                    // differs from these cases does nothing when clicked.
                    String legend = v.getTag().toString().trim();
                    switch (legend) {
                        case "Out":
                            applyShotsAnalysisFilter(7);
                            break;
                        case "Dots":
                            applyShotsAnalysisFilter(0);
                            break;
                        case "Singles":
                            applyShotsAnalysisFilter(1);
                            break;
                        case "Fours":
                            applyShotsAnalysisFilter(4);
                            break;
                        case "Sixes":
                            applyShotsAnalysisFilter(6);
                            break;
                        case "2's and 3's":
                            applyShotsAnalysisFilter(2);
                            break;
                        case "All":
                            applyShotsAnalysisFilter(-1);
                            break;
                    }
                }
            });
        }
        // Both arrays are recycled once the loop ends; the click handlers read the row tag, not
        // the arrays, so they keep working.
        colors.recycle();
        legend.recycle();
    }

    /**
     * Requests the type-of-runs data and, on success, parses it into typeOfRunsData and redraws
     * the bar chart through processTypeOfRunsData. A request error only stops the swipe indicator
     * and leaves the chart as it was.
     */
    private void loadTypeOfRunsData(final boolean isRefresh) {
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);

        com.microsoft.clarity.d7.n mApiCallback = new com.microsoft.clarity.d7.n() {
            @Override
            public void a(final ErrorResponse error, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                if (error != null) {
                    if (isRefresh) {
                        swipeLayout.setRefreshing(false);
                    }

                    com.microsoft.clarity.xl.e.a("err " + error);
                    return;
                }

                com.microsoft.clarity.xl.e.a("get-match-type-of-run-data" + response.getData().toString());
                try {
                    Gson gson = new Gson();
                    JSONObject json = response.getJsonObject();
                    com.microsoft.clarity.xl.e.a("get-match-type-of-run-data" + json.toString());
                    // The callback does not check isAdded before drawing, unlike the shots
                    // analysis and wagon wheel callbacks.
                    typeOfRunsData = gson.fromJson(json.toString(), WagonWheelData.class);

                    processTypeOfRunsData();
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                }
            }
        };

        com.microsoft.clarity.d7.a.b("get-match-type-of-run-data", NorviRex.apiClient.getMatchTypeOfRunData(v.m4(getContext()), NorviRex.getApp().getAuthToken(), matchId), mApiCallback);
    }

    /**
     * Splits typeOfRunsGraphData into the four team-and-innings lists and draws the chart. The
     * lists are replaced each call, so reloading does not double any counts. Balls of team B in
     * innings 1 or team A in innings 2 fit none of the lists and are dropped.
     */
    public void processTypeOfRunsData() {
        ArrayList<WagonWheelDataItem> newData = new ArrayList<>();
        typeOfRunsData.getMatchInfo();
        teamAFirstInningsItems = new ArrayList<>();
        teamBSecondInningsItems = new ArrayList<>();
        teamALaterInningsItems = new ArrayList<>();
        teamBLaterInningsItems = new ArrayList<>();

        for (int i = 0; i < typeOfRunsData.getTypeOfRunsGraphData().size(); i++) {
            WagonWheelDataItem item = typeOfRunsData.getTypeOfRunsGraphData().get(i);

            if (item.getTeamId() == teamAId && item.getInning() == 1) {
                teamAFirstInningsItems.add(item);
            } else if (item.getTeamId() == teamBId && item.getInning() == 2) {
                teamBSecondInningsItems.add(item);
            } else if (item.getTeamId() == teamAId && (item.getInning() == 3 || item.getInning() == 4)) {
                teamALaterInningsItems.add(item);
            } else if (item.getTeamId() == teamBId && (item.getInning() == 3 || item.getInning() == 4)) {
                teamBLaterInningsItems.add(item);
            }
        }

        drawTypeOfRunsChart();
    }

    /**
     * Builds the legend rows under the wagon wheel from the same colour and label arrays as the
     * shots analysis legend, but each row calls filterWagonWheelData, so the click shows that
     * outcome on the ground view.
     */
    private void setupTypeOfRunsLegend() {
        layLagend.removeAllViews();
        layLagend.setVisibility(View.VISIBLE);

        TypedArray colors = getResources().obtainTypedArray(R.array.wagon_colors);
        TypedArray legend = getResources().obtainTypedArray(R.array.wagon_legends);

        for (int i = 0; i <= colors.length() - 1; i++) {
            TableRow tableRow = (TableRow) getLayoutInflater().inflate(R.layout.table_row_legend, layLagend, false);

            layLagend.addView(tableRow);
            tableRow.setTag(legend.getText(i));

            LinearLayout column_0 = (LinearLayout) tableRow.getChildAt(0);
            TextView column_1 = (TextView) tableRow.getChildAt(1);
            column_1.setPadding(10, 0, 5, 0);
            column_1.setPaintFlags(column_1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//to make it underline
            column_0.setBackgroundColor(colors.getColor(i, 0));
            column_1.setText(legend.getText(i));
            column_1.setSelected(true);

            tableRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String legend = v.getTag().toString().trim();
                    switch (legend) {
                        case "Out":
                            filterWagonWheelData(7);
                            break;
                        case "Dots":
                            filterWagonWheelData(0);
                            break;
                        case "Singles":
                            filterWagonWheelData(1);
                            break;
                        case "Fours":
                            filterWagonWheelData(4);
                            break;
                        case "Sixes":
                            filterWagonWheelData(6);
                            break;
                        case "2's and 3's":
                            filterWagonWheelData(2);
                            break;
                        case "All":
                            filterWagonWheelData(-1);
                            break;
                    }
                }
            });
        }
        colors.recycle();
        legend.recycle();
    }

    /**
     * Requests the wagon wheel data, shows the card only if at least one ball has a usable
     * position, sizes the drawing area and draws every ball for the current filters. Its callback
     * also starts the shots analysis load, which makes this the last step of the request chain.
     */
    private void loadWagonWheelData(final boolean isRefresh) {
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);

        com.microsoft.clarity.d7.n mApiCallback = new com.microsoft.clarity.d7.n() {
            @Override
            public void a(final ErrorResponse error, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                // The shots analysis load starts before the error check, so it runs whether this
                // request succeeded or failed.
                loadShotsAnalysis(isRefresh);
                if (error != null) {
                    if (isRefresh) {
                        swipeLayout.setRefreshing(false);
                    }

                    com.microsoft.clarity.xl.e.a("err " + error);
                    return;
                }

                try {
                    Gson gson = new Gson();
                    JSONObject json = response.getJsonObject();
                    com.microsoft.clarity.xl.e.a("get-match-wagon-wheel-data" + json.toString());
                    wagonWheelData = gson.fromJson(json.toString(), WagonWheelData.class);
                    boolean isWagonData = false;
                    List<WagonWheelDataItem> data = wagonWheelData.getWagonWheelData();

                    // Stops at the first ball with a usable wagon position; one such ball is
                    // enough to show the card.
                    for (int i = 0; i < data.size(); i++) {
                        WagonWheelDataItem item = data.get(i);

                        // The exact negation of the skip test in filterWagonWheelData, so the card
                        // is shown only when at least one ball would survive that test.
                        if ((!"0".equalsIgnoreCase(item.getWagonDegrees()) || !"0".equalsIgnoreCase(item.getWagonPercentage()))
                                && (!v.l2(item.getWagonDegrees()) || !v.l2(item.getWagonPercentage()))
                        ) {
                            isWagonData = true;
                            break;
                        }
                    }

                    if (isWagonData) {
                        if (isAdded()) {
                            carWagon.setVisibility(View.VISIBLE);
                            // keep the wagon wheel area square
                            DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
                            // Using the screen width as the height, for example 1080 px for a
                            // screen 1080 px wide; card padding is not taken off.
                            int height = displaymetrics.widthPixels;
                            layWagonData.getLayoutParams().height = height;

                            // The innings spinner options and the legend are built before the
                            // first draw.
                            setupWagonInnings();
                            setupTypeOfRunsLegend();
                            if (isRefresh) {
                                swipeLayout.setRefreshing(false);
                            }

                            // Draws once right away and again 500 ms later on the main thread,
                            // after the height set above has been requested.
                            filterWagonWheelData(-1);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    filterWagonWheelData(-1);
                                }
                            }, 500);
                        }
                    } else {
                        // With no positioned ball the card is hidden; note that this branch runs
                        // even if the fragment is no longer added.
                        carWagon.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                }
            }
        };

        com.microsoft.clarity.d7.a.b("get-match-wagon-wheel-data", NorviRex.apiClient.getMatchWagonWheelData(v.m4(getContext()), NorviRex.getApp().getAuthToken(), matchId), mApiCallback);
    }

    /**
     * Fills the wagon wheel innings spinner with the same option texts, in the same order, as
     * setupFilterSpinners uses for the team charts: three options for inningsType 1, otherwise six
     * covering first and second innings.
     */
    private void setupWagonInnings() {
        ArrayList<String> strings = new ArrayList<>();

        if (inningsType == 1) {
            strings.add(getString(R.string.both_teams));
            strings.add(teamAName);
            strings.add(teamBName);
        } else {
            strings.add(getString(R.string.both_teams) + " 1st innings");
            strings.add(teamAName + " 1st innings");
            strings.add(teamBName + " 1st innings");

            strings.add(getString(R.string.both_teams) + " 2nd innings");
            strings.add(teamAName + " 2nd innings");
            strings.add(teamBName + " 2nd innings");
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), R.layout.raw_spinner_item_chart, strings);
        spinnerInningWagon.setAdapter(dataAdapter);
    }

    /**
     * Rebuilds the wagon wheel batsman and bowler spinners from the player data for the innings
     * position selected. Position 0 leaves only the "All players" entry. Position 1 puts team A
     * players in the batsman list and every other player in the bowler list. Any other position
     * puts team B players in the batsman list. Both lists start with the same placeholder object.
     */
    private void setupWagonSpinners() {
        wagonBatsmenItems.clear();
        wagonBowlerItems.clear();

        // The placeholder carries -1 ids, the value the filters read as no player selected.
        PlayerDataItem playerDataItem = new PlayerDataItem(-1, -1, "All players");
        wagonBatsmenItems.add(playerDataItem);
        wagonBowlerItems.add(playerDataItem);

        List<PlayerDataItem> playerData = wagonWheelData.getPlayerData();
        if (spinnerInningWagon.getSelectedItemPosition() != 0) { //not innings all
            for (int i = 0; i < playerData.size(); i++) {
                PlayerDataItem playerDataItem1 = playerData.get(i);

                if (spinnerInningWagon.getSelectedItemPosition() == 1) { //team A
                    if (playerDataItem1.getTeamId() == wagonWheelData.getMatchInfo().getTeamAId()) {
                        wagonBatsmenItems.add(playerDataItem1);
                    } else {
                        wagonBowlerItems.add(playerDataItem1);
                    }
                } else { //team B
                    if (playerDataItem1.getTeamId() == wagonWheelData.getMatchInfo().getTeamBId()) {
                        wagonBatsmenItems.add(playerDataItem1);
                    } else {
                        wagonBowlerItems.add(playerDataItem1);
                    }
                }
            }
        }

        n3 batsmenAdapter = new n3(getContext(), R.layout.raw_spinner_item_chart, wagonBatsmenItems);
        n3 bowlerAdapter = new n3(getContext(), R.layout.raw_spinner_item_chart, wagonBowlerItems);
        spinnerBatsmenWagon.setAdapter(batsmenAdapter);
        spinnerBowlerWagon.setAdapter(bowlerAdapter);
    }

    /**
     * Filters wagonWheelData by players and by the innings code in wagonWheelFilter, using the
     * same tests as applyShotsAnalysisFilter, then optionally by outcome. It hands the result to
     * ivGround and updates the count label. Unlike the shots analysis, outcome tests also read
     * extra runs, and only this outcome pass drops balls without a usable position.
     */
    private void filterWagonWheelData(int shotType) {
        ivGround.setIsShowPercentage(false);
        ArrayList<WagonWheelDataItem> newData = new ArrayList<>();
        wagonWheelData.getMatchInfo();
        int batsmanId = wagonWheelBatsmanId;
        int bowlerId = wagonWheelBowlerId;

        for (int i = 0; i < wagonWheelData.getWagonWheelData().size(); i++) {
            WagonWheelDataItem item = wagonWheelData.getWagonWheelData().get(i);
            boolean playerFilter = false;
            if ((batsmanId == -1 && bowlerId == -1) || //no player selected
                    (batsmanId == item.getBatPlayerId() && bowlerId == item.getBowlPlayerId()) ||// Both players selected
                    (batsmanId == item.getBatPlayerId() && bowlerId == -1) || //Batsmen selected
                    (batsmanId == -1 && bowlerId == item.getBowlPlayerId())) //selected by bowler
            {
                playerFilter = true;
            }

            if (playerFilter) {
                if (wagonWheelFilter == 0 //both innings
                        && (item.getInning() == 1 || item.getInning() == 2)
                ) {
                    newData.add(item);
                } else if (wagonWheelFilter == 1
                        && item.getInning() == 1
                        && item.getTeamId() == teamAId) {
                    newData.add(item);
                } else if (wagonWheelFilter == 2
                        && item.getInning() == 2
                        && item.getTeamId() == teamBId) {
                    newData.add(item);
                } else if (wagonWheelFilter == 3 && //both innings
                        (item.getInning() == 3 || item.getInning() == 4)
                ) {
                    newData.add(item);
                } else if (wagonWheelFilter == 4
                        && (item.getInning() == 3 || item.getInning() == 4)
                        && item.getTeamId() == teamAId
                ) {
                    newData.add(item);
                } else if (wagonWheelFilter == 5
                        && (item.getInning() == 3 || item.getInning() == 4)
                        && item.getTeamId() == teamBId
                ) {
                    newData.add(item);
                }

            }
        }

        if (shotType >= 0) { //shot type filter applied
            ArrayList<WagonWheelDataItem> finalData = new ArrayList<>();
            for (int i = 0; i < newData.size(); i++) {
                WagonWheelDataItem item = newData.get(i);
                // skip shots without a wagon position
                if (("0".equalsIgnoreCase(item.getWagonDegrees()) && "0".equalsIgnoreCase(item.getWagonPercentage()))
                        || (v.l2(item.getWagonDegrees()) && v.l2(item.getWagonPercentage()))
                )
                    continue;

                if (shotType == 7 && //outs
                        item.isOut() == 1) {
                    finalData.add(item);
                } else if (shotType == 0 //zeros
                        && (item.getRun() == 0 && item.getExtraRun() == 0)) {
                    finalData.add(item);
                } else if (shotType == 1 //singles
                        && (item.getRun() == 1 || item.getExtraRun() == 1)) {
                    finalData.add(item);
                } else if (shotType == 4 //fours
                        && (item.getRun() == 4 || item.getExtraRun() == 4) && item.isBoundary() == 1) {
                    finalData.add(item);
                } else if (shotType == 6 //six
                        && (item.getRun() == 6 || item.getExtraRun() == 6) && item.isBoundary() == 1) {
                    finalData.add(item);
                } else if (shotType == 2 //2's and 3's
                        && (item.getRun() > 1 || item.getExtraRun() > 1) && item.isBoundary() == 0) {
                    finalData.add(item);
                }
            }
            ivGround.setDrawDataAll(finalData);
            tvShotsCount.setText(getRunLabel(shotType) + " : " + finalData.size());
        } else {
            ivGround.setDrawDataAll(newData);
            tvShotsCount.setText("");
        }
    }

    /**
     * Maps an outcome code to its label resource for the count labels; any code without a case,
     * such as -1 or 3, gives an empty string.
     */
    public String getRunLabel(int run) {
        switch (run) {
            case 0:
                return getString(R.string.zeores);
            case 1:
                return getString(R.string.singles);

            case 2:
                return getString(R.string._2s);

            case 4:
                return getString(R.string.fours_label);

            case 6:
                return getString(R.string.sixes);

            case 7:
                return getString(R.string.outs);
        }
        return "";
    }

    /**
     * Adds a ball to team A's bucket for its run value and stores that bucket under the run key. A
     * key appears in the map only after its bucket gets a first ball, which is why
     * loadTypeOfRunsChart null-checks each run. Run values outside 0 to 6 are ignored.
     */
    private void addTeamAGraphData(int run, GraphData data) {
        if (run == 0) {
            teamAlist0.add(data);
            teamARunsByType.put(0, teamAlist0);
        } else if (run == 1) {
            teamAlist1.add(data);
            teamARunsByType.put(1, teamAlist1);
        } else if (run == 2) {
            teamAlist2.add(data);
            teamARunsByType.put(2, teamAlist2);
        } else if (run == 3) {
            teamAlist3.add(data);
            teamARunsByType.put(3, teamAlist3);
        } else if (run == 4) {
            teamAlist4.add(data);
            teamARunsByType.put(4, teamAlist4);
        } else if (run == 5) {
            teamAlist5.add(data);
            teamARunsByType.put(5, teamAlist5);
        } else if (run == 6) {
            teamAlist6.add(data);
            teamARunsByType.put(6, teamAlist6);
        }
    }

    /**
     * Same bucketing for team B, into the teamBlist fields and teamBRunsByType.
     */
    private void addTeamBGraphData(int run, GraphData data) {
        if (run == 0) {
            teamBlist0.add(data);
            teamBRunsByType.put(0, teamBlist0);
        } else if (run == 1) {
            teamBlist1.add(data);
            teamBRunsByType.put(1, teamBlist1);
        } else if (run == 2) {
            teamBlist2.add(data);
            teamBRunsByType.put(2, teamBlist2);
        } else if (run == 3) {
            teamBlist3.add(data);
            teamBRunsByType.put(3, teamBlist3);
        } else if (run == 4) {
            teamBlist4.add(data);
            teamBRunsByType.put(4, teamBlist4);
        } else if (run == 5) {
            teamBlist5.add(data);
            teamBRunsByType.put(5, teamBlist5);
        } else if (run == 6) {
            teamBlist6.add(data);
            teamBRunsByType.put(6, teamBlist6);
        }
    }

    /**
     * Rebuilds the type-of-runs bars from graphData using the innings spinner and the batsman and
     * bowler spinners. At innings position 0 showTeamA and showTeamB choose which teams are
     * bucketed. At positions 1 and 2 only that team's balls count, narrowed by the player
     * selection. The four show flags then decide which buckets become bars in the team A and team
     * B data sets. Any exception inside is swallowed.
     */
    private void loadTypeOfRunsChart(Player player, boolean showTeamA, boolean showTeamB, boolean showTeamAPlayer,
                                     boolean showTeamBPlayer) {
        try {
            // All maps and buckets are replaced first, so each call counts from zero.
            teamARunsByType = new HashMap<>();
            teamBRunsByType = new HashMap<>();
            teamBlist0 = new ArrayList<>();
            teamBlist1 = new ArrayList<>();
            teamBlist2 = new ArrayList<>();
            teamBlist3 = new ArrayList<>();
            teamBlist4 = new ArrayList<>();
            teamBlist5 = new ArrayList<>();
            teamBlist6 = new ArrayList<>();
            teamAlist0 = new ArrayList<>();
            teamAlist1 = new ArrayList<>();
            teamAlist2 = new ArrayList<>();
            teamAlist3 = new ArrayList<>();
            teamAlist4 = new ArrayList<>();
            teamAlist5 = new ArrayList<>();
            teamAlist6 = new ArrayList<>();

            for (int i = 0; i < graphData.size(); i++) {
                GraphData data = graphData.get(i);
                int run = data.getRun();
                // Innings position 0 ignores the player spinners and counts every ball of the
                // teams that are switched on.
                if (spinnerInning.getSelectedItemPosition() == 0) {
                    if (data.getTeamId() == teamAId && showTeamA) {
                        addTeamAGraphData(run, data);
                    } else if (data.getTeamId() == teamBId && showTeamB) {
                        addTeamBGraphData(run, data);
                    }
                } else if (spinnerInning.getSelectedItemPosition() == 1) {
                    // Team A innings: with both player spinners at "all" every team A ball counts;
                    // with only a batsman picked, balls faced by the player argument; with only a
                    // bowler picked, balls bowled by the player argument; with both picked, balls
                    // where both spinner selections match.
                    if (data.getTeamId() == teamAId && spinnerBatsmen.getSelectedItemPosition() == 0
                            && bowlerInning.getSelectedItemPosition() == 0) {
                        addTeamAGraphData(run, data);
                    } else if (data.getTeamId() == teamAId && spinnerBatsmen.getSelectedItemPosition() > 0
                            && bowlerInning.getSelectedItemPosition() == 0) {
                        if (data.getBatPlayerId() == player.getPkPlayerId()) {
                            addTeamAGraphData(run, data);
                        }
                    } else if (data.getTeamId() == teamAId && spinnerBatsmen.getSelectedItemPosition() == 0
                            && bowlerInning.getSelectedItemPosition() > 0) {
                        if (data.getBowlPlayerId() == player.getPkPlayerId()) {
                            addTeamAGraphData(run, data);
                        }
                    } else if (data.getTeamId() == teamAId && spinnerBatsmen.getSelectedItemPosition() > 0
                            && bowlerInning.getSelectedItemPosition() > 0
                            && data.getBowlPlayerId() == ((Player) bowlerInning.getSelectedItem()).getPkPlayerId()
                            && data.getBatPlayerId() == ((Player) spinnerBatsmen.getSelectedItem()).getPkPlayerId()) {
                        addTeamAGraphData(run, data);
                    }
                } else if (spinnerInning.getSelectedItemPosition() == 2) {
                    // Team B innings, with the same four player cases as team A.
                    if (data.getTeamId() == teamBId && spinnerBatsmen.getSelectedItemPosition() == 0
                            && bowlerInning.getSelectedItemPosition() == 0) {
                        addTeamBGraphData(run, data);
                    } else if (data.getTeamId() == teamBId && spinnerBatsmen.getSelectedItemPosition() > 0
                            && bowlerInning.getSelectedItemPosition() == 0) {
                        if (data.getBatPlayerId() == player.getPkPlayerId()) {
                            addTeamBGraphData(run, data);
                        }
                    } else if (data.getTeamId() == teamBId && spinnerBatsmen.getSelectedItemPosition() == 0
                            && bowlerInning.getSelectedItemPosition() > 0) {
                        if (data.getBowlPlayerId() == player.getPkPlayerId()) {
                            addTeamBGraphData(run, data);
                        }
                    } else if (data.getTeamId() == teamBId && spinnerBatsmen.getSelectedItemPosition() > 0
                            && bowlerInning.getSelectedItemPosition() > 0
                            && data.getBowlPlayerId() == ((Player) bowlerInning.getSelectedItem()).getPkPlayerId()
                            && data.getBatPlayerId() == ((Player) spinnerBatsmen.getSelectedItem()).getPkPlayerId()) {
                        addTeamBGraphData(run, data);
                    }
                }
            }

            typeOfRunBarChart.clear();
            typeOfRunBarChart.invalidate();
            typeOfRunBarChart.resetTracking();
            // A fresh marker is attached on each draw, bound to the chart so its tooltip stays
            // inside the chart bounds.
            MarkerView markerView = new com.microsoft.clarity.h7.i(getContext());
            markerView.setChartView(typeOfRunBarChart); // For bounds control
            typeOfRunBarChart.setMarker(markerView);

            // values1 feeds team A's data set and values2 team B's. Each enabled block appends six
            // entries, for runs 1 to 6, so the bucket for 0 runs is never drawn; a missing bucket
            // gives a zero-height bar with an empty tooltip.
            ArrayList<BarEntry> values1 = new ArrayList<>();
            ArrayList<BarEntry> values2 = new ArrayList<>();
            if (showTeamA) {
                for (int i = 1; i <= 6; i++) {
                    if (teamARunsByType.get(i) != null)
                        values1.add(new BarEntry(i, teamARunsByType.get(i).size(),
                                getShotCountLabel(i, teamARunsByType.get(i).size())));
                    else
                        values1.add(new BarEntry(i, 0, ""));
                }
            }

            // When both showTeamA and showTeamAPlayer are true, values1 gets two entries for each
            // run value; the callers shown here never pass that pair.
            if (showTeamAPlayer) {
                for (int i = 1; i <= 6; i++) {
                    if (teamARunsByType.get(i) != null)
                        values1.add(new BarEntry(i, teamARunsByType.get(i).size(),
                                getShotCountLabel(i, teamARunsByType.get(i).size())));
                    else
                        values1.add(new BarEntry(i, 0, ""));
                }
            }

            if (showTeamB) {
                for (int i = 1; i <= 6; i++) {
                    if (teamBRunsByType.get(i) != null)
                        values2.add(new BarEntry(i, teamBRunsByType.get(i).size(),
                                getShotCountLabel(i, teamBRunsByType.get(i).size())));
                    else
                        values2.add(new BarEntry(i, 0, ""));
                }
            }

            if (showTeamBPlayer) {
                for (int i = 1; i <= 6; i++) {
                    if (teamBRunsByType.get(i) != null)
                        values2.add(new BarEntry(i, teamBRunsByType.get(i).size(),
                                getShotCountLabel(i, teamBRunsByType.get(i).size())));
                    else
                        values2.add(new BarEntry(i, 0, ""));
                }
            }

            com.microsoft.clarity.xl.e.a("valuesTeamA " + values1.size());
            com.microsoft.clarity.xl.e.a("valuesTeamB " + values2.size());
            BarDataSet setA, setB;
            // Data sets already on the chart are refilled in place; otherwise two new data sets
            // are built, coloured and grouped.
            if (typeOfRunBarChart.getData() != null &&
                    typeOfRunBarChart.getData().getDataSetCount() > 0) {
                setA = (BarDataSet) typeOfRunBarChart.getData().getDataSetByIndex(0);
                setB = (BarDataSet) typeOfRunBarChart.getData().getDataSetByIndex(1);
                setA.setValues(values1);
                setB.setValues(values2);
                typeOfRunBarChart.getData().notifyDataChanged();
                typeOfRunBarChart.notifyDataSetChanged();
            } else {
                setA = new BarDataSet(values1, teamAName);
                setB = new BarDataSet(values2, teamBName);

                setA.setDrawIcons(true);
                setB.setDrawIcons(true);

                setA.setDrawValues(false);
                setB.setDrawValues(false);

                BarData dataSets = new BarData();
                dataSets.setValueTypeface(lightTypeface);
                dataSets.setBarWidth(.4f);
                setA.setColor(chartColors[0]);
                setB.setColor(chartColors[1]);
                dataSets.addDataSet(setA);
                dataSets.addDataSet(setB);
                typeOfRunBarChart.setData(dataSets);
                typeOfRunBarChart.getBarData().setBarWidth(.4f);
                typeOfRunBarChart.getXAxis().setAxisMinimum(1);

                // Grouping example: group width is 2 × (0.4 + 0.14) + 0.03 = 1.11, so six entries
                // give an x maximum of 1 + 6.66 = 7.66, with the groups starting at x = 1.
                if (dataSets.getDataSets().size() > 1) {
                    float groupSpace = 0.03f;
                    float barSpace = 0.14f;
                    int max = values1.size() > values2.size() ? values1.size() : values2.size();
                    typeOfRunBarChart.getXAxis().setAxisMaximum(1 + typeOfRunBarChart.getBarData().getGroupWidth(barSpace, groupSpace) * max);
                    typeOfRunBarChart.groupBars(1, barSpace, groupSpace);
                }
                typeOfRunBarChart.invalidate();
            }
        } catch (Exception e) {
            // The exception is not logged or rethrown; the chart stays in whatever state it
            // reached.
            e.fillInStackTrace();
        }
    }

    /**
     * Draws one bar per run value from 1 to 6 for each team, counted from the four innings lists
     * by typeOfRunsFilter (0 to 5, same scheme as the other innings filters) and narrowed to the
     * chosen players. With filter 1, 2, 4 or 5 one team's list stays empty, but both data sets are
     * still added, so grouping always uses two sets.
     */
    public void drawTypeOfRunsChart() {
        ArrayList<BarEntry> valuesTeamA = new ArrayList<>();
        ArrayList<BarEntry> valuesTeamB = new ArrayList<>();

        for (int i = 1; i <= 6; i++) {
            if (typeOfRunsFilter == 0) {
                // Codes 0, 1 and 2 read innings 1 for team A and innings 2 for team B; codes 3, 4
                // and 5 read the later-innings lists.
                int countA = countShotsOfRun(teamAFirstInningsItems, i);
                int countB = countShotsOfRun(teamBSecondInningsItems, i);
                valuesTeamA.add(new BarEntry(i, countA, getShotCountLabel(i, countA)));
                valuesTeamB.add(new BarEntry(i, countB, getShotCountLabel(i, countB)));
            } else if (typeOfRunsFilter == 1) {
                int countA = countShotsOfRun(teamAFirstInningsItems, i);
                valuesTeamA.add(new BarEntry(i, countA, getShotCountLabel(i, countA)));
            } else if (typeOfRunsFilter == 2) {
                int countB = countShotsOfRun(teamBSecondInningsItems, i);
                valuesTeamB.add(new BarEntry(i, countB, getShotCountLabel(i, countB)));
            } else if (typeOfRunsFilter == 3) {
                int countA = countShotsOfRun(teamALaterInningsItems, i);
                int countB = countShotsOfRun(teamBLaterInningsItems, i);
                valuesTeamA.add(new BarEntry(i, countA, getShotCountLabel(i, countA)));
                valuesTeamB.add(new BarEntry(i, countB, getShotCountLabel(i, countB)));
            } else if (typeOfRunsFilter == 4) {
                int countA = countShotsOfRun(teamALaterInningsItems, i);
                valuesTeamA.add(new BarEntry(i, countA, getShotCountLabel(i, countA)));
            } else if (typeOfRunsFilter == 5) {
                int countB = countShotsOfRun(teamBLaterInningsItems, i);
                valuesTeamB.add(new BarEntry(i, countB, getShotCountLabel(i, countB)));
            }
        }

        typeOfRunBarChart.clear();
        typeOfRunBarChart.invalidate();
        typeOfRunBarChart.resetTracking();
        MarkerView markerView = new com.microsoft.clarity.h7.i(getContext());
        markerView.setChartView(typeOfRunBarChart); // For bounds control
        typeOfRunBarChart.setMarker(markerView);

        BarDataSet setA, setB;
        if (typeOfRunBarChart.getData() != null &&
                typeOfRunBarChart.getData().getDataSetCount() > 0) {
            setA = (BarDataSet) typeOfRunBarChart.getData().getDataSetByIndex(0);
            setB = (BarDataSet) typeOfRunBarChart.getData().getDataSetByIndex(1);
            setA.setValues(valuesTeamA);
            setB.setValues(valuesTeamB);
            typeOfRunBarChart.getData().notifyDataChanged();
            typeOfRunBarChart.notifyDataSetChanged();
        } else {
            setA = new BarDataSet(valuesTeamA, teamAName);
            setB = new BarDataSet(valuesTeamB, teamBName);

            setA.setDrawIcons(true);
            setB.setDrawIcons(true);

            setA.setDrawValues(false);
            setB.setDrawValues(false);

            BarData dataSets = new BarData();
            dataSets.setValueTypeface(lightTypeface);
            dataSets.setBarWidth(.4f);
            setA.setColor(chartColors[0]);
            setB.setColor(chartColors[1]);
            dataSets.addDataSet(setA);
            dataSets.addDataSet(setB);
            typeOfRunBarChart.setData(dataSets);
            typeOfRunBarChart.getBarData().setBarWidth(.4f);
            typeOfRunBarChart.getXAxis().setAxisMinimum(1);

            // Grouping example: 2 × (0.4 + 0.14) + 0.03 = 1.11 per group, six groups, so the axis
            // ends at 1 + 6.66 = 7.66.
            if (dataSets.getDataSets().size() > 1) {
                float groupSpace = 0.03f;
                float barSpace = 0.14f;
                int max = valuesTeamA.size() > valuesTeamB.size() ? valuesTeamA.size() : valuesTeamB.size();
                typeOfRunBarChart.getXAxis().setAxisMaximum(1 + typeOfRunBarChart.getBarData().getGroupWidth(barSpace, groupSpace) * max);
                typeOfRunBarChart.groupBars(1, barSpace, groupSpace);
            }
            typeOfRunBarChart.invalidate();
        }
    }

    /**
     * Tooltip text for a bar. It starts with a newline and holds only the count; for example 5
     * shots give "\nNumber of shots: 5".
     */
    private String getShotCountLabel(int run, int shotCount) {
        return "\nNumber of shots: " + shotCount;
    }

    /**
     * Counts balls in the list whose run equals runs exactly and that pass the player test with
     * the type-of-runs batsman and bowler ids, where -1 means any player. For example, with runs =
     * 4 and batsman 12 selected, only fours hit by player 12 are counted.
     */
    private int countShotsOfRun(ArrayList<WagonWheelDataItem> targetList, int runs) {
        int count = 0;
        for (int i = 0; i < targetList.size(); i++) {
            WagonWheelDataItem wagonWheelDataItem = targetList.get(i);

            if (wagonWheelDataItem.getRun() == runs &&
                    ((typeOfRunsBatsmanId == -1 && typeOfRunsBowlerId == -1)
                            || (typeOfRunsBatsmanId == wagonWheelDataItem.getBatPlayerId()
                            && typeOfRunsBowlerId == wagonWheelDataItem.getBowlPlayerId())
                            || (typeOfRunsBatsmanId == wagonWheelDataItem.getBatPlayerId()
                            && typeOfRunsBowlerId == -1)
                            || (typeOfRunsBatsmanId == -1
                            && typeOfRunsBowlerId == wagonWheelDataItem.getBowlPlayerId()))) {
                count++;
            }
        }

        return count;
    }

    /**
     * One-time styling of the Manhattan bar chart, called from onCreateView before any data
     * arrives.
     */
    private void setupManhattanChart() {
        chartManhattan.setPinchZoom(false);
        chartManhattan.setDrawBarShadow(false);
        chartManhattan.setDescription(chartDescription);
        chartManhattan.setDrawGridBackground(false);

        XAxis xAxis = chartManhattan.getXAxis();
        xAxis.setCenterAxisLabels(true);
        // Entry x values start at 0, so adding 1 labels the first over "1".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) (value + 1));
            }
        });
        styleXAxis(xAxis);

        YAxis leftAxis = chartManhattan.getAxisLeft();
        styleYAxis(leftAxis);

        YAxis rightAxis = chartManhattan.getAxisRight();
        rightAxis.setEnabled(false);

        chartManhattan.setDrawValueAboveBar(false);

        Legend l = chartManhattan.getLegend();
        styleLegend(l);
    }

    /**
     * One-time styling of the run rate line chart: touch, drag and scale are on and the right axis
     * is hidden. The over labels are shifted by one as in the Manhattan chart.
     */
    private void setupRunRateChart() {
        chartRunRate.setDrawGridBackground(false);
        chartRunRate.getDescription().setEnabled(false);
        chartRunRate.setDrawBorders(false);

        chartRunRate.setTouchEnabled(true);
        chartRunRate.setDragEnabled(true);
        chartRunRate.setScaleEnabled(true);

        chartRunRate.setDescription(chartDescription);

        // enable pinch zoom to avoid scaling x and y axis separately
        chartRunRate.setPinchZoom(true);

        XAxis xAxis = chartRunRate.getXAxis();
        styleXAxis(xAxis);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) (value + 1));
            }
        });

        YAxis leftAxis = chartRunRate.getAxisLeft();
        styleYAxis(leftAxis);

        YAxis rightAxis = chartRunRate.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = chartRunRate.getLegend();
        styleLegend(l);

    }

    /**
     * One-time styling of the partnership chart. Both y axes are disabled here;
     * drawPartnershipChart later binds the data to the right axis and sets that axis's range and
     * formatter, and x labels are not drawn.
     */
    private void setupPartnershipChart() {
        chartPartnership.setDrawGridBackground(false);
        chartPartnership.getDescription().setEnabled(false);
        chartPartnership.setPinchZoom(false);
        chartPartnership.setDrawBarShadow(false);
        chartPartnership.setHighlightFullBarEnabled(false);

        YAxis rightAxis = chartPartnership.getAxisRight();
        rightAxis.setEnabled(false);
        chartPartnership.setDrawValueAboveBar(true);

        YAxis leftAxis = chartPartnership.getAxisLeft();
        leftAxis.setEnabled(false);

        XAxis xAxis = chartPartnership.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(12);


        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1f);

        Legend l = chartPartnership.getLegend();
        l.setEnabled(false);
    }

    /**
     * One-time styling of the worm line chart, the same as the run rate chart.
     */
    private void setupWormChart() {
        chartWorm.setDrawGridBackground(false);
        chartWorm.getDescription().setEnabled(false);
        chartWorm.setDrawBorders(false);

        chartWorm.setTouchEnabled(true);
        chartWorm.setDragEnabled(true);
        chartWorm.setScaleEnabled(true);

        chartWorm.setDescription(chartDescription);
        // enable pinch zoom to avoid scaling x and y axis separately
        chartWorm.setPinchZoom(true);

        XAxis xAxis = chartWorm.getXAxis();
        styleXAxis(xAxis);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) (value + 1));
            }
        });

        YAxis leftAxis = chartWorm.getAxisLeft();
        styleYAxis(leftAxis);

        YAxis rightAxis = chartWorm.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = chartWorm.getLegend();
        styleLegend(l);
    }

    /**
     * One-time styling of the wickets donut: rotation is off, the hole is white with a 58 %
     * radius, and the legend is hidden so slice labels carry the dismissal names.
     */
    private void setupWicketsChart() {
        chartWickets.getDescription().setEnabled(false);
        chartWickets.setExtraOffsets(5.f, 10.f, 5.f, 5.f);

        chartWickets.setDragDecelerationFrictionCoef(0.95f);
        chartWickets.setRotationEnabled(false);

        chartWickets.setCenterTextTypeface(regularTypeface);
        chartWickets.setCenterTextColor(getContext().getResources().getColor(R.color.black_text));
        chartWickets.setCenterTextSize(14f);

        chartWickets.setDrawHoleEnabled(true);
        chartWickets.setHoleColor(Color.WHITE);
        chartWickets.setTransparentCircleColor(Color.WHITE);
        chartWickets.setTransparentCircleAlpha(110);
        chartWickets.setHoleRadius(58f);
        chartWickets.setTransparentCircleRadius(61f);

        chartWickets.setDrawCenterText(true);
        chartWickets.setRotationAngle(0f);
        chartWickets.setHighlightPerTapEnabled(true);

        Legend legend = chartWickets.getLegend();
        legend.setEnabled(false);
        chartWickets.setEntryLabelColor(getContext().getResources().getColor(R.color.chart_text_color));
        chartWickets.setEntryLabelTypeface(regularTypeface);
        chartWickets.setEntryLabelTextSize(12f);
    }

    /**
     * Plots run rate per over for each team from matchGraphData, plus a circle series for wickets.
     * Inning 1 overs go to the team A series and every other inning to team B. Each x value is the
     * over's position in its own series, not its over number. runRateFilter 0 shows both teams, 1
     * team A, and any other value team B.
     */
    private void drawRunRateChart() {
        try {
            chartRunRate.clear();
            chartRunRate.invalidate();
            chartRunRate.resetTracking();
            MarkerView markerView = new com.microsoft.clarity.h7.i(getContext());
            markerView.setChartView(chartRunRate); // For bounds control
            chartRunRate.setMarker(markerView);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            ArrayList<Entry> values1 = new ArrayList<>();
            ArrayList<Entry> wicketValues1 = new ArrayList<>();
            ArrayList<Entry> values2 = new ArrayList<>();
            ArrayList<Entry> wicketValues2 = new ArrayList<>();
            for (int i = 0; i < matchGraphData.size(); i++) {
                MatchGraphData data = matchGraphData.get(i);

                if (data.getInning() == 1) {
                    if (data.getWicket() != null && data.getWicket().size() > 0) {
                        // One marker per wicket in the over: the first sits on the run rate and
                        // any others 0.2 below it. For example, a run rate of "7.50" with two
                        // wickets puts markers at 7.5 and 7.3; a third wicket would also sit at
                        // 7.3.
                        for (float w = 0; w < data.getWicket().size(); w++) {
                            // getRunRate is parsed as a float, so a non-numeric string throws,
                            // ending the method through the outer catch with the chart left
                            // cleared.
                            wicketValues1.add(new Entry(values1.size(), Float.parseFloat(data.getRunRate()) - (w == 0 ? w : 0.2f),
                                    buildWormTooltip(data)));
                        }
                    }

                    // The over's point is added after its wicket markers but uses the same x,
                    // because values1.size() has not grown yet.
                    values1.add(new Entry(values1.size(),
                            Float.parseFloat(data.getRunRate()), buildWormTooltip(data)));
                } else {
                    if (data.getWicket() != null && data.getWicket().size() > 0) {
                        for (float w = 0; w < data.getWicket().size(); w++) {
                            wicketValues2.add(new Entry(values2.size(), Float.parseFloat(data.getRunRate()) - (w == 0 ? w : 0.2f),
                                    buildWormTooltip(data)));
                        }
                    }

                    values2.add(new Entry(values2.size(),
                            Float.parseFloat(data.getRunRate()), buildWormTooltip(data)));
                }
            }

            if (runRateFilter == 0) {
                if (values1.size() > 0) {
                    dataSets.add(createLineDataSet(values1, teamAName, chartColors[0]));
                }

                if (values2.size() > 0) {
                    dataSets.add(createLineDataSet(values2, teamBName, chartColors[1]));
                }

                if (wicketValues1.size() > 0) {
                    dataSets.add(createWicketDataSet(wicketValues1, chartColors[0]));
                }

                if (wicketValues2.size() > 0) {
                    dataSets.add(createWicketDataSet(wicketValues2, chartColors[1]));
                }
            } else if (runRateFilter == 1) {
                if (values1.size() > 0) {
                    dataSets.add(createLineDataSet(values1, teamAName, chartColors[0]));
                }

                if (wicketValues1.size() > 0) {
                    dataSets.add(createWicketDataSet(wicketValues1, chartColors[0]));
                }
            } else {
                if (values2.size() > 0) {
                    dataSets.add(createLineDataSet(values2, teamBName, chartColors[1]));
                }

                if (wicketValues2.size() > 0) {
                    dataSets.add(createWicketDataSet(wicketValues2, chartColors[1]));
                }
            }

            // Wicket sets are added after the line sets, so their circles are drawn over the
            // lines.
            LineData data1 = new LineData(dataSets);
            chartRunRate.setData(data1);
            chartRunRate.invalidate();
        } catch (Exception e) {
        }
    }

    /**
     * Shared x-axis style for the Manhattan, run rate, worm and type-of-runs charts: labels at the
     * bottom, steps of at least 1 and up to 12 labels.
     */
    private void styleXAxis(XAxis xAxis) {
        xAxis.setTypeface(lightTypeface);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getContext().getResources().getColor(R.color.chart_text_color));
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(12);
    }

    /**
     * Shared y-axis style; the minimum is fixed at 0 and 15 % space is left above the highest
     * value.
     */
    private void styleYAxis(YAxis leftAxis) {
        leftAxis.setTypeface(lightTypeface);
        leftAxis.setLabelCount(8, false);
        leftAxis.setTextSize(12f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setGridColor(getContext().getResources().getColor(R.color.grid_line_color));
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(getContext().getResources().getColor(R.color.chart_text_color));
        leftAxis.setAxisMinimum(0f);
    }

    /**
     * Shared legend style: a horizontal row of square markers below the chart, aligned left.
     */
    private void styleLegend(Legend l) {
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextColor(getContext().getResources().getColor(R.color.chart_text_color));
        l.setFormSize(9f);
        l.setTypeface(regularTypeface);
        l.setStackSpace(8f);
        l.setTextSize(12f);
        l.setYEntrySpace(0f);
        l.setXEntrySpace(12f);
    }

    /**
     * Draws partnerships as horizontal stacked bars, with player A's runs to the left of zero and
     * player B's to the right. The set shown follows partnershipFilter: 0 innings 1, 1 innings 2,
     * 2 team A in innings 3 or 4, 3 team B in innings 3 or 4. A filter whose set is empty clears
     * the chart, and any exception leaves it as it was.
     */
    private void drawPartnershipChart() {
        try {
            chartPartnership.clear();
            chartPartnership.invalidate();
            chartPartnership.resetTracking();
            MarkerView markerView = new com.microsoft.clarity.h7.i(getContext());
            markerView.setChartView(chartPartnership); // For bounds control
            chartPartnership.setMarker(markerView);

            ArrayList<BarEntry> values1 = new ArrayList<>();
            ArrayList<BarEntry> values2 = new ArrayList<>();
            ArrayList<MatchGraphPartnership> partnershipA = new ArrayList<>();
            ArrayList<MatchGraphPartnership> partnershipB = new ArrayList<>();
            ArrayList<BarEntry> values3f = new ArrayList<>();//team A later innings
            ArrayList<BarEntry> values3y = new ArrayList<>();//team B later innings
            ArrayList<MatchGraphPartnership> partnershipC = new ArrayList<>();
            ArrayList<MatchGraphPartnership> partnershipD = new ArrayList<>();
            BarDataSet set = null;

            // The largest single-player score is taken over every partnership, not just the
            // filtered ones, so the scale stays the same when the filter changes.
            int maxRuns = 0;
            for (int i = 0; i < partnershipGraphData.size(); i++) {
                MatchGraphPartnership partnership = partnershipGraphData.get(i);

                if (partnership.getPlayerRunA() > maxRuns) {
                    maxRuns = partnership.getPlayerRunA();
                }

                if (partnership.getPlayerRunB() > maxRuns) {
                    maxRuns = partnership.getPlayerRunB();
                }

                // Tooltip text. Extras are the total minus both players' runs; for example a total
                // of 58 with 30 and 22 shows "Extras: 6".
                String label = "Total: " + partnership.getTotalRuns() + "(" + partnership.getTotalBalls() + ")"
                        + "\nExtras: " + (partnership.getTotalRuns() - (partnership.getPlayerRunA() + partnership.getPlayerRunB()))
                        + "\n" + partnership.getPlayerNameA() + ": " + partnership.getPlayerRunA() + "(" + partnership.getPlayerBallA() + ")"
                        + "\n" + partnership.getPlayerNameB() + ": " + partnership.getPlayerRunB() + "(" + partnership.getPlayerBallB() + ")";
                // Innings 1 and 2 are split by innings alone; innings 3 and 4 are split by team
                // id.
                if (partnership.getInning() == 1) {
                    partnershipA.add(partnership);
                    // The negated first value places player A's stack left of zero; for example 30
                    // and 22 become {-30, 22}.
                    values1.add(new BarEntry(values1.size(),
                            new float[]{partnership.getPlayerRunA() * -1, partnership.getPlayerRunB()}, label));
                } else if (partnership.getInning() == 2) {
                    partnershipB.add(partnership);
                    values2.add(new BarEntry(values2.size(),
                            new float[]{partnership.getPlayerRunA() * -1, partnership.getPlayerRunB()}, label));
                } else if (partnership.getInning() == 3 && partnership.getTeamId() == teamAId) {
                    partnershipC.add(partnership);
                    values3f.add(new BarEntry(values3f.size(),
                            new float[]{partnership.getPlayerRunA() * -1, partnership.getPlayerRunB()}, label));
                } else if (partnership.getInning() == 3 && partnership.getTeamId() == teamBId) {
                    partnershipD.add(partnership);
                    values3y.add(new BarEntry(values3y.size(),
                            new float[]{partnership.getPlayerRunA() * -1, partnership.getPlayerRunB()}, label));
                } else if (partnership.getInning() == 4 && partnership.getTeamId() == teamAId) {
                    partnershipC.add(partnership);
                    values3f.add(new BarEntry(values3f.size(),
                            new float[]{partnership.getPlayerRunA() * -1, partnership.getPlayerRunB()}, label));
                } else if (partnership.getInning() == 4 && partnership.getTeamId() == teamBId) {
                    partnershipD.add(partnership);
                    values3y.add(new BarEntry(values3y.size(),
                            new float[]{partnership.getPlayerRunA() * -1, partnership.getPlayerRunB()}, label));
                }
            }

            // player A runs are drawn to the left of zero, player B runs to the right
            maxRuns = maxRuns + 10;
            // Symmetric range with 10 runs of padding; a top score of 45 gives an axis from -55 to
            // 55.
            chartPartnership.getAxisRight().setAxisMaximum(maxRuns);
            chartPartnership.getAxisRight().setAxisMinimum(maxRuns * -1);
            if (partnershipFilter == 0) {
                if (values1.size() > 0) {
                    set = new BarDataSet(values1, "");
                    set.setDrawIcons(false);
                    set.setDrawValues(true);
                    set.setValueFormatter(new com.microsoft.clarity.h7.e(partnershipA));
                    // The same formatter type, built with the same partnership list, labels both
                    // the bar values and the right axis.
                    chartPartnership.getAxisRight().setValueFormatter(new com.microsoft.clarity.h7.e(partnershipA));
                    set.setValueTextSize(12f);
                    set.setValueTextColor(getContext().getResources().getColor(R.color.chart_text_color));
                    set.setValueTypeface(regularTypeface);
                    set.setColors(partnershipColors);
                }
            } else if (partnershipFilter == 1) {
                if (values2.size() > 0) {
                    set = new BarDataSet(values2, "");
                    set.setDrawIcons(false);
                    set.setDrawValues(true);
                    set.setValueFormatter(new com.microsoft.clarity.h7.e(partnershipB));
                    chartPartnership.getAxisRight().setValueFormatter(new com.microsoft.clarity.h7.e(partnershipB));
                    set.setValueTextSize(12f);
                    set.setValueTextColor(getContext().getResources().getColor(R.color.chart_text_color));
                    set.setValueTypeface(regularTypeface);
                    set.setColors(partnershipColors);
                }
            } else if (partnershipFilter == 2) {
                if (values3f.size() > 0) {
                    set = new BarDataSet(values3f, "");
                    set.setDrawIcons(false);
                    set.setDrawValues(true);
                    set.setValueFormatter(new com.microsoft.clarity.h7.e(partnershipC));
                    chartPartnership.getAxisRight().setValueFormatter(new com.microsoft.clarity.h7.e(partnershipC));
                    set.setValueTextSize(12f);
                    set.setValueTextColor(getContext().getResources().getColor(R.color.chart_text_color));
                    set.setValueTypeface(regularTypeface);
                    set.setColors(partnershipColors);
                }
            } else if (partnershipFilter == 3) {
                if (values3y.size() > 0) {
                    set = new BarDataSet(values3y, "");
                    set.setDrawIcons(false);
                    set.setDrawValues(true);
                    set.setValueFormatter(new com.microsoft.clarity.h7.e(partnershipD));
                    chartPartnership.getAxisRight().setValueFormatter(new com.microsoft.clarity.h7.e(partnershipD));
                    set.setValueTextSize(12f);
                    set.setValueTextColor(getContext().getResources().getColor(R.color.chart_text_color));
                    set.setValueTypeface(regularTypeface);
                    set.setColors(partnershipColors);
                }
            }

            // Reads the option name at partnershipFilter, so setupFilterSpinners must already have
            // run.
            tvPartnershipTeam.setText(partnershipFilterModels.get(partnershipFilter).getName());

            if (set != null) {
                // The set is bound to the right axis because that is the axis whose range was set
                // above.
                set.setAxisDependency(YAxis.AxisDependency.RIGHT);
                String[] stackLabels = new String[2];
                stackLabels[0] = "Player A";
                stackLabels[1] = "Player B";
                set.setStackLabels(stackLabels);

                BarData data = new BarData(set);
                chartPartnership.setData(data);
            } else {
                chartPartnership.clear();
            }
            chartPartnership.invalidate();
        } catch (Exception e) {
        }
    }

    /**
     * Builds one dismissal-type pie for each innings group from wicketsGraphData and shows the
     * group picked by wicketsFilter, with the team name and total wickets as centre text. Combined
     * views merge slices that share a dismissal label.
     */
    private void drawWicketsChart() {
        try {
            ArrayList<PieEntry> values1 = new ArrayList<>();
            ArrayList<PieEntry> values2 = new ArrayList<>();
            ArrayList<PieEntry> values3 = new ArrayList<>();//first and second
            ArrayList<PieEntry> values3f = new ArrayList<>();//team A later innings
            ArrayList<PieEntry> values3y = new ArrayList<>();//team B later innings
            ArrayList<PieEntry> values4 = new ArrayList<>();//both teams later innings

            int countF = 0;
            int countS = 0;
            int countST = 0;
            int countSF = 0;
            for (int i = 0; i < wicketsGraphData.size(); i++) {
                MatchGraphWickets data = wicketsGraphData.get(i);
                // Each response row becomes one slice, valued by its count and labelled with its
                // dismissal type.
                PieEntry pieEntry = new PieEntry(data.getTotalCount(), data.getDismissType());
                if (data.getInning() == 1) { /*first innings*/
                    countF = countF + data.getTotalCount();
                    values1.add(pieEntry);
                    boolean found = false;
                    // Merges into the combined innings 1 and 2 pie by label; for example "Caught"
                    // with 3 in innings 1 and 2 in innings 2 becomes one "Caught" slice of 5. The
                    // merged slice is a new entry, so the per-innings entry keeps its own value.
                    for (int p = 0; p < values3.size(); p++) {
                        PieEntry pieEntry_ = values3.get(p);
                        if (pieEntry_.getLabel() != null && pieEntry_.getLabel().equals(pieEntry.getLabel())) {
                            com.microsoft.clarity.xl.e.a("VALU " + (pieEntry.getLabel()));
                            values3.set(p, new PieEntry((pieEntry.getValue() + pieEntry_.getValue()), pieEntry_.getLabel()));
                            found = true;
                        }
                    }
                    if (!found) {
                        values3.add(pieEntry);
                    }
                } else if (data.getInning() == 2) { /*second innings*/
                    countS = countS + data.getTotalCount();
                    values2.add(pieEntry);
                    boolean found = false;
                    for (int p = 0; p < values3.size(); p++) {
                        PieEntry pieEntry_ = values3.get(p);
                        if (pieEntry_.getLabel() != null && pieEntry_.getLabel().equals(pieEntry.getLabel())) {
                            com.microsoft.clarity.xl.e.a("VALU " + (pieEntry.getLabel()));
                            values3.set(p, new PieEntry((pieEntry.getValue() + pieEntry_.getValue()), pieEntry_.getLabel()));
                            found = true;
                        }
                    }
                    if (!found) {
                        values3.add(pieEntry);
                    }
                } else if (data.getInning() == 3 && data.getTeamId() == teamAId) { /*third innings Team A*/
                    countST = countST + data.getTotalCount();
                    values3f.add(pieEntry);
                    boolean found = false;
                    for (int p = 0; p < values4.size(); p++) {
                        PieEntry pieEntry_ = values4.get(p);
                        if (pieEntry_.getLabel() != null && pieEntry_.getLabel().equals(pieEntry.getLabel())) {
                            com.microsoft.clarity.xl.e.a("VALU " + (pieEntry.getLabel()));
                            values4.set(p, new PieEntry((pieEntry.getValue() + pieEntry_.getValue()), pieEntry_.getLabel()));
                            found = true;
                        }
                    }
                    if (!found) {
                        values4.add(pieEntry);
                    }
                } else if (data.getInning() == 3 && data.getTeamId() == teamBId) { /*third innings Team B*/
                    countSF = countSF + data.getTotalCount();
                    values3y.add(pieEntry);
                    boolean found = false;
                    for (int p = 0; p < values4.size(); p++) {
                        PieEntry pieEntry_ = values4.get(p);
                        if (pieEntry_.getLabel() != null && pieEntry_.getLabel().equals(pieEntry.getLabel())) {
                            com.microsoft.clarity.xl.e.a("VALU " + (pieEntry.getLabel()));
                            values4.set(p, new PieEntry((pieEntry.getValue() + pieEntry_.getValue()), pieEntry_.getLabel()));
                            found = true;
                        }
                    }
                    if (!found) {
                        values4.add(pieEntry);
                    }
                } else if (data.getInning() == 4 && data.getTeamId() == teamAId) { /*fourth innings Team A*/
                    countST = countST + data.getTotalCount();
                    values3f.add(pieEntry);
                    boolean found = false;
                    for (int p = 0; p < values4.size(); p++) {
                        PieEntry pieEntry_ = values4.get(p);
                        if (pieEntry_.getLabel() != null && pieEntry_.getLabel().equals(pieEntry.getLabel())) {
                            com.microsoft.clarity.xl.e.a("VALU " + (pieEntry.getLabel()));
                            values4.set(p, new PieEntry((pieEntry.getValue() + pieEntry_.getValue()), pieEntry_.getLabel()));
                            found = true;
                        }
                    }
                    if (!found) {
                        values4.add(pieEntry);
                    }
                } else if (data.getInning() == 4 && data.getTeamId() == teamBId) { /*fourth innings Team B*/
                    countSF = countSF + data.getTotalCount();
                    values3y.add(pieEntry);
                    boolean found = false;
                    for (int p = 0; p < values4.size(); p++) {
                        PieEntry pieEntry_ = values4.get(p);
                        if (pieEntry_.getLabel() != null && pieEntry_.getLabel().equals(pieEntry.getLabel())) {
                            com.microsoft.clarity.xl.e.a("VALU " + (pieEntry.getLabel()));
                            values4.set(p, new PieEntry((pieEntry.getValue() + pieEntry_.getValue()), pieEntry_.getLabel()));
                            found = true;
                        }
                    }
                    if (!found) {
                        values4.add(pieEntry);
                    }
                }
            }

            PieDataSet set1;

            // Codes 0 to 5 match the teamFilterModels order for a two-innings match. countF +
            // countS is the total for both teams in innings 1 and 2. The centre text reads the
            // option name at the code, so teamFilterModels must be built.
            if (wicketsFilter == 0) {
                chartWickets.setCenterText(teamFilterModels.get(wicketsFilter).getName() + "\nTotal Wickets " + (countF + countS));
                set1 = new PieDataSet(values3, "");
            } else if (wicketsFilter == 1) {
                chartWickets.setCenterText(teamFilterModels.get(wicketsFilter).getName() + "\nTotal Wickets " + countF);
                set1 = new PieDataSet(values1, "");
            } else if (wicketsFilter == 2) {
                chartWickets.setCenterText(teamFilterModels.get(wicketsFilter).getName() + "\nTotal Wickets " + countS);
                set1 = new PieDataSet(values2, "");
            } else if (wicketsFilter == 3) {
                chartWickets.setCenterText(teamFilterModels.get(wicketsFilter).getName() + "\nTotal Wickets " + (countST + countSF));
                set1 = new PieDataSet(values4, "");
            } else if (wicketsFilter == 4) {
                chartWickets.setCenterText(teamFilterModels.get(wicketsFilter).getName() + "\nTotal Wickets " + countST);
                set1 = new PieDataSet(values3f, "");
            } else if (wicketsFilter == 5) {
                chartWickets.setCenterText(teamFilterModels.get(wicketsFilter).getName() + "\nTotal Wickets " + countSF);
                set1 = new PieDataSet(values3y, "");
            } else {
                // An unknown code sets no data, so the chart keeps its previous pie.
                set1 = null;
            }

            if (set1 != null) {
                set1.setDrawIcons(false);
                set1.setSliceSpace(3f);
                set1.setIconsOffset(new MPPointF(0, 40));
                set1.setSelectionShift(2f);
                set1.setColors(chartColors);
                set1.setValueLinePart1OffsetPercentage(80.f);
                set1.setValueLinePart1Length(0.2f);
                set1.setValueLinePart2Length(0.4f);
                set1.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

                PieData data = new PieData(set1);
                // Slice values are shown with no decimals.
                data.setValueFormatter(new DefaultValueFormatter(0));
                data.setValueTextSize(12f);
                data.setValueTextColor(getContext().getResources().getColor(R.color.chart_text_color));
                data.setValueTypeface(regularTypeface);
                chartWickets.setData(data);
            }
            // undo all highlights
            chartWickets.highlightValues(null);
            chartWickets.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plots the cumulative score per over for each team, plus wicket circles. Innings 1 and 2 are
     * split by innings alone, innings 3 and 4 by team. wormFilter uses the same 0 to 5 scheme as
     * the other innings filters. The x value is the over's position within its series.
     */
    private void drawWormChart() {
        try {
            chartWorm.clear();
            chartWorm.invalidate();
            chartWorm.resetTracking();
            Activity context = getContext();
            MarkerView markerView = new com.microsoft.clarity.h7.i(context);
            markerView.setChartView(chartWorm); // For bounds control
            chartWorm.setMarker(markerView);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            ArrayList<Entry> values1 = new ArrayList<>();
            ArrayList<Entry> wicketValues1 = new ArrayList<>();
            ArrayList<Entry> values2 = new ArrayList<>();
            ArrayList<Entry> wicketValues2 = new ArrayList<>();

            ArrayList<Entry> values3f = new ArrayList<>();//team A later innings
            ArrayList<Entry> wicketValues3f = new ArrayList<>();
            ArrayList<Entry> values3y = new ArrayList<>();//team B later innings
            ArrayList<Entry> wicketValues3y = new ArrayList<>();


            for (int i = 0; i < matchGraphData.size(); i++) {
                MatchGraphData data = matchGraphData.get(i);

                if (data.getInning() == 1) {
                    if (data.getWicket() != null && data.getWicket().size() > 0) {
                        for (int w = 0; w < data.getWicket().size(); w++) {
                            // The first marker sits on the score and each further wicket is w + 2
                            // runs lower; three wickets at a score of 50 give markers at 50, 47
                            // and 46.
                            wicketValues1.add(new Entry(values1.size(), (data.getTotalScore() - (w == 0 ? w : (w + 2))),
                                    buildWormTooltip(data)));
                        }
                    }

                    values1.add(new Entry(values1.size(),
                            data.getTotalScore(), buildWormTooltip(data)));
                } else if (data.getInning() == 2) {
                    if (data.getWicket() != null && data.getWicket().size() > 0) {
                        for (int w = 0; w < data.getWicket().size(); w++) {
                            wicketValues2.add(new Entry(values2.size(), (data.getTotalScore() - (w == 0 ? w : (w + 2))),
                                    buildWormTooltip(data)));
                        }
                    }
                    values2.add(new Entry(values2.size(),
                            data.getTotalScore(), buildWormTooltip(data)));
                } else if (data.getInning() == 3 && data.getTeamId() == teamAId) {
                    if (data.getWicket() != null && data.getWicket().size() > 0) {
                        for (int w = 0; w < data.getWicket().size(); w++) {
                            wicketValues3f.add(new Entry(values3f.size(), (data.getTotalScore() - (w == 0 ? w : (w + 2))),
                                    buildWormTooltip(data)));
                        }
                    }
                    values3f.add(new Entry(values3f.size(),
                            data.getTotalScore(), buildWormTooltip(data)));
                } else if (data.getInning() == 3 && data.getTeamId() == teamBId) {
                    if (data.getWicket() != null && data.getWicket().size() > 0) {
                        for (int w = 0; w < data.getWicket().size(); w++) {
                            wicketValues3y.add(new Entry(values3y.size(), (data.getTotalScore() - (w == 0 ? w : (w + 2))),
                                    buildWormTooltip(data)));
                        }
                    }
                    values3y.add(new Entry(values3y.size(),
                            data.getTotalScore(), buildWormTooltip(data)));
                } else if (data.getInning() == 4 && data.getTeamId() == teamAId) {
                    if (data.getWicket() != null && data.getWicket().size() > 0) {
                        for (int w = 0; w < data.getWicket().size(); w++) {
                            wicketValues3f.add(new Entry(values3f.size(), (data.getTotalScore() - (w == 0 ? w : (w + 2))),
                                    buildWormTooltip(data)));
                        }
                    }
                    values3f.add(new Entry(values3f.size(),
                            data.getTotalScore(), buildWormTooltip(data)));
                } else if (data.getInning() == 4 && data.getTeamId() == teamBId) {
                    if (data.getWicket() != null && data.getWicket().size() > 0) {
                        for (int w = 0; w < data.getWicket().size(); w++) {
                            wicketValues3y.add(new Entry(values3y.size(), (data.getTotalScore() - (w == 0 ? w : (w + 2))),
                                    buildWormTooltip(data)));
                        }
                    }
                    values3y.add(new Entry(values3y.size(),
                            data.getTotalScore(), buildWormTooltip(data)));
                }
            }

            LineDataSet wormSet1;
            ILineDataSet wicketSet1, wicketSet2;
            // Line sets are added before wicket sets, so the circles draw on top.
            if (wormFilter == 0) { //both innings
                if (values1.size() > 0) {
                    wormSet1 = createLineDataSet(values1, teamAName, chartColors[0]);
                    dataSets.add(wormSet1);
                }
                if (values2.size() > 0) {
                    wormSet1 = createLineDataSet(values2, teamBName, chartColors[1]);
                    dataSets.add(wormSet1);
                }

                //Wickets
                if (wicketValues1.size() > 0) {
                    wicketSet1 = createWicketDataSet(wicketValues1, chartColors[0]);
                    dataSets.add(wicketSet1);
                }
                if (wicketValues2.size() > 0) {
                    wicketSet2 = createWicketDataSet(wicketValues2, chartColors[1]);
                    dataSets.add(wicketSet2);
                }
            } else if (wormFilter == 1) {
                if (values1.size() > 0) {
                    wormSet1 = createLineDataSet(values1, teamAName, chartColors[0]);
                    dataSets.add(wormSet1);
                }

                if (wicketValues1.size() > 0) {
                    wicketSet1 = createWicketDataSet(wicketValues1, chartColors[0]);
                    dataSets.add(wicketSet1);
                }
            } else if (wormFilter == 2) {
                if (values2.size() > 0) {
                    wormSet1 = createLineDataSet(values2, teamBName, chartColors[1]);
                    dataSets.add(wormSet1);
                }
                if (wicketValues2.size() > 0) {
                    wicketSet2 = createWicketDataSet(wicketValues2, chartColors[1]);
                    dataSets.add(wicketSet2);
                }
            } else if (wormFilter == 3) {
                if (values3f.size() > 0) {
                    wormSet1 = createLineDataSet(values3f, teamAName, chartColors[0]);
                    dataSets.add(wormSet1);
                }
                if (values3y.size() > 0) {
                    wormSet1 = createLineDataSet(values3y, teamBName, chartColors[1]);
                    dataSets.add(wormSet1);
                }

                //Wickets
                if (wicketValues3f.size() > 0) {
                    wicketSet1 = createWicketDataSet(wicketValues3f, chartColors[0]);
                    dataSets.add(wicketSet1);
                }
                if (wicketValues3y.size() > 0) {
                    wicketSet2 = createWicketDataSet(wicketValues3y, chartColors[1]);
                    dataSets.add(wicketSet2);
                }
            } else if (wormFilter == 4) {
                if (values3f.size() > 0) {
                    wormSet1 = createLineDataSet(values3f, teamAName, chartColors[0]);
                    dataSets.add(wormSet1);
                }

                if (wicketValues3f.size() > 0) {
                    wicketSet1 = createWicketDataSet(wicketValues3f, chartColors[0]);
                    dataSets.add(wicketSet1);
                }
            } else if (wormFilter == 5) {
                if (values3y.size() > 0) {
                    wormSet1 = createLineDataSet(values3y, teamBName, chartColors[1]);
                    dataSets.add(wormSet1);
                }
                if (wicketValues3y.size() > 0) {
                    wicketSet2 = createWicketDataSet(wicketValues3y, chartColors[1]);
                    dataSets.add(wicketSet2);
                }
            }

            LineData data = new LineData(dataSets);
            chartWorm.setData(data);
            chartWorm.invalidate();
        } catch (Exception e) {
        }
    }

    /**
     * A plain line of width 2.5 with no circles or value labels, coloured per team.
     */
    private LineDataSet createLineDataSet(ArrayList<Entry> values_, String label, int color) {
        LineDataSet lineDataSet = new LineDataSet(values_, label);
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(color);
        return lineDataSet;
    }

    /**
     * A wicket series draws only circles: the line has zero width and a transparent colour, and
     * the circles take the team colour.
     */
    private ILineDataSet createWicketDataSet(ArrayList<Entry> values_, int color) {
        LineDataSet wicketSet = new LineDataSet(values_, "");
        wicketSet.setLineWidth(0f);
        wicketSet.setCircleRadius(4f);
        wicketSet.setDrawValues(false);
        wicketSet.setDrawCircles(true);
        wicketSet.setColor(Color.TRANSPARENT);
        wicketSet.setCircleColor(color);
        return wicketSet;
    }

    /**
     * Chooses the bar icon for an over's wicket count: 1 to 6 wickets get their own drawable, and
     * any higher count falls back to the one-wicket drawable. Inning 1 uses the "a" set and every
     * other inning the "b" set. No wickets returns null, so the bar has no icon.
     */
    private Drawable getWicketDrawable(MatchGraphData data) {
        if (data.getWicket() != null && data.getWicket().size() > 0) {
            if (data.getInning() == 1) {
                switch (data.getWicket().size()) {
                    case 1:
                        return getResources().getDrawable(R.drawable.wicket_a_1);
                    case 2:
                        return getResources().getDrawable(R.drawable.wicket_a_2);
                    case 3:
                        return getResources().getDrawable(R.drawable.wicket_a_3);
                    case 4:
                        return getResources().getDrawable(R.drawable.wicket_a_4);
                    case 5:
                        return getResources().getDrawable(R.drawable.wicket_a_5);
                    case 6:
                        return getResources().getDrawable(R.drawable.wicket_a_6);
                    default:
                        return getResources().getDrawable(R.drawable.wicket_a_1);
                }
            } else {
                switch (data.getWicket().size()) {
                    case 1:
                        return getResources().getDrawable(R.drawable.wicket_b_1);
                    case 2:
                        return getResources().getDrawable(R.drawable.wicket_b_2);
                    case 3:
                        return getResources().getDrawable(R.drawable.wicket_b_3);
                    case 4:
                        return getResources().getDrawable(R.drawable.wicket_b_4);
                    case 5:
                        return getResources().getDrawable(R.drawable.wicket_b_5);
                    case 6:
                        return getResources().getDrawable(R.drawable.wicket_b_6);
                    default:
                        return getResources().getDrawable(R.drawable.wicket_b_1);
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Tooltip for a worm point. Overs with wickets list each wicket's commentary on its own line
     * (the v.l2 check decides whether a separator comes first) and then the total score. Other
     * overs show the over and the score.
     */
    private String buildWormTooltip(MatchGraphData data) {
        String wicketCommentary = "";
        String label = "";

        if (data.getWicket() != null && data.getWicket().size() > 0) {
            for (int i = 0; i < data.getWicket().size(); i++) {
                MatchGraphDataWickets wicket = data.getWicket().get(i);
                if (v.l2(wicketCommentary)) {
                    wicketCommentary = wicket.getCommentary();
                } else {
                    wicketCommentary = wicketCommentary + "\n" + wicket.getCommentary();
                }
            }

            label = wicketCommentary + "\nScore: " + data.getTotalScore();
        } else {
            label = "Over: " + data.getOver() + "\nScore: " + data.getTotalScore();
        }

        return label;
    }

    /**
     * Same layout as the worm tooltip, but it shows the runs in the over instead of the total
     * score.
     */
    private String buildManhattanTooltip(MatchGraphData data) {
        String wicketCommentary = "";
        String label = "";

        if (data.getWicket() != null && data.getWicket().size() > 0) {
            for (int i = 0; i < data.getWicket().size(); i++) {
                MatchGraphDataWickets wicket = data.getWicket().get(i);
                if (v.l2(wicketCommentary)) {
                    wicketCommentary = wicket.getCommentary();
                } else {
                    wicketCommentary = wicketCommentary + "\n" + wicket.getCommentary();
                }
            }

            label = wicketCommentary + "\nScore: " + data.getRuns();
        } else {
            label = "Over: " + data.getOver() + "\nScore: " + data.getRuns();
        }

        return label;
    }

    /**
     * Registers this fragment as the listener for the chart spinners, then builds the shared
     * options and the matching filter models from inningsType and the team names. The partnership
     * options leave out a both-teams choice. The filter models must stay in the same order as the
     * codes the draw methods check.
     */
    private void setupFilterSpinners() {
        spinnerWorm.setOnItemSelectedListener(this);
        spinnerManhattan.setOnItemSelectedListener(this);
        spinnerRunRate.setOnItemSelectedListener(this);
        spinnerPartnership.setOnItemSelectedListener(this);
        spinnerWickets.setOnItemSelectedListener(this);
        spinnerInning.setOnItemSelectedListener(this);

        ArrayList<String> strings = new ArrayList<>();
        teamFilterModels = new ArrayList<>();

        if (inningsType == 1) {
            strings.add(getString(R.string.both_teams));
            strings.add(teamAName);
            strings.add(teamBName);

            teamFilterModels.add(new FilterModel(getString(R.string.both_teams), true));
            teamFilterModels.add(new FilterModel(teamAName, false));
            teamFilterModels.add(new FilterModel(teamBName, false));
        } else {
            strings.add(getString(R.string.both_teams) + " 1st innings");
            strings.add(teamAName + " 1st innings");
            strings.add(teamBName + " 1st innings");

            strings.add(getString(R.string.both_teams) + " 2nd innings");
            strings.add(teamAName + " 2nd innings");
            strings.add(teamBName + " 2nd innings");

            teamFilterModels.add(new FilterModel(getString(R.string.both_teams) + " 1st innings", true));
            teamFilterModels.add(new FilterModel(teamAName + " 1st innings", false));
            teamFilterModels.add(new FilterModel(teamBName + " 1st innings", false));
            teamFilterModels.add(new FilterModel(getString(R.string.both_teams) + " 2nd innings", false));
            teamFilterModels.add(new FilterModel(teamAName + " 2nd innings", false));
            teamFilterModels.add(new FilterModel(teamBName + " 2nd innings", false));
        }

        // One adapter object serves the worm, Manhattan, run rate, wickets and innings spinners.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), R.layout.raw_spinner_item_chart, strings);
        ArrayList<String> items = new ArrayList<>();
        partnershipFilterModels = new ArrayList<>();

        if (inningsType == 1) {
            items.add(teamAName);
            items.add(teamBName);

            // For one innings per team there are two partnership choices, team A and team B,
            // matching codes 0 and 1.
            partnershipFilterModels.add(new FilterModel(teamAName, true));
            partnershipFilterModels.add(new FilterModel(teamBName, false));
        } else {
            items.add(teamAName + " 1st innings");
            items.add(teamBName + " 1st innings");

            items.add(teamAName + " 2nd innings");
            items.add(teamBName + " 2nd innings");

            partnershipFilterModels.add(new FilterModel(teamAName + " 1st innings", true));
            partnershipFilterModels.add(new FilterModel(teamBName + " 1st innings", true));
            partnershipFilterModels.add(new FilterModel(teamAName + " 2nd innings", true));
            partnershipFilterModels.add(new FilterModel(teamBName + " 2nd innings", true));
        }
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getContext(), R.layout.raw_spinner_item_chart, items);
        // The dropdown layouts are set before setAdapter below, so the first dropdown already uses
        // them.
        dataAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        dataAdapter1.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);

        spinnerWorm.setAdapter(dataAdapter);
        spinnerManhattan.setAdapter(dataAdapter);
        spinnerRunRate.setAdapter(dataAdapter);
        spinnerWickets.setAdapter(dataAdapter);
        spinnerPartnership.setAdapter(dataAdapter1);
        spinnerInning.setAdapter(dataAdapter);
    }

    /**
     * Loads the typefaces, fills the shared "Overs" description, wires the refresh and share
     * listeners, and sets the insights text. The casts assume the host is a ScoreBoardActivity;
     * any other host throws ClassCastException.
     */
    private void initViews() {
        lightTypeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_light));
        regularTypeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));

        chartDescription.setText("Overs");
        chartDescription.setTextSize(12f);
        chartDescription.setTypeface(regularTypeface);
        chartDescription.setTextColor(getContext().getResources().getColor(R.color.black_text));
        chartDescription.setTextAlign(Paint.Align.RIGHT);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark,
                R.color.blue);

        ivShareManhattan.setOnClickListener(this);
        ivSharePartnership.setOnClickListener(this);
        ivShareRunRate.setOnClickListener(this);
        ivShareWickets.setOnClickListener(this);
        ivShareWorm.setOnClickListener(this);
        ivShareWagonWheel.setOnClickListener(this);
        ivShareShotsAnalysis.setOnClickListener(this);
        ivShareTypeOfRuns.setOnClickListener(this);
        btnViewInsights.setOnClickListener(this);

        // Guest users get the guest message and a "yes" button without an icon; the button then
        // opens login in onClick.
        if (NorviRex.getApp().isGuestUser()) {
            tvInsightsMessage.setText(getString(R.string.guest_analysis_msg));
            btnViewInsights.setText(getString(R.string.btn_yes));
            btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            if (((ScoreBoardActivity) getActivity()).isLiveMatch) {
                tvInsightsMessage.setText(getString(R.string.nalyse_in_depth_with));
            } else {
                tvInsightsMessage.setText(getString(R.string.what_went_right_wrong));
            }
            btnViewInsights.setText(getString(R.string.view_insights));
            btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(R.drawable.insight_icon
                    , 0, 0, 0);
        }
        // The insights card is shown only when a current user exists and has the pro insights
        // flag.
        if (NorviRex.getApp().getCurrentUser() != null && NorviRex.getApp().getCurrentUser().isProAndInsightsFeature()) {
            cardViewInsights.setVisibility(View.VISIBLE);
        } else {
            cardViewInsights.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the dismissal data, refreshes team ids and names, and redraws the wickets pie when
     * graph_data is not empty. Both a request error and a successful parse continue to the wagon
     * wheel load; a JSON parse failure stops the chain there, so neither wagon wheel nor shots
     * analysis load.
     */
    private void loadHowToOutData(final boolean isRefresh) {
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);

        com.microsoft.clarity.d7.n mApiCallback = new com.microsoft.clarity.d7.n() {
            @Override
            public void a(final ErrorResponse error, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                if (error != null) {
                    if (isRefresh) {
                        swipeLayout.setRefreshing(false);
                    }

                    com.microsoft.clarity.xl.e.a("err " + error);
                    loadWagonWheelData(isRefresh);
                    return;
                }

                JsonElement jsonElement = (JsonObject) response.getData();
                com.microsoft.clarity.xl.e.a("get-match-how-to-out-data " + jsonElement.toString());
                try {
                    wicketsJson = new JSONObject(jsonElement.toString());

                    // getJSONObject and getJSONArray throw JSONException when a key is missing,
                    // which lands in the catch below.
                    JSONObject matchInfo = wicketsJson.getJSONObject("match_info");
                    teamAName = matchInfo.getString("team_a_name");
                    teamBName = matchInfo.getString("team_b_name");
                    teamAId = matchInfo.getInt("team_a_id");
                    teamBId = matchInfo.getInt("team_b_id");

                    JSONArray jsonArrayGraphData = wicketsJson.getJSONArray("graph_data");
                    if (jsonArrayGraphData != null && jsonArrayGraphData.length() > 0) {
                        wicketsGraphData = new ArrayList<>();
                        for (int i = 0; i < jsonArrayGraphData.length(); i++) {
                            MatchGraphWickets wicketsItem = new MatchGraphWickets(jsonArrayGraphData.getJSONObject(i));

                            wicketsGraphData.add(wicketsItem);
                        }

                        drawWicketsChart();
                    }

                    loadWagonWheelData(isRefresh);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                }
            }
        };

        com.microsoft.clarity.d7.a.b("get-match-how-to-out-data", NorviRex.apiClient.getMatchHowToOutData(v.m4(getContext()), NorviRex.getApp().getAuthToken(), matchId), mApiCallback);
    }

    /**
     * Requests partnerships, refreshes team ids and names, and redraws the partnership chart when
     * graph_data is not empty. A request error returns early, so neither the how-out load nor the
     * type-of-runs load runs. A JSON failure skips the how-out load, but the type-of-runs load
     * after the try still runs.
     */
    private void loadPartnershipData(final boolean isRefresh) {
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);

        com.microsoft.clarity.d7.n mApiCallback = new com.microsoft.clarity.d7.n() {
            @Override
            public void a(final ErrorResponse error, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                if (error != null) {
                    if (isRefresh) {
                        swipeLayout.setRefreshing(false);
                    }

                    com.microsoft.clarity.xl.e.a("err " + error);
                    return;
                }

                JsonElement jsonElement = (JsonObject) response.getData();
                com.microsoft.clarity.xl.e.a("get-match-partnership-data " + jsonElement.toString());
                try {
                    partnershipJson = new JSONObject(jsonElement.toString());
                    JSONObject matchInfo = partnershipJson.getJSONObject("match_info");
                    teamAName = matchInfo.getString("team_a_name");
                    teamBName = matchInfo.getString("team_b_name");
                    teamAId = matchInfo.getInt("team_a_id");
                    teamBId = matchInfo.getInt("team_b_id");

                    JSONArray jsonArrayGraphData = partnershipJson.getJSONArray("graph_data");
                    if (jsonArrayGraphData != null && jsonArrayGraphData.length() > 0) {
                        partnershipGraphData = new ArrayList<>();
                        for (int i = 0; i < jsonArrayGraphData.length(); i++) {
                            MatchGraphPartnership model = new MatchGraphPartnership(jsonArrayGraphData.getJSONObject(i));
                            partnershipGraphData.add(model);
                        }

                        // The parsed list is reversed before drawing, so the last partnership in
                        // the response gets entry index 0.
                        Collections.reverse(partnershipGraphData);
                        drawPartnershipChart();
                    }

                    loadHowToOutData(isRefresh);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                }

                // Sits outside the try, so the type-of-runs load runs after either a successful
                // parse or a parse failure.
                loadTypeOfRunsData(isRefresh);
            }
        };

        com.microsoft.clarity.d7.a.b("get-match-partnership-data", NorviRex.apiClient.getMatchPartnershipData(v.m4(getContext()), NorviRex.getApp().getAuthToken(), matchId), mApiCallback);
    }

    /**
     * First request of the chain. It reads team ids and names and inningsType, builds the filter
     * spinners, draws the over-based charts when graph_data has rows, and then starts the
     * partnership load. A request error ends the chain; error code 32006 alone also switches to
     * the empty state with the server's message.
     */
    private void loadOverSummaryData(final boolean isRefresh) {
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);

        com.microsoft.clarity.d7.n mApiCallback = new com.microsoft.clarity.d7.n() {
            @Override
            public void a(final ErrorResponse error, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                if (error != null) {
                    if (isRefresh) {
                        swipeLayout.setRefreshing(false);
                    }

                    if (error.getCode() == 32006) {
                        showEmptyState(true, error.getMessage());
                    }

                    com.microsoft.clarity.xl.e.a("err " + error);
                    return;
                }

                JsonElement jsonElement = (JsonObject) response.getData();
                com.microsoft.clarity.xl.e.a("get_match_over_summary_graph " + jsonElement.toString());
                try {
                    overSummaryJson = new JSONObject(jsonElement.toString());
                    JSONObject matchInfo = overSummaryJson.getJSONObject("match_info");
                    teamAName = matchInfo.getString("team_a_name");
                    teamBName = matchInfo.getString("team_b_name");
                    teamAId = matchInfo.getInt("team_a_id");
                    teamBId = matchInfo.getInt("team_b_id");
                    inningsType = matchInfo.optInt("inning");

                    // Spinner setup and drawing need an attached fragment; when detached, nothing
                    // is drawn and the chain stops here.
                    if (getActivity() != null && isAdded()) {
                        // The filter models must exist before later draws read names from them;
                        // giving the spinners new adapters can also fire onItemSelected, which
                        // redraws the same charts.
                        setupFilterSpinners();
                        JSONArray jsonArrayGraphData = overSummaryJson.getJSONArray("graph_data");
                        if (jsonArrayGraphData != null && jsonArrayGraphData.length() > 0) {
                            matchGraphData = new ArrayList<>();
                            for (int i = 0; i < jsonArrayGraphData.length(); i++) {
                                MatchGraphData overItem = new MatchGraphData(jsonArrayGraphData.getJSONObject(i));
                                matchGraphData.add(overItem);
                            }
                            // For one innings per team all three over charts are drawn; otherwise
                            // the Manhattan and run rate cards are hidden and only the worm is
                            // drawn.
                            if (inningsType == 1) {
                                layRunRate.setVisibility(View.VISIBLE);
                                layManhattan.setVisibility(View.VISIBLE);

                                drawManhattanChart();
                                drawWormChart();
                                drawRunRateChart();
                            } else {
                                layRunRate.setVisibility(View.GONE);
                                layManhattan.setVisibility(View.GONE);
                                drawWormChart();
                            }
                        }

                        // The chain continues even when graph_data is empty.
                        loadPartnershipData(isRefresh);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                }
            }
        };

        com.microsoft.clarity.d7.a.b("get_match_over_summary_graph", NorviRex.apiClient.getMatchOverSummaryGraph(v.m4(getContext()), NorviRex.getApp().getAuthToken(), matchId), mApiCallback);
    }

    /**
     * true hides the scrolling content and shows the empty view with the given title and no detail
     * line; false only hides the empty view.
     */
    private void showEmptyState(boolean isShow, String title) {
        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            nested_scroll.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            viewEmpty.setBackgroundResource(R.color.white);

            ivImage.setImageResource(R.drawable.matchcricheroes_blankstate);
            tvTitle.setText(title);

            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Draws runs per over as bars: inning 1 overs for team A and every other inning for team B,
     * each bar carrying a wicket icon and a tooltip. Filter 0 groups both teams side by side, 1
     * shows team A only, and any other value team B. Exceptions are printed and leave the chart as
     * it was.
     */
    private void drawManhattanChart() {
        try {
            chartManhattan.clear();
            chartManhattan.invalidate();
            chartManhattan.resetTracking();
            MarkerView markerView = new com.microsoft.clarity.h7.i(getContext());
            markerView.setChartView(chartManhattan); // For bounds control
            chartManhattan.setMarker(markerView);

            ArrayList<BarEntry> values1 = new ArrayList<>();
            ArrayList<BarEntry> values2 = new ArrayList<>();
            for (int i = 0; i < matchGraphData.size(); i++) {
                MatchGraphData data = matchGraphData.get(i);

                if (data.getInning() == 1) {
                    values1.add(new BarEntry(values1.size(),
                            data.getRuns(), getWicketDrawable(data), buildManhattanTooltip(data)));
                } else {
                    values2.add(new BarEntry(values2.size(),
                            data.getRuns(), getWicketDrawable(data), buildManhattanTooltip(data)));
                }
            }

            BarDataSet set1, set2;
            BarData data = new BarData();
            if (manhattanFilter == 0) {
                if (values1.size() > 0) {
                    set1 = new BarDataSet(values1, teamAName);
                    set1.setDrawValues(false);
                    set1.setColor(chartColors[0]);
                    set1.setDrawIcons(true);
                    data.addDataSet(set1);
                }

                if (values2.size() > 0) {
                    set2 = new BarDataSet(values2, teamBName);
                    set2.setDrawValues(false);
                    set2.setColor(chartColors[1]);
                    set2.setDrawIcons(true);
                    data.addDataSet(set2);
                }
            } else if (manhattanFilter == 1) {
                if (values1.size() > 0) {
                    set1 = new BarDataSet(values1, teamAName);
                    set1.setColor(chartColors[0]);
                    set1.setDrawValues(false);
                    set1.setDrawIcons(true);
                    data.addDataSet(set1);
                }
            } else {
                if (values2.size() > 0) {
                    set2 = new BarDataSet(values2, teamBName);
                    set2.setColor(chartColors[1]);
                    set2.setDrawValues(false);
                    set2.setDrawIcons(true);
                    data.addDataSet(set2);
                }
            }

            data.setValueFormatter(new LargeValueFormatter());
            data.setValueTypeface(lightTypeface);
            chartManhattan.setData(data);

            chartManhattan.getBarData().setBarWidth(.42f);
            chartManhattan.getXAxis().setAxisMinimum(0);
            // Grouping only applies when both sets exist. Group width is 2 × (0.42 + 0.1) + 0.03 =
            // 1.07, so 20 overs give an x maximum of 21.4, with groups starting at 0.
            if (manhattanFilter == 0 && data.getDataSets().size() > 1) {
                float groupSpace = 0.03f;
                float barSpace = 0.1f;
                int max = values1.size() > values2.size() ? values1.size() : values2.size();
                chartManhattan.getXAxis().setAxisMaximum(0 + chartManhattan.getBarData().getGroupWidth(barSpace, groupSpace) * max);
                chartManhattan.groupBars(0, barSpace, groupSpace);
            }
            chartManhattan.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public entry point that starts the request chain. It does nothing unless the fragment is
     * attached, and it hides the insights card when v.f2 accepts the host's matchType.
     */
    public void loadData() {
        if (getActivity() != null && isAdded()) {
            loadOverSummaryData(false);
            if (v.f2(((ScoreBoardActivity) getActivity()).matchType)) {
                cardViewInsights.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Keeps the activity field current for getContext's fallback.
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Share icons set the title and the share text (from the response JSON or parsed data when
     * present) before rendering that chart. The info icon shows a tooltip, and the insights button
     * either opens login for guests or asks the host activity to switch its summary view.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivShareWagonWheel:
                shareTitle = "Wagon Wheel";
                if (wagonWheelData != null) {
                    shareMessage = wagonWheelData.getShareMessage();
                }
                shareView(ivGround);
                break;

            case R.id.ivShareShotsAnalysis:
                shareTitle = getString(R.string.shots_analysis) + " (" + tvShotsAnalysisNote.getText().toString() + ")";
                if (shotsAnalysisData != null) {
                    shareMessage = shotsAnalysisData.getShareMessage();
                }
                shareView(layShotsAnalysisData);
                break;

            case R.id.ivShareTypeOfRuns:
                shareTitle = "Type Of Runs";
                if (typeOfRunsData != null) {
                    shareMessage = typeOfRunsData.getShareMessage();
                }
                shareView(typeOfRunBarChart);
                break;

            case R.id.ivShareManhattan:
                shareTitle = "Manhattan";
                if (overSummaryJson != null) {
                    shareMessage = overSummaryJson.optString("share_message_manhattan");
                }
                shareView(chartManhattan);
                break;

            case R.id.ivSharePartnership:
                shareTitle = "Partnership";
                if (partnershipJson != null) {
                    shareMessage = partnershipJson.optString("share_message");
                }
                shareView(chartPartnership);
                break;

            case R.id.ivShareRunRate:
                shareTitle = "Run Rate";
                if (overSummaryJson != null) {
                    shareMessage = overSummaryJson.optString("share_message_run_rate");
                }
                shareView(chartRunRate);
                break;

            case R.id.ivShareWorm:
                shareTitle = "Worm";
                if (overSummaryJson != null) {
                    shareMessage = overSummaryJson.optString("share_message_worm");
                }
                shareView(chartWorm);
                break;

            case R.id.ivShareWickets:
                shareTitle = "Wickets";
                if (wicketsJson != null) {
                    shareMessage = wicketsJson.optString("share_message");
                }
                shareView(chartWickets);
                break;

            case R.id.ivInfoShotsAnalysis:
                showInfoTooltip(ivInfoShotsAnalysis, getString(R.string.help_playing_wagon_wheel_data), 0L);
                break;

            case R.id.btnViewInsights:
                if (NorviRex.getApp().isGuestUser()) {
                    // The guest path opens LoginActivity, calls v.e on the activity and sends a
                    // "yes_guest_mode_button_click" event through q, where any exception from the
                    // event call is printed and ignored.
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    v.e(getActivity(), true);
                    try {
                        q.a(getActivity()).b("yes_guest_mode_button_click");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (((ScoreBoardActivity) getActivity()).isLiveMatch) {
                        ((ScoreBoardActivity) getActivity()).updateSummaryText("LIVE_MATCH_INSIGHTS");
                    } else {
                        ((ScoreBoardActivity) getActivity()).updateSummaryText("ANALYSYS_MATCH_INSIGHTS");
                    }
                }
                break;

        }
    }

    /**
     * Returns the live activity when there is one and otherwise the last stored one, so callbacks
     * that arrive after detachment get a non-null Activity as long as the fragment was ever
     * attached.
     */
    @Override
    public Activity getContext() {
        if (getActivity() != null) {
            activity = getActivity();
        }
        return activity;
    }

    /**
     * Binds the views first, because initViews and every setup method use bound fields; the charts
     * are styled once here, and data is drawn later when the requests return.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        View rootView = inflater.inflate(R.layout.graph_fragment, container, false);
        ButterKnife.bind(this, rootView);

        matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        initViews();
        setupManhattanChart();
        setupWormChart();
        setupRunRateChart();
        setupPartnershipChart();
        setupWicketsChart();
        setupTypeOfRunsChart();

        return rootView;
    }

    /**
     * Draws the view into an ARGB bitmap of its current size, frames it with buildShareBitmap and
     * opens the share sheet with the image, shareMessage and shareTitle. A view not yet laid out
     * has zero size, so bitmap creation throws and the exception is only printed.
     */
    private void shareChartImage(View view) {
        try {
            Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            view.draw(c);

            ShareBottomSheetFragment shareBottomSheetFragment =
                    ShareBottomSheetFragment.newInstance(buildShareBitmap(b));
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", shareMessage);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Graphs share");
            bundle.putString("extra_share_content_name", shareTitle);

            shareBottomSheetFragment.setArguments(bundle);
            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the view as shareView and shares it straight away.
     */
    public void shareView(View view) {
        shareView = view;
        shareChartImage(view);
    }

    /**
     * Stacks, from the top: the logo at y = 10, an 80 px title strip, the chart, then an 80 px
     * link strip, all as wide as the chart. For a 1000 × 600 chart and a 120 px logo the output is
     * 30 + 600 + 120 + 80 + 80 = 910 px tall: title at 130, chart at 210, link at 830, with a 20
     * px gap after the chart. Any failure returns null.
     */
    private Bitmap buildShareBitmap(Bitmap chartBitmap) {
        try {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.norvirex_logo);
            Bitmap linkbitmap = Bitmap.createBitmap(chartBitmap.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Bitmap titlebitmap = Bitmap.createBitmap(chartBitmap.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Canvas canvasLink = new Canvas(linkbitmap);
            Canvas canvasTitle = new Canvas(titlebitmap);
            canvasLink.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(),
                    R.color.background_color));
            // The text is drawn at half the width with a centre-aligned paint, so it is centred;
            // its baseline sits at y = 50 in the strip.
            canvasLink.drawText(getString(R.string.website_link), canvasLink.getWidth() / 2, 50, createChartPaint(R.color.black_text, 40, getString(R.string.font_sourcesans_pro_regular)));

            canvasTitle.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(),
                    R.color.background_color));
            canvasTitle.drawText(shareTitle, canvasTitle.getWidth() / 2, 50, createChartPaint(R.color.black_text, 40, getString(R.string.font_sourcesans_pro_semibold)));

            Bitmap mutableBitmap = Bitmap.createBitmap(chartBitmap.getWidth(), 30 + chartBitmap.getHeight() + icon.getHeight() + titlebitmap.getHeight() + linkbitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mutableBitmap);
            canvas.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(),
                    R.color.white));
            canvas.drawBitmap(icon, chartBitmap.getWidth() / 2 - icon.getWidth() / 2, 10, null);
            canvas.drawBitmap(titlebitmap, 0, icon.getHeight() + 10, null);
            canvas.drawBitmap(chartBitmap, 0, titlebitmap.getHeight() + icon.getHeight() + 10, null);
            canvas.drawBitmap(linkbitmap, 0, titlebitmap.getHeight() + icon.getHeight() + chartBitmap.getHeight() + 30, null);

            return mutableBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a centre-aligned text paint in the given colour resource, size and asset font; the
     * font is loaded from assets on every call.
     */
    public Paint createChartPaint(int colorId,
                                  float textSize, String fontName) {
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), fontName);
        Paint shadowPaint = new Paint();
        shadowPaint.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), colorId));
        shadowPaint.setTextAlign(Paint.Align.CENTER);
        shadowPaint.setTypeface(font);
        shadowPaint.setTextSize(textSize);

        return shadowPaint;
    }


    /**
     * Each tag here matches the tag given to com.microsoft.clarity.d7.a.b by one of the six load
     * methods, so a new request added to the chain needs its tag listed here too.
     */
    @Override
    public void onStop() {
        //remove all callbacks
        com.microsoft.clarity.d7.a.a("get_match_over_summary_graph");
        com.microsoft.clarity.d7.a.a("get-match-how-to-out-data");
        com.microsoft.clarity.d7.a.a("get-match-type-of-run-data");
        com.microsoft.clarity.d7.a.a("get-match-partnership-data");
        com.microsoft.clarity.d7.a.a("get-match-wagon-wheel-data");
        com.microsoft.clarity.d7.a.a("getMatchShotsAnalysisGraph");
        super.onStop();
    }

    /**
     * Dispatches a spinner change to the chart it drives. The innings spinner goes to
     * onInningsSelected, the wagon wheel innings spinner rebuilds its player spinners before
     * redrawing, and each team spinner redraws its own chart.
     */
    @Override
    public void onItemSelected(AdapterView<?> spinner, View container, int position, long id) {
        switch (spinner.getId()) {
            case R.id.spinnerInnings:
                onInningsSelected(spinner, position);
                break;

            case R.id.spinnerInningsWagon:
                setupWagonSpinners();
                filterWagonWheelData(-1);
                break;

            case R.id.spinnerBatsmenWagon:
            case R.id.spinnerBowlerWagon:
                filterWagonWheelData(-1);
                break;

            case R.id.spinnerTeamsManhattan:
                drawManhattanChart();
                break;

            case R.id.spinnerTeams:
                drawWormChart();
                break;

            case R.id.spinnerRunRate:
                drawRunRateChart();
                break;

            case R.id.spinnerPartnership:
                drawPartnershipChart();
                break;

            case R.id.spinnerWickets:
                drawWicketsChart();
                break;
        }
    }

    /**
     * Handles the type-of-runs innings spinner: it puts player lists in the batsman and bowler
     * spinners for the chosen innings, redraws the chart for that team, and then attaches fresh
     * player spinner listeners. Both flags are reset first, so the first callback from each new
     * listener is ignored and only a later pick redraws.
     */
    private void onInningsSelected(AdapterView<?> spinner, int position) {
        isPlayerSpinnerChange = false;
        isBowlerSpinnerChange = false;
        // Position 0 rebuilds the "all" placeholders only after the first call; the very first
        // selection event, which arrives as soon as the adapter is set, is skipped.
        if (position == 0 && spinnerChangeCountValue > 0) { //all
            allBatsmenList.clear();
            allBowlersList.clear();
            Player player = new Player();
            player.setPlayerName("All Batsmen");
            allBatsmenList.add(player);

            Player bowler = new Player();
            bowler.setPlayerName("All Bowlers");
            allBowlersList.add(bowler);

            u5 batsmenAdapter = new u5(getActivity(), R.layout.raw_spinner_item_chart, allBatsmenList);
            u5 bowlerAdapter = new u5(getActivity(), R.layout.raw_spinner_item_chart, allBowlersList);
            spinnerBatsmen.setAdapter(batsmenAdapter);
            bowlerInning.setAdapter(bowlerAdapter);
            loadTypeOfRunsChart(null, true, true, false, false);
        } else if (position == 1) { //team A
            // Team A lists copy the "all" lists only the first time, so picking team A again does
            // not add duplicates.
            if (!batsmenListLoaded) {
                batsmenList.addAll(allBatsmenList);
                bowlersList.addAll(allBowlersList);
            }
            u5 batsmenAdapter = new u5(getActivity(), R.layout.raw_spinner_item_chart, batsmenList);
            u5 bowlerAdapter = new u5(getActivity(), R.layout.raw_spinner_item_chart, bowlersList);
            spinnerBatsmen.setAdapter(batsmenAdapter);
            bowlerInning.setAdapter(bowlerAdapter);
            loadTypeOfRunsChart(null, true, false, false, false);
            batsmenListLoaded = true;
        } else if (position == 2) { //team B
            if (!bowlersListLoaded) {
                teamBatsmenList.addAll(teamBBatsmenSource);
                teamBowlersList.addAll(teamBBowlersSource);
            }

            u5 batsmenAdapter = new u5(getActivity(), R.layout.raw_spinner_item_chart, teamBatsmenList);
            u5 bowlerAdapter = new u5(getActivity(), R.layout.raw_spinner_item_chart, teamBowlersList);
            spinnerBatsmen.setAdapter(batsmenAdapter);
            bowlerInning.setAdapter(bowlerAdapter);
            loadTypeOfRunsChart(null, false, true, false, false);
            bowlersListLoaded = true;
        }
        // Counted after the branches, so the first call still sees 0 at the position 0 check.
        spinnerChangeCountValue++;

        spinnerBatsmen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> spinner, View container, int position, long id) {
                if (isPlayerSpinnerChange) {
                    Player selectedPlayer = (Player) spinner.getItemAtPosition(position);
                    loadTypeOfRunsChart(selectedPlayer, false, false, true, true);
                } else {
                    isPlayerSpinnerChange = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> spinner) {

            }
        });

        bowlerInning.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> spinner, View container, int position, long id) {
                if (isBowlerSpinnerChange) {
                    // At bowler position 0 the selected batsman is passed as the player argument
                    // instead of the placeholder bowler.
                    Player selectedBowler = position == 0 ? (Player) spinnerBatsmen.getSelectedItem() : (Player) spinner.getItemAtPosition(position);
                    loadTypeOfRunsChart(selectedBowler, false, false, true, true);
                } else {
                    isBowlerSpinnerChange = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> spinner) {

            }
        });
    }

    @Override
    public void onNothingSelected(AdapterView<?> spinner) {
    }

    /**
     * One-time styling of the type-of-runs chart, plus the default "both teams" note for the three
     * ball-level cards. The left axis is styled but hidden, and the right axis shows whole-number
     * counts only.
     */
    private void setupTypeOfRunsChart() {
        tvTypeOfRunsNote.setText(getText(R.string.both_teams_note));
        tvWagonWheelNote.setText(getText(R.string.both_teams_note));
        tvShotsAnalysisNote.setText(getText(R.string.both_teams_note));
        typeOfRunBarChart.setPinchZoom(false);
        typeOfRunBarChart.setDrawBarShadow(false);
        typeOfRunBarChart.setDrawGridBackground(false);
        typeOfRunBarChart.setDrawValueAboveBar(false);
        typeOfRunBarChart.getDescription().setEnabled(false);

        XAxis xAxis = typeOfRunBarChart.getXAxis();
        styleXAxis(xAxis);
        xAxis.setCenterAxisLabels(true);

        YAxis leftAxis = typeOfRunBarChart.getAxisLeft();
        styleYAxis(leftAxis);
        leftAxis.setEnabled(false);

        YAxis rightAxis = typeOfRunBarChart.getAxisRight();
        styleYAxis(rightAxis);
        rightAxis.setGranularity(1f);

        Legend l = typeOfRunBarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);
    }

    /**
     * Receives a chart filter pick from the filter dialog, matched by filterType; it stores the
     * code, redraws only that chart and tints its filter icon. An unknown filterType is ignored.
     */
    @Override
    public void l0(Integer filter, String filterType) {
        if (filterType.equalsIgnoreCase("filterManhattan")) {
            manhattanFilter = filter;
            drawManhattanChart();
            updateFilterIcon(ivFilterMahattan, manhattanFilter);
        } else if (filterType.equalsIgnoreCase("filterWorm")) {
            wormFilter = filter;
            drawWormChart();
            updateFilterIcon(ivFilterWorm, wormFilter);
        } else if (filterType.equalsIgnoreCase("filterRunRate")) {
            runRateFilter = filter;
            drawRunRateChart();
            updateFilterIcon(ivFilterRunRate, runRateFilter);
        } else if (filterType.equalsIgnoreCase("filterPartnership")) {
            partnershipFilter = filter;
            drawPartnershipChart();
            updateFilterIcon(ivFilterPartnership, partnershipFilter);
        } else if (filterType.equalsIgnoreCase("filterWickets")) {
            wicketsFilter = filter;
            drawWicketsChart();
            updateFilterIcon(ivFilterWickets, wicketsFilter);
        }
    }

    /**
     * Grey tint for code 0, the default, and orange for any other code, so the icon shows when a
     * non-default filter is active.
     */
    public void updateFilterIcon(SquaredImageView chartFilter, int filter) {
        if (filter == 0) {
            chartFilter.setColorFilter(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.sub_title_color), PorterDuff.Mode.SRC_IN);
        } else {
            chartFilter.setColorFilter(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.orange), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Opens the shared filter dialog with the team options and the current code; setTargetFragment
     * makes this fragment the receiver of the result through l0. Before the over summary loads,
     * teamFilterModels is still null.
     */
    @OnClick(R.id.ivFilterMahattan)
    public void filterManhattan(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FilterDialogFragment alertDialog = FilterDialogFragment.Companion.newInstance();
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.manhattan));
        bundle.putString("filterType", "filterManhattan");
        bundle.putParcelableArrayList("filter_data", teamFilterModels);
        bundle.putInt("selectedFilter", manhattanFilter);
        alertDialog.setArguments(bundle);
        alertDialog.setCancelable(true);
        alertDialog.setTargetFragment(this, 0);
        alertDialog.show(fm, "fragment_alert");
    }

    /**
     * Same dialog for the worm chart, reporting back as "filterWorm".
     */
    @OnClick(R.id.ivFilterWorm)
    public void filterWorm(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FilterDialogFragment alertDialog = FilterDialogFragment.Companion.newInstance();
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.worm));
        bundle.putString("filterType", "filterWorm");
        bundle.putParcelableArrayList("filter_data", teamFilterModels);
        bundle.putInt("selectedFilter", wormFilter);
        alertDialog.setArguments(bundle);
        alertDialog.setCancelable(true);
        alertDialog.setTargetFragment(this, 0);
        alertDialog.show(fm, "fragment_alert");
    }

    /**
     * Same dialog for the run rate chart, reporting back as "filterRunRate".
     */
    @OnClick(R.id.ivFilterRunRate)
    public void filterRunRate(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FilterDialogFragment alertDialog = FilterDialogFragment.Companion.newInstance();
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.run_rate));
        bundle.putString("filterType", "filterRunRate");
        bundle.putParcelableArrayList("filter_data", teamFilterModels);
        bundle.putInt("selectedFilter", runRateFilter);
        alertDialog.setArguments(bundle);
        alertDialog.setCancelable(true);
        alertDialog.setTargetFragment(this, 0);
        alertDialog.show(fm, "fragment_alert");
    }

    /**
     * Partnership filtering uses the partnership option list, which has no both-teams entry.
     */
    @OnClick(R.id.ivFilterPartnership)
    public void filterPartnership(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FilterDialogFragment alertDialog = FilterDialogFragment.Companion.newInstance();
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.partnership));
        bundle.putString("filterType", "filterPartnership");
        bundle.putParcelableArrayList("filter_data", partnershipFilterModels);
        bundle.putInt("selectedFilter", partnershipFilter);
        alertDialog.setArguments(bundle);
        alertDialog.setCancelable(true);
        alertDialog.setTargetFragment(this, 0);
        alertDialog.show(fm, "fragment_alert");
    }

    /**
     * Same dialog for the wickets pie, reporting back as "filterWickets".
     */
    @OnClick(R.id.ivFilterWickets)
    public void filterWickets(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FilterDialogFragment alertDialog = FilterDialogFragment.Companion.newInstance();
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.wickets));
        bundle.putString("filterType", "filterWickets");
        bundle.putParcelableArrayList("filter_data", teamFilterModels);
        bundle.putInt("selectedFilter", wicketsFilter);
        alertDialog.setArguments(bundle);
        alertDialog.setCancelable(true);
        alertDialog.setTargetFragment(this, 0);
        alertDialog.show(fm, "fragment_alert");
    }

    /**
     * Opens the player-aware filter dialog with the whole wagon wheel data and the current innings
     * code and player ids; the pick comes back through K with the filterType "filterWagonWheel".
     */
    @OnClick(R.id.ivFilterWagonWheel)
    public void filterWagonWheel(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        u7 alertDialog = u7.t_2.a();
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.title_wagon_wheel));
        bundle.putString("filterType", "filterWagonWheel");
        bundle.putParcelable("filter_data_list", wagonWheelData);
        bundle.putInt("selectedFilter", wagonWheelFilter);
        bundle.putInt("selectedFilterBatId", wagonWheelBatsmanId);
        bundle.putInt("selectedFilterBowlId", wagonWheelBowlerId);
        alertDialog.setArguments(bundle);
        alertDialog.setCancelable(true);
        alertDialog.setTargetFragment(this, 0);
        alertDialog.show(fm, "fragment_alert");
    }

    /**
     * Opens the same player-aware dialog for the type-of-runs chart. Bundle keys are unique, so
     * the later putInt under "selectedFilter" is the value the dialog reads.
     */
    @OnClick(R.id.ivFilterTypeOfRuns)
    public void filterTypeOfRuns(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        u7 alertDialog = u7.t_2.a();
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.type_of_runs));
        bundle.putString("filterType", "filterTypeOfRuns");
        bundle.putParcelable("filter_data_list", typeOfRunsData);
        bundle.putInt("selectedFilter", wicketsFilter);
        bundle.putInt("selectedFilter", typeOfRunsFilter);
        bundle.putInt("selectedFilterBatId", typeOfRunsBatsmanId);
        bundle.putInt("selectedFilterBowlId", typeOfRunsBowlerId);
        alertDialog.setArguments(bundle);
        alertDialog.setCancelable(true);
        alertDialog.setTargetFragment(this, 0);
        alertDialog.show(fm, "fragment_alert");
    }

    /**
     * Opens the player-aware dialog for the shots analysis, reporting back as
     * "filterShotAnalysis".
     */
    @OnClick(R.id.ivFilterShotsAnalysis)
    public void filterShotsAnalysis(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        u7 alertDialog = u7.t_2.a();
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.shots_analysis));
        bundle.putString("filterType", "filterShotAnalysis");
        bundle.putParcelable("filter_data_list", shotsAnalysisData);
        bundle.putInt("selectedFilter", shotsAnalysisFilter);
        bundle.putInt("selectedFilterBatId", shotsAnalysisBatsmanId);
        bundle.putInt("selectedFilterBowlId", shotsAnalysisBowlerId);
        alertDialog.setArguments(bundle);
        alertDialog.setCancelable(true);
        alertDialog.setTargetFragment(this, 0);
        alertDialog.show(fm, "fragment_alert");
    }

    /**
     * Receives a player-aware filter result. It stores the innings code and the parsed player ids
     * for the chart named by filterType, redraws it with all outcomes, tints its icon and shows
     * the returned note. The ids arrive as strings, and a non-numeric one makes Integer.parseInt
     * throw NumberFormatException.
     */
    @Override
    public void K(Integer filter, String batsmenId, String bowlerId, String filterType, SpannableString filterNote) {
        if (filterType.equalsIgnoreCase("filterWagonWheel")) {
            wagonWheelFilter = filter;
            wagonWheelBatsmanId = Integer.parseInt(batsmenId);
            wagonWheelBowlerId = Integer.parseInt(bowlerId);
            filterWagonWheelData(-1);

            // The icon stays grey only when the innings code is 0 and no player is chosen; any one
            // of the three set turns it orange.
            if (wagonWheelFilter == 0 && wagonWheelBatsmanId == -1 && wagonWheelBowlerId == -1) {
                ivFilterWagonWheel.setColorFilter(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.sub_title_color), PorterDuff.Mode.SRC_IN);
            } else {
                ivFilterWagonWheel.setColorFilter(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.orange), PorterDuff.Mode.SRC_IN);
            }
            tvWagonWheelNote.setText(filterNote);
            // swap the off and leg side labels for a left-handed batsman
            if (filterNote.toString().contains(getString(R.string.lhb))) {
                tvOff.setText(getString(R.string.leg_side));
                tvLeg.setText(getString(R.string.off));
            } else if (filterNote.toString().contains(getString(R.string.rhb))) {
                tvOff.setText(getString(R.string.off));
                tvLeg.setText(getString(R.string.leg_side));
            } else {
                tvOff.setText("");
                tvLeg.setText("");
            }
        } else if (filterType.equalsIgnoreCase("filterTypeOfRuns")) {
            typeOfRunsFilter = filter;
            typeOfRunsBatsmanId = Integer.parseInt(batsmenId);
            typeOfRunsBowlerId = Integer.parseInt(bowlerId);
            drawTypeOfRunsChart();

            if (typeOfRunsFilter == 0 && typeOfRunsBatsmanId == -1 && typeOfRunsBowlerId == -1) {
                ivFilterTypeOfRuns.setColorFilter(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.sub_title_color), PorterDuff.Mode.SRC_IN);
            } else {
                ivFilterTypeOfRuns.setColorFilter(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.orange), PorterDuff.Mode.SRC_IN);
            }
            tvTypeOfRunsNote.setText(filterNote);
        } else if (filterType.equalsIgnoreCase("filterShotAnalysis")) {
            shotsAnalysisFilter = filter;
            shotsAnalysisBatsmanId = Integer.parseInt(batsmenId);
            shotsAnalysisBowlerId = Integer.parseInt(bowlerId);
            applyShotsAnalysisFilter(-1);
            // Grey only for the default state, matching the rule used for the other two charts.
            if (shotsAnalysisFilter == 0 && shotsAnalysisBatsmanId == -1 && shotsAnalysisBowlerId == -1) {
                ivFilterShotsAnalysis.setColorFilter(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.sub_title_color), PorterDuff.Mode.SRC_IN);
            } else {
                ivFilterShotsAnalysis.setColorFilter(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.orange), PorterDuff.Mode.SRC_IN);
            }
            tvShotsAnalysisNote.setText(filterNote);
        }
    }

    /**
     * The four tooltip callbacks are left empty, so closing or tapping a tooltip has no side
     * effect here.
     */
    @Override
    public void l1(com.microsoft.clarity.y6.a.e tooltip) {

    }

    @Override
    public void H0(com.microsoft.clarity.y6.a.e tooltip) {

    }

    @Override
    public void K0(com.microsoft.clarity.y6.a.e tooltip, boolean arg1, boolean arg2) {

    }

    @Override
    public void q(com.microsoft.clarity.y6.a.e tooltip) {

    }

    /**
     * Live matches accept a pull only if none has been accepted yet, or if at least 10 seconds
     * have passed since the last accepted one; an accepted pull reloads the whole chain without
     * the progress bar. Otherwise, and for matches that are not live, the indicator is simply
     * stopped. For example a pull 4 s after an accepted one is dropped, and one at 12 s reloads.
     */
    @Override
    public void onRefresh() {
        if (((ScoreBoardActivity) getActivity()).isLiveMatch) {
            long delay = 10000;
            if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= delay) {
                lastRefreshTime = System.currentTimeMillis();
                loadOverSummaryData(true);
            } else {
                if (lastRefreshTime == 0) {
                    lastRefreshTime = System.currentTimeMillis();
                    loadOverSummaryData(true);
                } else {
                    swipeLayout.setRefreshing(false);
                }
            }
        } else {
            swipeLayout.setRefreshing(false);
        }
    }

    @OnClick(R.id.ivInfoManhattan)
    public void showInfoManHattan(View view){
        // The Manhattan info icon shows the chart's own name as tooltip text.
        showInfoTooltip(ivInfoManhattan, getString(R.string.manhattan), 0L);
    }

    @OnClick(R.id.ivInfoPartnership)
    public void showInfoPartnership(View view){
        showInfoTooltip(ivInfoPartnership, getString(R.string.partnership), 0L);

    }

    @OnClick(R.id.ivInfoRunRate)
    public void showInfoRunRate(View view){
        showInfoTooltip(ivInfoRunRate, getString(R.string.run_rate), 0L);

    }

    @OnClick(R.id.ivInfoShotsAnalysis)
    public void showInfoShotsAnalysis(View view){
        // Uses the shot analysis help text, while onClick's shots analysis info case uses the
        // wagon wheel help text.
        showInfoTooltip(ivInfoShotsAnalysis, getString(R.string.help_shot_analysis_data), 0L);

    }

    @OnClick(R.id.ivInfoTypeOfRuns)
    public void showInfoTypeOfRuns(View view){
    }

    @OnClick(R.id.ivInfoWagonWheel)
    public void showInfoWagonWheel(View view){
        showInfoTooltip(ivInfoWagonWheel, getString(R.string.help_playing_wagon_wheel_data), 0L);

    }

    @OnClick(R.id.ivInfoWickets)
    public void showInfoWickets(View view){
    }

    @OnClick(R.id.ivInfoWorm)
    public void showInfoWorm(View view){
        showInfoTooltip(ivInfoWorm, getString(R.string.worm), 0L);
    }

    /**
     * Shows a tooltip below the given view with the given text, using the ToolTipLayout style and
     * the regular typeface, with this fragment as its callback listener; every tooltip here uses
     * the id 101.
     */
    public void showInfoTooltip(View view, String label, Long delay) {
        com.microsoft.clarity.y6.a.a(getActivity(), new com.microsoft.clarity.y6.a.a_2(101)
                .k(R.style.ToolTipLayout)
                .a(view, com.microsoft.clarity.y6.a.d.BOTTOM)
                .c(com.microsoft.clarity.y6.a.c.h, delay)
                .d(true)
                .e(label)
                .j(false)
                .i(this)
                .h(true)
                .g(regularTypeface)
                .b()).show();
    }
}
