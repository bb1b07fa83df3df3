/*
 * Lets the user choose between an individual match and one of the tournaments passed in the
 * launching Intent, and returns that choice to the caller as a "tournament_id" result. onCreate
 * binds the views and calls initViews, which reads the tournament list, wires the click handlers
 * and simulates a tap on the tournament card so the list opens first. The visibility of relTour
 * holds the mode: visible means tournament mode, gone means individual mode. A tap on a list row
 * stores that tournament's id in selectedTournamentId, and the Next button reads both the id and
 * relTour's visibility to decide the result.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.model.TournamentModel;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

public class TournamentSelectionActivity extends ScreenCaptureActivity implements View.OnClickListener {
    @BindView(R.id.cardTournament)
    CardView cardTournament;
    @BindView(R.id.cardIndividual)
    CardView cardIndividual;
    @BindView(R.id.recycle_tournament)
    RecyclerView recyclerViewTournament;
    @BindView(R.id.rel_tour)
    RelativeLayout relTour;
    @BindView(R.id.txt_tournament_error)
    TextView txt_tournament_error;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    /**
     * Id of the tournament picked in the list; 0 means none picked, and is also the value
     * hideTournamentList restores.
     */
    public int selectedTournamentId = 0;
    /**
     * Filled from the "tournaments" Intent extra in initViews; the same list object is handed to
     * each new TournamentSelectionAdapter.
     */
    public ArrayList<TournamentModel> tournaments = new ArrayList<>();
    public TournamentSelectionAdapter tournamentAdapter;
    /**
     * Kept so setupTournamentAdapter can remove the previous listener before adding a new one;
     * without that, each reopening of the list would stack another listener on the RecyclerView.
     */
    private OnItemClickListener tournamentItemClickListener;


    /**
     * Draws the individual card as unselected: base background color, the check image and its
     * backing hidden, elevation back to 4. It looks up the ids ending in 1 inside the given card,
     * while resetTournamentCard uses the unsuffixed ids.
     */
    public final void resetIndividualCard(CardView cardView) {
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(TournamentSelectionActivity.this, R.color.raw_background));
        cardView.findViewById(R.id.imgSelected1).setVisibility(View.GONE);
        cardView.findViewById(R.id.cvSelectedBackground1).setVisibility(View.GONE);
        cardView.setCardElevation(4.0f);
    }

    public final void resetTournamentCard(CardView cardView) {
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(TournamentSelectionActivity.this, R.color.raw_background));
        cardView.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        cardView.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4.0f);
    }

    /**
     * Each call builds a fresh adapter, so no row starts highlighted, which matches the 0 that
     * hideTournamentList left in selectedTournamentId.
     */
    public final void showTournamentList() {
        relTour.setVisibility(View.VISIBLE);
        setupTournamentAdapter();
    }

    /**
     * Clearing the id here means a return to tournament mode requires picking a tournament again
     * before Next succeeds.
     */
    public final void hideTournamentList() {
        selectedTournamentId = 0;
        relTour.setVisibility(View.GONE);
    }

    public final void initViews() {
        // getExtras() is dereferenced directly, so the caller must start this screen with extras
        // that include the "tournaments" list.
        tournaments = (getIntent().getExtras().getParcelableArrayList("tournaments"));
        btn_next.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        cardIndividual.setOnClickListener(this);
        cardTournament.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewTournament.setLayoutManager(layoutManager);
        recyclerViewTournament.setOnFlingListener(null);
        com.microsoft.clarity.a7.d snapHelperStart = new com.microsoft.clarity.a7.d(Gravity.START, false);
        snapHelperStart.b(recyclerViewTournament);
        // Runs the cardTournament branch of onClick, so the screen opens in tournament mode with
        // the list shown, provided relTour is not already visible at this point.
        cardTournament.callOnClick();
    }

    /**
     * Same highlighting as selectTournamentCard but on the individual card's suffixed ids;
     * elevation 10 lifts the chosen card above the other one, which stays at 4.
     */
    public final void selectIndividualCard(CardView cardView) {
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(TournamentSelectionActivity.this, R.color.green_background_color));
        cardView.findViewById(R.id.imgSelected1).setVisibility(View.VISIBLE);
        cardView.findViewById(R.id.cvSelectedBackground1).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10.0f);
    }

    public final void selectTournamentCard(CardView cardView) {
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(TournamentSelectionActivity.this, R.color.green_background_color));
        cardView.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        cardView.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10.0f);
    }

    @Override
    public void onClick(View v) {
        com.microsoft.clarity.xl.e.a("ONCLICK");
        switch (v.getId()) {
            case R.id.cardIndividual:
                // The id is cleared even when the early return below fires, so any tap on the
                // individual card leaves no tournament chosen.
                selectedTournamentId = 0;
                // Already in individual mode, so there is nothing to redraw.
                if (relTour.getVisibility() == View.GONE) {
                    return;
                }
                selectIndividualCard(cardIndividual);
                resetTournamentCard(cardTournament);
                hideTournamentList();
                break;
            case R.id.cardTournament:
                // Already in tournament mode; returning here avoids rebuilding the adapter and
                // losing the current pick.
                if (relTour.getVisibility() == View.VISIBLE) {
                    return;
                }
                selectTournamentCard(cardTournament);
                resetIndividualCard(cardIndividual);
                showTournamentList();
                break;
            case R.id.btn_next:
                // Tournament mode with nothing picked: the error string goes to g.A and the screen
                // stays open.
                if (selectedTournamentId == 0 && relTour.getVisibility() == View.VISIBLE) {
                    g.A(TournamentSelectionActivity.this, getString(R.string.error_select_tournament));
                    return;
                }

                // Individual mode always answers 0, whatever selectedTournamentId holds.
                if (relTour.getVisibility() == View.GONE) {
                    Intent intent = new Intent();
                    intent.putExtra("tournament_id", 0);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }

                // Tournament mode with a pick: a tapped row whose getTournamentId() is 12 sends
                // tournament_id 12 back with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("tournament_id", selectedTournamentId);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btnCancel:
                // Finishing without setResult leaves the Activity's default RESULT_CANCELED for
                // the caller.
                finish();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tournament);
        ButterKnife.bind(this);
        setTitle(getString(R.string.create_your_team));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen like Cancel, with no result set.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get-tournaments-by-scorer");
        super.onStop();
    }

    public final void setupTournamentAdapter() {
        tournamentAdapter = new TournamentSelectionAdapter(this, tournaments);
        recyclerViewTournament.setAdapter(tournamentAdapter);
        if (tournamentAdapter != null) {
            if (tournamentItemClickListener != null) {
                recyclerViewTournament.removeOnItemTouchListener(tournamentItemClickListener);
            }
            tournamentItemClickListener = new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int postion) {
                    // Highlights the tapped row first, so getSelectedTournament() then reads the
                    // tournament at that same position instead of returning null.
                    tournamentAdapter.setSelectedPosition(postion);
                    selectedTournamentId = tournamentAdapter.getSelectedTournament().getTournamentId();
                }
            };
            recyclerViewTournament.addOnItemTouchListener(tournamentItemClickListener);
            recyclerViewTournament.setAdapter(tournamentAdapter);
        }
    }

    /**
     * Wraps the title in a SpannableString whose span, built from this Activity and the font name
     * resource, covers the whole text from 0 to its length, then passes the text and action bar to
     * v.M; without an action bar it falls back to the framework title.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(
                    new com.microsoft.clarity.x6.a(this,
                            getString(R.string.font_roboto_slab_regular)), 0,
                    spannableString.length(), 33);
            getSupportActionBar().setTitle(spannableString);
            v.M(spannableString.toString(), getSupportActionBar(), TournamentSelectionActivity.this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
