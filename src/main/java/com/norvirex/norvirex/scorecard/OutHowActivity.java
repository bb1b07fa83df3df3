package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;

/**
 * How the batsman got out: one picture for each kind of dismissal; tapping one gives its code back
 * to the scoring screen as "out_type" (bowled, caught_out, caught_behind, caught_and_bowled, stumped,
 * run_out, lbw, hit_wicket, hit_the_ball_twice, obstructing_the_field, timed_out, retired_hurt,
 * retired_out, mankad, other, absent).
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
        pick(btnTimedOut, "timed_out");
        pick(btnRetiredHurt, "retired_hurt");
        pick(btnRetiredOut, "retired_out");
        pick(btnMankad, "mankad");
        pick(btnOther, "other");
        pick(btnAbsent, "absent");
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
