package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ScoringRule;

/**
 * How the batsman got out: one picture for each kind of dismissal; tapping one gives its code back
 * to the scoring screen as "out_type", the dismissal codes of ScoringRule.OutType (bowled,
 * caught_out, caught_behind, caught_and_bowled, stumped, run_out, lbw, hit_wicket,
 * hit_the_ball_twice, obstructing_the_field, time_out, retired_hurt, retired_out, mankaded,
 * retired for other, absent_hurt).
 */
public class OutHowActivity extends BaseActivity {
    ImageView btnBowled;
    ImageView btnCaught;
    ImageView btnCaughtBehind;
    ImageView btnCaughtAndBowled;
    ImageView btnStumped;
    ImageView btnRunOut;
    ImageView btnLBW;
    ImageView btnHitWicket;
    ImageView btnHitTheBallTwice;
    ImageView btnObstrTheField;
    ImageView btnTimedOut;
    ImageView btnRetiredHurt;
    ImageView btnRetiredOut;
    ImageView btnMankad;
    ImageView btnOther;
    ImageView btnAbsent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_how);
        ButterKnife.bind(this);
        setTitle(R.string.title_out_how);
        pick(btnBowled, "bowled");
        pick(btnCaught, "caught_out");
        pick(btnCaughtBehind, "caught_behind");
        pick(btnCaughtAndBowled, "caught_and_bowled");
        pick(btnStumped, "stumped");
        pick(btnRunOut, "run_out");
        pick(btnLBW, "lbw");
        pick(btnHitWicket, "hit_wicket");
        pick(btnHitTheBallTwice, "hit_the_ball_twice");
        pick(btnObstrTheField, "obstructing_the_field");
        pick(btnTimedOut, ScoringRule.OutType.TIMED_OUT);
        pick(btnRetiredHurt, "retired_hurt");
        pick(btnRetiredOut, "retired_out");
        pick(btnMankad, ScoringRule.OutType.MANKADED);
        pick(btnOther, ScoringRule.OutType.OTHER);
        pick(btnAbsent, ScoringRule.OutType.ABSENT_HURT);
    }

    private void pick(ImageView button, final String outType) {
        button.setOnClickListener(view -> {
            Intent data = new Intent();
            data.putExtra("out_type", outType);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
