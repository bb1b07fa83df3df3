package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.UpdateTossDetailsRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Match;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.n7.p;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

/**
 * The toss, after the match settings of the pre-toss flow (the settings screen's extras, the match in
 * "match"): which team won the toss and whether it bats or bowls first. The coin can be flipped on the
 * coin flip screen. Next sends the toss to the server, records the toss winner and the batting and
 * fielding sides on the match in the local store (n7.p) and goes on to the openers and bowler
 * (StartInningsActivity with "match").
 */
public class TossActivity extends BaseActivity {
    public Match match;
    public RadioGroup rgTossWon;
    public RadioGroup rgTossChoice;
    public RadioButton rbTossTeamA;
    public RadioButton rbTossTeamB;
    public RadioButton rbBat;
    public Button btnNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toss);
        setTitle(getString(R.string.toss));
        rgTossWon = findViewById(R.id.rgTossWon);
        rgTossChoice = findViewById(R.id.rgTossChoice);
        rbTossTeamA = findViewById(R.id.rbTossTeamA);
        rbTossTeamB = findViewById(R.id.rbTossTeamB);
        rbBat = findViewById(R.id.rbBat);
        btnNext = findViewById(R.id.btnNext);

        match = getIntent().getParcelableExtra("match");
        if (match != null) {
            rbTossTeamA.setText(match.getTeamAName());
            rbTossTeamB.setText(match.getTeamBName());
        }
        btnNext.setOnClickListener(view -> saveToss());
        findViewById(R.id.btnFlipCoin).setOnClickListener(view -> {
            startActivity(new Intent(this, CoinFlipActivityKt.class));
            v.e(this, true);
        });
    }

    /**
     * Records the toss on the match: the winner, and from its choice the team batting first and the one
     * fielding first. Both choices must be made. Once the server has it, the match is stored and the
     * innings is set up.
     */
    public void saveToss() {
        if (match == null || rgTossWon.getCheckedRadioButtonId() == -1 || rgTossChoice.getCheckedRadioButtonId() == -1) {
            g.A(this, getString(R.string.error_select_toss_winner));
            return;
        }
        int tossWonTeamId = rbTossTeamA.isChecked() ? match.getFkATeamID() : match.getFkBTeamID();
        int otherTeamId = rbTossTeamA.isChecked() ? match.getFkBTeamID() : match.getFkATeamID();
        UpdateTossDetailsRequest request = new UpdateTossDetailsRequest(match.getPkMatchId(), tossWonTeamId, rbBat.isChecked() ? "BAT" : "BOWL");
        com.microsoft.clarity.xl.e.b("update_toss_details " + request);
        final Dialog progress = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("update_toss_details", NorviRex.apiService.updateTossDetails(v.m4(this),
                NorviRex.getInstance().getAccessToken2(), request), new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                v.b2(progress);
                if (error != null) {
                    g.A(TossActivity.this, error.getMessage());
                    return;
                }
                match.setFkTossWonTeamID(tossWonTeamId);
                match.setFkBatFirstTeamID(rbBat.isChecked() ? tossWonTeamId : otherTeamId);
                match.setFkFieldFirstTeamID(rbBat.isChecked() ? otherTeamId : tossWonTeamId);
                NorviRex.getInstance().getDatabaseHelper().Z2(p.a, match.getContentValueAll());
                Intent intent = new Intent(TossActivity.this, StartInningsActivity.class);
                intent.putExtra("match", match);
                intent.putExtra("match_id", match.getPkMatchId());
                startActivity(intent);
                v.e(TossActivity.this, true);
                finish();
            }
        });
    }
}
