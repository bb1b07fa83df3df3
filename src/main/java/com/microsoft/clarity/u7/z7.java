/*
 * Keeps the insights screen's player and filters and lets the user pick a second player through
 * the search screen. On that result it fetches the second player's profile and two comparison
 * figure sets that fill separate lists. Each request is sent under a string tag, and figure tags
 * are collected so m0 can hand them all on when the tab is left. The face-off subclass h8 reuses
 * this plumbing by overriding pickRequestCode and loadComparison and drawing with showFaceOff.
 */
package com.microsoft.clarity.u7;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.adapter.BadgesCompareAdapter;
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter;
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter;
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter;
import com.norvirex.norvirex.model.BadgesData;
import com.norvirex.norvirex.model.BattingComparison;
import com.norvirex.norvirex.model.BowlingComparison;
import com.norvirex.norvirex.model.OutTypeGraph;
import com.norvirex.norvirex.model.OutTypeGraphData;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerInsights;
import com.norvirex.norvirex.model.Statistics;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.search.SearchActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;

/**
 * The compare tab of a player's insights: the player's profile beside the profile of a player
 * picked through the player search (its answer comes back through the insights screen under
 * request code 2), then both players' batting (figures, dismissals, badges) and bowling figures
 * with the screen's filters (getBattingComparisonData, getBowlingComparisonData).
 */
public class z7 extends Fragment {
    public PlayerInsights playerInsights;
    public String teamIds;
    public String tournamentIds;
    public String ballTypes;
    public String matchFormats;
    public String overs;
    public String years;
    public boolean isPro;
    public String groundIds;
    public String opponentTeamIds;
    public String otherIds;
    public String pitchTypeIds;
    /**
     * Set only by a profile answer and cleared by i0; when null, showProfile blanks the name and
     * detail.
     */
    public PlayerInsights otherPlayer;

    private TextView tvPlayerName;
    private TextView tvPlayerDetail;
    private TextView tvOtherName;
    private TextView tvOtherDetail;
    private ProgressBar progressBar;
    /**
     * Protected so a subclass can fill these lists and titles with its own figures through
     * showStatistics or showFaceOff.
     */
    protected TextView tvBattingTitle, tvBowlingTitle, tvBadgesTitle;
    protected RecyclerView rvBattingStatistics, rvOutTypes, rvBowlingStatistics, rvBadges;
    /**
     * Tags of the figures requests sent since creation; tags are only added, never removed, so
     * duplicates collapse, and m0 hands each one to com.microsoft.clarity.d7.a.a.
     */
    private final HashSet<String> figureRequests = new HashSet<>();

    /** The request code under which the insights screen hands this tab the picked player. */
    protected int pickRequestCode() {
        // Also part of the profile request's tag, so the compare tab (2) and the face-off tab (1)
        // use distinct tags, get_player_profile_insights_2 and get_player_profile_insights_1.
        return 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_compare_insights, container, false);
        tvPlayerName = view.findViewById(R.id.tvPlayerName);
        tvPlayerDetail = view.findViewById(R.id.tvPlayerDetail);
        tvOtherName = view.findViewById(R.id.tvOtherName);
        tvOtherDetail = view.findViewById(R.id.tvOtherDetail);
        progressBar = view.findViewById(R.id.progressBar);
        tvBattingTitle = view.findViewById(R.id.tvBattingTitle);
        tvBowlingTitle = view.findViewById(R.id.tvBowlingTitle);
        tvBadgesTitle = view.findViewById(R.id.tvBadgesTitle);
        rvBattingStatistics = view.findViewById(R.id.rvBattingStatistics);
        rvOutTypes = view.findViewById(R.id.rvOutTypes);
        rvBowlingStatistics = view.findViewById(R.id.rvBowlingStatistics);
        rvBadges = view.findViewById(R.id.rvBadges);
        for (RecyclerView list : new RecyclerView[]{rvBattingStatistics, rvOutTypes, rvBowlingStatistics, rvBadges}) {
            list.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        Button btnPickPlayer = view.findViewById(R.id.btnPickPlayer);
        btnPickPlayer.setOnClickListener(v1 -> {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            intent.putExtra("extra_search_type", "player");
            intent.putExtra("hasAddOption", false);
            intent.putExtra("searchMassage", getString(R.string.search_player_insights_by_name));
            // Started on the activity rather than the fragment, so Android delivers the result to
            // the activity with this raw code; onActivityResult below sees it only when the
            // activity passes it on.
            requireActivity().startActivityForResult(intent, pickRequestCode());
        });
        return view;
    }

    /** Takes the insights screen's player and filters. */
    public void q0(PlayerInsights playerInsights, String teamIds, String tournamentIds, String ballTypes,
            String matchFormats, String overs, String years, boolean isPro, String groundIds, String opponentTeamIds,
            String otherIds, String pitchTypeIds) {
        this.playerInsights = playerInsights;
        this.teamIds = teamIds;
        this.tournamentIds = tournamentIds;
        this.ballTypes = ballTypes;
        this.matchFormats = matchFormats;
        this.overs = overs;
        this.years = years;
        this.isPro = isPro;
        this.groundIds = groundIds;
        this.opponentTeamIds = opponentTeamIds;
        this.otherIds = otherIds;
        this.pitchTypeIds = pitchTypeIds;
    }

    /** The tab is shown: both profiles are drawn as they stand. */
    public void C0() {
        // Returns before onCreateView has run, while the text views are still null; the profile
        // answer calls this again to redraw.
        if (!isAdded() || tvPlayerName == null) {
            return;
        }
        showProfile(playerInsights, tvPlayerName, tvPlayerDetail);
        showProfile(otherPlayer, tvOtherName, tvOtherDetail);
    }

    /** The tab is left: a profile or figures request still running is dropped. */
    public void m0() {
        com.microsoft.clarity.d7.a.a("get_player_profile_insights_" + pickRequestCode());
        for (String tag : figureRequests) {
            com.microsoft.clarity.d7.a.a(tag);
        }
    }

    /** The insights screen starts over (another player or filters): the picked player and the figures are forgotten. */
    public void i0() {
        // clearFigures returns early when there is no view, so before onCreateView this only drops
        // the picked player.
        otherPlayer = null;
        clearFigures();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another code, a cancelled search or no extras are ignored; because the
        // codes differ, the face-off and compare tabs ignore each other's picks.
        if (requestCode != pickRequestCode() || resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Player player = data.getExtras().getParcelable("Selected Player");
        if (player != null) {
            // Old figures are cleared first, so a list whose request fails or returns no object
            // stays empty instead of showing the previous player.
            clearFigures();
            loadOtherPlayer(player.getPkPlayerId());
            loadComparison(player.getPkPlayerId());
        }
    }

    /** Both players' batting and bowling figures, with the insights screen's filters. */
    protected void loadComparison(int otherPlayerId) {
        // With no insights yet, the player id is sent as null rather than failing here.
        Integer playerId = playerInsights == null ? null : playerInsights.getPlayerId();
        loadFigures("getBattingComparisonData", NorviRex.apiService.getBattingComparisonData(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                playerId, otherPlayerId, teamIds, tournamentIds, ballTypes, matchFormats, overs, years, groundIds, opponentTeamIds, otherIds, pitchTypeIds),
                data -> showBattingComparison(new Gson().fromJson(data, BattingComparison.class)));
        loadFigures("getBowlingComparisonData", NorviRex.apiService.getBowlingComparisonData(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                playerId, otherPlayerId, teamIds, tournamentIds, ballTypes, matchFormats, overs, years, groundIds, opponentTeamIds, otherIds, pitchTypeIds),
                data -> showStatistics(rvBowlingStatistics, tvBowlingTitle, new Gson().fromJson(data, BowlingComparison.class).getStatistics()));
    }

    /** Sends a figures request under its tag; its answer's data goes to show, an error is told. */
    protected void loadFigures(String tag, Call<JsonObject> call, Consumer<JsonElement> show) {
        // The tag is recorded before sending, so m0 can hand it on even while the call has not
        // answered.
        figureRequests.add(tag);
        com.microsoft.clarity.d7.a.b(tag, call, new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Answers after detach are dropped because the activity and views are no longer
                // usable.
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    com.microsoft.clarity.z6.g.A(getActivity(), errorResponse.getMessage());
                    return;
                }
                JsonElement data = (JsonElement) baseResponse.getData();
                // Only an object payload reaches show; null, array or primitive data leaves the
                // lists as clearFigures left them.
                if (data != null && data.isJsonObject()) {
                    show.accept(data);
                }
            }
        });
    }

    /** The batting figures side by side, the dismissal types with a bar for each player, and the badges of both. */
    private void showBattingComparison(BattingComparison comparison) {
        showStatistics(rvBattingStatistics, tvBattingTitle, comparison.getStatistics());
        OutTypeGraphData outTypes = comparison.getOutTypeGraphData();
        if (outTypes != null && outTypes.getData() != null && outTypes.getGraphConfig() != null) {
            OutTypeCompareAdapter adapter = new OutTypeCompareAdapter(R.layout.raw_out_type_compare, outTypes.getData(), false);
            adapter.graphConfig = outTypes.getGraphConfig();
            // The largest count of either player over all dismissal types, but at least 1; e.g.
            // counts A=3, B=5 and A=2, B=1 give 5, and all zeros give 1.
            float most = 1;
            for (OutTypeGraph outType : outTypes.getData()) {
                most = Math.max(most, Math.max(outType.getTotalCountPlayerA(), outType.getTotalCountPlayerB()));
            }
            adapter.maxProgress = most;
            rvOutTypes.setAdapter(adapter);
        }
        BadgesData badges = comparison.getBadgesData();
        // With no badges, the badges title stays hidden as clearFigures left it.
        if (badges != null && badges.getData() != null && !badges.getData().isEmpty()) {
            BadgesCompareAdapter adapter = new BadgesCompareAdapter(R.layout.raw_badges_compare, badges.getData(), requireActivity(), false);
            adapter.setGraphConfig(badges.getGraphConfig());
            rvBadges.setAdapter(adapter);
            tvBadgesTitle.setVisibility(View.VISIBLE);
        }
    }

    /** The player's figures beside the other player's, row by row (only rows both sides have). */
    protected void showStatistics(RecyclerView list, TextView title, Statistics statistics) {
        if (statistics == null || statistics.getPlayerA() == null || statistics.getPlayerB() == null) {
            return;
        }
        // Rows are cut to the shorter side: e.g. 7 figures for player A and 5 for B show 5 rows,
        // and the title hides when either side is empty.
        int rows = Math.min(statistics.getPlayerA().size(), statistics.getPlayerB().size());
        // subList is a view onto the model list, so each side is copied into a new list before it
        // reaches the adapter.
        list.setAdapter(new StatisticsAdapter(R.layout.raw_team_statistics, new ArrayList<>(statistics.getPlayerA().subList(0, rows)),
                new ArrayList<>(statistics.getPlayerB().subList(0, rows)), true));
        title.setVisibility(rows > 0 ? View.VISIBLE : View.GONE);
    }

    /** A face-off's figures as tiles. */
    protected void showFaceOff(RecyclerView list, TextView title, List<TitleValueModel> figures) {
        // A null list leaves the list and title as they were; an empty list hides the title.
        if (figures == null) {
            return;
        }
        list.setAdapter(new FaceOffAdapter(getActivity(), R.layout.raw_player_insights, figures));
        title.setVisibility(figures.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** No figures shown (no player picked yet). */
    private void clearFigures() {
        // Before onCreateView the lists are null, so there is nothing to clear.
        if (rvBattingStatistics == null) {
            return;
        }
        for (RecyclerView list : new RecyclerView[]{rvBattingStatistics, rvOutTypes, rvBowlingStatistics, rvBadges}) {
            list.setAdapter(null);
        }
        tvBattingTitle.setVisibility(View.GONE);
        tvBowlingTitle.setVisibility(View.GONE);
        tvBadgesTitle.setVisibility(View.GONE);
    }

    private void loadOtherPlayer(int otherPlayerId) {
        progressBar.setVisibility(View.VISIBLE);
        com.microsoft.clarity.d7.a.b("get_player_profile_insights_" + pickRequestCode(), NorviRex.apiService.getPlayerProfileInsights(
                v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), otherPlayerId), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    // On error the previous otherPlayer is kept, and the detail line shows the
                    // message until the next redraw.
                    tvOtherDetail.setText(errorResponse.getMessage());
                    return;
                }
                JsonElement data = (JsonElement) baseResponse.getData();
                // The profile is parsed from the data's JSON text; null data clears the picked
                // player, and C0 then redraws both profiles.
                otherPlayer = data == null ? null : new Gson().fromJson(data.toString(), PlayerInsights.class);
                C0();
            }
        });
    }

    private void showProfile(PlayerInsights player, TextView tvName, TextView tvDetail) {
        if (player == null) {
            tvName.setText("");
            tvDetail.setText("");
            return;
        }
        tvName.setText(player.getName());
        // Role, batting hand and bowling style fill one format string, with each missing or empty
        // value shown as a dash.
        tvDetail.setText(getString(R.string.player_insights_profile_detail, orDash(player.getPlayingRole()),
                orDash(player.getBattingHand()), orDash(player.getBowlingStyle())));
    }

    private static String orDash(String text) {
        return text == null || text.isEmpty() ? "-" : text;
    }
}
