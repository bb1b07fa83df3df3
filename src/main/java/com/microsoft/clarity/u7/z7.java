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

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerInsights;
import com.norvirex.norvirex.search.SearchActivity;

/**
 * The compare tab of a player's insights: the player's profile beside the profile of a player
 * picked through the player search (its answer comes back through the insights screen under
 * request code 2).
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
    public PlayerInsights otherPlayer;

    private TextView tvPlayerName;
    private TextView tvPlayerDetail;
    private TextView tvOtherName;
    private TextView tvOtherDetail;
    private ProgressBar progressBar;

    /** The request code under which the insights screen hands this tab the picked player. */
    protected int pickRequestCode() {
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
        Button btnPickPlayer = view.findViewById(R.id.btnPickPlayer);
        btnPickPlayer.setOnClickListener(v1 -> {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            intent.putExtra("extra_search_type", "player");
            intent.putExtra("hasAddOption", false);
            intent.putExtra("searchMassage", getString(R.string.search_player_insights_by_name));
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
        if (!isAdded() || tvPlayerName == null) {
            return;
        }
        showProfile(playerInsights, tvPlayerName, tvPlayerDetail);
        showProfile(otherPlayer, tvOtherName, tvOtherDetail);
    }

    /** The tab is left: a profile request still running is dropped. */
    public void m0() {
        com.microsoft.clarity.d7.a.a("get_player_profile_insights_" + pickRequestCode());
    }

    /** The insights screen starts over (another player or filters): the picked player is forgotten. */
    public void i0() {
        otherPlayer = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != pickRequestCode() || resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Player player = data.getExtras().getParcelable("Selected Player");
        if (player != null) {
            loadOtherPlayer(player.getPkPlayerId());
        }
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
                    tvOtherDetail.setText(errorResponse.getMessage());
                    return;
                }
                JsonElement data = (JsonElement) baseResponse.getData();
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
        tvDetail.setText(getString(R.string.player_insights_profile_detail, orDash(player.getPlayingRole()),
                orDash(player.getBattingHand()), orDash(player.getBowlingStyle())));
    }

    private static String orDash(String text) {
        return text == null || text.isEmpty() ? "-" : text;
    }
}
