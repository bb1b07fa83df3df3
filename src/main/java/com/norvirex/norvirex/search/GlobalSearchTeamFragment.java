/*
 * Prepares a team search list screen in its loading state. onCreate keeps the fragment instance
 * across configuration changes. onCreateView binds the layout views, turns off pull-to-refresh,
 * adds a top gap to the list, hides the error text, shows the progress bar and creates empty team
 * and team-player lists.
 */
package com.norvirex.norvirex.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayers;

import java.util.ArrayList;

public class GlobalSearchTeamFragment extends Fragment {
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    public ArrayList<TeamPlayers> teamPlayers;
    public ArrayList<Team> teams;

    public GlobalSearchTeamFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retain this fragment across configuration changes.
        setRetainInstance(true);
    }

    /**
     * @param inflater           layout inflater instance.
     * @param container          View group container.
     * @param savedInstanceState Saved instance state bundle.
     * @return layout view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lists are recreated each time the view is created, so even though the instance is
        // retained, every new view starts with empty lists.
        View view = inflater.inflate(R.layout.fragment_matches_live, container,
                false);
        ButterKnife.bind(this, view);
        recyclerView.setNestedScrollingEnabled(false);
        // setPadding takes pixels, so the 15 px top gap looks different in size across screen
        // densities.
        recyclerView.setPadding(0, 15, 0, 0);
        swipeLayout.setEnabled(false);
        txt_error.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        teams = new ArrayList<>();
        teamPlayers = new ArrayList<>();
        return view;
    }

}
