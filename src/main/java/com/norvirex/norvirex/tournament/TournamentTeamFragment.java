/*
 * Loads a tournament's teams page by page, 20 at a time, into the teams list, and shows their
 * names only after the last page arrives. The list is cleared for each new tournament and also
 * feeds getTeamIds. The same "get_tournament_teams" tag names the request in loadTeams and is
 * passed to a.a in onStop.
 */
package com.norvirex.norvirex.tournament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Team;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The "tournament teams" tab of TeamSelectionActivity: the teams already in the tournament, loaded
 * page by page from getTournamentTeams. Their ids are what the search tab is told about.
 */
public class TournamentTeamFragment extends Fragment {
    public ListView recycleTeams;
    public TextView tvEmptyTeams;
    /**
     * Accumulates the teams across pages. The adapter shows only copies of their names, rebuilt in
     * showTeams.
     */
    public ArrayList<Team> teams = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public int tournamentId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_team, container, false);
        recycleTeams = view.findViewById(R.id.recycle_teams);
        tvEmptyTeams = view.findViewById(R.id.tvEmptyTeams);
        // The adapter starts empty and is filled only by showTeams.
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        recycleTeams.setAdapter(adapter);
        return view;
    }

    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get_tournament_teams");
        super.onStop();
    }

    /**
     * Loads every team of the tournament, 20 a page.
     */
    public void loadTeamsGroupWise(int tournamentId) {
        this.tournamentId = tournamentId;
        // Cleared first so reloading, or switching tournament, does not append to the teams of an
        // earlier load.
        teams.clear();
        // A null page and datetime request the first page; later pages take both from the previous
        // response.
        loadTeams(null, null);
    }

    public final void loadTeams(Long page, Long datetime) {
        com.microsoft.clarity.d7.a.b("get_tournament_teams", NorviRex.apiService.getTournamentTeams(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), tournamentId, page, datetime, 20), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                // A response that arrives after the fragment is detached is dropped, because
                // getActivity and the views may no longer be there.
                if (!isAdded()) {
                    return;
                }
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("get_tournament_teams err " + err);
                    // On error, the teams gathered from earlier pages are still shown.
                    showTeams();
                    return;
                }
                try {
                    JSONArray array = response.getJsonArray();
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            teams.add(new Team(array.getJSONObject(i)));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Each page chains the next one, so the list is drawn once at the end. For
                // example, if the server returned 45 teams as pages of 20, 20 and 5, there would
                // be three calls and then one showTeams.
                if (response.hasPage() && response.getPage().hasNextPage()) {
                    loadTeams(response.getPage().getNextPage(), response.getPage().getDatetime());
                } else {
                    showTeams();
                }
            }
        });
    }

    public final void showTeams() {
        // The adapter is null until onCreateView has run, so an early response just leaves the
        // data in teams.
        if (adapter == null) {
            return;
        }
        adapter.clear();
        for (Team team : teams) {
            adapter.add(team.getName());
        }
        // The empty text is toggled from teams rather than the adapter; the two hold the same
        // count here.
        tvEmptyTeams.setVisibility(teams.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The ids of the tournament's teams.
     */
    public ArrayList<Integer> getTeamIds() {
        // Complete only after the last page has loaded; calling it earlier returns the ids
        // gathered so far.
        ArrayList<Integer> ids = new ArrayList<>();
        for (Team team : teams) {
            ids.add(team.getPk_teamID());
        }
        return ids;
    }

    /**
     * Adding teams goes on in the next tab of the screen's pager (search or add a team).
     */
    public void addTeams() {
        // Acts only when the fragment's view sits directly in a ViewPager; otherwise nothing
        // happens. It moves one page to the right of the current one.
        if (getView() != null && getView().getParent() instanceof ViewPager) {
            ViewPager pager = (ViewPager) getView().getParent();
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }
}
