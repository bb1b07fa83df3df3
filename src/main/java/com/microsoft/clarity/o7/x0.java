/*
 * Inflates the screen for editing a wicket ball and keeps its controls in final fields. c inflates
 * with no parent and passes the root to a, which calls the private constructor. The constructor
 * casts the root to LinearLayout and looks up every child once by id. Each lookup is typed by the
 * field it is assigned to, so a layout entry of another type throws during construction.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_edit_ball_out (EditBallOutActivity, a wicket ball of the scorecard
 * editor): Done, the bowler and fielder cards with their pictures and names, the run choices and
 * runs box, the wagon wheel, the ball's texts and the dismissal type with its change link.
 */
public final class x0 {
    private final LinearLayout a;
    public final Button c;
    public final CardView g;
    public final CardView h;
    public final CardView i;
    /**
     * j, k and m are the bye, bat and leg-bye run check boxes, looked up in that order; l between
     * them is the run-choices row.
     */
    public final CheckBox j;
    public final CheckBox k;
    public final LinearLayout l;
    public final CheckBox m;
    public final EditText n;
    public final ImageView o;
    public final ImageView p;
    public final ImageView q;
    public final ImageView r;
    public final LinearLayout t;
    public final LinearLayout v;
    public final LinearLayout x;
    public final LinearLayout y;
    public final TextView A;
    public final TextView B;
    public final TextView D;
    public final TextView H;
    public final TextView I;
    public final TextView J;
    public final TextView K;
    public final TextView L;

    /**
     * The root arrives as a plain View so that a can accept any inflated tree. The cast below
     * throws ClassCastException if that tree is not rooted in a LinearLayout.
     */
    private x0(View root) {
        this.a = (LinearLayout) root;
        // findViewById returns null for an absent id, and that null is stored without a check, so
        // the field stays null until something dereferences it.
        this.c = root.findViewById(R.id.btnDone);
        this.g = root.findViewById(R.id.cardBowler);
        this.h = root.findViewById(R.id.cardFielder1);
        this.i = root.findViewById(R.id.cardFielder2);
        this.j = root.findViewById(R.id.cbByeRuns);
        this.k = root.findViewById(R.id.cbBatRuns);
        this.l = root.findViewById(R.id.layRunChoices);
        this.m = root.findViewById(R.id.cbLegByeRuns);
        this.n = root.findViewById(R.id.etRuns);
        this.o = root.findViewById(R.id.ivBowler);
        this.p = root.findViewById(R.id.ivFielder1);
        this.q = root.findViewById(R.id.ivFielder2);
        this.r = root.findViewById(R.id.ivWagonWheel);
        this.t = root.findViewById(R.id.layRunTypes);
        this.v = root.findViewById(R.id.layFielder1);
        this.x = root.findViewById(R.id.layFielder2);
        this.y = root.findViewById(R.id.layRuns);
        this.A = root.findViewById(R.id.tvBall);
        this.B = root.findViewById(R.id.tvBallDetail);
        this.D = root.findViewById(R.id.tvBowler);
        this.H = root.findViewById(R.id.tvChangeOutType);
        this.I = root.findViewById(R.id.tvFielder1);
        this.J = root.findViewById(R.id.tvFielder2);
        this.K = root.findViewById(R.id.tvOutType);
        this.L = root.findViewById(R.id.tvOutTypeTitle);
    }

    public static x0 c(LayoutInflater inflater) {
        return a(inflater.inflate(R.layout.activity_edit_ball_out, null, false));
    }

    public static x0 a(View root) {
        return new x0(root);
    }

    public LinearLayout b() {
        return a;
    }
}
