/*
 * onCreate loads the fielder list, shows both batsmen and wires every control. After that, taps
 * only change a few fields (outPlayer, extraType, pickingFielder, fielder1Id and fielder2Id) and
 * the radio buttons, and Out reads them all at once into the result. The fielder list stays hidden
 * except while a fielder slot is being chosen: viewFielder1 or viewFielder2 shows it and records
 * the slot, and a tap on a player fills that slot and hides the list again.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.search.PlayerSelectionAdapter;

import java.util.ArrayList;

/**
 * A run out: the runs completed (from the bat, byes or leg byes; on a wide or no ball), the batsman
 * run out (the "striker" or the "non_striker" handed over, the striker unless the other is
 * tapped), the two fielders (the fielding team's players in the match, "match_id", "teamId") and
 * whether it was a direct hit. Out gives them back to the scoring screen: "runs", "run_type" (bat,
 * bye, leg_bye), "extra_type" (wide, no_ball or none), "out_player_id", "fielder1_id",
 * "fielder2_id", "is_direct_hit".
 */
public class RunOutActivity extends BaseActivity {
    Button btnWide;
    Button btnNoBall;
    Button btnBye;
    Button btnLegBye;
    Button btnOut;
    EditText edtRun;
    RadioGroup layBye;
    RadioButton cbBye;
    RadioButton cbLegBye;
    RadioButton cbFromBat;
    RecyclerView recyclerviewRuns;
    View viewBatsman1;
    View viewBatsman2;
    View viewFielder1;
    View viewFielder2;
    CheckBox cbDirectHit;
    ScrollView scrollView;

    private PlayerSelectionAdapter fielderAdapter;
    /**
     * One of "none", "wide" or "no_ball"; only pickExtraType changes it, and Out sends it
     * unchanged as "extra_type".
     */
    private String extraType = "none";
    /**
     * The fielder slot, 1 or 2, that the next tap in the list fills; it starts at 1.
     */
    private int pickingFielder = 1;
    /**
     * Both fielder ids stay 0 until a player is tapped for that slot, so an unchosen fielder is
     * sent as 0.
     */
    private int fielder1Id;
    private int fielder2Id;
    private Player striker;
    private Player nonStriker;
    private Player outPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_out);
        ButterKnife.bind(this);
        setTitle(R.string.run_out_title);
        int matchId = getIntent().getIntExtra("match_id", 0);
        int teamId = getIntent().getIntExtra("teamId", 0);
        ArrayList<Player> fielders = NorviRex.getApp().getDatabase().M1(matchId, teamId, "", false);
        fielderAdapter = new PlayerSelectionAdapter(this, R.layout.raw_verify_team_player, fielders, true);
        recyclerviewRuns.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewRuns.setAdapter(fielderAdapter);
        // The list starts hidden and appears only through viewFielder1 or viewFielder2.
        recyclerviewRuns.setVisibility(View.GONE);
        recyclerviewRuns.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, which is the fielders list built above.
                Player fielder = fielderAdapter.getData().get(position);
                if (pickingFielder == 1) {
                    fielder1Id = fielder.getPkPlayerId();
                    ((android.widget.TextView) viewFielder1).setText(fielder.getName());
                } else {
                    // Any slot value other than 1 fills the second fielder.
                    fielder2Id = fielder.getPkPlayerId();
                    ((android.widget.TextView) viewFielder2).setText(fielder.getName());
                }
                // The list hides after each pick, so choosing the other fielder needs its slot
                // opened again.
                recyclerviewRuns.setVisibility(View.GONE);
            }
        });
        striker = getIntent().getParcelableExtra("striker");
        nonStriker = getIntent().getParcelableExtra("non_striker");
        ((android.widget.TextView) viewBatsman1).setText(striker != null ? striker.getName() : "");
        ((android.widget.TextView) viewBatsman2).setText(nonStriker != null ? nonStriker.getName() : "");
        // The striker is marked out by default, so pressing Out without tapping a batsman reports
        // the striker; with no striker handed over, "out_player_id" is 0.
        pickOutPlayer(striker);
        viewBatsman1.setOnClickListener(view -> pickOutPlayer(striker));
        viewBatsman2.setOnClickListener(view -> pickOutPlayer(nonStriker));
        btnWide.setOnClickListener(view -> pickExtraType("wide"));
        btnNoBall.setOnClickListener(view -> pickExtraType("no_ball"));
        // The Bye and Leg bye buttons only check their radio buttons; the run type is read from
        // the radio state when Out is pressed.
        btnBye.setOnClickListener(view -> cbBye.setChecked(true));
        btnLegBye.setOnClickListener(view -> cbLegBye.setChecked(true));
        btnOut.setOnClickListener(view -> {
            String runs = edtRun.getText().toString().trim();
            Intent data = new Intent();
            // An empty field counts as 0 runs; "3" gives 3.
            data.putExtra("runs", runs.isEmpty() ? 0 : Integer.parseInt(runs));
            // Bye is checked first, then leg bye; with neither checked the runs count as "bat".
            data.putExtra("run_type", cbBye.isChecked() ? "bye" : cbLegBye.isChecked() ? "leg_bye" : "bat");
            data.putExtra("extra_type", extraType);
            data.putExtra("out_player_id", outPlayer != null ? outPlayer.getPkPlayerId() : 0);
            data.putExtra("fielder1_id", fielder1Id);
            data.putExtra("fielder2_id", fielder2Id);
            // The direct hit is sent as 1 or 0, not as a boolean.
            data.putExtra("is_direct_hit", cbDirectHit.isChecked() ? 1 : 0);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    /** The batsman run out: his name is marked. */
    private void pickOutPlayer(Player player) {
        // A null player clears both marks. The comparison is by reference to the objects handed
        // over, so only those exact instances are marked.
        outPlayer = player;
        viewBatsman1.setSelected(player != null && player == striker);
        viewBatsman2.setSelected(player != null && player == nonStriker);
    }

    /** A wide or a no ball, or neither when the marked one is tapped again. */
    private void pickExtraType(String type) {
        // Tapping the marked type again clears it. For example, with extraType "wide", tapping
        // Wide gives "none", and tapping No ball gives "no_ball" and unmarks Wide, so at most one
        // of the two is marked.
        extraType = type.equals(extraType) ? "none" : type;
        btnWide.setSelected(extraType.equals("wide"));
        btnNoBall.setSelected(extraType.equals("no_ball"));
    }

    /**
     * Takes a View, the shape of a click handler. It opens the list for the first slot, and the
     * next tap fills fielder1Id.
     */
    public void viewFielder1(View view) {
        pickingFielder = 1;
        recyclerviewRuns.setVisibility(View.VISIBLE);
    }

    /**
     * Same as viewFielder1, but the next tap fills the second fielder.
     */
    public void viewFielder2(View view) {
        pickingFielder = 2;
        recyclerviewRuns.setVisibility(View.VISIBLE);
    }
}
