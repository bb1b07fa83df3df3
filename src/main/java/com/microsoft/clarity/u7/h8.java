package com.microsoft.clarity.u7;

import com.google.gson.Gson;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.model.BattingPlayerFaceOff;
import com.norvirex.norvirex.model.BowlingPlayerFaceOff;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerInsights;

/**
 * The face-off tab of a player's insights: the player's profile beside the profile of the
 * opponent picked through the player search (its answer comes back through the insights screen
 * under request code 1), then the player's batting against the opponent's bowling and bowling
 * against the opponent's batting (getBattingPlayerFaceOffData, getBowlingPlayerFaceOffData). It is
 * the compare tab with the face-off screen's calls.
 */
public class h8 extends z7 {
    public Player player;

    @Override
    protected int pickRequestCode() {
        return 1;
    }

    /** Takes the insights screen's player and the filters a face-off uses. */
    public void g0(PlayerInsights playerInsights, Player player, String teamIds, String tournamentIds, String ballTypes,
            String matchFormats, boolean isPro, String pitchTypeIds) {
        this.player = player;
        q0(playerInsights, teamIds, tournamentIds, ballTypes, matchFormats, null, null, isPro, null, null, null, pitchTypeIds);
    }

    /** The player's batting and bowling against the picked opponent, with the face-off's filters. */
    @Override
    protected void loadComparison(int opponentPlayerId) {
        Integer playerId = playerInsights == null ? null : playerInsights.getPlayerId();
        loadFigures("getBattingPlayerFaceOffData", NorviRex.apiService.getBattingPlayerFaceOffData(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                playerId, opponentPlayerId, teamIds, tournamentIds, ballTypes, matchFormats, pitchTypeIds),
                data -> showFaceOff(rvBattingStatistics, tvBattingTitle, new Gson().fromJson(data, BattingPlayerFaceOff.class).getBattingStat()));
        loadFigures("getBowlingPlayerFaceOffData", NorviRex.apiService.getBowlingPlayerFaceOffData(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                playerId, opponentPlayerId, teamIds, tournamentIds, ballTypes, matchFormats, pitchTypeIds),
                data -> showFaceOff(rvBowlingStatistics, tvBowlingTitle, new Gson().fromJson(data, BowlingPlayerFaceOff.class).getBattingStat()));
    }

    /** The tab is shown. */
    public void r0() {
        C0();
    }

    /** The tab is left. */
    public void Z() {
        m0();
    }
}
