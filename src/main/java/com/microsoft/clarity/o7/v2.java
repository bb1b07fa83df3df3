package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_power_play_selection (PowerPlaySelectionActivity): the root, the submit
 * button and the overs grids of the first, second and third power play.
 */
public final class v2 {
    private final LinearLayout a;
    public final Button b;
    public final RecyclerView c;
    public final RecyclerView d;
    public final RecyclerView e;

    private v2(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.btnSubmit);
        this.c = root.findViewById(R.id.rvPowerPlay1);
        this.d = root.findViewById(R.id.rvPowerPlay2);
        this.e = root.findViewById(R.id.rvPowerPlay3);
    }

    public static v2 c(LayoutInflater inflater) {
        return new v2((LinearLayout) inflater.inflate(R.layout.activity_power_play_selection, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
