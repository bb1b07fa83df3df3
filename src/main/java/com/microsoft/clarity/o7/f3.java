package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_schedule_match_auto (ScheduleMatchAutoActivity): A/y/z the tennis, leather
 * and other ball, B matches a day on a ground, C times each pair plays, I/J the start date and time,
 * b next, c the week days, d the match types, e the picked grounds, f the break, g the city, h the
 * match duration, i the teams, j the overs, k the overs per bowler, l the overs per pair, m/o the
 * break and duration parts, n the city's input layout, r the overs per pair's input layout, t/u the
 * overs per bowler's divider and part, v the overs part, w the ground search.
 */
public final class f3 {
    private final LinearLayout a;
    public final RadioButton A;
    public final Spinner B;
    public final Spinner C;
    public final EditText I;
    public final EditText J;
    public final Button b;
    public final ChipCloud c;
    public final ChipCloud d;
    public final LinearLayout e;
    public final EditText f;
    public final EditText g;
    public final EditText h;
    public final EditText i;
    public final EditText j;
    public final EditText k;
    public final EditText l;
    public final LinearLayout m;
    public final TextInputLayout n;
    public final LinearLayout o;
    public final TextInputLayout r;
    public final View t;
    public final LinearLayout u;
    public final LinearLayout v;
    public final TextView w;
    public final RadioButton y;
    public final RadioButton z;

    private f3(LinearLayout root) {
        this.a = root;
        this.A = root.findViewById(R.id.rbTennis);
        this.B = root.findViewById(R.id.spMatchesPerGround);
        this.C = root.findViewById(R.id.spTimesTeamsPlay);
        this.I = root.findViewById(R.id.etStartDate);
        this.J = root.findViewById(R.id.etStartTime);
        this.b = root.findViewById(R.id.btnNext);
        this.c = root.findViewById(R.id.chipWeekDays);
        this.d = root.findViewById(R.id.chipMatchType);
        this.e = root.findViewById(R.id.layGroundTags);
        this.f = root.findViewById(R.id.etBreakTime);
        this.g = root.findViewById(R.id.etCity);
        this.h = root.findViewById(R.id.etMatchDuration);
        this.i = root.findViewById(R.id.etTotalTeams);
        this.j = root.findViewById(R.id.etOvers);
        this.k = root.findViewById(R.id.etOversPerBowler);
        this.l = root.findViewById(R.id.etOversPerPair);
        this.m = root.findViewById(R.id.layBreakTime);
        this.n = root.findViewById(R.id.ilCity);
        this.o = root.findViewById(R.id.layMatchDuration);
        this.r = root.findViewById(R.id.ilOversPerPair);
        this.t = root.findViewById(R.id.viewOversPerBowlerDivider);
        this.u = root.findViewById(R.id.layOversPerBowler);
        this.v = root.findViewById(R.id.layOvers);
        this.w = root.findViewById(R.id.tvSearchGround);
        this.y = root.findViewById(R.id.rbLeather);
        this.z = root.findViewById(R.id.rbOther);
    }

    public static f3 c(LayoutInflater inflater) {
        return new f3((LinearLayout) inflater.inflate(R.layout.activity_schedule_match_auto, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
