/*
 * Inflates the slot booking sheet and keeps its child views in fields: both c overloads inflate
 * the layout, a casts the root to LinearLayout, the private constructor finds each child by id
 * once, and b returns the root.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of bottom_sheet_book_ground_slot: the sheet that books a slot of a ground (BookGroundSlotSheet): l the day and time, i/b the team, g/e the contact name, h/f the mobile, d confirm, c dismiss.
 */
public final class q4 {
    private final LinearLayout a;
    public final TextView l;
    public final TextInputLayout i;
    public final AutoCompleteTextView b;
    public final TextInputLayout g;
    public final EditText e;
    public final TextInputLayout h;
    public final EditText f;
    public final Button c;
    public final Button d;

    private q4(LinearLayout root) {
        this.a = root;
        this.l = root.findViewById(R.id.tvSlotDetails);
        this.i = root.findViewById(R.id.ilTeamName);
        this.b = root.findViewById(R.id.etTeamName);
        this.g = root.findViewById(R.id.ilName);
        this.e = root.findViewById(R.id.etName);
        this.h = root.findViewById(R.id.ilMobile);
        this.f = root.findViewById(R.id.etMobile);
        this.c = root.findViewById(R.id.btnDismiss);
        this.d = root.findViewById(R.id.btnConfirm);
    }

    /**
     * Passes a null parent, so the root's layout_* attributes get no LayoutParams until a
     * container adds the view.
     */
    public static q4 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * parent only supplies LayoutParams during inflation; the view is added separately when
     * attachToParent is true, which throws NullPointerException if parent is null.
     */
    public static q4 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_book_ground_slot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * A root that is not a LinearLayout throws ClassCastException; an id missing from the layout
     * leaves its field null.
     */
    public static q4 a(View root) {
        return new q4((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
