/*
 * Shows a list of players for the match and team passed in, hidden until the fielder row is
 * tapped. A tap toggles a player's selection in the adapter and shows the selected name in
 * tvFielderTitle. Out returns the selected id and the check box state to the caller as RESULT_OK,
 * then closes the screen.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.search.PlayerSelectionAdapter;

import java.util.ArrayList;

/**
 * Who took the catch: the fielding team's players in the match ("match_id", "teamId"); tapping the
 * fielder row shows them, a tap picks one, and Out gives "fielder_id" back (with "is_out_ball" from
 * its check box) to the scoring screen.
 */
public class CaughtOutActivity extends BaseActivity {
    CheckBox chkForOutBall;
    RelativeLayout fielderLayout;
    TextView tvFielderTitle;
    View viewBatsman1;
    View viewBatsman2;
    View viewFielder1;
    RecyclerView recyclePlayer;
    Button btnOut;
    TextView tvNoteForWK;

    private PlayerSelectionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caught_out);
        ButterKnife.bind(this);
        setTitle(R.string.caught_title);
        // Both ids default to 0 when the caller leaves the extra out.
        int matchId = getIntent().getIntExtra("match_id", 0);
        int teamId = getIntent().getIntExtra("teamId", 0);
        ArrayList<Player> fielders = NorviRex.getApp().getDatabase().M1(matchId, teamId, "", false);
        adapter = new PlayerSelectionAdapter(this, R.layout.raw_verify_team_player, fielders, true);
        recyclePlayer.setLayoutManager(new LinearLayoutManager(this));
        recyclePlayer.setAdapter(adapter);
        // The list starts hidden; viewFielder1 flips it between shown and hidden.
        recyclePlayer.setVisibility(View.GONE);
        recyclePlayer.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's own adapter parameter shadows the field, so the field is reached
                // through CaughtOutActivity.this.
                CaughtOutActivity.this.adapter.toggleSelection(position);
                Player fielder = CaughtOutActivity.this.adapter.selectedPlayer;
                // Shows the picked name, or the select-fielder prompt when selectedPlayer is null
                // after the toggle.
                tvFielderTitle.setText(fielder != null ? fielder.getName() : getString(R.string.select_fielder));
            }
        });
        btnOut.setOnClickListener(view -> {
            Intent data = new Intent();
            // Sends 0 when no fielder is selected, so the caller still gets a result without a
            // choice.
            data.putExtra("fielder_id", adapter.selectedPlayer != null ? adapter.selectedPlayer.getPkPlayerId() : 0);
            // The check box becomes 1 when ticked and 0 otherwise.
            data.putExtra("is_out_ball", chkForOutBall.isChecked() ? 1 : 0);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    public void viewFielder1(View view) {
        recyclePlayer.setVisibility(recyclePlayer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
