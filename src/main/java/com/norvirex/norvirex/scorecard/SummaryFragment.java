/*
 * Shows the summary tab of a match's scorecard screen, in one of two modes held in showHeroes. In
 * live mode it calls fetchMiniScore, and bindSummary fills the score header, the current batsmen
 * and bowlers, the commentary, the run rates and the quick insights. In completed mode it calls
 * fetchSummary, which fills team innings, best performances, the player of the match and
 * highlights. A launch from a notification first calls fetchMatchType to pick the mode. Most
 * results are also copied into public fields and methods of the host ScoreBoardActivity, which
 * every cast here assumes is the host. One Handler drives both the 7-second insight rotation and
 * the delayed middle banner; onDestroy clears it.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanbeto.ads.banner.BannerView;
import com.lanbeto.ads.display.BannerPlacementBuilder;
import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerHighlightVideosActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.InsightsAlertFragment;
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt;
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.matches.CommentaryAdapter;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.model.InningBattingDetail;
import com.norvirex.norvirex.model.InningBowlingDetail;
import com.norvirex.norvirex.model.MatchEcoSystemRateModel;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.StreamDetails;
import com.norvirex.norvirex.model.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.e1;
import com.microsoft.clarity.b7.f1;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements click and pull-to-refresh callbacks for its own views, plus the f1 callbacks e0 and
 * c2. Bound views are only valid after onCreateView has run ButterKnife.bind, so no method that
 * touches them may run earlier. Network callbacks return later, so most of them check isAdded
 * before touching views.
 */
public class SummaryFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, f1 {
    @BindView(R.id.recycle_commentary)
    RecyclerView commentaryRecyclerView;
    @BindView(R.id.recyclerViewBatsman)
    RecyclerView recyclerViewBatsman;
    @BindView(R.id.recyclerViewHighlight)
    RecyclerView recyclerViewHighlight;
    @BindView(R.id.recyclerSponsorsSummary)
    RecyclerView recyclerSponsorSummary;
    @BindView(R.id.recyclerViewBatsmanLive)
    RecyclerView recyclerViewBatsmanLive;
    @BindView(R.id.recyclerViewBowler)
    RecyclerView recyclerViewBowler;
    @BindView(R.id.recyclerViewBowlerLive)
    RecyclerView recyclerViewBowlerLive;
    @BindView(R.id.cvMatchStatus)
    CardView cvMatchStatus;
    @BindView(R.id.btnViewInsights)
    Button btnViewInsights;
    @BindView(R.id.btnRateHere)
    Button btnRateHere;
    @BindView(R.id.txt_recent_over)
    TextView txtRecentOver;
    @BindView(R.id.txt_last_wkt)
    TextView txtLastWkt;
    @BindView(R.id.txt_last_wkt_title)
    TextView txtLastWktTitle;
    @BindView(R.id.txt_ptnr)
    TextView txtPtnr;
    @BindView(R.id.txt_ptnr_title)
    TextView txtPtnrTitle;
    @BindView(R.id.img_teamA)
    CircleImageView imgTeamA;
    @BindView(R.id.img_teamB)
    CircleImageView imgTeamB;
    @BindView(R.id.txt_teamA)
    TextView txtTeamA;
    @BindView(R.id.txt_teamA_score)
    TextView txtTeamAScore;
    @BindView(R.id.txt_teamA_rr)
    TextView txtTeamARunRate;
    @BindView(R.id.ivRRDivider)
    ImageView ivRRDivider;
    @BindView(R.id.tvRPO)
    TextView tvRPO;
    @BindView(R.id.tvRROrProjectedScoreText)
    TextView tvRROrProjectedScoreText;
    @BindView(R.id.tvRROrProjectedScore)
    TextView tvRROrProjectedScore;
    @BindView(R.id.txt_teamB)
    TextView txtTeamB;
    @BindView(R.id.txt_teamB_score)
    TextView txtTeamBScore;
    @BindView(R.id.txt_teamB_rr)
    TextView txtTeamBRunRate;
    @BindView(R.id.txtSponsorName)
    TextView sponsorName;
    @BindView(R.id.txt_match_over)
    TextView txtMatchOver;
    @BindView(R.id.txt_ball_type)
    TextView txtBallType;
    @BindView(R.id.txtComtry)
    TextView txtComtry;
    @BindView(R.id.txt_tournament)
    TextView txt_tournament;
    @BindView(R.id.textSwitchesStatement)
    TextSwitcher textSwitchesStatement;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.rel_error)
    RelativeLayout relError;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.lnr_teamA_hdr)
    RelativeLayout lnrTeamAView;
    @BindView(R.id.lnr_teamB_hdr)
    RelativeLayout lnrTeamBView;
    @BindView(R.id.tvCurrentRunRate)
    TextView tvCurrentRunRate;
    @BindView(R.id.tvCurrentPartnership)
    TextView tvCurrentPartnership;
    @BindView(R.id.txtRunRate)
    TextView txtRunRate;
    @BindView(R.id.txtWinBy)
    TextView txtWinBy;
    @BindView(R.id.cardPlayerOfMatch)
    CardView cardPlayerOfMatch;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnFullCommentary)
    TextView btnFullCommentary;
    @BindView(R.id.btnInfo)
    TextView btnInfo;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvPinScore)
    TextView tvPinScore;
    @BindView(R.id.tvTeamAOver)
    TextView tvTeamAOver;
    @BindView(R.id.tvTossDetail)
    TextView tvTossDetail;
    @BindView(R.id.tvTeamAName)
    TextView tvTeamAName;
    @BindView(R.id.tvTeamAOver2)
    TextView tvTeamAOver2;
    @BindView(R.id.tvTeamAScore2)
    TextView tvTeamAScore2;
    @BindView(R.id.tvTeamAScore)
    TextView tvTeamAScore;
    @BindView(R.id.tvTeamBName)
    TextView tvTeamBName;
    @BindView(R.id.tvTeamBOver)
    TextView tvTeamBOver;
    @BindView(R.id.tvTeamBOver2)
    TextView tvTeamBOver2;
    @BindView(R.id.tvLast5OverRR)
    TextView tvLast5OverRR;
    @BindView(R.id.tvTeamBScore2)
    TextView tvTeamBScore2;
    @BindView(R.id.tvTeamBScore)
    TextView tvTeamBScore;
    @BindView(R.id.tvInsightsMessage)
    TextView tvInsightsMessage;
    @BindView(R.id.tvInsightsDescMessage)
    TextView tvInsightsDescMessage;
    @BindView(R.id.lnrInsights)
    FrameLayout lnrInsights;
    @BindView(R.id.tvMatchType)
    TextView tvMatchType;
    @BindView(R.id.tvLiveViews)
    TextView tvLiveViews;
    @BindView(R.id.tvTotalViews)
    TextView tvTotalViews;
    @BindView(R.id.layMatchDetail)
    LinearLayout layMatchDetail;
    @BindView(R.id.layViews)
    LinearLayout layViews;
    @BindView(R.id.layLiveViews)
    LinearLayout layLiveViews;
    @BindView(R.id.cardQuickInsights)
    CardView cardQuickInsights;
    @BindView(R.id.cardViewInsights)
    CardView cardViewInsights;
    @BindView(R.id.lnrShareView)
    LinearLayout lnrShareView;
    @BindView(R.id.layBatBowl)
    LinearLayout layBatBowl;
    @BindView(R.id.layHighlights)
    LinearLayout layHighlights;
    @BindView(R.id.rltTeamBDetails)
    RelativeLayout rltTeamBDetails;
    @BindView(R.id.tvTeamInning)
    TextView tvTeamInning;
    @BindView(R.id.lnrBowlingHeader)
    LinearLayout lnrBowlingHeader;
    @BindView(R.id.lnrRROrProjectedScore)
    LinearLayout lnrRROrProjectedScore;
    @BindView(R.id.tvBowlingHeaderEconomy)
    TextView tvBowlingHeaderEconomy;
    @BindView(R.id.tvBowlingHeaderMaiden)
    TextView tvBowlingHeaderMaiden;
    @BindView(R.id.tvBowlingHeaderOver)
    TextView tvBowlingHeaderOver;
    @BindView(R.id.viewAdBottom)
    View viewAdBottom;
    @BindView(R.id.viewAdMiddle)
    View viewAdMiddle;
    @BindView(R.id.tvBowlingHeaderBestBowlerEconomy)
    TextView tvBowlingHeaderBestBowlerEconomy;
    @BindView(R.id.tvBowlingHeaderBestBowlerMaiden)
    TextView tvBowlingHeaderBestBowlerMaiden;
    @BindView(R.id.tvBowlingHeaderBestBowlerOver)
    TextView tvBowlingHeaderBestBowlerOver;
    @BindView(R.id.lnrRateHere)
    LinearLayout lnrRateHere;
    @BindView(R.id.tvHowPlayerOfTheMatch)
    TextView tvHowPlayerOfTheMatch;
    @BindView(R.id.tvPowerPlay)
    TextView tvPowerPlay;
    @BindView(R.id.lnrUnlockPro)
    LinearLayout lnrUnlockPro;
    @BindView(R.id.lottieInsights)
    LottieAnimationView lottieInsights;
    @BindView(R.id.lottieTap)
    LottieAnimationView lottieTap;
    @BindView(R.id.lottieUnlockTap)
    LottieAnimationView lottieUnlockTap;
    @BindView(R.id.cardBestPerform)
    CardView cardBestPerform;
    @BindView(R.id.layAdMiddleAd)
    RelativeLayout layAdMiddleAd;
    @BindView(R.id.ivCloseMiddleAdView)
    AppCompatImageView ivCloseMiddleAdView;
    @BindView(R.id.tvMiddleAdTimer)
    TextView tvMiddleAdTimer;
    @BindView(R.id.cardCommentary)
    LinearLayout cardCommentary;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.lnrRunRate)
    LinearLayout lnrRunRate;
    @BindView(R.id.lnrViewInsights)
    LinearLayout lnrViewInsights;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    @BindView(R.id.tvTargetTitle)
    TextView tvTargetTitle;
    @BindView(R.id.tvViewAll)
    TextView tvViewAll;
    /**
     * The adapters are rebuilt on each bind rather than updated; the old one is kept only so the
     * next bind can notify it after its list is cleared.
     */
    private MatchHighlightAdapterKt highlightAdapter;
    /**
     * The batting and bowling adapters serve both the completed-match lists and the live lists;
     * which list gets them depends on showHeroes at bind time.
     */
    private SummaryBattingAdapter battingAdapter;
    private SummaryBowlingAdapter bowlingAdapter;
    /**
     * matchInning 1 selects the limited-overs labels ("Match of N overs"); any other value selects
     * "Test Match". currentInning picks which team's inning fills the main header, and superOver
     * comes from is_super_over. groundId is read from each payload and passed to the single-stream
     * video player.
     */
    private int matchInning, currentInning, superOver, refreshCount = 0, groundId;
    /**
     * Time of the last accepted refresh, set in setupViews and in onRefresh; it throttles
     * pull-to-refresh to one fetch every 10 seconds.
     */
    private long lastRefreshTime;
    /**
     * teamAName and teamBName follow the team shown in each header slot, so after the second
     * innings starts, "A" can hold the second batting side. onClick passes them when a header is
     * tapped.
     */
    public String teamAName, teamBName, tournamentName, tournamentRoundName, matchResult = "";
    private ArrayList<Media> mediaList = new ArrayList<>();
    /**
     * insightIndex is the rotation cursor into insightStatements, and insightCount is its length
     * when rotation was set up. undoFlag comes from is_undo and is handed to the boundary
     * animation.
     */
    private int insightCount = 0, insightIndex = 0, undoFlag;
    /**
     * Holds the last live payload given to bindSummary; fetchSummary uses a local of the same
     * name, so this stays null if only the completed-match path has run, and onMoreClicked passes
     * it as is.
     */
    private JSONObject matchData;
    /**
     * Set from the flag passed to showQuickInsights; showInsightsCard only shows fetched upcoming
     * statements while it is true.
     */
    private boolean autoRotate = true;
    /**
     * Plain-text (HTML-marked) insight statements for the card; the same list is sent to the live
     * insights screen as an extra.
     */
    private ArrayList<String> insightStatements = new ArrayList<>();
    private ArrayList<Integer> pendingIds;

    /**
     * Advances the insight cursor and shows the next statement, wrapping to 0 when the cursor
     * reaches insightCount. Example: with 3 statements and index 2, index becomes 3, equals 3,
     * wraps to 0. The size check skips showing if the list shrank meanwhile. Rotation repeats
     * because showQuickInsight posts this task again each time it runs.
     */
    private Runnable rotateInsightsTask = new Runnable() {
        @Override
        public void run() {
            insightIndex++;

            if (insightIndex == insightCount) {
                insightIndex = 0;
            }

            if (insightIndex < insightStatements.size()) {
                showQuickInsight(insightStatements.get(insightIndex));
            }
        }
    };

    /**
     * Replaced only when a payload carries a non-empty streaming_details array; otherwise the
     * previous streams stay, and the play button keeps using them.
     */
    private ArrayList<StreamDetails> streamList = new ArrayList<>();

    /**
     * Both lists are cleared and then replaced by new instances in each bind, so the adapter built
     * in that bind owns the new list.
     */
    private ArrayList<InningBattingDetail> battingDetails = new ArrayList<>();
    private ArrayList<InningBowlingDetail> bowlingDetails = new ArrayList<>();
    /**
     * matchId comes from the host intent's "match_id" extra (default 0) and keys every request
     * here. displayView is is_display_view from the payload; only the value 1 lets the view
     * counters show.
     */
    private int matchId, displayView = 0;
    /**
     * Overs played in the inning bound into the A slot; set by bindTeamA and passed on to
     * setStreamInfo in the same bindSummary call.
     */
    private String overPlayed = "0";
    /**
     * False means live mini-score mode and true means completed summary mode. Whenever it becomes
     * true it is also written to the host intent's "showHeroes" extra, and onClick, the refresh
     * path and the adapters all read it.
     */
    private boolean showHeroes;
    private int tournamentId;
    /**
     * Positions here match the highlight adapter's rows, so the highlight click listener can index
     * this list by row.
     */
    private ArrayList<CommentaryModel> highlightList = new ArrayList<>();
    /**
     * On a refresh, the newest commentary item is held here apart from the list and re-added at
     * the top after the adapter is built.
     */
    private CommentaryModel pinnedCommentary = null;
    private Gson gson;
    private String sampleCommentaryJson = "[{\"ball_id\":1411951,\"team_id\":783077,\"inning\":2,\"current_over\":1,\"ball\":\"0.3\",\"balls\":0,\"run\":6,\"is_boundry\":1,\"extra_type_code\":\"\",\"extra_run\":0,\"is_out\":0,\"out_how\":\"\",\"dismiss_type_code\":\"\",\"dismiss_player_id\":0,\"video_url\":\"https://media.example/video-analysis/1018687/vid_M_id-1018687_70_1411950.mp4\",\"videos_url\":[\"https://media.example/video-analysis/1018687/vid_M_id-1018687_70_1411950.mp4\"],\"commentary\":\"Sam Carter to Lee Brooks, SIX,  to Deep backward square leg\",\"player_id\":5705247,\"is_boundary\":1},{\"ball_id\":1411949,\"team_id\":783077,\"inning\":2,\"current_over\":1,\"ball\":\"0.2\",\"balls\":0,\"run\":4,\"is_boundry\":1,\"extra_type_code\":\"\",\"extra_run\":0,\"is_out\":0,\"out_how\":\"\",\"dismiss_type_code\":\"\",\"dismiss_player_id\":0,\"video_url\":\"https://media.example/video-analysis/1018687/vid_M_id-1018687_68_1411948.mp4\",\"videos_url\":[\"https://media.example/video-analysis/1018687/vid_M_id-1018687_68_1411948.mp4\"],\"commentary\":\"Sam Carter to Lee Brooks, FOUR,  to Third man\",\"player_id\":5705247,\"is_boundary\":1},{\"ball_id\":1411951,\"team_id\":783077,\"inning\":2,\"current_over\":1,\"ball\":\"0.3\",\"balls\":0,\"run\":6,\"is_boundry\":1,\"extra_type_code\":\"\",\"extra_run\":0,\"is_out\":0,\"out_how\":\"\",\"dismiss_type_code\":\"\",\"dismiss_player_id\":0,\"video_url\":\"https://media.example/video-analysis/1018687/vid_M_id-1018687_70_1411950.mp4\",\"videos_url\":[\"https://media.example/video-analysis/1018687/vid_M_id-1018687_70_1411950.mp4\"],\"commentary\":\"Sam Carter to Lee Brooks, SIX,  to Deep backward square leg\",\"player_id\":5705247,\"is_boundary\":1},{\"ball_id\":1411949,\"team_id\":783077,\"inning\":2,\"current_over\":1,\"ball\":\"0.2\",\"balls\":0,\"run\":4,\"is_boundry\":1,\"extra_type_code\":\"\",\"extra_run\":0,\"is_out\":0,\"out_how\":\"\",\"dismiss_type_code\":\"\",\"dismiss_player_id\":0,\"video_url\":\"https://media.example/video-analysis/1018687/vid_M_id-1018687_68_1411948.mp4\",\"videos_url\":[\"https://media.example/video-analysis/1018687/vid_M_id-1018687_68_1411948.mp4\"],\"commentary\":\"Sam Carter to Lee Brooks, FOUR,  to Third man\",\"player_id\":5705247,\"is_boundary\":1}]";
    /**
     * The host cast to e1 in onAttach; it stays null if the host does not implement e1. Team
     * header taps call its t method.
     */
    private e1 callback;
    /**
     * Cached rating data for the officials bottom sheet; null makes the rate button fetch it
     * first, and e0 resets it to null.
     */
    public MatchEcoSystemRateModel ecoSystemRating;

    /**
     * Shared by both batsman lists. It reads the row from battingAdapter, not from the adapter
     * argument, so positions always refer to the most recently built batting adapter. A tap on a
     * child view goes to handleBatsmanClick; a tap on the row opens the player's match detail.
     */
    private RecyclerView.OnItemTouchListener batsmanClickListener = new OnItemClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Keeps the base listener's child-click handling before acting on the tapped view.
            super.onItemChildClick(adapter, view, position);
            InningBattingDetail battingDetail = battingAdapter.getData().get(position);
            handleBatsmanClick(view, battingDetail);
        }

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            InningBattingDetail battingDetail = battingAdapter.getData().get(position);
            openBatsmanDetail(battingDetail);
        }
    };

    /**
     * Same shape as the batsman listener, but reads bowlingAdapter and routes to the bowler
     * handlers.
     */
    private RecyclerView.OnItemTouchListener bowlerClickListener = new OnItemClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            InningBowlingDetail bowlingDetail = bowlingAdapter.getData().get(position);
            handleBowlerClick(view, bowlingDetail);
        }

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            InningBowlingDetail bowlingDetail = bowlingAdapter.getData().get(position);
            openBowlerDetail(bowlingDetail);
        }
    };
    /**
     * Opens the tapped highlight through the host; the position indexes highlightList, which the
     * highlight adapter was built from.
     */
    private RecyclerView.OnItemTouchListener highlightClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            ((ScoreBoardActivity) getActivity()).openHighlight(highlightList.get(position));
        }
    };
    private final String timeFormat = "%02d";
    /**
     * share_message text from the most recent payload of either mode, left public for the host to
     * read.
     */
    public String shareMessage = "";
    /**
     * Created lazily in showQuickInsight or setupMiddleAd; it carries both the insight rotation
     * task and the delayed middle ad task.
     */
    private Handler handler;
    /**
     * Statements from the upcoming-insights request; once non-null they are reused and the request
     * is not repeated.
     */
    private JSONArray quickInsightsStatements;
    /**
     * adTimer counts down the compulsory display time of the middle banner; adCloseTimer then
     * waits the same time again before closing it.
     */
    private CountDownTimer adTimer = null, adCloseTimer = null;

    public SummaryFragment() {
        // Required empty public constructor
    }

    /**
     * Schedules the next rotation, then shows the statement after a 1.2 s pause. The rotation task
     * is removed before it is posted again, so only one pending rotation exists no matter how
     * often this runs.
     */
    private void showQuickInsight(final String statement) {
        if (handler == null) {
            handler = new Handler();
        }
        // Rotation needs a logged-in user and more than one statement; with a single statement the
        // card shows it once and stops.
        if (!NorviRex.getInstance().isUserLoggedOut() && insightCount > 1) {
            handler.removeCallbacks(rotateInsightsTask);
            handler.postDelayed(rotateInsightsTask, 7 * 1000);
        }

        // A separate Handler posts the text update, so onDestroy's clearing of the shared handler
        // does not remove it; the isAdded check is what keeps it from touching views after the
        // fragment is gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    try {
                        // Replays the insights animation each time a new statement appears; any
                        // exception from it is caught, so the text is still set.
                        lottieInsights.playAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // API 24 and later need explicit flags for Html.fromHtml; older versions use
                    // the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        textSwitchesStatement.setText(Html.fromHtml(statement, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        textSwitchesStatement.setText(Html.fromHtml(statement));
                    }
                }
            }
        }, 1200);
    }

    /**
     * Captures the host as the e1 callback; a host of another type only produces a log entry,
     * leaving callback null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            callback = (e1) context;
        } catch (ClassCastException e) {
            com.microsoft.clarity.xl.e.c("TAG", "must implement RefreshScroreBoard");
        }
    }

    /**
     * Routes taps from views that registered this fragment as listener. Host tabs, highlight
     * playback, streams and insights all go through the ScoreBoardActivity cast.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tab 0 of the host's pager.
            case R.id.btnInfo:
                ((ScoreBoardActivity) getActivity()).setCurrentTab(0);
                break;
            // A null highlight asks the host to open highlights without a chosen item.
            case R.id.tvViewAll:
                ((ScoreBoardActivity) getActivity()).openHighlight(null);
                break;
            case R.id.btnFullCommentary:
                // Completed matches jump to tab 2, live matches to tab 3.
                if (showHeroes) {
                    ((ScoreBoardActivity) getActivity()).setCurrentTab(2);
                } else {
                    ((ScoreBoardActivity) getActivity()).setCurrentTab(3);
                }
                break;
            case R.id.btnViewInsights:
            case R.id.cardQuickInsights:
                // The mode is read from the status label that the bind methods set, "RESULT" for
                // completed matches; any other label, such as "LIVE" or a STUMPS event, opens live
                // insights.
                if (tvMatchType.getText().toString().equalsIgnoreCase("RESULT")) {
                    openMatchInsights("SUMMARY_MATCH_INSIGHTS");
                } else {
                    openMatchInsights("LIVE_MATCH_INSIGHTS");
                }

                break;
            case R.id.ivPlay:
                // Nothing happens with no streams. With two or more, the whole list goes to the
                // video list screen; with exactly one, its URLs, status and start offset go
                // straight to the player.
                if (streamList.size() > 0) {
                    if (streamList.size() > 1) {
                        Intent intentYouTubeVideos = new Intent(getActivity(), MatchYoutubeVideosActivity.class);
                        intentYouTubeVideos.putExtra("extra_video_ids", streamList);
                        intentYouTubeVideos.putExtra("match_id", matchId);
                        intentYouTubeVideos.putExtra("extra_is_live", ((ScoreBoardActivity) getActivity()).isLiveMatch);
                        intentYouTubeVideos.putExtra("tournament_id", tournamentId);
                        startActivity(intentYouTubeVideos);
                        // Passing 0, 0 removes the window transition for the new screen.
                        getActivity().overridePendingTransition(0, 0);
                    } else {
                        Intent intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                        intent.putExtra("extra_video_id", streamList.get(0).getStreamingUrl());
                        intent.putExtra("extra_facebook_video_url", streamList.get(0).getFacebookUrl());
                        intent.putExtra("extra_video_status", streamList.get(0).getStatus());
                        intent.putExtra("video_seek_seconds", streamList.get(0).getStreamStartTime());
                        intent.putExtra("match_id", matchId);
                        intent.putExtra("extra_is_live", ((ScoreBoardActivity) getActivity()).isLiveMatch);
                        intent.putExtra("tournament_id", tournamentId);
                        intent.putExtra("extra_ground_id", groundId);
                        startActivity(intent);
                        getActivity().overridePendingTransition(0, 0);
                    }
                }
                break;
            case R.id.ivStartStream:
                ((ScoreBoardActivity) getActivity()).openLiveStreamingOptions();
                break;
            // Taps on the team A header, and views whose id is 0 or 1, pass the name of the team
            // currently shown in slot A.
            case 0:
            case 1:
            case R.id.lnr_teamA_hdr:
                callback.t(null, teamAName, true, 0, true, false, false);
                break;
            // Mirror of the team A case for slot B, for ids 2 and 3 and the team B header.
            case 2:
            case 3:
            case R.id.lnr_teamB_hdr:
                callback.t(null, teamBName, true, 0, true, false, false);
                break;
        }
    }

    /**
     * Inflates the summary layout, binds views, wires listeners, and then setupViews starts the
     * first request for the chosen mode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.summary_screen, container, false);
        // Must run before any @BindView field is used; everything after this line depends on it.
        ButterKnife.bind(this, view);
        pendingIds = new ArrayList<>();
        commentaryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The commentary list does not take part in nested scrolling itself.
        commentaryRecyclerView.setNestedScrollingEnabled(false);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        // The list listeners are attached before setupViews, which may start a request whose
        // response fills these lists.
        setupRecyclerListeners();
        setupViews();
        return view;
    }

    /**
     * handle listeners for commentary and player item
     */

    private void setupRecyclerListeners() {
        // Handles taps inside commentary rows: a play icon opens that ball's highlight, an
        // insights button opens player insights, and a row of item type 23 opens match insights or
        // the pro upgrade screen.
        commentaryRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                // The adapter null check covers both child actions; the row model is read from the
                // adapter that raised the event.
                if (view.getId() == R.id.ivPlay && adapter != null) {
                    CommentaryModel commentaryModel = (CommentaryModel) adapter.getData().get(position);
                    ((ScoreBoardActivity) getActivity()).openHighlight(commentaryModel);
                } else if (view.getId() == R.id.btnViewInsights && adapter != null) {
                    // Logged-out users get the login prompt instead of insights.
                    if (NorviRex.getInstance().isUserLoggedOut()) {
                        v.T3(getActivity(), getString(R.string.please_login_msg), 3, false);
                    } else {
                        CommentaryModel commentaryModel = (CommentaryModel) adapter.getData().get(position);
                        // The player id comes from the row's nested stats data; only ids above 0
                        // open anything.
                        int playerId = commentaryModel.getPlayerStatsData().getPlayerInfo().getPlayerId();

                        if (playerId > 0) {
                            User user = NorviRex.getInstance().getCurrentUser();
                            // Pro users on a device flagged valid and non-pro users both open
                            // player insights; only a pro user on a device not flagged valid gets
                            // the alert dialog instead.
                            if (user.getIsPro() == 1) {
                                if (user.getIsValidDevice() == 1) {
                                    Intent intentRecentTeam = new Intent(getActivity(), PlayerInsighsActivity.class);
                                    intentRecentTeam.putExtra("playerId", playerId);
                                    intentRecentTeam.putExtra("pro_from_tag", "Match Commentary");
                                    startActivity(intentRecentTeam);
                                } else {
                                    // The dialog is shown through the child fragment manager, so
                                    // it is tied to this fragment.
                                    FragmentManager fm = getChildFragmentManager();
                                    InsightsAlertFragment alertDialog = InsightsAlertFragment.Companion.newInstance();
                                    alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                    alertDialog.setCancelable(true);
                                    alertDialog.show(fm, "fragment_alert");
                                }
                            } else {
                                Intent intentRecentTeam = new Intent(getActivity(), PlayerInsighsActivity.class);
                                intentRecentTeam.putExtra("playerId", playerId);
                                intentRecentTeam.putExtra("pro_from_tag", "Match Commentary");
                                startActivity(intentRecentTeam);
                            }
                        }
                    }
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommentaryModel commentaryModel = (CommentaryModel) adapter.getData().get(position);
                // insight call-to-action item
                if (commentaryModel.getItemType() == 23) {
                    if (NorviRex.getInstance().isUserLoggedOut()) {
                        v.T3(getActivity(), getString(R.string.please_login_msg), 3, false);
                    } else {
                        User user = NorviRex.getInstance().getCurrentUser();
                        if (user.getIsPro() == 1) {
                            Intent intent;
                            // Live mode opens live insights with the current statements; completed
                            // mode opens past-match insights.
                            if (!showHeroes) {
                                intent = new Intent(getActivity(), LiveMatchInsightsActivityKt.class);
                                intent.putExtra("pro_from_tag", "SummaryTab");
                                intent.putExtra("extra_quick_insights", insightStatements);
                            } else {
                                intent = new Intent(getActivity(), PastMatchInsightActivityKT.class);
                                intent.putExtra("pro_from_tag", "SummaryTab");
                            }
                            intent.putExtra("match_id", matchId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), GoProActivityKt.class);
                            intent.putExtra("pro_from_tag", "Match Commentary");
                            intent.putExtra("isProFromType", "player");
                            startActivity(intent);
                            v.e(getActivity(), true);
                        }
                    }
                }
            }
        });

        // One listener instance serves both the completed and live batsman lists, and likewise for
        // bowlers below.
        recyclerViewBatsman.addOnItemTouchListener(batsmanClickListener);
        recyclerViewBatsmanLive.addOnItemTouchListener(batsmanClickListener);
        recyclerViewBowler.addOnItemTouchListener(bowlerClickListener);
        recyclerViewBowlerLive.addOnItemTouchListener(bowlerClickListener);
    }

    /**
     * The factory must be set before the switcher's first setText, since the switcher builds its
     * two child views from it.
     */
    private void setupTextSwitcher() {
        textSwitchesStatement.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View view = inflater.inflate(R.layout.raw_text_view_item, null);
                return view;
            }
        });
        // Fade animations run each time setText swaps the statement.
        textSwitchesStatement.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.view_face_in));
        textSwitchesStatement.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.view_face_out));

        // The three Lottie animations load from remote resources; a failure is caught so the rest
        // of setup is unaffected.
        try {
            v.s3(getActivity(), lottieInsights, "https://media.example/android_resources/insights.json");
            v.s3(getActivity(), lottieTap, "https://media.example/android_resources/tap.json");
            v.s3(getActivity(), lottieUnlockTap, "https://media.example/android_resources/tap.json");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sets the insight texts for guests or members, wires the buttons, reads matchId and the mode
     * from the host intent, and starts the first request. Which request runs depends on showHeroes
     * and the "extra_from_notification" extra.
     */
    private void setupViews() {
        // Guests see the claim message with no icon on the button; members see the view-insights
        // text with the insights icon.
        if (NorviRex.getInstance().isUserLoggedOut()) {
            tvInsightsMessage.setText(getString(R.string.guest_summary_title));
            tvInsightsDescMessage.setVisibility(View.VISIBLE);
            tvInsightsDescMessage.setText(getString(R.string.guest_summary_desc));
            btnViewInsights.setText(getString(R.string.btn_clain));
            btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tvInsightsMessage.setText(getString(R.string.nalyse_in_depth_with));
            btnViewInsights.setText(getString(R.string.view_insights));
            btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(R.drawable.insight_icon, 0, 0, 0);
        }

        // OR-ing in the underline flag keeps the existing paint flags.
        tvPinScore.setPaintFlags(tvPinScore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvHowPlayerOfTheMatch.setPaintFlags(tvHowPlayerOfTheMatch.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        showHeroes = getActivity().getIntent().getBooleanExtra("showHeroes", false);

        // The error layout stays visible until a request succeeds; the success branches of
        // fetchMiniScore and fetchSummary hide it.
        relError.setVisibility(View.VISIBLE);
        btnFullCommentary.setOnClickListener(this);
        btnInfo.setOnClickListener(this);
        btnViewInsights.setOnClickListener(this);
        cardQuickInsights.setOnClickListener(this);
        layLiveViews.setOnClickListener(this);
        tvViewAll.setOnClickListener(this);

        btnInfo.setText("<<" + getString(R.string.info));

        com.microsoft.clarity.xl.e.a("checkAllowProFeature --- " + g.d(getActivity()));
        // g.d decides whether the insights section shows at all; captureShareImage applies the
        // same check.
        if (g.d(getActivity())) {
            lnrInsights.setVisibility(View.VISIBLE);
        } else {
            lnrInsights.setVisibility(View.GONE);
        }

        btnFullCommentary.setPaintFlags(btnFullCommentary.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        btnInfo.setPaintFlags(btnInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Counting from now means a pull within 10 s of opening is ignored. Example: open at T,
        // pull at T + 4 s; 4000 ms is below 10000, so only the spinner stops.
        lastRefreshTime = System.currentTimeMillis();
        // Live mode fetches the mini score and marks the host as live. Completed mode launched
        // from a notification first asks the server for the match type. Any other completed launch
        // fetches the summary directly.
        if (!showHeroes) {
            fetchMiniScore(false);
            btnFullCommentary.setText(getString(R.string.full_commentary));
            // The getActivity check guards the host field writes, although getActivity has already
            // been used above.
            if ((ScoreBoardActivity) getActivity() != null) {
                ((ScoreBoardActivity) getActivity()).isLiveMatch = true;
                ((ScoreBoardActivity) getActivity()).invalidateOptionsMenu();
            }
        } else {
            if (getActivity().getIntent().getBooleanExtra("extra_from_notification", false)) {
                tvPinScore.setVisibility(View.GONE);
                fetchMatchType();
            } else {
                tvPinScore.setVisibility(View.GONE);
                btnFullCommentary.setText(getString(R.string.scorecard_right));
                fetchSummary(false);
            }
        }

        // Without cached rating data the tap fetches it, and the fetch callback opens the sheet;
        // otherwise the sheet opens at once.
        btnRateHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ecoSystemRating == null) {
                    fetchEcoSystemRating();
                } else {
                    RateMatchOfficialsBottomSheet oFragment = RateMatchOfficialsBottomSheet.Companion.newInstance(matchId, ecoSystemRating);
                    oFragment.show(getChildFragmentManager(), oFragment.getTag());
                }
            }
        });

        // Runs last in setup, after the first request has been started.
        setupTextSwitcher();
    }

    /**
     * Loads officials' rating data for this match, caches it in ecoSystemRating and opens the
     * rating bottom sheet. On error it shows the message and caches nothing.
     */
    private void fetchEcoSystemRating() {
        com.microsoft.clarity.d7.n apiCallback = new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The response may arrive after the fragment is detached; views and the child
                // fragment manager are not touched then.
                if (!isAdded())
                    return;

                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("getMatchEcoSystemRatingData err " + errorResponse);
                    v.T3(getActivity(), errorResponse.getMessage(), 1, false);
                } else {
                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        com.microsoft.clarity.xl.e.a("getMatchEcoSystemRatingData JSON " + jsonObject);
                        Gson gson = new Gson();
                        // If the response has no JSON object, the cached value is not replaced,
                        // and the sheet still opens with whatever ecoSystemRating held.
                        if (jsonObject != null) {
                            ecoSystemRating = gson.fromJson(jsonObject.toString(), MatchEcoSystemRateModel.class);
                        }
                        RateMatchOfficialsBottomSheet oFragment = RateMatchOfficialsBottomSheet.Companion.newInstance(matchId, ecoSystemRating);
                        oFragment.show(getChildFragmentManager(), oFragment.getTag());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // The request tag has a trailing space.
        com.microsoft.clarity.d7.a.b("getMatchEcoSystemRatingData ", NorviRex.apiService.getMatchEcoSystemRating(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), matchId), apiCallback);
    }

    /**
     * Used for launches from a notification, when the screen does not know yet whether the match
     * is live, upcoming or completed. The response's type picks the route: 1 is live, 2 is
     * upcoming, 3 is completed.
     */
    private void fetchMatchType() {
        com.microsoft.clarity.d7.n apiCallback = new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    com.microsoft.clarity.xl.e.a("JSON match Type" + jsonObject);
                    try {

                        JSONObject jObj = new JSONObject(jsonObject.toString());

                        // getInt throws JSONException when "type" is missing; the catch below then
                        // ends the callback with no route taken.
                        int type = jObj.getInt("type");

                        // Type 1 switches to live mode, records it in the intent, and only when
                        // still attached starts the mini score request and marks the host as live.
                        if (type == 1) {
                            showHeroes = false;

                            if (getActivity() != null && getActivity().getIntent() != null) {
                                getActivity().getIntent().putExtra("showHeroes", showHeroes);
                            }

                            if (getActivity() != null && isAdded()) {
                                fetchMiniScore(false);
                                btnFullCommentary.setText(getString(R.string.full_commentary));

                                ((ScoreBoardActivity) getActivity()).isLiveMatch = true;
                                ((ScoreBoardActivity) getActivity()).invalidateOptionsMenu();
                            }

                        } else if (type == 2) {
                            // Type 2 hands the match to the upcoming-match screen and finishes the
                            // host, so this fragment goes away with it.
                            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                            intent.putExtra("matchId", matchId);
                            intent.putExtra("from_notification", true);
                            startActivity(intent);
                            getActivity().finish();
                        } else if (type == 3) {

                            if (getActivity() != null && getActivity().getIntent() != null) {
                                showHeroes = true;

                                tvPinScore.setVisibility(View.GONE);

                                getActivity().getIntent().putExtra("showHeroes", showHeroes);

                                btnFullCommentary.setText(getString(R.string.scorecard_right));
                                fetchSummary(false);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        com.microsoft.clarity.d7.a.b("get_match_type", NorviRex.apiService.getMatchType(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), matchId), apiCallback);
    }

    /**
     * Requests the live mini scorecard; on success the payload goes to bindSummary and both ad
     * slots are set up. The isRefresh argument is not read inside.
     */
    private void fetchMiniScore(final boolean isRefresh) {
        com.microsoft.clarity.d7.n apiCallback = new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {

                if (!isAdded())
                    return;

                // The first-load spinner is hidden on success or error.
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);

                    // g.o decides whether the error is handled by v.G3 or shown as text in the
                    // error layout.
                    if (g.o(getActivity(), errorResponse))
                        v.G3(getActivity(), errorResponse, true);
                    else {
                        txt_error.setVisibility(View.VISIBLE);
                        txt_error.setText(errorResponse.getMessage());
                    }

                } else {
                    // A successful response hides the error layout even if the body turns out to
                    // be null.
                    relError.setVisibility(View.GONE);
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();

                    if (jsonObject != null && getActivity() != null) {
                        com.microsoft.clarity.xl.e.a("getMiniScorecardApi jsonObject " + jsonObject.toString());
                        JSONObject miniScoreObj = null;
                        try {
                            miniScoreObj = new JSONObject(jsonObject.toString());

                            // Always passes false as isRefresh, so the sponsor, streaming
                            // purchase, stream details and match settings steps in bindSummary run
                            // on every fetched mini score, including pull-to-refresh.
                            bindSummary(miniScoreObj, false);
                            // Set up after binding on every success; setupMiddleAd removes any
                            // pending ad task before posting, so repeated refreshes leave at most
                            // one pending.
                            setupMiddleAd();
                            loadBottomAd();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The spinner stops even when parsing failed, because the catch above does
                        // not return.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        };

        // The "get_mini_score" tag lets onStop cancel this request.
        com.microsoft.clarity.d7.a.b("get_mini_score", NorviRex.apiService.getMiniScorecard(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), "" + matchId), apiCallback);
    }

    /**
     * Shows the bottom medium-rectangle banner only when g.e allows ads, app ad settings exist,
     * and the summary-bottom setting is 1.
     */
    private void loadBottomAd() {
        if (g.e(requireActivity()) && NorviRex.getInstance().getAppAdsSettings() != null && NorviRex.getInstance().getAppAdsSettings().getAdmobBannerSummaryBottom() == 1) {
            viewAdBottom.setVisibility(View.VISIBLE);

            final com.microsoft.clarity.c7.a feedStats = new com.microsoft.clarity.c7.a(requireActivity(), viewAdBottom.findViewById(R.id.tvRemoveAds), "REMOVE_ADS_SUMMARY_BOTTOM");
            feedStats.m(BannerPlacementBuilder.MEDIUM_RECTANGLE);
            feedStats.s(requireActivity(), (LinearLayout) viewAdBottom.findViewById(R.id.lnrAdView), (LinearLayout) viewAdBottom.findViewById(R.id.lnrAdHolder),
                    (BannerView) viewAdBottom.findViewById(R.id.bannerView), getString(R.string.admob_banner_summary_bottom), new com.microsoft.clarity.c7.b() {
                        @Override
                        public void onAdLoaded() {
                            // The load callback can arrive after detachment, so the remove-ads
                            // label is only hidden while attached.
                            if (isAdded()) {
                                viewAdBottom.findViewById(R.id.tvRemoveAds).setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void a() {
                        }
                    });
        }
    }

    /**
     * Called by the host with a formatted count; only when the payload's is_display_view is 1 are
     * the view counters shown, otherwise the whole block is hidden.
     */
    public void showLiveViews(String liveViews) {
        if (displayView == 1) {
            layViews.setVisibility(View.VISIBLE);
            layLiveViews.setVisibility(View.VISIBLE);
            tvLiveViews.setText(liveViews);
        } else {
            layViews.setVisibility(View.GONE);
        }
    }

    /**
     * Same gate as showLiveViews, for the total view count; the live-views row is not touched
     * here.
     */
    public void showTotalViews(String totalViews) {
        if (displayView == 1) {
            layViews.setVisibility(View.VISIBLE);
            tvTotalViews.setText(totalViews);
        } else {
            layViews.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the close icon and, if ads are allowed and the summary-middle setting is 1, schedules
     * the middle banner after the configured first-show delay.
     */
    private void setupMiddleAd() {
        ivCloseMiddleAdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v.x(layAdMiddleAd);
            }
        });

        if (g.e(requireActivity()) && NorviRex.getInstance().getAppAdsSettings() != null && NorviRex.getInstance().getAppAdsSettings().getAdmobBannerSummaryMiddle() == 1) {
            if (handler == null)
                handler = new Handler();

            com.microsoft.clarity.xl.e.a("onAd----- start");
            handler.removeCallbacks(showMiddleAdTask);
            // Settings give seconds; example: 5 becomes 5000 ms before the banner task runs.
            long delayForBanner = NorviRex.getInstance().getAppAdsSettings().getAdmobBannerFirstTimeShowInSeconds() * 1000;
            handler.postDelayed(showMiddleAdTask, delayForBanner);
        }
    }

    /**
     * Loads the middle banner. Once loaded it shows the banner with a countdown for the compulsory
     * display time, then shows the close icon and starts a second timer of the same length that
     * closes the banner by simulating a tap on that icon.
     */
    private Runnable showMiddleAdTask = new Runnable() {
        @Override
        public void run() {
            com.microsoft.clarity.xl.e.a("onAd----- runnable");
            final com.microsoft.clarity.c7.a feedStats = new com.microsoft.clarity.c7.a(requireActivity(), viewAdMiddle.findViewById(R.id.tvRemoveAds), "REMOVE_ADS_SUMMARY_MIDDLE");
            feedStats.m(BannerPlacementBuilder.MEDIUM_RECTANGLE);
            feedStats.n(requireActivity(), (LinearLayout) viewAdMiddle.findViewById(R.id.lnrAdView), (LinearLayout) viewAdMiddle.findViewById(R.id.lnrAdHolder),
                    getString(R.string.admob_banner_summary_middle), new com.microsoft.clarity.c7.b() {
                        @Override
                        public void onAdLoaded() {
                            // v.J is applied to the banner container before the countdown starts.
                            v.J(viewAdMiddle);
                            viewAdMiddle.findViewById(R.id.tvRemoveAds).setVisibility(View.GONE);
                            tvMiddleAdTimer.setVisibility(View.VISIBLE);
                            // Any earlier countdown is cancelled first, so a second load does not
                            // leave two timers writing the label.
                            cancelAdTimer();
                            adTimer = new CountDownTimer(NorviRex.getInstance().getAppAdsSettings().getAdmobBannerAdCompulsoryShowInSeconds() * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Shows the seconds within the current minute as two digits.
                                    // Example: 75000 ms left gives 75 s minus 60 s for the whole
                                    // minute, displayed as "15".
                                    tvMiddleAdTimer.setText(String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                                }

                                @Override
                                public void onFinish() {
                                    // Both timers are cleared before the close timer is recreated,
                                    // so only one close timer can be pending.
                                    cancelAdTimer();
                                    cancelCloseTimer();
                                    ivCloseMiddleAdView.setVisibility(View.VISIBLE);
                                    tvMiddleAdTimer.setVisibility(View.GONE);
                                    adCloseTimer = new CountDownTimer(NorviRex.getInstance().getAppAdsSettings().getAdmobBannerAdCompulsoryShowInSeconds() * 1000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                        }

                                        @Override
                                        public void onFinish() {
                                            cancelCloseTimer();
                                            // callOnClick runs the close listener set in
                                            // setupMiddleAd, so an automatic close behaves like a
                                            // user tap.
                                            ivCloseMiddleAdView.callOnClick();
                                        }
                                    };
                                    adCloseTimer.start();
                                }
                            };
                            adTimer.start();
                        }

                        @Override
                        public void a() {
                        }
                    });
        }
    };

    /**
     * Pull-to-refresh only fetches for live matches, and only 10 s or more after the last accepted
     * refresh. Example: last at T, pull at T + 12 s gives 12000 ms, which passes, so the time
     * resets and a fetch starts. Every other case just stops the spinner.
     */
    @Override
    public void onRefresh() {
        if (((ScoreBoardActivity) getActivity()).isLiveMatch) {
            if (lastRefreshTime > 0 && (System.currentTimeMillis() - lastRefreshTime) >= 10000) {
                lastRefreshTime = System.currentTimeMillis();
                // The fetch matches the current mode: mini score for live, summary for completed.
                if (!showHeroes)
                    fetchMiniScore(true);
                else
                    fetchSummary(true);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Fills the team A block of the completed summary. The first inning sets the score, and for
     * matchInning 1 also the overs line; later innings are appended. Example: innings "150/6" then
     * "120/10" marked all out give "150/6 & 120/10" followed by the all-out text.
     */
    private void populateTeamA(JSONObject teamA, ArrayList<MatchInning> innings) {

        teamAName = teamA.optString("name");
        tvTeamAName.setText(teamAName);

        for (int i = 0; i < innings.size(); i++) {

            if (i == 0) {
                tvTeamAScore.setText(innings.get(i).getScoreSummary());
                if (matchInning == 1) {
                    // The all-out text comes first, then ball or over summary depending on v.f2
                    // for the host's match type.
                    tvTeamAOver.setText(((innings.get(i).getIsAllOut() == 1) ? getString(R.string.all_out) : "")
                            + ((v.f2(((ScoreBoardActivity) getActivity()).matchType)) ?
                            innings.get(i).getBallSummary() : innings.get(i).getOverSummary()
                    ));
                }
            } else {
                // Appended innings carry their own all-out mark; their overs are not shown.
                tvTeamAScore.append(" & " + innings.get(i).getScoreSummary()
                        + ((innings.get(i).getIsAllOut() == 1) ? getString(R.string.all_out) : ""));
            }
        }
    }

    /**
     * Same pattern as populateTeamA for team B; both are called from fetchSummary after the
     * innings lists are built.
     */
    private void populateTeamB(JSONObject teamB, ArrayList<MatchInning> innings) {
        teamBName = teamB.optString("name");
        tvTeamBName.setText(teamBName);
        for (int i = 0; i < innings.size(); i++) {
            if (i == 0) {
                tvTeamBScore.setText(innings.get(i).getScoreSummary());
                if (matchInning == 1) {
                    tvTeamBOver.setText(((innings.get(i).getIsAllOut() == 1) ? getString(R.string.all_out) : "")
                            + ((v.f2(((ScoreBoardActivity) getActivity()).matchType)) ?
                            innings.get(i).getBallSummary() : innings.get(i).getOverSummary()
                    ));
                }
            } else {
                tvTeamBScore.append(" & " + innings.get(i).getScoreSummary()
                        + ((innings.get(i).getIsAllOut() == 1) ? getString(R.string.all_out) : ""));
            }
        }
    }

    /**
     * Fetches and binds the completed-match summary: header, result, innings, best performances,
     * player of the match, sponsors, streams and highlights. Many values are also copied onto the
     * host. Called from setup, from fetchMatchType, on completion of a live match and on refresh.
     */
    public void fetchSummary(final boolean isRefresh) {
        com.microsoft.clarity.d7.n apiCallback = new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {

                // Stops here if the fragment is no longer attached when the response arrives.
                if (!isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);

                    if (g.o(getActivity(), errorResponse))
                        v.G3(getActivity(), errorResponse, true);
                    else {
                        txt_error.setVisibility(View.VISIBLE);
                        txt_error.setText(errorResponse.getMessage());
                    }

                } else {
                    relError.setVisibility(View.GONE);
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();

                    if (jsonObject != null && getActivity() != null) {
                        com.microsoft.clarity.xl.e.a("jsonObject " + jsonObject.toString());

                        try {
                            // The bottom banner is requested before parsing, so it appears even if
                            // a later step throws.
                            loadBottomAd();

                            // Forces completed mode and records it in the intent; the adapters
                            // built below take showHeroes, so it has to be set first.
                            showHeroes = true;
                            tvPinScore.setVisibility(View.GONE);
                            if (getActivity() != null && getActivity().getIntent() != null) {
                                getActivity().getIntent().putExtra("showHeroes", showHeroes);
                            }

                            // The live commentary list is hidden in completed mode.
                            commentaryRecyclerView.setVisibility(View.GONE);

                            btnFullCommentary.setText(getString(R.string.scorecard_right));

                            // This local shadows the matchData field, so the field keeps the last
                            // live payload.
                            JSONObject matchData = new JSONObject(jsonObject.toString());

                            ((ScoreBoardActivity) getActivity()).updateInfo(matchData, false);

                            // groundId is kept both here and on the host; the single-stream player
                            // reads this field.
                            groundId = matchData.optInt("ground_id");
                            ((ScoreBoardActivity) getActivity()).groundId = groundId;
                            ((ScoreBoardActivity) getActivity()).matchType = matchData.optString("match_type");
                            ((ScoreBoardActivity) getActivity()).inReviewFlag = matchData.optInt("is_in_review");

                            displayView = matchData.optInt("is_display_view");

                            tournamentName = matchData.optString("tournament_name");
                            tournamentRoundName = matchData.optString("tournament_round_name");
                            gson = new Gson();

                            // Streams are only replaced when the array is present and non-empty.
                            JSONArray streamingArray = matchData.optJSONArray("streaming_details");
                            if (streamingArray != null && streamingArray.length() > 0) {
                                streamList.clear();
                                for (int i = 0; i < streamingArray.length(); i++) {
                                    streamList.add(gson.fromJson(streamingArray.getJSONObject(i).toString(), StreamDetails.class));
                                }
                            }

                            String ballType = matchData.optString("ball_type");

                            // Example: "LEATHER" becomes "leather" and then "Leather". When v.l2
                            // is true for the value, the ball type label is hidden instead.
                            if (!v.l2(ballType)) {
                                ballType = ballType.toLowerCase();
                                ballType = ballType.substring(0, 1).toUpperCase() + ballType.substring(1);
                            } else {
                                txtBallType.setVisibility(View.GONE);
                            }

                            ((ScoreBoardActivity) getActivity()).tournamentRoundId = matchData.optInt("tournament_round_id");

                            currentInning = matchData.optInt("current_inning");
                            String matchEvent = matchData.optString("match_event");

                            // Example: tournament "Spring Cup" with round "Final" shows "Spring
                            // Cup (Final)"; with v.l2 true for the round name, only "Spring Cup".
                            if (!v.l2(tournamentName)) {
                                String tournaName = tournamentName + ((v.l2(tournamentRoundName)) ? "" : " (" + tournamentRoundName + ")");
                                txt_tournament.setText(tournaName);
                            } else {
                                txt_tournament.setText("Individual match");
                            }

                            ((ScoreBoardActivity) getActivity()).matchDate = v.n(matchData.optString("start_datetime"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa");
                            ((ScoreBoardActivity) getActivity()).tournamentDisplayName = txt_tournament.getText().toString();
                            ((ScoreBoardActivity) getActivity()).roundName = tournamentRoundName;
                            ((ScoreBoardActivity) getActivity()).tournamentName = tournamentName;
                            ((ScoreBoardActivity) getActivity()).scorecardLink = matchData.optString("tiny_share_url");

                            // hide insights card for ball by ball, custom and practice formats
                            if (v.f2(((ScoreBoardActivity) getActivity()).matchType)
                                    || v.D2(((ScoreBoardActivity) getActivity()).matchType) || v.i2(((ScoreBoardActivity) getActivity()).matchType)) {
                                cardViewInsights.setVisibility(View.GONE);
                            }

                            JSONObject matchSummary = matchData.optJSONObject("match_summary");

                            // The result line is hidden when there is no summary object or when
                            // v.l2 is true for the trimmed summary.
                            if (matchSummary == null || v.l2(matchSummary.optString("summary").trim())) {
                                txtWinBy.setVisibility(View.GONE);
                            } else {
                                String winMsg = matchSummary.optString("summary").trim();
                                // The match event is appended in brackets unless v.l2 is true for
                                // it; the same text goes to the host as the match result.
                                String finalMsg = winMsg + ((v.l2(matchEvent)) ? "" : " (" + matchEvent + ")");
                                txtWinBy.setText(finalMsg);
                                ((ScoreBoardActivity) getActivity()).setMatchResult(finalMsg);
                            }

                            matchInning = matchData.optInt("match_inning");

                            if (getActivity() != null && getActivity() instanceof ScoreBoardActivity) {
                                ((ScoreBoardActivity) getActivity()).matchInning = matchInning;
                            }
                            // Example: overs 20 with matchInning 1 shows "Match of 20 overs" and
                            // the host subtitle "20 overs".
                            if (matchInning == 1) {
                                txtMatchOver.setText("Match of " + matchData.optInt("overs") + " overs");
                                ((ScoreBoardActivity) getActivity()).matchSubtitle = matchData.optInt("overs") + " overs";
                            } else {
                                txtMatchOver.setText("Test Match");
                                ((ScoreBoardActivity) getActivity()).matchSubtitle = "Test Match";
                            }
                            txtBallType.setText("(" + ballType + " ball)");
                            matchResult = matchData.optString("match_result");

                            // Completed styling: dark grey status card, "RESULT" label (which
                            // onClick later reads) and the result-oriented insights message.
                            cvMatchStatus.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.dark_gray));
                            tvMatchType.setText("RESULT");
                            tvInsightsMessage.setText(getString(R.string.what_went_right_wrong));
                            shareMessage = matchData.optString("share_message");

                            JSONObject teamA = matchData.optJSONObject("team_a");
                            JSONObject teamB = matchData.optJSONObject("team_b");

                            // getString and getInt throw JSONException when a key is missing,
                            // which skips the rest of the binding through the catch at the end.
                            String tAName = teamA.getString("name").trim();
                            String tBName = teamB.getString("name").trim();

                            ((ScoreBoardActivity) getActivity()).teamAName = tAName;
                            ((ScoreBoardActivity) getActivity()).teamBName = tBName;

                            ((ScoreBoardActivity) getActivity()).updateTitle(tAName + " vs " + tBName);

                            // Completed mode removes the bottom padding that live mode adds.
                            nestedScrollView.setPadding(0, 0, 0, 0);

                            int tAId = teamA.getInt("id");
                            int tBId = teamB.getInt("id");

                            ArrayList<MatchInning> tAInnings = new ArrayList<>();
                            ArrayList<MatchInning> tBInnings = new ArrayList<>();

                            JSONArray tAInningArray = teamA.optJSONArray("innings");
                            JSONArray tBInningArray = teamB.optJSONArray("innings");

                            // Each inning object is wrapped with its team name; a missing or empty
                            // innings array leaves the list empty.
                            if (tAInningArray != null && tAInningArray.length() > 0) {
                                for (int i = 0; i < tAInningArray.length(); i++) {
                                    JSONObject jsonObject1 = tAInningArray.getJSONObject(i);
                                    tAInnings.add(new MatchInning(jsonObject1, tAName));
                                }
                            }


                            if (tBInningArray != null && tBInningArray.length() > 0) {
                                for (int i = 0; i < tBInningArray.length(); i++) {
                                    JSONObject jsonObject1 = tBInningArray.getJSONObject(i);
                                    tBInnings.add(new MatchInning(jsonObject1, tBName));
                                }
                            }

                            // Clearing and notifying empties the rows of the old adapters, which
                            // still hold these lists; new lists and adapters follow only when
                            // best_performances has the matching array.
                            battingDetails.clear();
                            bowlingDetails.clear();

                            if (battingAdapter != null) {
                                battingAdapter.notifyDataSetChanged();
                            }

                            if (bowlingAdapter != null)
                                bowlingAdapter.notifyDataSetChanged();

                            populateTeamA(teamA, tAInnings);
                            populateTeamB(teamB, tBInnings);


                            // Completed mode shows the best-performance card and hides the live
                            // batting and bowling block and the run rate row.
                            cardBestPerform.setVisibility(View.VISIBLE);
                            layBatBowl.setVisibility(View.GONE);
                            lnrRunRate.setVisibility(View.GONE);

                            JSONObject playerOfMatch = matchData.optJSONObject("player_of_the_match");

                            JSONObject bestPerformances = matchData.optJSONObject("best_performances");
                            if (bestPerformances != null) {

                                JSONArray battingArray = bestPerformances.optJSONArray("batting");


                                if (battingArray != null) {

                                    battingDetails = new ArrayList<>();

                                    for (int i = 0; i < battingArray.length(); i++) {

                                        // When a batting entry belongs to the player of the match,
                                        // its inning is stored on that player's JSON as
                                        // inning_bat; the wagon wheel link reads it later.
                                        if (playerOfMatch != null && playerOfMatch.optInt("player_id") == battingArray.getJSONObject(i).optInt("player_id")) {
                                            playerOfMatch.put("inning_bat", battingArray.getJSONObject(i).optInt("inning"));
                                        }

                                        battingDetails.add(new InningBattingDetail(battingArray.getJSONObject(i)));
                                    }

                                    // showHeroes was set to true above, so the completed list
                                    // receives this adapter.
                                    battingAdapter = new SummaryBattingAdapter(R.layout.raw_score, battingDetails, getActivity(), matchInning, ((ScoreBoardActivity) SummaryFragment.this.getActivity()).matchType, showHeroes);
                                    if (showHeroes) {
                                        recyclerViewBatsman.setAdapter(battingAdapter);
                                    } else {
                                        recyclerViewBatsmanLive.setAdapter(battingAdapter);
                                    }
                                }

                                JSONArray bowlingArray = bestPerformances.optJSONArray("bowling");
                                if (bowlingArray != null) {
                                    bowlingDetails = new ArrayList<>();
                                    for (int i = 0; i < bowlingArray.length(); i++) {

                                        // Same tagging for bowling, stored as inning_bowl.
                                        if (playerOfMatch != null && playerOfMatch.optInt("player_id") == bowlingArray.getJSONObject(i).optInt("player_id")) {
                                            playerOfMatch.put("inning_bowl", bowlingArray.getJSONObject(i).optInt("inning"));
                                        }

                                        bowlingDetails.add(new InningBowlingDetail(bowlingArray.getJSONObject(i)));
                                    }

                                    // When v.f2 is true for the match type, both bowling headers
                                    // drop the economy column and relabel two columns "0s" and
                                    // "B".
                                    if (v.f2(((ScoreBoardActivity) getActivity()).matchType)) {
                                        tvBowlingHeaderEconomy.setVisibility(View.GONE);
                                        tvBowlingHeaderMaiden.setText("0s");
                                        tvBowlingHeaderOver.setText("B");
                                        tvBowlingHeaderBestBowlerEconomy.setVisibility(View.GONE);
                                        tvBowlingHeaderBestBowlerMaiden.setText("0s");
                                        tvBowlingHeaderBestBowlerOver.setText("B");
                                    }

                                    bowlingAdapter = new SummaryBowlingAdapter(R.layout.raw_bowling, bowlingDetails, getActivity(), showHeroes);
                                    if (showHeroes) {
                                        lnrBowlingHeader.setBackgroundResource(R.color.white);
                                        recyclerViewBowler.setAdapter(bowlingAdapter);
                                    } else {
                                        recyclerViewBowlerLive.setAdapter(bowlingAdapter);
                                    }
                                }
                            }

                            txtLastWkt.setVisibility(View.GONE);
                            txtLastWktTitle.setVisibility(View.GONE);
                            txtPtnr.setVisibility(View.GONE);
                            txtPtnrTitle.setVisibility(View.GONE);

                            // Quick insights are shown 2 s later and only if still attached; the
                            // runnable reads the insight array from the local payload.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) {
                                        showQuickInsights(matchData.optJSONArray("insight_statements"), true);
                                    }
                                }
                            }, 2000);
                            rltTeamBDetails.setVisibility(View.VISIBLE);

                            //show POM info
                            if (playerOfMatch != null && playerOfMatch.has("player_name") && !v.D2(((ScoreBoardActivity) getActivity()).matchType)) {
                                com.microsoft.clarity.xl.e.a(playerOfMatch.toString());
                                cardPlayerOfMatch.setVisibility(View.VISIBLE);
                                SquaredImageView playerPhoto = cardPlayerOfMatch.findViewById(R.id.ivPlayer);
                                TextView tvTitle = cardPlayerOfMatch.findViewById(R.id.tvTitle);
                                TextView tvDetail = cardPlayerOfMatch.findViewById(R.id.tvDetail);
                                TextView tvTeamNameOfPlayer = cardPlayerOfMatch.findViewById(R.id.tvTeamNameOfPlayer);
                                TextView tvWagonWheel = cardPlayerOfMatch.findViewById(R.id.tvWagonWheel);
                                LinearLayout layPOM = cardPlayerOfMatch.findViewById(R.id.layPOM);

                                String playerName = playerOfMatch.optString("player_name");
                                String profilePhoto = playerOfMatch.optString("profile_photo");

                                tvTitle.setText("Player of the match");
                                tvDetail.setText(playerName);
                                tvTeamNameOfPlayer.setText(" (" + playerOfMatch.optString("team_name") + ")");
                                int playerId = playerOfMatch.optInt("player_id");
                                logPlayerOfMatchView(playerId);
                                // Loads the player photo into the card's image view through v.q3.
                                v.q3(getActivity(), profilePhoto, playerPhoto, true,
                                        true, -1, false, null, "s", "user_profile/");

                                // The wagon wheel link appears only when the player was found in
                                // the batting or bowling best performances above.
                                if (playerOfMatch.optInt("inning_bat") > 0 || playerOfMatch.optInt("inning_bowl") > 0) {
                                    tvWagonWheel.setVisibility(View.VISIBLE);
                                    tvWagonWheel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view1) {
                                            // For match types where v.f2, v.D2 or v.i2 is true the
                                            // link goes to v.a3 with the player id; logged-out
                                            // users get the login prompt; otherwise the player's
                                            // match detail opens.
                                            if (v.f2(((ScoreBoardActivity) getActivity()).matchType)
                                                    || v.D2(((ScoreBoardActivity) getActivity()).matchType) || v.i2(((ScoreBoardActivity) getActivity()).matchType)) {
                                                v.a3((AppCompatActivity) getActivity(), playerId, null,
                                                        null);
                                            } else if (NorviRex.getInstance().isUserLoggedOut()) {
                                                v.T3(getActivity(), getString(R.string.please_login_msg), 3, false);
                                            } else {
                                                Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                                                intent.putExtra("playerId", playerId);
                                                intent.putExtra("match_id", matchId);

                                                // The other inning is derived from the one found.
                                                // Example: inning_bat 2 sends extra_match_innings 2
                                                // and extra_inning_bowl 1. With no batting inning,
                                                // inning_bowl 1 sends extra_inning_bowl 1 and
                                                // extra_match_innings 2.
                                                if (playerOfMatch.optInt("inning_bat") > 0) {
                                                    intent.putExtra("extra_match_innings", playerOfMatch.optInt("inning_bat"));

                                                    if (playerOfMatch.optInt("inning_bat") == 1) {
                                                        intent.putExtra("extra_inning_bowl", 2);
                                                    } else {
                                                        intent.putExtra("extra_inning_bowl", 1);
                                                    }

                                                } else if (playerOfMatch.optInt("inning_bowl") > 0) {
                                                    intent.putExtra("extra_inning_bowl", playerOfMatch.optInt("inning_bowl"));

                                                    if (playerOfMatch.optInt("inning_bowl") == 1) {
                                                        intent.putExtra("extra_match_innings", 2);
                                                    } else {
                                                        intent.putExtra("extra_match_innings", 1);
                                                    }
                                                }

                                                intent.putExtra("isBatsman", true);
                                                intent.putExtra("match", ((ScoreBoardActivity) getActivity()).matchModel);
                                                intent.putExtra("extra_tournament_name", v.l2(((ScoreBoardActivity) getActivity()).tournamentDisplayName)
                                                        ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentDisplayName);
                                                startActivity(intent);
                                            }
                                        }
                                    });

                                    // A tap anywhere on the player block acts like a tap on the
                                    // wagon wheel link.
                                    layPOM.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view1) {
                                            tvWagonWheel.callOnClick();
                                        }
                                    });
                                }

                                // The photo always opens v.a3 with the player id, whatever the
                                // match type.
                                playerPhoto.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view1) {
                                        v.a3((AppCompatActivity) getActivity(), playerId, null,
                                                null);
                                    }
                                });
                            }

                            ((ScoreBoardActivity) getActivity()).setStreamDetails(streamList);
                            ((ScoreBoardActivity) getActivity()).setStreamingPurchaseInfo(0, 0, 0, 0);

                            tournamentId = matchData.optInt("tournament_id");
                            int tournamentRoundId = matchData.optInt("tournament_round_id");

                            String tournamentCategory = matchData.optString("tournament_category");

                            // PREMIUM tournaments with a positive id load that tournament's
                            // sponsors; anything else gives the host the tournament id and city id
                            // instead.
                            if (!TextUtils.isEmpty(tournamentCategory) && tournamentId > 0 && tournamentCategory.equalsIgnoreCase("PREMIUM"))
                                ((ScoreBoardActivity) getActivity()).loadTournamentSponsors(tournamentId);
                            else
                                ((ScoreBoardActivity) getActivity()).onEmptyCallback(tournamentId, matchData.optInt("city_id"));

                            // Only logged-in users trigger the host's match settings load; -1
                            // stands in for an individual match with no tournament.
                            if (!NorviRex.getInstance().isUserLoggedOut()) {
                                ((ScoreBoardActivity) getActivity()).getMatchSettings(tournamentId > 0 ? tournamentId : -1);
                            }
                            ((ScoreBoardActivity) getActivity()).setMatchDetails(tAId, tBId, tournamentId, tournamentRoundId, matchData);

                            // highlights
                            JSONArray highlightArray = matchData.optJSONArray("highlight_video");
                            // Highlights need a non-empty highlight_video array and the same g.d
                            // check that gates insights.
                            if (highlightArray != null && highlightArray.length() > 0 && g.d(getActivity())) {
                                highlightList.clear();
                                for (int i = 0; i < highlightArray.length(); i++) {
                                    CommentaryModel commentaryModel = new CommentaryModel();
                                    commentaryModel.setVideoHighLight(highlightArray.getJSONObject(i));
                                    highlightList.add(commentaryModel);
                                }

                                if (highlightList.size() > 0) {
                                    layHighlights.setVisibility(View.VISIBLE);
                                    // The remove-then-add pair keeps exactly one highlight
                                    // listener on the list however many times the summary is
                                    // refreshed.
                                    recyclerViewHighlight.setOnFlingListener(null);
                                    new com.microsoft.clarity.a7.d(Gravity.START, false).b(recyclerViewHighlight);
                                    recyclerViewHighlight.removeOnItemTouchListener(highlightClickListener);
                                    recyclerViewHighlight.addOnItemTouchListener(highlightClickListener);

                                    highlightAdapter = new MatchHighlightAdapterKt(getActivity(), R.layout.raw_match_highlight_video, highlightList);
                                    recyclerViewHighlight.setAdapter(highlightAdapter);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The spinner stops after success or a parse failure.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        };

        // The "get_summary" tag lets onStop cancel this request.
        com.microsoft.clarity.d7.a.b("get_summary", NorviRex.apiService.getMatchSummary(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), "" + matchId), apiCallback);
    }

    /**
     * handle commentary and show animation of card in live match commentary
     *
     * @param commentaryObj Commentary json model array
     */
    private void setupCommentary(JSONArray commentaryObj, boolean isRefresh, boolean isLive) {
        ArrayList<CommentaryModel> comtryList = new ArrayList<>();
        // Reset on every call, so a stale pinned item from an earlier refresh is never re-added.
        pinnedCommentary = null;

        try {
            for (int i = 0; i < commentaryObj.length(); i++) {
                CommentaryModel commentaryModel = new CommentaryModel(commentaryObj.getJSONObject(i));
                // Items with item type 0 or below are dropped.
                if (commentaryModel.getItemType() > 0) {
                    // Only on a refresh with more than one item is the first item pinned. Example:
                    // a refresh with 5 items pins the first and builds the adapter with 4, then
                    // adds the pinned one back at the top, giving 5 rows.
                    if (i == 0 && isRefresh && commentaryObj.length() > 1) {
                        pinnedCommentary = commentaryModel;
                    } else {
                        comtryList.add(commentaryModel);
                    }
                }
            }

            //show commentary card else hide the card
            if (comtryList.size() > 0) {
                cardCommentary.setVisibility(View.VISIBLE);
                CommentaryAdapter commentaryAdapter = new CommentaryAdapter(comtryList, getContext(), ((ScoreBoardActivity) getActivity()).matchType);
                commentaryRecyclerView.setAdapter(commentaryAdapter);

                // The animation choice depends on the type of the newest item, which is the pinned
                // one when present.
                int itemType = 0;
                if (pinnedCommentary != null) {
                    itemType = pinnedCommentary.getItemType();
                } else if (comtryList.size() > 0) {
                    itemType = comtryList.get(0).getItemType();
                }

                //handle comment animation
                if (itemType == 11 || comtryList.size() <= 1) {
                    ((ScoreBoardActivity) getActivity()).showBoundaryAnimation(pinnedCommentary != null ? pinnedCommentary : comtryList.get(0), isRefresh, isLive, undoFlag);
                } else {
                    ((ScoreBoardActivity) getActivity()).showBoundaryAnimation(pinnedCommentary != null ? comtryList.get(0) : comtryList.get(1), isRefresh, isLive, undoFlag);
                }

                //if pinned commentary add in top
                if (isRefresh && pinnedCommentary != null && isAdded()) {
                    commentaryAdapter.addData(0, pinnedCommentary);
                    commentaryRecyclerView.scrollToPosition(0);
                }
            } else {
                cardCommentary.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * switch this screen to the scorecard of a completed match
     */
    public void switchToScorecard() {
        showHeroes = true;
        tvPinScore.setVisibility(View.GONE);
        if (getActivity() != null && getActivity().getIntent() != null) {
            getActivity().getIntent().putExtra("showHeroes", showHeroes);
        }

        btnFullCommentary.setText(getString(R.string.scorecard_right));
        fetchSummary(true);
        ((ScoreBoardActivity) getActivity()).reloadMatchType();
    }

    /**
     * Binds a live-match payload, from fetchMiniScore (isRefresh false) or a pushed update through
     * onMatchUpdate (isRefresh true). It fills the header, the run rates, batsmen and bowlers,
     * commentary, the last wicket, the partnership, streams and insights, and passes many values
     * to the host. A payload of type 3 switches to the completed summary.
     */
    private void bindSummary(JSONObject matchData, boolean isRefresh) {
        try {

            // A late response after detachment is dropped before anything is written.
            if (getActivity() == null || !isAdded()) return;

            ((ScoreBoardActivity) getActivity()).updateInfo(matchData, isRefresh);

            // Kept for the More bottom sheet.
            this.matchData = matchData;
            displayView = matchData.optInt("is_display_view");
            undoFlag = matchData.optInt("is_undo");
            superOver = matchData.optInt("is_super_over");
            tournamentName = matchData.optString("tournament_name");
            ((ScoreBoardActivity) getActivity()).matchType = matchData.optString("match_type");
            ((ScoreBoardActivity) getActivity()).inReviewFlag = matchData.optInt("is_in_review");

            tournamentRoundName = matchData.optString("tournament_round_name");
            // The power play label shows only while is_powerplay_ongoing is 1; a positive number,
            // e.g. 2, fills the formatted label.
            tvPowerPlay.setVisibility(matchData.optInt("is_powerplay_ongoing") == 1 ? View.VISIBLE : View.GONE);
            String powerPlayNo = matchData.optInt("powerplay_number") + "";
            if (matchData.optInt("powerplay_number") > 0) {
                tvPowerPlay.setText(getString(R.string.power_play_number_display, powerPlayNo));
            }

            // When v.f2, v.D2 or v.i2 is true for the match type, the insights card, the run rate
            // row and the More link are hidden.
            if (v.f2(((ScoreBoardActivity) getActivity()).matchType)
                    || v.D2(((ScoreBoardActivity) getActivity()).matchType) || v.i2(((ScoreBoardActivity) getActivity()).matchType)) {
                cardViewInsights.setVisibility(View.GONE);
                lnrRunRate.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);
            }

            gson = new Gson();

            // Streams are replaced only when the payload carries a non-empty streaming_details
            // array.
            JSONArray streamingArray = matchData.optJSONArray("streaming_details");
            if (streamingArray != null && streamingArray.length() > 0) {
                streamList.clear();
                for (int i = 0; i < streamingArray.length(); i++) {
                    streamList.add(gson.fromJson(streamingArray.getJSONObject(i).toString(), StreamDetails.class));
                }
            }

            String ballType = matchData.optString("ball_type");

            // Capitalises the first letter, e.g. "tennis" to "Tennis"; otherwise the ball type
            // label is hidden.
            if (!v.l2(ballType)) {
                ballType = ballType.toLowerCase();
                ballType = ballType.substring(0, 1).toUpperCase() + ballType.substring(1);
            } else {
                txtBallType.setVisibility(View.GONE);
            }

            ((ScoreBoardActivity) getActivity()).tournamentRoundId = matchData.optInt("tournament_round_id");

            currentInning = matchData.optInt("current_inning");
            matchInning = matchData.optInt("match_inning");

            if (getActivity() != null && getActivity() instanceof ScoreBoardActivity) {
                ((ScoreBoardActivity) getActivity()).matchInning = matchInning;
            }

            String title = "Individual match";
            String finalMsg = "";
            String runRate = "";
            String matchEvent = matchData.optString("match_event");

            if (!v.l2(tournamentName)) {
                String finalTitle = tournamentName + ((v.l2(tournamentRoundName)) ? "" : " (" + tournamentRoundName + ")");
                txt_tournament.setText(finalTitle);
            } else {
                txt_tournament.setText(title);
            }

            ((ScoreBoardActivity) getActivity()).matchDate = v.n(matchData.optString("start_datetime"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa");
            ((ScoreBoardActivity) getActivity()).tournamentDisplayName = txt_tournament.getText().toString();
            ((ScoreBoardActivity) getActivity()).roundName = tournamentRoundName;
            ((ScoreBoardActivity) getActivity()).tournamentName = tournamentName;
            ((ScoreBoardActivity) getActivity()).scorecardLink = matchData.optString("tiny_share_url");

            JSONObject matchSummary = matchData.optJSONObject("match_summary");

            // The required rate only comes from the match summary; it stays empty when the summary
            // is missing.
            String rrr = "";
            if (matchSummary == null || v.l2(matchSummary.optString("summary").trim())) {
                txtWinBy.setVisibility(View.GONE);
            } else {
                String winMsg = matchSummary.optString("summary").trim();
                rrr = matchSummary.optString("rrr");
                finalMsg = winMsg + ((v.l2(matchEvent)) ? "" : " (" + matchEvent + ")");
                txtWinBy.setText(finalMsg);
                ((ScoreBoardActivity) getActivity()).setMatchResult(finalMsg);

                // A target of "-" or one where v.l2 is true hides both the target value and its
                // title.
                if (!v.l2(matchSummary.optString("target")) && !matchSummary.optString("target").equalsIgnoreCase("-")) {
                    tvTarget.setText(matchSummary.optString("target"));
                } else {
                    tvTarget.setVisibility(View.GONE);
                    tvTargetTitle.setVisibility(View.GONE);
                }
            }

            // Non-limited matches also show the current inning, or the super over text when
            // is_super_over is 1.
            if (matchInning == 1) {
                txtMatchOver.setText("Match of " + matchData.optInt("overs") + " overs");
                ((ScoreBoardActivity) getActivity()).matchSubtitle = matchData.optInt("overs") + " overs";
            } else {
                txtMatchOver.setText("Test Match");
                ((ScoreBoardActivity) getActivity()).matchSubtitle = "Test Match";
                tvTeamInning.setVisibility(View.VISIBLE);
                tvTeamInning.setText("(" + ((superOver == 1) ? getString(R.string.super_over) : v.B0(currentInning)) + ")");
            }

            txtBallType.setText("(" + ballType + " ball)");

            /* match status */
            String status = matchData.optString("status");
            // type 3 marks a completed match; any other value is treated as still running.
            int type = matchData.optInt("type");
            String matchEventType = matchData.optString("match_event_type");
            matchResult = matchData.optString("match_result");

            JSONObject teamA = matchData.optJSONObject("team_a");
            JSONObject teamB = matchData.optJSONObject("team_b");
            String tAName = teamA.getString("name");
            String tBName = teamB.getString("name");
            ((ScoreBoardActivity) getActivity()).teamAName = tAName;
            ((ScoreBoardActivity) getActivity()).teamBName = tBName;

            //stumps mtype status for test
            if (v.l2(matchEventType) || !(matchEventType.equalsIgnoreCase("STUMPS")
                    || matchEventType.equalsIgnoreCase("HOLD"))) {
                // type 3: match completed
                if (type != 3) {
                    // Live styling: red status card, "LIVE" label, and 56 dp of bottom padding
                    // under the scroll content.
                    cvMatchStatus.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.red_text));
                    tvMatchType.setText("LIVE");

                    ((ScoreBoardActivity) getActivity()).setTitle(tAName + " vs " + tBName);

                    nestedScrollView.setPadding(0, 0, 0, v.y(getActivity(), 56));
                } else {
                    // A completed payload gets result styling, asks the host to reload the match
                    // type, and then fetches the full summary.
                    cvMatchStatus.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.dark_gray));
                    tvMatchType.setText("RESULT");
                    ((ScoreBoardActivity) getActivity()).updateTitle(tAName + " vs " + tBName);
                    nestedScrollView.setPadding(0, 0, 0, 0);

                    ((ScoreBoardActivity) getActivity()).reloadMatchType();

                    fetchSummary(false);
                }
            } else {
                // STUMPS or HOLD is shown as the label on a fixed grey card.
                tvMatchType.setText(matchEventType);
                cvMatchStatus.setCardBackgroundColor(Color.parseColor("#72797f"));

                ((ScoreBoardActivity) getActivity()).setTitle(tAName + " vs " + tBName);
            }

            // log innings break event
            if (!v.l2(matchEventType) && matchEventType.equalsIgnoreCase("INNING-BREAK")) {
                try {
                    q.a(getActivity()).b("innings_break", "matchid", String.valueOf(matchId),
                            "userId", (NorviRex.getInstance().isUserLoggedOut()) ? "-1" : String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()),
                            "tournamentId", String.valueOf(tournamentId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            shareMessage = matchData.optString("share_message");

            int tAId = teamA.getInt("id");
            int tBId = teamB.getInt("id");

            ArrayList<MatchInning> tAInnings = new ArrayList<>();
            ArrayList<MatchInning> tBInnings = new ArrayList<>();

            JSONArray tAInningArray = teamA.optJSONArray("innings");
            JSONArray tBInningArray = teamB.optJSONArray("innings");

            if (tAInningArray != null && tAInningArray.length() > 0) {
                for (int i = 0; i < tAInningArray.length(); i++) {
                    JSONObject jsonObject = tAInningArray.getJSONObject(i);
                    tAInnings.add(new MatchInning(jsonObject, teamA.optString("name")));
                }
            }


            if (tBInningArray != null && tBInningArray.length() > 0) {
                for (int i = 0; i < tBInningArray.length(); i++) {
                    JSONObject jsonObject = tBInningArray.getJSONObject(i);
                    tBInnings.add(new MatchInning(jsonObject, teamB.optString("name")));
                }
            }

            battingDetails.clear();
            bowlingDetails.clear();

            if (battingAdapter != null) {
                battingAdapter.notifyDataSetChanged();
            }

            if (bowlingAdapter != null)
                bowlingAdapter.notifyDataSetChanged();


            // The team whose inning number equals currentInning goes into slot A and the other
            // team into slot B with its last inning's overs. Example: currentInning 2 with team B
            // batting puts team B in A and team A in B. If neither team has that inning, the
            // header keeps its old values.
            for (int i = 0; i < tAInnings.size(); i++) {
                if (tAInnings.get(i).getInning() == currentInning) {
                    bindTeamA(false, teamA, tAInnings.get(i));
                    bindTeamB(false, teamB, (tBInnings.size() > 0) ? tBInnings.get(tBInnings.size() - 1).getOverSummary() : null);
                    if (!TextUtils.isEmpty(tAInnings.get(i).getRunRateSummary())) {
                        runRate = tAInnings.get(i).getRunRateSummary();
                        tAInnings.get(i).getRunRateSummary();
                        tvCurrentRunRate.setText(tAInnings.get(i).getRunRateSummary());
                        // The run rate summary is read as HTML for the run rate line.
                        txtRunRate.setText(Html.fromHtml(runRate));
                    }
                    break;
                }
            }

            for (int i = 0; i < tBInnings.size(); i++) {
                if (tBInnings.get(i).getInning() == currentInning) {
                    bindTeamA(false, teamB, tBInnings.get(i));
                    bindTeamB(false, teamA, (tAInnings.size() > 0) ? tAInnings.get(tAInnings.size() - 1).getOverSummary() : null);
                    if (!TextUtils.isEmpty(tBInnings.get(i).getRunRateSummary())) {
                        runRate = tBInnings.get(i).getRunRateSummary();
                        tBInnings.get(i).getRunRateSummary();
                        tvCurrentRunRate.setText(tBInnings.get(i).getRunRateSummary());
                        txtRunRate.setText(Html.fromHtml(runRate));
                    }
                    break;
                }
            }

            // Limited-overs matches show the projected score in inning 1 and the required rate in
            // inning 2.
            if (matchInning == 1) {
                txtMatchOver.setText("Match of " + matchData.optInt("overs") + " overs");
                ((ScoreBoardActivity) getActivity()).matchSubtitle = matchData.optInt("overs") + " overs";
                ivRRDivider.setVisibility(View.VISIBLE);

                if (currentInning == 1) {
                    // The projected score is hidden during an inning break.
                    if (!matchData.optString("match_event_type").equalsIgnoreCase("INNING-BREAK")) {
                        //If INNING-BREAK, ignore Proj score UI
                        lnrRROrProjectedScore.setVisibility(View.VISIBLE);
                        tvRROrProjectedScoreText.setText(getString(R.string.projected_score));
                        tvRROrProjectedScore.setText(matchData.optString("projected_score"));
                        // Example: runRate "8.50" gives "(at 8.50 RPO)".
                        tvRPO.setText("(at " + runRate + " RPO)");
                    } else {
                        lnrRROrProjectedScore.setVisibility(View.GONE);
                    }
                } else if (currentInning == 2) {
                    tvRROrProjectedScoreText.setText(getString(R.string.req));
                    tvRROrProjectedScore.setText(rrr);
                }
            } else {
                lnrRROrProjectedScore.setVisibility(View.GONE);
                txtMatchOver.setText("Test Match");
                ((ScoreBoardActivity) getActivity()).matchSubtitle = "Test Match";
            }

            // From inning 2 on, a required rate is appended on a new line. Example: "7.25" is
            // appended; "0.00" is not.
            if (currentInning > 1 && !v.l2(rrr) && !rrr.endsWith("0.00")) {
                txtRunRate.append("\nRequired Run Rate " + rrr);
            }

            //last5over
            JSONObject last5Over = matchData.optJSONObject("last5_over");

            if (last5Over != null) {
                // Example: runs 32, wickets 2, run rate 6.40 show "32/2 (6.40)". getString throws
                // JSONException when wickets or runrate is missing.
                tvLast5OverRR.setText(last5Over.optString("runs") + "/" + last5Over.getString("wickets") + " (" + last5Over.getString("runrate") + ")");
            }
            //for batting
            boolean isTwoBatsmanShow = false;
            if (matchData.optJSONObject("batsmen") != null) {
                battingDetails = new ArrayList<>();
                JSONObject batsmen = matchData.optJSONObject("batsmen");

                int count = 0;
                // An object whose text is 2 characters or fewer, i.e. "{}", counts as no batsman.
                if (batsmen.optJSONObject("sb") != null && batsmen.optJSONObject("sb").toString().trim().length() > 2) {
                    InningBattingDetail battingDetail = new InningBattingDetail(batsmen.optJSONObject("sb"));
                    battingDetails.add(battingDetail);
                    count = count + 1;
                }
                if (batsmen.optJSONObject("nsb") != null && batsmen.optJSONObject("nsb").toString().trim().length() > 2) {
                    InningBattingDetail battingDetail = new InningBattingDetail(batsmen.optJSONObject("nsb"));
                    battingDetails.add(battingDetail);
                    count = count + 1;
                }

                // Fewer than two batsmen sets the flag that setupCommentary receives as isLive.
                // Example: only the striker present gives count 1, so true.
                if (count < 2) {
                    isTwoBatsmanShow = true;
                }

                // Built with the current showHeroes; in live mode it goes to the live batsman
                // list.
                battingAdapter = new SummaryBattingAdapter(R.layout.raw_score, battingDetails, getActivity(), matchInning, ((ScoreBoardActivity) getActivity()).matchType, showHeroes);
                if (showHeroes) {
                    recyclerViewBatsman.setAdapter(battingAdapter);
                } else {
                    recyclerViewBatsmanLive.setAdapter(battingAdapter);
                }
            }

            if (matchData.optJSONObject("bowlers") != null) {
                JSONObject bowlers = matchData.optJSONObject("bowlers");
                bowlingDetails = new ArrayList<>();
                if (bowlers.optJSONObject("sb") != null) {
                    InningBowlingDetail battingDetail = new InningBowlingDetail(bowlers.optJSONObject("sb"));
                    bowlingDetails.add(battingDetail);
                }

                if (bowlers.optJSONObject("nsb") != null) {
                    InningBowlingDetail battingDetail = new InningBowlingDetail(bowlers.optJSONObject("nsb"));
                    bowlingDetails.add(battingDetail);
                }

                // When v.f2 is true, the bowling headers change as in fetchSummary.
                if (v.f2(((ScoreBoardActivity) getActivity()).matchType)) {
                    tvBowlingHeaderEconomy.setVisibility(View.GONE);
                    tvBowlingHeaderMaiden.setText("0s");
                    tvBowlingHeaderOver.setText("B");
                    tvBowlingHeaderBestBowlerEconomy.setVisibility(View.GONE);
                    tvBowlingHeaderBestBowlerMaiden.setText("0s");
                    tvBowlingHeaderBestBowlerOver.setText("B");
                }

                bowlingAdapter = new SummaryBowlingAdapter(R.layout.raw_bowling, bowlingDetails, getActivity(), showHeroes);
                if (showHeroes) {
                    lnrBowlingHeader.setBackgroundResource(R.color.white);
                    recyclerViewBowler.setAdapter(bowlingAdapter);
                } else {
                    recyclerViewBowlerLive.setAdapter(bowlingAdapter);
                }
            }

            setupCommentary(matchData.optJSONArray("commentary_with_extended_summary"), isRefresh, isTwoBatsmanShow);

            txtRecentOver.setText(matchData.optString("recent_over"));

            // A last wicket of "-", or one where v.l2 is true, hides both the wicket text and its
            // title.
            if (v.l2(matchData.optString("last_wicket")) || matchData.optString("last_wicket").equalsIgnoreCase("-")) {
                txtLastWkt.setVisibility(View.GONE);
                txtLastWktTitle.setVisibility(View.GONE);
            } else {
                txtLastWkt.setText(matchData.optString("last_wicket"));
            }

            // The partnership fills both the short and the detailed labels; otherwise the short
            // pair is hidden.
            if (!v.l2(matchData.optString("current_partnership"))) {
                txtPtnr.setText(matchData.optString("current_partnership"));
                tvCurrentPartnership.setText(matchData.optString("current_partnership"));
            } else {
                txtPtnr.setVisibility(View.GONE);
                txtPtnrTitle.setVisibility(View.GONE);
            }

            tournamentId = matchData.optInt("tournament_id");
            groundId = matchData.optInt("ground_id");
            matchData.optInt("tournament_type");
            int tournamentRoundId = matchData.optInt("tournament_round_id");

            String tournamentCategory = matchData.optString("tournament_category");

            // show ads based on condition current match settings
            if (!isRefresh) {
                // Sponsor choice as in fetchSummary, followed by the streaming purchase flags from
                // the payload.
                if (!TextUtils.isEmpty(tournamentCategory) && tournamentId > 0 && tournamentCategory.equalsIgnoreCase("PREMIUM"))
                    ((ScoreBoardActivity) getActivity()).loadTournamentSponsors(tournamentId);
                else
                    ((ScoreBoardActivity) getActivity()).onEmptyCallback(tournamentId, matchData.optInt("city_id"));

                ((ScoreBoardActivity) getActivity()).setStreamingPurchaseInfo(matchData.optInt("is_enable_tournament_streaming"),
                        matchData.optInt("is_streaming_paid_by_user"), matchData.optInt("streaming_paid_transaction_id"),
                        matchData.optInt("live_streaming_purchased_plan_inning"));
            }

            //IN_BREAK
            int matchUpdateInning = currentInning;
            // During an innings break the stream info refers to the next inning. Example:
            // currentInning 1 with the event "innings break" sends 2.
            if (matchEvent.equalsIgnoreCase("innings break")) {
                matchUpdateInning = currentInning + 1;
            }

            ((ScoreBoardActivity) getActivity()).setStreamInfo(matchUpdateInning, overPlayed, matchEvent, streamList, matchInning);

            // The host's full stream details are only replaced on fetched responses.
            if (!isRefresh)
                ((ScoreBoardActivity) getActivity()).setStreamDetails(streamList);

            if (!NorviRex.getInstance().isUserLoggedOut() && !isRefresh) {
                ((ScoreBoardActivity) getActivity()).getMatchSettings(tournamentId > 0 ? tournamentId : -1);
            }

            ((ScoreBoardActivity) getActivity()).setMatchDetails(tAId, tBId, tournamentId, tournamentRoundId, matchData);

            // delay the quick insights when out batsman, next batsman or next bowler data is present
            JSONObject outBatsman = matchData.optJSONObject("out_batsman");
            JSONObject nextBatsman = matchData.optJSONObject("next_batsman");
            JSONObject nextBowler = matchData.optJSONObject("next_bowler");

            // Without any out or next player data, insights show immediately; otherwise they wait
            // 7 s and show only if still attached.
            if (outBatsman == null && nextBatsman == null && nextBowler == null) {
                showQuickInsights(matchData.optJSONArray("insight_statements"), true);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            showQuickInsights(matchData.optJSONArray("insight_statements"), true);
                        }
                    }
                }, 7 * 1000);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs an award event only when the logged-in user is the player of the match; exceptions are
     * swallowed.
     */
    public void logPlayerOfMatchView(int playerId) {
        try {
            if (!NorviRex.getInstance().isUserLoggedOut() && NorviRex.getInstance().getCurrentUser().getUserId() == playerId) {
                q.a(getActivity()).d("Latest_Awards", "MoM");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills slot A with a team's logo, name, score and overs. Only runs when isLive is false,
     * which is the only value passed here. It also sets the slot's click listener and records
     * overPlayed.
     */
    private void bindTeamA(boolean isLive, JSONObject team, MatchInning inning) {
        if (!isLive) {
            // When v.l2 is true for the logo the placeholder is used; otherwise the logo is loaded
            // and also stored in the host intent as "team_A_logo".
            if (v.l2(team.optString("logo"))) {
                imgTeamA.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                getActivity().getIntent().putExtra("team_A_logo", team.optString("logo"));
                v.q3(getActivity(), team.optString("logo"), imgTeamA, true,
                        true, -1, false, null, "s", "team_logo/");
            }

            teamAName = team.optString("name");
            tvTeamAName.setText(teamAName);

            String summary = inning.getScoreSummary();
            if (!v.l2(summary)) {
                // Scores with "&" pass through v.S2 before display.
                if (summary.contains("&"))
                    tvTeamAScore.setText(v.S2(summary));
                else
                    tvTeamAScore.setText(summary);
            }

            // "Yet To Bat" clears the overs line; otherwise it shows all-out text plus ball or
            // over summary, or nothing when v.l2 is true for the over summary.
            if (summary.equalsIgnoreCase("Yet To Bat")) {
                tvTeamAOver.setText("");
            } else {
                if (!v.l2(inning.getOverSummary())) {
                    tvTeamAOver.setText(((inning.getIsAllOut() == 1) ? getString(R.string.all_out) : "")
                            + ((v.f2(((ScoreBoardActivity) getActivity()).matchType)) ?
                            inning.getBallSummary() : inning.getOverSummary()));
                } else
                    tvTeamAOver.setText("");
            }

            lnrTeamAView.setOnClickListener(this);
            overPlayed = inning.getOverPlayed();
        }
    }

    /**
     * Plays an animation and sets the target visibility when it starts, so a slide-out sets GONE
     * at its first frame. It does nothing when detached.
     */
    public void animateView(View view, int animationId, final boolean show) {
        if (getActivity() != null && isAdded()) {
            Animation animSlideIn = AnimationUtils.loadAnimation(getActivity(), animationId);

            animSlideIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    view.setVisibility(show ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });
            view.startAnimation(animSlideIn);
        }
    }

    /**
     * Fills slot B for the other team from that team's "summary" text and the overs of its last
     * inning, which the caller supplies. It shows nothing when isLive is true.
     */
    private void bindTeamB(boolean isLive, JSONObject otherTeam, String overSummary) {

        if (!isLive) {
            if (v.l2(otherTeam.optString("logo"))) {
                imgTeamB.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                // The logo is also stored in the host intent as "team_B_logo".
                getActivity().getIntent().putExtra("team_B_logo", otherTeam.optString("logo"));
                v.q3(getActivity(), otherTeam.optString("logo"), imgTeamB, true, true, -1, false,
                        null, "s", "team_logo/");
            }

            teamBName = otherTeam.optString("name");
            txtTeamB.setText(teamBName);

            String leadText = otherTeam.optString("summary").trim();

            if (!v.l2(leadText))
                txtTeamBScore.setText(leadText);

            // "Yet To Bat" clears the overs line; otherwise it shows the supplied overs, or
            // nothing when v.l2 is true for them.
            if (leadText.equalsIgnoreCase("Yet To Bat")) {
                txtTeamBRunRate.setText("");
            } else {
                if (!v.l2(overSummary)) {
                    txtTeamBRunRate.setText(overSummary);
                } else {
                    txtTeamBRunRate.setText("");
                }
            }

            lnrTeamBView.setOnClickListener(this);
        }
    }

    /**
     * Re-fetches in the current mode; both paths are treated as refreshes.
     */
    public void refreshScorecard() {
        if (!showHeroes)
            fetchMiniScore(true);
        else
            fetchSummary(true);
    }

    /**
     * Clears the cached rating so the next rate tap fetches again, and tells the host to clear its
     * own copy while attached.
     */
    @Override
    public void e0() {
        ecoSystemRating = null;
        if (isAdded() && getActivity() != null) {
            ((ScoreBoardActivity) getActivity()).clearEcoSystemRating();
        }
    }

    /**
     * Handles a pushed match update: unwraps a "data" object if present, binds live payloads as
     * refreshes, and on completion detaches the host's other tab fragments and switches to the
     * summary.
     */
    public void onMatchUpdate(JSONObject jsonObject) {
        if (jsonObject != null) {

            // A payload with "data" that is not an object becomes null and is ignored.
            if (jsonObject.has("data"))
                jsonObject = jsonObject.optJSONObject("data");

            if (jsonObject == null)
                return;

            try {
                // type 3: match completed
                if (jsonObject.optInt("type") != 3) {
                    bindSummary(jsonObject, true);
                } else {
                    //switch pin match to scorecard
                    if (isAdded()) {
                        //set null commentary child object when match completed
                        ((ScoreBoardActivity) requireActivity()).scoreCardFragment = null;
                        if (((ScoreBoardActivity) requireActivity()).commentaryFragment != null) {
                            ((ScoreBoardActivity) requireActivity()).commentaryFragment.commentaryFragment = null;
                        }
                        ((ScoreBoardActivity) requireActivity()).commentaryFragment = null;
                        ((ScoreBoardActivity) requireActivity()).graphFragment = null;
                        showHeroes = true;
                        if (getActivity() != null && getActivity().getIntent() != null) {
                            getActivity().getIntent().putExtra("showHeroes", showHeroes);
                        }

                        btnFullCommentary.setText(getString(R.string.scorecard_right));

                        // Completed mode hides live commentary, then fetches the summary as a
                        // refresh and asks the host to reload the match type.
                        commentaryRecyclerView.setVisibility(View.GONE);
                        fetchSummary(true);
                        ((ScoreBoardActivity) getActivity()).reloadMatchType();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any tag containing "LIVE" opens live insights with the current statements; every other tag
     * opens past-match insights.
     */
    private void openInsights(String fromTag) {
        Intent intent;

        if (fromTag.contains("LIVE")) {
            intent = new Intent(getActivity(), LiveMatchInsightsActivityKt.class);
            intent.putExtra("pro_from_tag", "SummaryTab");
            intent.putExtra("extra_quick_insights", insightStatements);
        } else {
            intent = new Intent(getActivity(), PastMatchInsightActivityKT.class);
            intent.putExtra("pro_from_tag", "SummaryTab");
        }

        intent.putExtra("match_id", matchId);
        startActivity(intent);
    }

    /**
     * Guests, and matches whose result text contains the abandoned or walkover string, get a
     * message instead of insights. The pro and device checks then match the commentary handler:
     * only a pro user on a device not flagged valid sees the alert dialog.
     */
    public void openMatchInsights(String fromTag) {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            g.H(getActivity(), getString(R.string.please_login_msg));
        } else if (!v.l2(txtWinBy.getText().toString()) && txtWinBy.getText().toString().contains(getString(R.string.abandoned_match))) {
            g.H(getActivity(), getString(R.string.no_match_insight_available));
        } else if (!v.l2(txtWinBy.getText().toString()) && txtWinBy.getText().toString().contains(getString(R.string.walkover))) {
            g.H(getActivity(), getString(R.string.no_match_insight_available));
        } else {
            User user = NorviRex.getInstance().getCurrentUser();
            if (user.getIsPro() == 1) {
                if (user.getIsValidDevice() == 1) {
                    openInsights(fromTag);
                } else {
                    FragmentManager fm = getChildFragmentManager();
                    InsightsAlertFragment alertDialog = InsightsAlertFragment.Companion.newInstance();
                    alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    alertDialog.setCancelable(true);
                    alertDialog.show(fm, "fragment_alert");
                }
            } else {
                openInsights(fromTag);
            }
        }
    }

    @OnClick(R.id.tvPinScore)
    public void onPinMatchScoreClicked() {
        ((ScoreBoardActivity) getActivity()).showPinScoreDialog();
    }

    /**
     * INVISIBLE keeps the space of the rate row when hidden.
     */
    public void setRateHereVisible(boolean show) {
        lnrRateHere.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.tvHowPlayerOfTheMatch)
    public void onPlayerOfTheMatchClicked() {
        ((ScoreBoardActivity) getActivity()).openMvpTab();
    }

    @OnClick(R.id.tvMore)
    public void onMoreClicked() {
        // matchData holds the last live payload, or null if bindSummary never ran.
        MatchSummaryBottomSheet bottomDialog = MatchSummaryBottomSheet.Companion.newInstance(matchData);
        bottomDialog.show(getChildFragmentManager(), bottomDialog.getTag());
    }

    /**
     * Fetches the upcoming-match statements once and caches them; later calls reuse the cache. A
     * response without "statements" leaves the cache null, so the next call asks again.
     */
    public void fetchUpcomingQuickInsights() {
        if (quickInsightsStatements == null) {
            com.microsoft.clarity.d7.n apiCallback = new com.microsoft.clarity.d7.n() {
                @Override
                public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                    if (errorResponse != null) {
                        com.microsoft.clarity.xl.e.a("getUpcomingMatchQuickInsights err " + errorResponse);
                    } else {
                        try {
                            JSONObject jsonObject = baseResponse.getJsonObject();
                            com.microsoft.clarity.xl.e.a("getUpcomingMatchQuickInsights " + jsonObject.toString());
                            if (jsonObject.has("statements")) {
                                quickInsightsStatements = jsonObject.optJSONArray("statements");
                                showInsightsCard();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };

            com.microsoft.clarity.d7.a.b("getUpcomingMatchQuickInsights", NorviRex.apiService.getUpcomingQuickInsights(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), matchId), apiCallback);
        } else {
            showInsightsCard();
        }
    }

    /**
     * Non-empty statements are shown without auto-rotation, and that call sets autoRotate to
     * false, so further calls here skip them until a live payload resets it. Empty or missing
     * statements swap the quick insights card for the view-insights card.
     */
    private void showInsightsCard() {
        if (quickInsightsStatements != null && quickInsightsStatements.length() > 0) {
            if (autoRotate) {
                showQuickInsights(quickInsightsStatements, false);
            }
        } else {
            if (cardQuickInsights.getVisibility() != View.GONE)
                animateView(cardQuickInsights, R.anim.view_slide_out, false);

            if (cardViewInsights.getVisibility() != View.VISIBLE)
                animateView(cardViewInsights, R.anim.view_slide_in, true);
        }
    }

    /**
     * Cancels pending requests by tag when the fragment stops, including the mini score, match
     * type and summary requests started here.
     */
    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get_mini_score");
        com.microsoft.clarity.d7.a.a("get_match_type");
        com.microsoft.clarity.d7.a.a("create_official");
        com.microsoft.clarity.d7.a.a("get_summary");
        com.microsoft.clarity.d7.a.a("get-tournament-sponsor-detail");
        com.microsoft.clarity.d7.a.a("get-tournament-sponsor-viewer");
        com.microsoft.clarity.d7.a.a("get_mvp_player_data");
        com.microsoft.clarity.d7.a.a("check_user_buy_match_insight");
        super.onStop();
    }

    /**
     * Removes the middle ad task and every other message on the shared handler, which also stops
     * the insight rotation, and cancels both ad timers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            handler.removeCallbacks(showMiddleAdTask);
            handler.removeCallbacksAndMessages(null);
        }
        cancelAdTimer();
        cancelCloseTimer();
    }

    /**
     * Shows a set of insight statements in the rotating card. It skips match types where v.f2,
     * v.D2 or v.i2 is true, and falls back to the upcoming-match statements when the array is
     * empty or null.
     */
    private void showQuickInsights(JSONArray statements, boolean autoRotate) {
        com.microsoft.clarity.xl.e.a("setQuickInsightsStatement is " + statements);

        if (getActivity() == null || !isAdded() || v.f2(((ScoreBoardActivity) getActivity()).matchType)
                || v.D2(((ScoreBoardActivity) getActivity()).matchType) || v.i2(((ScoreBoardActivity) getActivity()).matchType))
            return;

        if (statements != null && statements.length() > 0) {
            ((ScoreBoardActivity) getActivity()).setInnings(statements);
            insightStatements.clear();
            // setCurrentText changes the text without running the switch animations, so the first
            // statement fades in on its own.
            textSwitchesStatement.setCurrentText("");
            this.autoRotate = autoRotate;

            for (int i = 0; i < statements.length(); i++) {
                insightStatements.add(statements.optString(i));
            }

            // Each new set restarts at index 0, swaps the cards, stores the count used for
            // wrapping, and shows the first statement.
            if (insightStatements.size() > 0) {
                insightIndex = 0;

                if (cardViewInsights.getVisibility() != View.GONE)
                    animateView(cardViewInsights, R.anim.view_slide_out, false);

                if (cardQuickInsights.getVisibility() != View.VISIBLE)
                    animateView(cardQuickInsights, R.anim.view_slide_in, true);

                insightCount = insightStatements.size();

                if (insightIndex < insightStatements.size())
                    showQuickInsight(insightStatements.get(insightIndex));
            }
        } else {
            fetchUpcomingQuickInsights();
        }
    }

    /**
     * Super-over innings above 2, and match types where v.f2, v.D2 or v.i2 is true, go to v.a3;
     * logged-out users get the login prompt. Otherwise the player's match detail opens as a
     * batsman, with the bowling inning set to the other one. Example: inning 1 sends bowl inning
     * 2; any other inning sends 1.
     */
    private void openBatsmanDetail(InningBattingDetail battingDetail) {
        if ((superOver == 1 && battingDetail.getInning() > 2)
                || v.f2(((ScoreBoardActivity) getActivity()).matchType)
                || v.D2(((ScoreBoardActivity) getActivity()).matchType) || v.i2(((ScoreBoardActivity) getActivity()).matchType)) {
            v.a3((AppCompatActivity) getActivity(), battingDetail.getPlyearId(), null,
                    null);
        } else if (NorviRex.getInstance().isUserLoggedOut()) {
            v.T3(getActivity(), getString(R.string.please_login_msg), 3, false);
        } else {
            Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
            intent.putExtra("playerId", battingDetail.getPlyearId());
            intent.putExtra("match_id", matchId);
            intent.putExtra("extra_match_innings", battingDetail.getInning());
            intent.putExtra("extra_inning_bowl", battingDetail.getInning() == 1 ? 2 : 1);
            intent.putExtra("isBatsman", true);
            intent.putExtra("match", ((ScoreBoardActivity) getActivity()).matchModel);
            intent.putExtra("extra_tournament_name", v.l2(((ScoreBoardActivity) getActivity()).tournamentDisplayName)
                    ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentDisplayName);
            startActivity(intent);
        }
    }

    /**
     * A tap on the name follows the same rules as openBatsmanDetail; a tap on the video icon opens
     * the player's highlight videos for this match, for logged-in users only.
     */
    private void handleBatsmanClick(View view, InningBattingDetail battingDetail) {
        if (view.getId() == R.id.txtName) {
            if ((superOver == 1 && battingDetail.getInning() > 2)
                    || v.f2(((ScoreBoardActivity) getActivity()).matchType)
                    || v.D2(((ScoreBoardActivity) getActivity()).matchType) || v.i2(((ScoreBoardActivity) getActivity()).matchType)) {
                v.a3((AppCompatActivity) getActivity(), battingDetail.getPlyearId(), null,
                        null);
            } else if (NorviRex.getInstance().isUserLoggedOut()) {
                v.T3(getActivity(), getString(R.string.please_login_msg), 3, false);
            } else {
                Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                intent.putExtra("playerId", battingDetail.getPlyearId());
                intent.putExtra("match_id", matchId);
                intent.putExtra("extra_match_innings", battingDetail.getInning());
                intent.putExtra("extra_inning_bowl", battingDetail.getInning() == 1 ? 2 : 1);
                intent.putExtra("isBatsman", true);
                intent.putExtra("match", ((ScoreBoardActivity) getActivity()).matchModel);
                intent.putExtra("extra_tournament_name", v.l2(((ScoreBoardActivity) getActivity()).tournamentDisplayName)
                        ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentDisplayName);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.ivVideoPlay) {
            if (NorviRex.getInstance().isUserLoggedOut()) {
                v.T3(getActivity(), getString(R.string.please_login_msg), 3, false);
                return;
            }

            Intent intent = new Intent(getActivity(), PlayerHighlightVideosActivity.class);
            intent.putExtra("playerId", battingDetail.getPlyearId());
            intent.putExtra("match_id", matchId);
            intent.putExtra("activity_title", getString(R.string.player_highlight_title, battingDetail.getPlayerName()));
            startActivity(intent);
            // v.e runs on the host after the highlight screen is started.
            v.e(getActivity(), true);

            com.microsoft.clarity.xl.e.a(battingDetail.getPlayerName() + " HighlithVideos " + battingDetail.getChHighLightVideos().size());
        }
    }

    /**
     * Mirror of openBatsmanDetail for bowlers: the bowler's inning goes in extra_inning_bowl and
     * the other one in extra_match_innings. Example: bowled in inning 2 sends match inning 1.
     */
    private void openBowlerDetail(InningBowlingDetail bowlingDetail) {
        if ((superOver == 1 && bowlingDetail.getInning() > 2) || v.f2(((ScoreBoardActivity) getActivity()).matchType)
                || v.D2(((ScoreBoardActivity) getActivity()).matchType) || v.i2(((ScoreBoardActivity) getActivity()).matchType)) {
            v.a3((AppCompatActivity) getActivity(), bowlingDetail.getPlyearId(), null,
                    null);
        } else if (NorviRex.getInstance().isUserLoggedOut()) {
            v.T3(getActivity(), getString(R.string.please_login_msg), 3, false);
        } else {
            Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
            intent.putExtra("playerId", bowlingDetail.getPlyearId());
            intent.putExtra("match_id", matchId);
            intent.putExtra("extra_inning_bowl", bowlingDetail.getInning());
            intent.putExtra("extra_match_innings", bowlingDetail.getInning() == 1 ? 2 : 1);
            intent.putExtra("isBatsman", false);
            intent.putExtra("match", ((ScoreBoardActivity) getActivity()).matchModel);
            intent.putExtra("extra_tournament_name", v.l2(((ScoreBoardActivity) getActivity()).tournamentDisplayName)
                    ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentDisplayName);
            startActivity(intent);
        }
    }

    /**
     * Mirror of handleBatsmanClick with the bowler routing of openBatsmanDetail's counterpart.
     */
    private void handleBowlerClick(View view, InningBowlingDetail bowlingDetail) {
        if (view.getId() == R.id.txtName) {
            if ((superOver == 1 && bowlingDetail.getInning() > 2) || v.f2(((ScoreBoardActivity) getActivity()).matchType)
                    || v.D2(((ScoreBoardActivity) getActivity()).matchType) || v.i2(((ScoreBoardActivity) getActivity()).matchType)) {
                v.a3((AppCompatActivity) getActivity(), bowlingDetail.getPlyearId(), null,
                        null);
            } else if (NorviRex.getInstance().isUserLoggedOut()) {
                v.T3(getActivity(), getString(R.string.please_login_msg), 3, false);
            } else {
                Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                intent.putExtra("playerId", bowlingDetail.getPlyearId());
                intent.putExtra("match_id", matchId);
                intent.putExtra("extra_inning_bowl", bowlingDetail.getInning());
                intent.putExtra("extra_match_innings", bowlingDetail.getInning() == 1 ? 2 : 1);
                intent.putExtra("isBatsman", false);
                intent.putExtra("match", ((ScoreBoardActivity) getActivity()).matchModel);
                intent.putExtra("extra_tournament_name", v.l2(((ScoreBoardActivity) getActivity()).tournamentDisplayName)
                        ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentDisplayName);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.ivVideoPlay) {

            if (NorviRex.getInstance().isUserLoggedOut()) {
                v.T3(getActivity(), getString(R.string.please_login_msg), 3, false);
                return;
            }

            Intent intent = new Intent(getActivity(), PlayerHighlightVideosActivity.class);
            intent.putExtra("playerId", bowlingDetail.getPlyearId());
            intent.putExtra("match_id", matchId);
            intent.putExtra("activity_title", getString(R.string.player_highlight_title, bowlingDetail.getPlayerName()));
            startActivity(intent);
            v.e(getActivity(), true);

            com.microsoft.clarity.xl.e.a(bowlingDetail.getPlayerName() + " HighlithVideos " + bowlingDetail.getChHighLightVideos().size());
        }
    }

    /**
     * Both cancel methods are no-ops when no timer exists and null the field afterwards, so
     * repeated calls are harmless.
     */
    public void cancelAdTimer() {
        if (adTimer != null) {
            adTimer.cancel();
            adTimer = null;
        }
    }

    public void cancelCloseTimer() {
        if (adCloseTimer != null) {
            adCloseTimer.cancel();
            adCloseTimer = null;
        }
    }

    /**
     * Required by f1; does nothing here.
     */
    @Override
    public void c2() {
    }

    /**
     * Draws the share area into a bitmap 10 pixels taller than the view; the extra rows stay
     * transparent. It then makes the views block visible and reapplies the insights visibility. A
     * view of zero width or height makes createBitmap throw, and null is returned.
     */
    public Bitmap captureShareImage() {

        try {
            Bitmap b = Bitmap.createBitmap(lnrShareView.getWidth(), lnrShareView.getHeight() + 10, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            lnrShareView.draw(c);

            layViews.setVisibility(View.VISIBLE);

            if (showHeroes) {
                streamList.size();
            }
            if (g.d(getActivity())) {
                lnrInsights.setVisibility(View.VISIBLE);
            } else {
                lnrInsights.setVisibility(View.GONE);
            }

            return b;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets the scroll view's bottom padding to 58 dp while attached.
     */
    public void adjustBottomPadding() {
        if (isAdded() && nestedScrollView != null) {
            nestedScrollView.setPadding(0, 0, 0, v.y(getActivity(), 58));
        }
    }
}
