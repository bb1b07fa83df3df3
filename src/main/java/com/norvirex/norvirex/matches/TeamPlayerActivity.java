/*
 * Shows the passed players in a three-column grid and hands the caller's answer back as an
 * activity result. players keeps the full passed list, while the adapter holds a separate list
 * that filter rebuilds from players on every search edit. onPlayerUpdated writes an edit into both
 * lists so that later filtering keeps it. Done, All out and a declared innings each set RESULT_OK
 * with their own extras and then finish.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;

/**
 * A team's players to pick one while scoring (the players come in the "players" extra, the title in
 * "title"): a tap picks a player and Done gives it back under "Selected Player"; All out answers
 * "is_all_out"; the search box narrows the list by name. The bowling style sheet reports an edited
 * player ({@link #onPlayerUpdated}) and the declare sheet a declared innings
 * ({@link #handleInningsDeclared}), which goes back to the caller.
 */
public class TeamPlayerActivity extends BaseActivity {
    public RecyclerView mRecyclerView;
    public TextView tvSelectBowlerForOver;
    public Button btnDone;
    public Button btnAllOut;
    public CardView viewSearch;
    public EditText edSearch;
    public ImageView ivCross;
    public Button btnAddPlayer;

    /**
     * The full passed list; filter only reads it, and only onPlayerUpdated replaces entries in it.
     */
    public final ArrayList<Player> players = new ArrayList<>();
    public PlayerAdapterNew adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_player);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent().hasExtra("title")) {
            setTitle(getIntent().getStringExtra("title"));
        }
        ArrayList<Player> given = getIntent().getParcelableArrayListExtra("players");
        if (given != null) {
            players.addAll(given);
        }
        // The adapter gets its own copy, so setNewData with a filtered list leaves players whole.
        adapter = new PlayerAdapterNew(R.layout.raw_player_horizontal, new ArrayList<>(players), this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current, possibly filtered, data, so the player
                // is taken from the adapter and not from players.
                TeamPlayerActivity.this.adapter.onItemClicked(view, TeamPlayerActivity.this.adapter.getItem(position), position);
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the clear done by the cross button, which restores
                // the full list.
                filter(s.toString());
            }
        });
        ivCross.setOnClickListener(view -> edSearch.setText(""));
    }

    /** Keeps the players whose name holds the text. */
    public void filter(String text) {
        ArrayList<Player> shown = new ArrayList<>();
        for (Player player : players) {
            // Matching is case-insensitive and by substring; for example, "ra" keeps both "Rahul"
            // and "Vikram". Empty text keeps everyone, and a player with no name is shown only
            // then.
            if (text.isEmpty() || (player.getName() != null && player.getName().toLowerCase().contains(text.toLowerCase()))) {
                shown.add(player);
            }
        }
        // The old selected index would point at a different row in the new list, so it is cleared.
        adapter.selectedPosition = -1;
        adapter.setNewData(shown);
    }

    public void btnDone(View view) {
        Player selected = adapter.lastClickedPlayer;
        // While no player is held, Done leaves the screen open and sets no result.
        if (selected == null) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("Selected Player", selected);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    public void btnAllOut(View view) {
        Intent result = new Intent();
        result.putExtra("is_all_out", true);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    public void btnAddPlayer(View view) {
        // Started with startActivity, so no result from that screen comes back here.
        startActivity(new Intent(this, AddPlayerActivity.class));
    }

    /** The bowling style sheet saved the player: its row shows the change. */
    public void onPlayerUpdated(Player player, int position) {
        // Out-of-range positions are ignored; position is a row in the adapter's current data.
        if (position >= 0 && position < adapter.getData().size()) {
            // The row's old player is looked up in players with indexOf, which uses equals; if it
            // is not found, only the shown row changes, and the next filter brings back the old
            // player.
            int index = players.indexOf(adapter.getData().get(position));
            if (index >= 0) {
                players.set(index, player);
            }
            adapter.setData(position, player);
        }
    }

    /** The declare sheet's answer goes back to the caller. */
    public void handleInningsDeclared(boolean isEndInning, int isDeclare) {
        Intent result = new Intent();
        result.putExtra("is_end_inning", isEndInning);
        result.putExtra("is_declare", isDeclare);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like back and sets no result here.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
