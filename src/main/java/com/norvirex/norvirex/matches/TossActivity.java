package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Match;
import com.microsoft.clarity.z6.g;

/**
 * The toss, after the match settings of the pre-toss flow (the settings screen's extras, the match in
 * "match"): which team won the toss and whether it bats or bowls first. Next records the toss winner and
 * the batting and fielding sides on the match and hands the match back as the result.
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
    }

    /**
     * Records the toss on the match: the winner, and from its choice the team batting first and the one
     * fielding first. Both choices must be made.
     */
    public void saveToss() {
        if (match == null || rgTossWon.getCheckedRadioButtonId() == -1 || rgTossChoice.getCheckedRadioButtonId() == -1) {
            g.A(this, getString(R.string.error_select_toss_winner));
            return;
        }
        int tossWonTeamId = rbTossTeamA.isChecked() ? match.getFkATeamID() : match.getFkBTeamID();
        int otherTeamId = rbTossTeamA.isChecked() ? match.getFkBTeamID() : match.getFkATeamID();
        match.setFkTossWonTeamID(tossWonTeamId);
        match.setFkBatFirstTeamID(rbBat.isChecked() ? tossWonTeamId : otherTeamId);
        match.setFkFieldFirstTeamID(rbBat.isChecked() ? otherTeamId : tossWonTeamId);
        Intent data = new Intent();
        data.putExtra("match", match);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
