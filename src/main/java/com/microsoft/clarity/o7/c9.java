/*
 * Inflates dialog_stoppage_reason and binds twenty-five child views: the close view, the done
 * button, the other-reason field, eleven reason rows and eleven radio buttons. All lookups happen
 * in the private constructor, so a only casts the root. The c overloads inflate the layout and
 * then call a.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.norvirex.norvirex.R;

/**
 * View binding of dialog_stoppage_reason (why play stopped): the reason options, the reason texts they pick,
 * the other-reason field, the close view and the done button.
 */
public final class c9 {
    private final LinearLayout a;
    public final RadioButton A;
    public final RadioButton B;
    /**
     * A plain View, so any view type at layClose binds without a cast.
     */
    public final View b;
    public final Button c;
    public final EditText d;
    /**
     * The reason rows f to p are CheckedTextView, each holding its own checked state. Nothing in
     * this class ties them to the radio buttons or to one another.
     */
    public final CheckedTextView f;
    public final CheckedTextView g;
    public final CheckedTextView h;
    public final CheckedTextView i;
    public final CheckedTextView j;
    public final CheckedTextView k;
    public final CheckedTextView l;
    public final CheckedTextView m;
    public final CheckedTextView n;
    public final CheckedTextView o;
    public final CheckedTextView p;
    /**
     * Nine radio buttons, r to z, plus A for other and B for none. This class does not group them,
     * so nothing here keeps them to one choice.
     */
    public final RadioButton r;
    public final RadioButton s;
    public final RadioButton t;
    public final RadioButton u;
    public final RadioButton v;
    public final RadioButton w;
    public final RadioButton x;
    public final RadioButton y;
    public final RadioButton z;

    /**
     * Generic findViewById casts each result to its field's type. A view of another type at an id
     * throws ClassCastException, and an absent id leaves its field null.
     */
    private c9(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.layClose);
        this.c = root.findViewById(R.id.btnDone);
        this.d = root.findViewById(R.id.edtOtherReason);
        this.f = root.findViewById(R.id.layChangeScorer);
        this.g = root.findViewById(R.id.layDrink);
        this.h = root.findViewById(R.id.layFacingProblem);
        this.i = root.findViewById(R.id.layLunch);
        this.j = root.findViewById(R.id.layOther);
        this.k = root.findViewById(R.id.layRain);
        this.l = root.findViewById(R.id.layScoringMistake);
        this.m = root.findViewById(R.id.layStump);
        this.n = root.findViewById(R.id.layTea);
        this.o = root.findViewById(R.id.layTesting);
        this.p = root.findViewById(R.id.layTimeOut);
        // The letter in each rbReason id matches its field letter. For the reason rows above,
        // field letters and ids do not match.
        this.r = root.findViewById(R.id.rbReasonR);
        this.s = root.findViewById(R.id.rbReasonS);
        this.t = root.findViewById(R.id.rbReasonT);
        this.u = root.findViewById(R.id.rbReasonU);
        this.v = root.findViewById(R.id.rbReasonV);
        this.w = root.findViewById(R.id.rbReasonW);
        this.x = root.findViewById(R.id.rbReasonX);
        this.y = root.findViewById(R.id.rbReasonY);
        this.z = root.findViewById(R.id.rbReasonZ);
        this.A = root.findViewById(R.id.rbReasonOther);
        this.B = root.findViewById(R.id.rbReasonNone);
    }

    public static c9 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    public static c9 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root, which a casts to LinearLayout.
        View root = inflater.inflate(R.layout.dialog_stoppage_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static c9 a(View root) {
        return new c9((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
