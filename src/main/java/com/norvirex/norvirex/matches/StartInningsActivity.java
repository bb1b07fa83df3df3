package com.norvirex.norvirex.matches;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.Player;

/**
 * An innings about to start ("match_id"): keeps the scorer picked in ChangeScorerDialog
 * ({@link #changeScorer}) and shows the scorer's name.
 */
public class StartInningsActivity extends BaseActivity {
    public int matchId;
    public Player scorer;
    public MatchOfficials scorerOfficial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_innings);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        matchId = getIntent().getIntExtra("match_id", 0);
    }

    /** The scorer picked in ChangeScorerDialog: a player of the match or one of its officials. */
    public void changeScorer(Player player, MatchOfficials official) {
        scorer = player;
        scorerOfficial = official;
        String name = official != null ? official.getName() : player != null ? player.getName() : null;
        ((TextView) findViewById(R.id.tvScorerName)).setText(name);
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
