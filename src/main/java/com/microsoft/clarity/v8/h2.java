/*
 * Shows a team's awards as text rows in a ListView: W records the team id and six filter strings,
 * and once the views exist it starts the getTeamAwards call and fills the list in its callback. A
 * W call made before onCreateView only records the filters, which onCreateView then replays, so
 * the load happens whichever of the two runs first. Errors and an empty result are both shown in
 * tvEmpty.
 */
package com.microsoft.clarity.v8;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.TeamAwardsData;

import java.util.ArrayList;

/**
 * The awards tab of a team's profile: the tournaments the team won or was runner-up in (TeamAwardsData),
 * for the team and the profile's filters (W), from the server.
 */
public class h2 extends Fragment {

    private ListView lvAwards;
    private ProgressBar progressBar;
    private TextView tvEmpty;
    /**
     * The seven W arguments, in W's own parameter order; null until W is first called.
     */
    private String[] filters;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_awards, container, false);
        lvAwards = view.findViewById(R.id.lvAwards);
        progressBar = view.findViewById(R.id.progressBar);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        // Replays the filters of a W call that came before the views were made; these indexes must
        // stay in step with the array built in W.
        if (filters != null) {
            W(filters[0], filters[1], filters[2], filters[3], filters[4], filters[5], filters[6]);
        }
        return view;
    }

    /**
     * Loads the team's awards for these filters (once the tab's views exist, if they don't yet).
     */
    public void W(String teamId, String tournamentIds, String ballTypes, String matchFormats, String overs, String years, String tournamentCategories) {
        // Stored before the check below, so a call that returns early is still loaded later by
        // onCreateView.
        filters = new String[]{teamId, tournamentIds, ballTypes, matchFormats, overs, years, tournamentCategories};
        if (getActivity() == null || lvAwards == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        a.b("getTeamAwards", NorviRex.apiService.getTeamAwards(v.m4(getActivity()), NorviRex.getApp().getAccessToken(),
                teamId, tournamentIds, ballTypes, matchFormats, overs, years, tournamentCategories), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                // The fragment may have been detached while the request ran, and getString and the
                // views need an attached fragment.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // On error the message takes the place of the empty text, and the list keeps
                // whatever adapter it already had.
                if (err != null) {
                    e.a("getTeamAwards err " + err);
                    tvEmpty.setText(err.getMessage());
                    tvEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                ArrayList<TeamAwardsData> awards = new Gson().fromJson((JsonElement) baseResponse.getData(), new TypeToken<ArrayList<TeamAwardsData>>() {
                }.getType());
                ArrayList<String> rows = new ArrayList<>();
                for (TeamAwardsData award : awards) {
                    // An isWinner of 1 gives the winner label and any other value gives the
                    // runner-up label. The row is that label, " - ", the tournament name, a line
                    // break and the match info.
                    rows.add(getString(award.isWinner() == 1 ? R.string.team_award_winner : R.string.team_award_runner_up)
                            + " - " + award.getTournamentName() + "\n" + award.getMatchInfo());
                }
                lvAwards.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
                // An empty result still sets an empty adapter, so rows from an earlier load are
                // cleared before the no-awards message shows.
                tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                if (rows.isEmpty()) {
                    tvEmpty.setText(R.string.no_awards_found);
                }
            }
        });
    }
}
