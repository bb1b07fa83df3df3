package com.microsoft.clarity.y7;

import com.google.gson.JsonObject;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.login.TeamRecycleAdapter;
import com.microsoft.clarity.ecosystem.ListTabFragment;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.model.TeamData;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The "Teams" tab of an association's page ({@link #C0}, the teams of a season) and of a club's
 * page ({@link #G0}, the club's teams): each team's logo, name and city (or since when it is) and
 * its verified tag, a page at a time, through {@link TeamRecycleAdapter}.
 */
public class w1 extends ListTabFragment {

    private final ArrayList<TeamData> teams = new ArrayList<>();
    private TeamRecycleAdapter teamsAdapter;

    @Override
    protected RecyclerView.Adapter<?> listAdapter(RecyclerView recyclerView) {
        teamsAdapter = new TeamRecycleAdapter(getActivity(), R.layout.raw_association_club_team, teams);
        return teamsAdapter;
    }

    @Override
    protected void notifyRows() {
        teams.clear();
        for (Row row : rows) {
            teams.add((TeamData) row.item);
        }
        if (teamsAdapter != null) {
            teamsAdapter.notifyDataSetChanged();
        }
    }

    /** The teams of an association in a season (yearId, null for the current one). */
    public void C0(String associationId, String yearId) {
        loadTeams(associationId, null, yearId);
    }

    /** The teams of a club of an association. */
    public void G0(String associationId, String clubId) {
        loadTeams(associationId, clubId, null);
    }

    private void loadTeams(final String associationId, final String clubId, final String yearId) {
        loadPages("getAssociationTeams", new PageRequest() {
            @Override
            public Call<JsonObject> call(Long page, Long datetime) {
                return NorviRex.apiService.getAssociationTeams(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), associationId, clubId, yearId, page, datetime);
            }
        }, new RowParser() {
            @Override
            public Row parse(JSONObject item) {
                TeamData team = new TeamData(item);
                Row row = new Row(TextUtils.isEmpty(team.getLogo()) ? null : team.getLogo(), team.getTeamName(), team.getCity());
                row.item = team;
                return row;
            }
        });
    }
}
