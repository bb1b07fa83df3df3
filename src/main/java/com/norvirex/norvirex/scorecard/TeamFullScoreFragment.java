/*
 * Shows one innings of a match scorecard: a header with team, score and over or ball summary, then
 * batting rows, a yet-to-bat line, extras and total rows, bowling rows and fall-of-wicket rows,
 * all built from a JSON string and a MatchInning read from the fragment arguments. onCreateView
 * binds the views, then initViews reads the arguments and hands them to bindInningData, which
 * either fills all sections or, for an innings not yet started, lists only the players still to
 * bat. Taps on batting and bowling rows either call v.a3 or open a player detail screen after a
 * login check, chosen by super-over flag, innings number and match type. The header and arrow
 * toggle an expandable section with height animations, and showPlayerAnalysisHelp shows a guided
 * hint on a batting row, capped by a stored counter. The host activity is cast to
 * ScoreBoardActivity for its match type, match model and tournament name, so this fragment must be
 * hosted by that activity.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerHighlightVideosActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBattingDetail;
import com.norvirex.norvirex.model.InningBowlingDetail;
import com.norvirex.norvirex.model.MatchInning;
import com.google.gson.Gson;
import com.microsoft.clarity.b7.e1;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the click listener for the header row and the arrow, which both toggle the
 * expandable section in onClick.
 */
public class TeamFullScoreFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.relScoreName)
    RelativeLayout relTop;
    @BindView(R.id.tvInningName)
    TextView tvInningName;
    @BindView(R.id.txtScoreName)
    TextView txtTeamName;
    @BindView(R.id.txtPenaltyRun)
    TextView txtPenaltyRun;
    @BindView(R.id.txtScore)
    TextView txtScore;
    @BindView(R.id.txtToBat)
    TextView txtToBat;
    @BindView(R.id.txtTeamRr)
    TextView txt_team_rr;
    /**
     * Replaced with a new list on each setupBattingList call that gets a non-null array; filled
     * from either the batting array or the to_be_bat array.
     */
    ArrayList<InningBattingDetail> battingDetails;
    @BindView(R.id.recycleBatting)
    RecyclerView recyclerBatting;
    @BindView(R.id.relToBat)
    LinearLayout lnrToBat;
    @BindView(R.id.rltTotal)
    RelativeLayout rltTotal;
    @BindView(R.id.rltExtras)
    RelativeLayout rltExtras;

    @BindView(R.id.txtRunRate)
    TextView txtRunRate;
    @BindView(R.id.recycleBowling)
    RecyclerView recyclerBowling;
    /**
     * Filled in setupBowlingList from the bowling array, one InningBowlingDetail per entry that
     * parses.
     */
    ArrayList<InningBowlingDetail> bowlingDetails;
    /**
     * Fall-of-wicket rows reuse InningBowlingDetail, carrying only dismissed player name, run,
     * wicket, over and balls.
     */
    ArrayList<InningBowlingDetail> wicketDetails;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.imgScoreLand)
    ImageView imgScoreLand;
    BattingAdapter battingAdapter;
    BowlingAdapter bowlingAdapter;
    BowlingAdapter wicketAdapter;
    @BindView(R.id.recycleWkt)
    RecyclerView recyclerWkt;
    /**
     * Read from the match_id argument and passed to every player detail or highlight screen opened
     * from the lists.
     */
    private int matchId;
    @BindView(R.id.cardBowl)
    LinearLayout cardBowl;
    @BindView(R.id.lnrWkt)
    LinearLayout lnrWkt;
    @BindView(R.id.layData)
    RelativeLayout layData;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layExpand)
    RelativeLayout layExpand;

    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    /**
     * Host activity cast to e1 in onAttach; stays null if that cast fails and is cleared again in
     * onDetach.
     */
    private e1 scoreBoardListener;
    boolean attached;
    @BindView(R.id.tvOversText)
    TextView tvOversText;
    @BindView(R.id.tvMaidenText)
    TextView tvMaidenText;
    @BindView(R.id.txtExtras)
    TextView txtExtras;
    @BindView(R.id.tvEconomyText)
    TextView tvEconomyText;
    /**
     * Set to true only in the branch where the innings has not started.
     */
    boolean yetToBat = false;
    private String emptyText = "";
    private int position = 0;
    /**
     * Parsed from the fragment tag and reported to a TeamScoreCardFragment parent when the section
     * expands.
     */
    public int fragmentIndex;
    /**
     * The hint currently on screen, kept so it can be dismissed before another one is built.
     */
    private com.microsoft.clarity.v6.b helpShowCase;
    /**
     * Raw text of the bowling array, sent to the bowling detail screen; stays empty until
     * setupBowlingList receives a non-null array.
     */
    private String bowlingJson = "";
    /**
     * Set to teamB in bindInningData and sent as team_name with the bowling detail screen.
     */
    private String teamName = "";
    private int inningNumber;
    /**
     * Inflated once in initViews and reused as the batting list header each time a new batting
     * adapter is built.
     */
    private View headerView;
    /**
     * 1 when the extra_is_super_over argument is set; it picks the inning-name function and, for
     * innings above 2, routes row taps to v.a3.
     */
    private int superOver = 0;

    public TeamFullScoreFragment() {
    }

    @Override
    public void onAttach(Context context) {
        // Marked before calling super, so the flag is already true while the base class attaches.
        attached = true;
        super.onAttach(context);
        try {
            // A host that is not an e1 throws ClassCastException here; it is only logged, leaving
            // scoreBoardListener null.
            scoreBoardListener = (e1) context;
        } catch (final ClassCastException e) {
            com.microsoft.clarity.xl.e.c("TAG", "must implement RefreshScroreBoard");
        }
    }

    @Override
    public void onDetach() {

        // Cleared so the fragment keeps no reference to the activity after detaching.
        scoreBoardListener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_full_scorecard, container, false);
        // Binding has to happen before initViews, because initViews reads the bound fields, which
        // would otherwise be null.
        ButterKnife.bind(this, view);
        initViews();
        return view;}

    private void initViews() {
        com.microsoft.clarity.xl.e.a("Fragment tag " + getTag());
        String fragTag = getTag();
        // A tag such as "fragment_3" gives index 3; parseInt throws NumberFormatException if what
        // remains after removing the prefix is not an integer.
        if (!v.l2(fragTag))
            fragmentIndex = Integer.parseInt(fragTag.replace("fragment_", ""));
        battingDetails = new ArrayList<>();
        recyclerBatting.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerBowling.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerWkt.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the three lists do not take part in nested scroll events
        // themselves.
        recyclerBatting.setNestedScrollingEnabled(false);
        recyclerBowling.setNestedScrollingEnabled(false);
        recyclerWkt.setNestedScrollingEnabled(false);
        ivArrow.setOnClickListener(this);
        relTop.setOnClickListener(this);
        com.microsoft.clarity.xl.e.c("INIT ", "position " + position);

        // Inflated with no parent; the same view is later handed to each new batting adapter as
        // its header.
        headerView = getActivity().getLayoutInflater().inflate(R.layout.raw_battin_score_card_header, null);

        // Opens the bowling detail screen with whatever bowlingJson and teamName hold at tap time;
        // extra keys are plain strings and must match what the receiving activity reads.
        imgScoreLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BowlingScoreDetailActivity.class);
                intent.putExtra("bowling_jason", bowlingJson);
                intent.putExtra("team_name", teamName);
                startActivity(intent);
            }
        });

        // getArguments() must be non-null here. When match_inning is missing, bindInningData is
        // never called and the layout keeps its inflated state.
        MatchInning matchInning = getArguments().getParcelable("match_inning");
        String jsonStr = getArguments().getString("json_data");
        String teamA = getArguments().getString("team_A");
        String teamB = getArguments().getString("team_B");
        // Innings format; a value of 2 makes bindInningData show the inning name above the score.
        int inningFormat = getArguments().getInt("extra_match_innings");
        matchId = getArguments().getInt("match_id");
        superOver = getArguments().getInt("extra_is_super_over");
        if (matchInning != null) {
            inningNumber = matchInning.getInning();
            bindInningData(matchInning, jsonStr, teamA, teamB, inningFormat);
        }
    }

    /**
     * Parses jsonStr and chooses one of three displays: a full scorecard when play has started, a
     * yet-to-bat list when it has not, or an empty state showing teamA when matchInning is null.
     */
    private void bindInningData(MatchInning matchInning, String jsonStr, String teamA, String teamB, int innintType) {
        // Data hidden and spinner shown while binding; if jsonStr fails to parse, no branch below
        // runs and the spinner stays visible.
        layData.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonObject = null;
        try {
            // A parse failure is only printed, leaving jsonObject null so the whole bind is
            // skipped.
            jsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject != null) {
            if (matchInning != null) {
                // The innings has started once an over (or, for ball-count matches, a ball) has been played
                if ((!matchInning.getOverPlayed().equalsIgnoreCase("0")
                        && !matchInning.getOverPlayed().equalsIgnoreCase("0.0"))
                        && !v.f2(((ScoreBoardActivity) getActivity()).matchType)
                        || (matchInning.getBallsPlayed() != 0
                        && v.f2(((ScoreBoardActivity) getActivity()).matchType))) {
                    txtScore.setText(matchInning.getScoreSummary());

                    // v.f2 on the host's match type picks the ball summary over the over summary
                    // for the second header line.
                    if (getActivity()!=null && v.f2(((ScoreBoardActivity) getActivity()).matchType)) {
                        txt_team_rr.setText(matchInning.getBallSummary());
                    } else {
                        txt_team_rr.setText(matchInning.getOverSummary());
                    }

                    // For innings format 2 the inning label comes from v.C0 in a super over and
                    // from v.B0 otherwise; any other format hides it.
                    if (innintType == 2) {
                        tvInningName.setVisibility(View.VISIBLE);
                        String name;
                        if (superOver == 1)
                            name = v.C0(matchInning.getInning());
                        else
                            name = v.B0(matchInning.getInning());
                        tvInningName.setText(name);
                    } else {
                        tvInningName.setVisibility(View.GONE);
                    }

                    txtTeamName.setText(teamA);
                    // Penalty count is rendered bold through Html; for example 5 gives the penalty
                    // title followed by a bold 5.
                    if (matchInning.getPenaltyRun() > 0) {
                        txtPenaltyRun.setVisibility(View.VISIBLE);
                        String penaltyRuns = getString(R.string.mnu_title_penalty_runs) + " <b>" + matchInning.getPenaltyRun() + "</b> ";
                        txtPenaltyRun.setText(Html.fromHtml(penaltyRuns));
                    }

                    // Any non-zero value, negative included, is appended after the penalty text,
                    // so both can share the same view.
                    if (matchInning.getNegativeRuns() != 0) {
                        txtPenaltyRun.setVisibility(View.VISIBLE);
                        String negativeRuns = getString(R.string.negative_runs) + " <b>" + matchInning.getNegativeRuns() + "</b> ";
                        txtPenaltyRun.append(Html.fromHtml(negativeRuns));

                    }
                    teamName = teamB;

                    // yetToBat is false here, so setupBattingList adds the column header above the
                    // batting rows.
                    setupBattingList(jsonObject.optJSONArray("batting"), innintType, false, matchInning.getInning());
                    setupYetToBat(jsonObject.optJSONArray("to_be_bat"));

                    // Extras row shows total in bold with a fixed colour, then the summary text;
                    // for total "12" and summary "w 4" it reads 12 w 4 with 12 bold.
                    if (jsonObject.optJSONObject("extras") != null) {
                        txtExtras.setVisibility(View.VISIBLE);
                        rltExtras.setVisibility(View.VISIBLE);
                        String extras = "<b> <font color='#303c44'> " + jsonObject.optJSONObject("extras").optString("total") + "</font></b> " + jsonObject.optJSONObject("extras").optString("summary");
                        txtExtras.setText(Html.fromHtml(extras));
                    }

                    // Both branches show the total row; the only difference is the label before
                    // the run rate, CRR when this is the current inning and it has a run-rate
                    // summary, RR otherwise.
                    if (!TextUtils.isEmpty(matchInning.getRunRateSummary()) && matchInning.getCurrentInning() == matchInning.getInning()) {
                        txtRunRate.setVisibility(View.VISIBLE);
                        rltTotal.setVisibility(View.VISIBLE);
                        String total;
                        // When v.D2 holds, no run rate is added; when v.f2 holds, the over summary
                        // and the closing tags are left out.
                        if(v.D2(((ScoreBoardActivity) getActivity()).matchType))
                            total = "<b><font color='#303c44'>" + matchInning.getScoreSummary() + (matchInning.getIsAllOut() == 1 ? getString(R.string.all_out) : "") +
                                    (v.f2(((ScoreBoardActivity) getActivity()).matchType) ? ""
                                            : "</font></b>  " + matchInning.getOverSummary() );
                        else
                            total = "<b><font color='#303c44'>" + matchInning.getScoreSummary() + (matchInning.getIsAllOut() == 1 ? getString(R.string.all_out) : "") + (v.f2(((ScoreBoardActivity) getActivity()).matchType) ? ""
                                    : "</font></b>  " + matchInning.getOverSummary() + "<font color='#303c44'><b>&nbsp;&nbsp;&nbsp;&nbsp;CRR " + matchInning.getRunRateSummary() + "</b></font>");
                        txtRunRate.setText(Html.fromHtml(total));
                    } else {
                        rltTotal.setVisibility(View.VISIBLE);
                        txtRunRate.setVisibility(View.VISIBLE);

                        String total;
                        if(v.D2(((ScoreBoardActivity) getActivity()).matchType))
                            total = "<b><font color='#303c44'>" + matchInning.getScoreSummary() + (matchInning.getIsAllOut() == 1 ? getString(R.string.all_out) : "") +
                                    (v.f2(((ScoreBoardActivity) getActivity()).matchType) ? ""
                                            : "</font></b>  " + matchInning.getOverSummary() );
                        else
                            total = "<b><font color='#303c44'>" + matchInning.getScoreSummary() + (matchInning.getIsAllOut() == 1 ? getString(R.string.all_out) : "") +
                                    (v.f2(((ScoreBoardActivity) getActivity()).matchType) ? ""
                                            : "</font></b>  " + matchInning.getOverSummary() + "<font color='#303c44'><b>&nbsp;&nbsp;&nbsp;&nbsp;RR " + matchInning.getRunRateSummary() + "</b></font>");

                        txtRunRate.setText(Html.fromHtml(total));
                    }
                    // Bowling rows are built first; fall-of-wicket rows appear only when a
                    // fall_of_wicket object with a data array exists, otherwise that section is
                    // hidden.
                    setupBowlingList(jsonObject.optJSONArray("bowling"), matchInning.getInning());
                    JSONObject fallOfWicketObject = jsonObject.optJSONObject("fall_of_wicket");
                    if (fallOfWicketObject != null) {
                        JSONArray wktArray = fallOfWicketObject.optJSONArray("data");
                        if (wktArray != null)
                            setupWicketList(wktArray);
                        else
                            lnrWkt.setVisibility(View.GONE);
                    } else
                        lnrWkt.setVisibility(View.GONE);
                    // Data is shown and the spinner hidden only after every section has been
                    // filled.
                    layData.setVisibility(View.VISIBLE);
                    relTop.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    showEmptyState(false, "");
                } else {
                    // Innings not started: no total, bowling or wicket sections, only the header
                    // and the players due to bat.
                    progressBar.setVisibility(View.GONE);
                    layData.setVisibility(View.VISIBLE);
                    // A total of 0 shows Forfeited when the forfeited flag is 1 and Yet To Bat
                    // otherwise; a non-zero total still shows the score summary.
                    if (matchInning.getTotalRun() == 0) {
                        txtScore.setText(matchInning.getIsForfeited() == 1 ? "Forfeited" : "Yet To Bat");
                    } else {
                        txtScore.setText(matchInning.getScoreSummary());
                    }
                    txt_team_rr.setText("");
                    // Passing yetToBat true stops the column header being added and routes row
                    // taps to v.a3.
                    setupBattingList(jsonObject.optJSONArray("to_be_bat"), innintType, true, matchInning.getInning());
                    txtTeamName.setText(teamA);
                    yetToBat = true;
                    rltTotal.setVisibility(View.GONE);
                    cardBowl.setVisibility(View.GONE);
                    lnrWkt.setVisibility(View.GONE);
                }
            } else {
                // Empty state titled with teamA while the header shows teamB.
                progressBar.setVisibility(View.GONE);
                layData.setVisibility(View.GONE);
                txtTeamName.setText(teamB);
                showEmptyState(true, teamA);
            }
        }
    }

    /**
     * Public entry for expanding with animation, the same path as tapping the header while
     * collapsed, without notifying the parent.
     */
    public void expandScorecard() {
        com.microsoft.clarity.xl.e.a("SET EXPAND");
        expandView(layExpand);
    }

    /**
     * Shows the section at once with no animation, but still switches the header to its
     * highlighted colours.
     */
    public void showExpandLayout() {
        layExpand.setVisibility(View.VISIBLE);
        highlightHeader(1);
    }

    /**
     * Rebuilds the batting adapter from jsonArray; with a null array nothing changes and any
     * previous adapter stays in place.
     */
    private void setupBattingList(JSONArray jsonArray, int innintType, final boolean yetToBat, final int inning) {

        if (jsonArray != null) {
            battingDetails = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // An entry that getJSONObject rejects is skipped; the remaining rows are still
                    // added.
                    InningBattingDetail obj = new InningBattingDetail(jsonObject);
                    com.microsoft.clarity.xl.e.a(obj.getPlayerName()+" Wicket videos "+obj.getChHighLightVideos().size());
                    battingDetails.add(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The shared headerView is detached from the previous adapter first, because an
            // Android view can only have one parent at a time.
            if (battingAdapter != null) {
                battingAdapter.removeAllHeaderView();
            }
            battingAdapter = new BattingAdapter(R.layout.raw_score, battingDetails, getActivity(), innintType, yetToBat, ((ScoreBoardActivity) getActivity()).matchType);

            if (!yetToBat) {
                battingAdapter.addHeaderView(headerView);
            }
            // These lookups run even when the header is not attached; for v.D2 match types the
            // minutes column shows the outs string instead.
            TextView tvMinutes = headerView.findViewById(R.id.tvMinutes);
            LinearLayout lnrTop = headerView.findViewById(R.id.lnr_top);
            if (tvMinutes != null) {
                tvMinutes.setVisibility(View.VISIBLE);

                if(v.D2(((ScoreBoardActivity) getActivity()).matchType)) {
                    tvMinutes.setText(R.string.outs);
                }
            }

            if (lnrTop != null) {
                lnrTop.setWeightSum(1.12f);
            }

            recyclerBatting.setAdapter(battingAdapter);

            // Child taps on the name or video icon and plain row taps are handled here; a row tap
            // behaves like a tap on the name.
            recyclerBatting.addOnItemTouchListener(new OnItemClickListener() {

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    InningBattingDetail battingDetail = (InningBattingDetail) battingAdapter.getData().get(position);
                    if (view.getId() == R.id.txtName) {
                        // && binds tighter than ||, so this is (superOver 1 and inning above 2) or
                        // yetToBat or any of the three match-type checks; superOver 1 with inning
                        // 3 goes to v.a3, with inning 2 it depends on the other terms.
                        if(superOver==1 && inning>2 || yetToBat || v.f2(((ScoreBoardActivity) getActivity()).matchType) || v.D2(((ScoreBoardActivity) getActivity()).matchType) || v.i2(((ScoreBoardActivity) getActivity()).matchType)) {
                            v.a3((androidx.appcompat.app.AppCompatActivity) getActivity(), battingDetail.getPlyearId(), null, null);
                        } else {
                            // Logged-out users get a login message and nothing opens.
                            if (NorviRex.getInstance().isUserLoggedOut()) {
                                v.T3(getActivity(), getString(R.string.please_login_msg), 3, false);
                                return;
                            }
                            Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                            intent.putExtra("playerId", battingDetail.getPlyearId());
                            intent.putExtra("match_id", matchId);
                            intent.putExtra("extra_match_innings", inning);
                            // For a batsman the bowling innings is the other one: inning 1 gives
                            // 2, and any other inning, 3 included, gives 1.
                            intent.putExtra("extra_inning_bowl", inning == 1 ? 2 : 1);
                            intent.putExtra("isBatsman", true);
                            intent.putExtra("match", ((ScoreBoardActivity) getActivity()).matchModel);
                            // Falls back to the individual match string when v.l2 holds for the
                            // host's tournament name.
                            intent.putExtra("extra_tournament_name", v.l2(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);
                            startActivity(intent);
                        }

                    } else if (view.getId() == R.id.ivVideoPlay) {
                        // Highlight videos need a login whatever the match type; v.e runs after
                        // the screen starts.
                        if (NorviRex.getInstance().isUserLoggedOut()) {
                            v.T3(getActivity(), getString(R.string.please_login_msg), 3, false);
                            return;
                        }
                        Intent intent = new Intent(getActivity(), PlayerHighlightVideosActivity.class);
                        intent.putExtra("activity_title", getString(R.string.player_highlight_title, battingDetail.getPlayerName()));
                        intent.putExtra("playerId", battingDetail.getPlyearId());
                        intent.putExtra("match_id", matchId);
                        startActivity(intent);
                        v.e(getActivity(), true);
                        com.microsoft.clarity.xl.e.a(battingDetail.getPlayerName()+" HighlithVideos "+battingDetail.getChHighLightVideos().size());
                    }
                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    InningBattingDetail battingDetail = (InningBattingDetail) battingAdapter.getData().get(position);

                    if(superOver==1 && inning>2 || yetToBat || v.f2(((ScoreBoardActivity) getActivity()).matchType) || v.D2(((ScoreBoardActivity) getActivity()).matchType) || v.i2(((ScoreBoardActivity) getActivity()).matchType)) {
                        v.a3((androidx.appcompat.app.AppCompatActivity) getActivity(), battingDetail.getPlyearId(), null, null);
                    } else {

                        if (NorviRex.getInstance().isUserLoggedOut()) {
                            v.T3(getActivity(), getString(R.string.please_login_msg), 3, false);
                            return;
                        }
                        Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                        intent.putExtra("playerId", battingDetail.getPlyearId());
                        intent.putExtra("match_id", matchId);
                        intent.putExtra("extra_match_innings", inning);
                        intent.putExtra("extra_inning_bowl", inning == 1 ? 2 : 1);
                        intent.putExtra("isBatsman", true);
                        intent.putExtra("match", ((ScoreBoardActivity) getActivity()).matchModel);
                        intent.putExtra("extra_tournament_name", v.l2(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);
                        startActivity(intent);
                    }
                }
            });

        }

    }

    /**
     * Builds the bowling list and keeps the raw array text for the bowling detail screen; a null
     * array changes nothing.
     */
    private void setupBowlingList(JSONArray jsonArray, int inning) {
        if (jsonArray != null) {
            bowlingJson = jsonArray.toString();
            bowlingDetails = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    InningBowlingDetail obj = new InningBowlingDetail(jsonObject);
                    bowlingDetails.add(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // For v.f2 match types the column headers become B and 0s, and the economy column and
            // bowling detail button are hidden.
            if(v.f2(((ScoreBoardActivity) getActivity()).matchType)) {
                tvOversText.setText("B");
                tvMaidenText.setText("0s");
                tvEconomyText.setVisibility(View.GONE);
                imgScoreLand.setVisibility(View.GONE);
            }

            // The final flag is true here and false for the wicket list, which shares this adapter
            // class.
            bowlingAdapter = new BowlingAdapter(R.layout.raw_bowling, bowlingDetails, getActivity(), true);
            recyclerBowling.setAdapter(bowlingAdapter);
            recyclerBowling.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    InningBowlingDetail bowlingDetail = (InningBowlingDetail) bowlingAdapter.getData().get(position);

                    if (view.getId() == R.id.txtName) {
                        // Same routing as the batting list but with no yetToBat term, since
                        // bowlers only appear for a started innings.
                        if(superOver==1 && inning>2 || v.f2(((ScoreBoardActivity) getActivity()).matchType) || v.D2(((ScoreBoardActivity) getActivity()).matchType) || v.i2(((ScoreBoardActivity) getActivity()).matchType)) {
                            v.a3((androidx.appcompat.app.AppCompatActivity) getActivity(), bowlingDetail.getPlyearId(), null, null);
                        } else {
                            if (NorviRex.getInstance().isUserLoggedOut()) {
                                v.T3(getActivity(), getString(R.string.please_login_msg), 3, false);
                                return;
                            }
                            Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                            intent.putExtra("playerId", bowlingDetail.getPlyearId());
                            intent.putExtra("match_id", matchId);
                            // Mirror of the batting case: the bowling innings is this inning and
                            // the batting innings is the other, so inning 1 gives 2 and any other
                            // gives 1.
                            intent.putExtra("extra_inning_bowl", inning);
                            intent.putExtra("extra_match_innings", inning == 1 ? 2 : 1);
                            intent.putExtra("isBatsman", false);
                            intent.putExtra("match", ((ScoreBoardActivity) getActivity()).matchModel);
                            intent.putExtra("extra_tournament_name", v.l2(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);
                            startActivity(intent);
                        }
                    } else if (view.getId() == R.id.ivVideoPlay) {
                        if (NorviRex.getInstance().isUserLoggedOut()) {
                            v.T3(getActivity(), getString(R.string.please_login_msg), 3, false);
                            return;
                        }
                        Intent intent = new Intent(getActivity(), PlayerHighlightVideosActivity.class);
                        intent.putExtra("activity_title", getString(R.string.player_highlight_title, bowlingDetail.getPlayerName()));
                        intent.putExtra("playerId", bowlingDetail.getPlyearId());
                        intent.putExtra("match_id", matchId);
                        startActivity(intent);
                        v.e(getActivity(), true);
                        com.microsoft.clarity.xl.e.a(bowlingDetail.getPlayerName()+" HighlithVideos "+bowlingDetail.getChHighLightVideos().size());
                    }
                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    InningBowlingDetail bowlingDetail = (InningBowlingDetail) bowlingAdapter.getData().get(position);
                    // Row tap uses the same routing rule as a tap on the bowler's name.
                    if(superOver==1 && inning>2 || v.f2(((ScoreBoardActivity) getActivity()).matchType) || v.D2(((ScoreBoardActivity) getActivity()).matchType)
                            || v.i2(((ScoreBoardActivity) getActivity()).matchType)) {
                        v.a3((androidx.appcompat.app.AppCompatActivity) getActivity(), bowlingDetail.getPlyearId(), null, null);

                    } else {

                        if (NorviRex.getInstance().isUserLoggedOut()) {
                            v.T3(getActivity(), getString(R.string.please_login_msg), 3, false);
                            return;
                        }
                        Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                        intent.putExtra("playerId", bowlingDetail.getPlyearId());
                        intent.putExtra("match_id", matchId);
                        intent.putExtra("extra_inning_bowl", inning);
                        intent.putExtra("extra_match_innings", inning == 1 ? 2 : 1);
                        intent.putExtra("isBatsman", false);
                        intent.putExtra("match", ((ScoreBoardActivity) getActivity()).matchModel);
                        intent.putExtra("extra_tournament_name", v.l2(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);
                        startActivity(intent);
                    }
                }
            });

        }
    }

    /**
     * Turns fall-of-wicket entries into list rows; the section is shown only when at least one row
     * parsed, so a null or empty array hides it.
     */
    private void setupWicketList(JSONArray jsonArray) {
        wicketDetails = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    InningBowlingDetail obj = new InningBowlingDetail();
                    obj.setPlayerName(jsonObject.optString("dismiss_player_name"));
                    obj.setTotalRun(jsonObject.optInt("run"));
                    obj.setTotalWkt(jsonObject.optInt("wicket"));
                    obj.setTotalOver(jsonObject.optString("over"));
                    obj.setTotalBalls(jsonObject.optString("balls"));
                    wicketDetails.add(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            wicketAdapter = new BowlingAdapter(R.layout.raw_wicket, wicketDetails, getActivity(), false);
            recyclerWkt.setAdapter(wicketAdapter);
        }

        if (wicketDetails.size() == 0) {
            lnrWkt.setVisibility(View.GONE);
        } else {
            lnrWkt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins names with comma and space, for example A, B and C become "A, B, C"; a null or empty
     * array hides the row.
     */
    private void setupYetToBat(JSONArray jsonArray) {
        lnrToBat.setVisibility(View.VISIBLE);
        txtToBat.setText("");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (i == jsonArray.length() - 1)
                        txtToBat.setText(txtToBat.getText().toString() + jsonObject.optString("name"));
                    else
                        txtToBat.setText(txtToBat.getText().toString() + jsonObject.optString("name") + ", ");
                } catch (JSONException e) {
                    // A bad entry hides the row, but the loop continues and later names are still
                    // appended.
                    e.printStackTrace();
                    lnrToBat.setVisibility(View.GONE);
                }
            }
            if (jsonArray.length() == 0)
                lnrToBat.setVisibility(View.GONE);
        } else {
            lnrToBat.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the empty view with only the title text; false hides it.
     */
    private void showEmptyState(boolean show, String emptyView) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.GONE);
            tvTitle.setText(emptyView);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Rotates the arrow about its centre; expand turns it 0 to 180 degrees and collapse turns it
     * back.
     */
    void rotateArrow(int duration, int from, int to) {


        RotateAnimation rotate = new RotateAnimation(
                from, to,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        rotate.setDuration(duration);
        rotate.setFillAfter(true); // If you want it to stay changed
        rotate.setInterpolator(new LinearInterpolator());
        ivArrow.startAnimation(rotate);
    }

    /**
     * Measures the section's full height, starts it at 1 pixel, then grows it linearly over the
     * animation; with a final height of 400, halfway gives 200.
     */
    private void expandView(final View view) {
        Animation a;
        view.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final int finalHeight = view.getMeasuredHeight();

        // Height set before the view becomes visible so it does not show at full size for one
        // frame.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);

        a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the last frame the height becomes WRAP_CONTENT instead of the measured
                // number, so later content changes can still resize the section.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (finalHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(200);
        view.startAnimation(a);

        rotateArrow(200, 0, 180);
        highlightHeader(200);
    }

    /**
     * Shrinks the section, turns the arrow back and restores the normal header colours.
     */
    private void collapseView(final View view) {
        Animation a = collapseAnimation(view);

        a.setDuration(200);
        view.startAnimation(a);
        rotateArrow(200, 180, 0);
        resetHeaderColors(200);
    }

    /**
     * The collapse of collapseView (and of v.x, which times it by the view's height).
     */
    public static Animation collapseAnimation(final View view) {
        // Height is captured when the animation is created, so the view should already be laid
        // out; for 300, a quarter of the way gives 300 minus 75, that is 225.
        final int initialHeight = view.getMeasuredHeight();

        return new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // At the end the view is hidden, and its height keeps the last value set;
                    // expandView sets it to 1 again before the next expansion.
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
    }

    /**
     * Header and arrow act alike: a visible section collapses, otherwise it expands and, under a
     * TeamScoreCardFragment, reports fragmentIndex as the last position.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivArrow:
            case R.id.relScoreName:
                if (layExpand.getVisibility() == View.VISIBLE) {
                    collapseView(layExpand);
                } else {
                    expandView(layExpand);
                    if (getParentFragment() instanceof TeamScoreCardFragment)
                        ((TeamScoreCardFragment) getParentFragment()).setLastPosition(fragmentIndex);
                }
                break;
        }
    }

    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get_score_card");
        super.onStop();
    }


    /**
     * Header in its expanded look, with white text on a dark gray background.
     */
    private void highlightHeader(int duration) {
        txtTeamName.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
        txt_team_rr.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
        txtScore.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
        tvInningName.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
        relTop.setBackgroundResource(R.color.dark_gray);
    }

    /**
     * Normal header look: black team name, score and inning label, gray rate text, white
     * background.
     */
    private void resetHeaderColors(int duration) {
        txtTeamName.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.black_text));
        txt_team_rr.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.gray_text));
        txtScore.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.black_text));
        tvInningName.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.black_text));
        relTop.setBackgroundResource(R.color.white);
    }

    /**
     * The stored count starts at 1 and rises by one per showing, and the hint is skipped once the
     * flag is set and the count exceeds 3: counts 1, 2 and 3 each show it, count 4 stops it, so it
     * appears at most three times.
     */
    public void showPlayerAnalysisHelp() {
        int playerAnalysisAppCount = r.f(getActivity(), com.microsoft.clarity.z6.b.m).h("pref_key_player_analysis_help_count", 1);
        if (r.f(getActivity(), com.microsoft.clarity.z6.b.m).d("pref_key_player_analysis_help", false) && playerAnalysisAppCount > 3) {
            // Help was already shown often enough
        } else if (v.f2(((ScoreBoardActivity) getActivity()).matchType) || v.D2(((ScoreBoardActivity) getActivity()).matchType) || v.i2(((ScoreBoardActivity) getActivity()).matchType)) {
            // No player analysis for these match types
        } else {
            // Runs 1500 ms later on the calling thread's looper, and only if the fragment is still
            // added and a row exists at position 1, since position 0 holds the header when one is
            // added.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (isAdded() && recyclerBatting.getLayoutManager().findViewByPosition(1) != null)
                 showHelpShowCase(recyclerBatting.getLayoutManager().findViewByPosition(1).findViewById(R.id.lnr_main));
                }
            }, 1500);
            // Count and flag are saved when the hint is scheduled, even if the delayed check later
            // finds no anchor row.
            r.f(getActivity(), com.microsoft.clarity.z6.b.m).p("pref_key_player_analysis_help_count", playerAnalysisAppCount + 1);
            r.f(getActivity(), com.microsoft.clarity.z6.b.m).n("pref_key_player_analysis_help", true);

        }
    }

    /**
     * Replaces any open hint; choosing the language option calls v.n3 and rebuilds the hint on the
     * same anchor, while tapping the anchor closes it.
     */
    private void showHelpShowCase(View anchorView) {
        if (anchorView == null || getActivity() == null) return;
        dismissShowCase();
        com.microsoft.clarity.v6.a c1 = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View view) {
                if (id == R.id.tvShowCaseLanguage) {
                    v.n3(getActivity());
                    dismissShowCase();
                    showHelpShowCase(anchorView);
                } else if (id == anchorView.getId()) {
                    dismissShowCase();
                }
            }
        };

        helpShowCase = new com.microsoft.clarity.v6.b(getActivity(), anchorView);
        helpShowCase.L(1).M(v.H0(getActivity(), R.string.innings_insights)).
                G(v.H0(getActivity(), R.string.player_analysis_help_detail)).
                J(v.H0(getActivity(), R.string.guide_language)).u(R.id.tvShowCaseLanguage, c1).u(anchorView.getId(), c1).C(true).B(true)
                .K(v.y(getActivity(), -4));

        helpShowCase.N();

    }

    /**
     * Does nothing when no hint has been built yet.
     */
    private void dismissShowCase() {
        if (helpShowCase != null) helpShowCase.D();
    }
}
