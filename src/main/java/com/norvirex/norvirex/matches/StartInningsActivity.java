package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.scorecard.ChangeScorerDialog;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

/**
 * An innings about to start ("match" after the toss, or from the scoring screen with its next innings as
 * current inning; "match_id"): the striker and non-striker are picked from the batting side's playing squad and the bowler from the fielding side's, as the local
 * store holds them (DataStore.M1); Start opens the scoring screen with them. Keeps the scorer picked in
 * ChangeScorerDialog ({@link #changeScorer}), opened from the scorer's name, shows the scorer's name and stores
 * the pick as the match's scorer row when the innings starts.
 */
public class StartInningsActivity extends BaseActivity {
    public int matchId;
    public Match match;
    public Player scorer;
    public MatchOfficials scorerOfficial;
    public Spinner spStriker;
    public Spinner spNonStriker;
    public Spinner spBowler;
    public ArrayList<Player> battingSquad = new ArrayList<>();
    public ArrayList<Player> bowlingSquad = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_innings);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        matchId = getIntent().getIntExtra("match_id", 0);
        match = getIntent().getParcelableExtra("match");
        spStriker = findViewById(R.id.spStriker);
        spNonStriker = findViewById(R.id.spNonStriker);
        spBowler = findViewById(R.id.spBowler);
        if (match != null) {
            matchId = match.getPkMatchId();
            // ChangeScorerDialog reads the match being scored from the scoring screen's field.
            MatchScoreCardActivity.currentMatch = match;
            // The side that fielded first bats in the second (and fourth) innings; a super over's order is the scorer's.
            boolean fieldFirstBats = match.getCurrentInning() > 0 && MatchScoreCardActivity.fieldFirstBats(match, match.getCurrentInning());
            int battingTeamId = fieldFirstBats ? match.getFkFieldFirstTeamID() : match.getFkBatFirstTeamID();
            int bowlingTeamId = fieldFirstBats ? match.getFkBatFirstTeamID() : match.getFkFieldFirstTeamID();
            battingSquad = NorviRex.getInstance().getDatabaseHelper().M1(matchId, battingTeamId, "", true);
            bowlingSquad = NorviRex.getInstance().getDatabaseHelper().M1(matchId, bowlingTeamId, "", true);
            setTitle(battingTeamId == match.getFkATeamID() ? match.getTeamAName() : match.getTeamBName());
        }
        spStriker.setAdapter(namesAdapter(battingSquad));
        spNonStriker.setAdapter(namesAdapter(battingSquad));
        spBowler.setAdapter(namesAdapter(bowlingSquad));
        if (battingSquad.size() > 1) {
            spNonStriker.setSelection(1);
        }
        findViewById(R.id.tvScorerName).setOnClickListener(view -> openChangeScorer());
        findViewById(R.id.btnStartScoring).setOnClickListener(view -> startScoring());
    }

    public ArrayAdapter<String> namesAdapter(ArrayList<Player> players) {
        ArrayList<String> names = new ArrayList<>();
        for (Player player : players) {
            names.add(player.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    public void openChangeScorer() {
        ChangeScorerDialog dialog = ChangeScorerDialog.Factory.create();
        Bundle args = new Bundle();
        args.putString("dialog_title", getString(R.string.start_innings_scorer));
        args.putParcelable("match", match);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "change_scorer");
    }

    /**
     * Opens the scoring screen with the match, the two openers and the bowler, who must all be picked
     * and the openers differ.
     */
    public void startScoring() {
        int striker = spStriker.getSelectedItemPosition();
        int nonStriker = spNonStriker.getSelectedItemPosition();
        int bowler = spBowler.getSelectedItemPosition();
        if (match == null || striker < 0 || nonStriker < 0 || bowler < 0 || striker == nonStriker) {
            g.A(this, getString(R.string.error_select_openers_bowler));
            return;
        }
        if (scorer != null || scorerOfficial != null) {
            // The scorer picked for the innings, kept as the scoring screen's change of scorer keeps it, for the upload.
            MatchScoreCardActivity.storeScorer(matchId, scorer, scorerOfficial);
        }
        Intent intent = new Intent(this, MatchScoreCardActivity.class);
        intent.putExtra("match", match);
        intent.putExtra("striker", battingSquad.get(striker));
        intent.putExtra("non_striker", battingSquad.get(nonStriker));
        intent.putExtra("bowler", bowlingSquad.get(bowler));
        startActivity(intent);
        v.e(this, true);
        finish();
    }

    /** The scorer picked in ChangeScorerDialog: a player of the match or one of its officials. */
    public void changeScorer(Player player, MatchOfficials official) {
        scorer = player;
        scorerOfficial = official;
        String name = official != null ? official.getName() : player != null ? player.getName() : null;
        ((TextView) findViewById(R.id.tvScorerName)).setText(name);
        ((ChangeScorerDialog) getSupportFragmentManager().findFragmentByTag("change_scorer")).dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
