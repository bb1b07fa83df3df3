/*
 * Holds the filter values pushed in by the insights screen, fetches the player's batting innings
 * under them, and lists them with an empty-state text. A button opens the career wagon wheel under
 * the same filters. The loaded flag links the three entry points: new filters clear it, showing
 * the tab loads only while it is false, and leaving clears it if a load was still visibly in
 * progress, so the next show retries.
 */
package com.microsoft.clarity.u7;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.utils.Constants;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.PlayerCareerWagonWheelActivityKt;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter;
import com.norvirex.norvirex.model.LastMatch;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The batting tab of a player's insights: the player's batting innings, match by match, under the
 * filters the insights screen hands over (F4), loaded when the tab is first shown (p5), and the
 * button to the player's career wagon wheel under those filters.
 */
public class i3 extends Fragment {
    public int playerId;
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
     * True once a load has started for the current filters; a successful answer leaves it set, so
     * showing the tab again does not refetch.
     */
    public boolean loaded;

    private RecyclerView rvMatches;
    private TextView tvEmpty;
    private ProgressBar progressBar;
    /**
     * The adapter is built over this same list instance, so the response handler clears and
     * refills it in place and then notifies the adapter.
     */
    private final ArrayList<LastMatch> matches = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_batting_insights, container, false);
        rvMatches = view.findViewById(R.id.rvMatches);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        progressBar = view.findViewById(R.id.progressBar);
        rvMatches.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMatches.setAdapter(new LastMatchesAdapter(R.layout.raw_last_matches, matches, false));
        view.findViewById(R.id.btnCareerWagonWheel).setOnClickListener(v1 -> openCareerWagonWheel());
        return view;
    }

    /** The player's career wagon wheel as a batter, under the same filters as the innings. */
    public void openCareerWagonWheel() {
        Intent intent = new Intent(getActivity(), PlayerCareerWagonWheelActivityKt.class);
        intent.putExtra("playerId", playerId);
        // The playerName extra is added only when the host is the insights activity and its data
        // is loaded.
        if (getActivity() instanceof PlayerInsighsActivity && ((PlayerInsighsActivity) getActivity()).playerInsights != null) {
            intent.putExtra("playerName", ((PlayerInsighsActivity) getActivity()).playerInsights.getName());
        }
        intent.putExtra("isBatsman", true);
        // Only some filters go to the wagon wheel: ground, opponent, other and pitch type ids and
        // the pro flag are not passed.
        intent.putExtra("ball_type", ballTypes);
        intent.putExtra("teamId", teamIds);
        intent.putExtra("tournament_id", tournamentIds);
        intent.putExtra("overs", overs);
        intent.putExtra("year", years);
        intent.putExtra(Constants.EXTRA_MATCH_TYPE, matchFormats);
        startActivity(intent);
    }

    /** Takes the insights screen's filters; the next p5 loads the innings under them. */
    public void F4(int playerId, String teamIds, String tournamentIds, String ballTypes, String matchFormats, String overs,
            String years, boolean isPro, String groundIds, String opponentTeamIds, String otherIds, String pitchTypeIds) {
        this.playerId = playerId;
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
        loaded = false;
    }

    /** The tab is shown: loads the innings once for the current filters. */
    public void p5() {
        // Returns early when the fragment is detached or its view is not yet created; loaded stays
        // false, so a later call after onCreateView still loads.
        if (loaded || !isAdded() || rvMatches == null) {
            return;
        }
        // Set before the request is sent, so showing the tab again while the request is in flight
        // does not send a second one.
        loaded = true;
        progressBar.setVisibility(View.VISIBLE);
        // teamIds, isPro and pitchTypeIds are not sent here, and the last three arguments are
        // null.
        com.microsoft.clarity.d7.a.b("getBattingInsightsAllCurrentForm", NorviRex.apiService.getBattingInsightsAllCurrentForm(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), String.valueOf(playerId), tournamentIds, years, ballTypes,
                matchFormats, overs, groundIds, opponentTeamIds, otherIds, null, null, null), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The answer may arrive after the fragment is detached, when its views should not
                // be touched.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // Cleared before parsing, so an error or a failed parse leaves an empty list and
                // shows the empty text instead of old innings.
                matches.clear();
                if (errorResponse == null && baseResponse != null) {
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        Gson gson = new Gson();
                        // A null array is treated like an empty one.
                        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                            matches.add(gson.fromJson(jsonArray.optJSONObject(i).toString(), LastMatch.class));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                rvMatches.getAdapter().notifyDataSetChanged();
                tvEmpty.setVisibility(matches.isEmpty() ? View.VISIBLE : View.GONE);
                // On error, the empty view carries the server's message.
                if (errorResponse != null) {
                    tvEmpty.setText(errorResponse.getMessage());
                }
            }
        });
    }

    /** The tab is left: a request still running is dropped. */
    public void x4() {
        com.microsoft.clarity.d7.a.a("getBattingInsightsAllCurrentForm");
        // A visible progress bar means the load never answered, so clearing loaded lets the next
        // p5 send it again; a completed load keeps loaded set.
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            loaded = false;
            progressBar.setVisibility(View.GONE);
        }
    }
}
