/*
 * Inflates the bonus points dialog layout and keeps typed references to its cancel and submit
 * buttons, the two bonus input fields, each team's name, points and total texts, and the header. c
 * inflates the layout, optionally attaches it to the parent, and passes the root to a, which looks
 * up every child by id once; b returns the root view. Fields are then read directly by the dialog
 * code that owns this binding.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of dialog_bonus_points (BonusPointsDialogFragment): the root, the two buttons, the
 * two bonus boxes, and per team its name, base points and total, and the header.
 */
public final class n9 {
    /**
     * Root layout, private and exposed only through b().
     */
    private final LinearLayout a;
    public final Button b;
    public final Button c;
    /**
     * Editable fields for the team A and team B bonus values, in that order.
     */
    public final EditText d;
    public final EditText e;
    /**
     * h to j hold team A's name, points and total, and k to m the same three for team B; n is the
     * header.
     */
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;

    private n9(LinearLayout root, Button btnCancel, Button btnSubmit, EditText etTeamABonus, EditText etTeamBBonus, TextView tvTeamAName, TextView tvTeamAPoints, TextView tvTeamATotal, TextView tvTeamBName, TextView tvTeamBPoints, TextView tvTeamBTotal, TextView tvHeader) {
        this.a = root;
        this.b = btnCancel;
        this.c = btnSubmit;
        this.d = etTeamABonus;
        this.e = etTeamBBonus;
        this.h = tvTeamAName;
        this.i = tvTeamAPoints;
        this.j = tvTeamATotal;
        this.k = tvTeamBName;
        this.l = tvTeamBPoints;
        this.m = tvTeamBTotal;
        this.n = tvHeader;
    }

    public static n9 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view manually keeps the inflated root
        // as the value passed on, which inflate with true would replace by the parent.
        View root = inflater.inflate(R.layout.dialog_bonus_points, parent, false);
        // When attachToParent is true the parent must be non-null, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static n9 a(View root) {
        // Constructor argument order must match the field assignments, since mixing two views of
        // the same type would compile but bind the wrong widget.
        return new n9((LinearLayout) root,
                (Button) root.findViewById(R.id.btnCancel),
                (Button) root.findViewById(R.id.btnSubmit),
                (EditText) root.findViewById(R.id.etTeamABonus),
                (EditText) root.findViewById(R.id.etTeamBBonus),
                (TextView) root.findViewById(R.id.tvTeamAName),
                (TextView) root.findViewById(R.id.tvTeamAPoints),
                (TextView) root.findViewById(R.id.tvTeamATotal),
                (TextView) root.findViewById(R.id.tvTeamBName),
                (TextView) root.findViewById(R.id.tvTeamBPoints),
                (TextView) root.findViewById(R.id.tvTeamBTotal),
                (TextView) root.findViewById(R.id.tvHeader));
    }

    /**
     * Returns the root layout inflated or passed in when the binding was built.
     */
    public LinearLayout b() {
        return a;
    }
}
