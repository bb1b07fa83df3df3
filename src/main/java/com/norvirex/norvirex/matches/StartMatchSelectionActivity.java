/*
 * Lets the user choose between an individual match and a tournament match, then opens
 * StartMatchActivityNew with that choice. The tournament list comes from the intent. Picking a
 * tournament stores its position in the tournament adapter, clears any earlier round choice and
 * requests that tournament's rounds. roundAdapter is built only when that request returns at least
 * one round. Next then reads two pieces of shared state: isTournamentMatch decides whether
 * anything is checked, and a null roundAdapter means no round is asked for, so the form gets only
 * the tournament id.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Round;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.tournament.AddRoundAdapterKt;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * Start a match: the user picks whether the match is an individual one or belongs to one of the
 * tournaments the caller passes ("tournaments") and, where it has rounds, one of its rounds, then goes on to
 * the start-match form with that choice.
 * "is_from_tournament" (the caller is a tournament's own screen) skips the choice: only the tournament
 * part shows.
 */
public class StartMatchSelectionActivity extends BaseActivity {
    public NestedScrollView nestedScrollView;
    public CardView cardTournament;
    public CardView cardIndividual;
    public CircleImageView ivIndividual;
    public CircleImageView ivTournament;
    public RecyclerView recyclerViewTournament;
    public RecyclerView recyclerViewRound;
    public RelativeLayout relRound;
    public RelativeLayout relTour;
    public TextView txt_round_error;
    public TextView txt_condition;
    public TextView txt_tournament_error;
    public Button btn_next;
    public LinearLayout lnrTypeOfMatch;
    public TextView txtTitle;

    /**
     * Stays empty when the intent has no "tournaments" extra, so the list then offers nothing to
     * pick.
     */
    public ArrayList<TournamentModel> tournaments = new ArrayList<>();
    public TournamentSelectionAdapter tournamentAdapter;
    /**
     * The picked tournament's rounds, loaded as the rounds screen loads them (getAllRounds).
     */
    public AddRoundAdapterKt roundAdapter;
    /**
     * Set only by showTournaments and never reset; while it is false, Next opens an individual
     * match without checking any selection.
     */
    public boolean isTournamentMatch = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_match_selection);
        ButterKnife.bind(this);
        setTitle(getString(R.string.start_match));

        if (getIntent().hasExtra("tournaments")) {
            tournaments = getIntent().getParcelableArrayListExtra("tournaments");
        }
        // Tournaments scroll sideways in a single row.
        recyclerViewTournament.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tournamentAdapter = new TournamentSelectionAdapter(this, tournaments);
        recyclerViewTournament.setAdapter(tournamentAdapter);
        recyclerViewTournament.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new pick hides the "no tournament" error left by an earlier Next.
                txt_tournament_error.setVisibility(View.GONE);
                selectTournament(position);
            }
        });
        recyclerViewRound.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                txt_round_error.setVisibility(View.GONE);
                // Next later reads getSelectedPosition, where a negative value means no round is
                // picked.
                roundAdapter.toggleSelection(position, roundAdapter.getData().get(position));
            }
        });
        // The round part stays hidden until a picked tournament's rounds come back.
        relRound.setVisibility(View.GONE);
        txt_round_error.setVisibility(View.GONE);
        txt_tournament_error.setVisibility(View.GONE);

        // A tournament's own screen has already chosen the tournament type: its one tournament is
        // picked and only the tournament part shows.
        if (getIntent().getBooleanExtra("is_from_tournament", false)) {
            lnrTypeOfMatch.setVisibility(View.GONE);
            showTournaments();
            // With exactly one tournament it is picked at once and its rounds are requested; with
            // several, the user still has to choose one.
            if (tournaments.size() == 1) {
                selectTournament(0);
            }
        } else {
            relTour.setVisibility(View.GONE);
        }

        // The individual card skips Next and opens the form straight away with no tournament.
        cardIndividual.setOnClickListener(view -> openStartMatch(null));
        cardTournament.setOnClickListener(view -> showTournaments());
        btn_next.setOnClickListener(view -> {
            if (!isTournamentMatch) {
                openStartMatch(null);
                return;
            }
            // Checks run in order: first a tournament, then a round if the picked tournament has
            // rounds; each failure shows its own error and scrolls to its part. For example, with
            // a tournament picked and three rounds loaded but none chosen, getSelectedPosition is
            // below zero and the round error shows.
            TournamentModel tournament = tournamentAdapter.getSelectedTournament();
            if (tournament == null) {
                txt_tournament_error.setVisibility(View.VISIBLE);
                nestedScrollView.smoothScrollTo(0, relTour.getTop());
            } else if (roundAdapter != null && roundAdapter.getSelectedPosition() < 0) {
                txt_round_error.setVisibility(View.VISIBLE);
                nestedScrollView.smoothScrollTo(0, relRound.getTop());
            } else {
                openStartMatch(tournament);
            }
        });
    }

    /**
     * Picks the tournament at the position and loads its rounds; the rounds part shows when it has any.
     */
    public void selectTournament(int position) {
        // The selection is stored before the request, because the answer is matched against
        // getSelectedTournament.
        tournamentAdapter.setSelectedPosition(position);
        // Cleared before the request, so until rounds arrive Next and openStartMatch treat the new
        // tournament as having none; a tournament whose request returns no rounds keeps it null.
        roundAdapter = null;
        relRound.setVisibility(View.GONE);
        txt_round_error.setVisibility(View.GONE);
        // The id is held in a local so the answer below can be compared with whatever is selected
        // when it arrives.
        int tournamentId = tournaments.get(position).getTournamentId();
        com.microsoft.clarity.d7.a.b("getAllRounds", NorviRex.apiService.getAllRounds(v.m4(this), NorviRex.getInstance().getAccessToken2(), tournamentId), new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                // A late answer for a tournament picked before is dropped.
                if (error != null || tournamentAdapter.getSelectedTournament().getTournamentId() != tournamentId) {
                    return;
                }
                ArrayList<Round> rounds = new ArrayList<>();
                // If parsing fails partway, the rounds read before the failure are kept; if none
                // were read, the tournament is treated as having no rounds.
                try {
                    JSONArray items = new JSONArray(response.getData().toString());
                    for (int i = 0; i < items.length(); i++) {
                        rounds.add(new Round(items.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!rounds.isEmpty()) {
                    roundAdapter = new AddRoundAdapterKt(R.layout.raw_add_rounds, rounds, StartMatchSelectionActivity.this, true, false);
                    recyclerViewRound.setAdapter(roundAdapter);
                    relRound.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shows the tournament list to pick from, for a tournament match.
     */
    public void showTournaments() {
        // The caller's tournament screen also sets this in onCreate, so Next checks the selection
        // there as well.
        isTournamentMatch = true;
        relTour.setVisibility(View.VISIBLE);
        txt_condition.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the start-match form, for the given tournament or (null) for an individual match.
     */
    public void openStartMatch(TournamentModel tournament) {
        Intent intent = new Intent(this, StartMatchActivityNew.class);
        // The flag follows the tournament argument, not isTournamentMatch, so the individual card
        // always sends false.
        intent.putExtra("is_tournament_match", tournament != null);
        if (tournament != null) {
            intent.putExtra("tournament_id", tournament.getTournamentId());
            if (roundAdapter != null) {
                // Reached only from Next, after it has checked that the selected position is not
                // negative.
                intent.putExtra("tournament_round_id", roundAdapter.getData().get(roundAdapter.getSelectedPosition()).getRoundId());
            }
        }
        startActivity(intent);
        v.e(this, true);
    }
}
