package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_tournament_add_more_awards (TournamentAddMoreAwardsActivityKt): b save,
 * c the award's name, d the player searched, e its clear icon, g the progress, h the players found,
 * i the award types, j the part holding the award's own name.
 */
public final class g {
    private final LinearLayout a;
    public final Button b;
    public final EditText c;
    public final EditText d;
    public final ImageView e;
    public final ProgressBar g;
    public final RecyclerView h;
    public final Spinner i;
    public final LinearLayout j;

    private g(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.btnAddAward);
        this.c = root.findViewById(R.id.etAwardText);
        this.d = root.findViewById(R.id.etSearchPlayer);
        this.e = root.findViewById(R.id.ivClear);
        this.g = root.findViewById(R.id.progressBar);
        this.h = root.findViewById(R.id.rvPlayers);
        this.i = root.findViewById(R.id.spAwardType);
        this.j = root.findViewById(R.id.layOtherAward);
    }

    public static g c(LayoutInflater inflater) {
        return new g((LinearLayout) inflater.inflate(R.layout.activity_tournament_add_more_awards, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
