/*
 * Inflates activity_match_settings and binds thirty-seven child views: eleven switches, two
 * buttons, seven counter texts, one text field, ten minus/plus icons and six plain section views.
 * Unlike a6 and b1, the private constructor does the lookups itself from the root, so a only casts
 * the root and constructs. The c overloads inflate the layout and hand the root to a.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_match_settings (a match's scoring settings): the wagon wheel, wide, no ball,
 * penalty and pair settings with their counters, the bluetooth status, and the save and reset buttons.
 */
public final class b2 {
    /**
     * Private; it is read only through b().
     */
    private final LinearLayout a;
    public final SwitchCompat A;
    public final SwitchCompat C;
    public final SwitchCompat D;
    public final SwitchCompat E;
    /**
     * F and s to w are typed as plain View, so any layout type at those ids binds without a cast,
     * but only View methods such as visibility and click listeners are reachable.
     */
    public final View F;
    public final TextView G;
    public final TextView H;
    public final TextView I;
    public final TextView J;
    public final TextView K;
    public final TextView L;
    public final TextView M;
    public final Button b;
    public final Button c;
    public final SwitchCompat d;
    public final SwitchCompat e;
    public final SwitchCompat f;
    public final SwitchCompat g;
    public final EditText h;
    /**
     * The ImageView fields form minus/plus pairs, one for each counter: i/j no-ball runs, k/l
     * penalised wickets, m/n runs gained, o/p runs lost and q/r wide runs. They match the counter
     * texts H, I, J, K and M.
     */
    public final ImageView i;
    public final ImageView j;
    public final ImageView k;
    public final ImageView l;
    public final ImageView m;
    public final ImageView n;
    public final ImageView o;
    public final ImageView p;
    public final ImageView q;
    public final ImageView r;
    public final View s;
    public final View t;
    public final View u;
    public final View v;
    public final View w;
    public final SwitchCompat x;
    public final SwitchCompat y;
    public final SwitchCompat z;

    /**
     * Each findViewById here is generic, so its result is cast to the field's type on assignment.
     * A view of another type at an id throws ClassCastException when the binding is built, and an
     * absent id leaves its field null.
     */
    private b2(LinearLayout root) {
        this.a = root;
        // Field letters follow no order of the ids. For example, A holds
        // switchDisableShotSelection while d to g hold switchSettingOne to switchSettingFour, so
        // check this mapping before using a field.
        this.A = root.findViewById(R.id.switchDisableShotSelection);
        this.C = root.findViewById(R.id.switchWagonSmallRuns);
        this.D = root.findViewById(R.id.switchWagonDotBall);
        this.E = root.findViewById(R.id.switchWideLegalBall);
        this.F = root.findViewById(R.id.layWideNoBallOversHelp);
        this.G = root.findViewById(R.id.tvBluetoothStatus);
        this.H = root.findViewById(R.id.tvNoBallRuns);
        this.I = root.findViewById(R.id.tvPenalisedWickets);
        this.J = root.findViewById(R.id.tvRunsGained);
        this.K = root.findViewById(R.id.tvRunsLost);
        this.L = root.findViewById(R.id.tvWideNoBallOvers);
        this.M = root.findViewById(R.id.tvWideRuns);
        this.b = root.findViewById(R.id.btnSaveSettings);
        this.c = root.findViewById(R.id.btnResetSettings);
        this.d = root.findViewById(R.id.switchSettingOne);
        this.e = root.findViewById(R.id.switchSettingTwo);
        this.f = root.findViewById(R.id.switchSettingThree);
        this.g = root.findViewById(R.id.switchSettingFour);
        // h is the only text input here and holds the pair number the innings score starts from;
        // nothing in this class limits what can be typed.
        this.h = root.findViewById(R.id.edtInningsScoreStartFromPair);
        this.i = root.findViewById(R.id.ivNoBallRunsMinus);
        this.j = root.findViewById(R.id.ivNoBallRunsPlus);
        this.k = root.findViewById(R.id.ivPenalisedWicketsMinus);
        this.l = root.findViewById(R.id.ivPenalisedWicketsPlus);
        this.m = root.findViewById(R.id.ivRunsGainedMinus);
        this.n = root.findViewById(R.id.ivRunsGainedPlus);
        this.o = root.findViewById(R.id.ivRunsLostMinus);
        this.p = root.findViewById(R.id.ivRunsLostPlus);
        this.q = root.findViewById(R.id.ivWideRunsMinus);
        this.r = root.findViewById(R.id.ivWideRunsPlus);
        this.s = root.findViewById(R.id.layWagonWheelSettings);
        this.t = root.findViewById(R.id.layNoBallSettings);
        this.u = root.findViewById(R.id.layPairSettings);
        this.v = root.findViewById(R.id.layWideSettings);
        this.w = root.findViewById(R.id.layPairCricketSettings);
        this.x = root.findViewById(R.id.switchBonusRuns);
        this.y = root.findViewById(R.id.switchNoBallLegalBall);
        this.z = root.findViewById(R.id.switchSamePairInInnings);
    }

    /**
     * Passes a null parent and false, so the caller must attach the returned root itself.
     */
    public static b2 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    public static b2 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root rather than parent, which the LinearLayout
        // cast in a needs.
        View root = inflater.inflate(R.layout.activity_match_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * A root that is not a LinearLayout throws ClassCastException here, before any lookup runs.
     */
    public static b2 a(View root) {
        return new b2((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
