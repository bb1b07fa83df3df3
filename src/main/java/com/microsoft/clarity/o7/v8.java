/*
 * Inflates the power-play overs picker and holds its done button and overs list. Both c overloads
 * end in a, which casts the root to LinearLayout and looks up the two children once.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of dialog_power_play_overs (the power-play overs picker): the done button and the overs grid.
 */
public final class v8 {
    private final LinearLayout a;
    public final Button b;
    public final RecyclerView d;

    private v8(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.btnDone);
        this.d = root.findViewById(R.id.rvPowerPlayOvers);
    }

    public static v8 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it. The
     * one-argument c passes null with false, so it never reaches that call.
     */
    public static v8 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_power_play_overs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static v8 a(View root) {
        return new v8((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
