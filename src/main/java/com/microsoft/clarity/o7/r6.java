/*
 * Inflates the past-match fielding insights layout and keeps a reference to each of its child
 * views as public final fields, so callers reach them without searching by id. The static factory
 * c inflates the layout, adds it to a parent if asked, looks up each id once and hands the results
 * by position to the private constructor, which only stores them. b() returns the inflated root.
 * No field changes after construction, so an instance stays tied to the one view tree it was built
 * from.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.databinding.LayoutWagonWheelBinding;

/**
 * View binding of fragment_past_match_fielding_insights (PastMatchFieldingInsightsFragment, the
 * fielding insights of a past match): the scroll view, the brilliant catches, dropped catches,
 * runs missed and runs saved cards with their titles, icons, lists and lock overlays, and the
 * fielding wagon wheel with its legends.
 */
public final class r6 {
    /**
     * The inflated root. It is kept private and handed out only through b(), while the child views
     * below are public fields.
     */
    private final LinearLayout a;
    /**
     * Each field holds the view whose id ends in its own letter. An upper-case field takes the id
     * ending in that letter plus Upper, a lower-case field takes the id ending in the bare letter,
     * and a field with a 0 suffix takes the id ending in that letter and 0. For example, A maps to
     * fieldingInsightsAUpper, a maps to fieldingInsightsA0's neighbour pattern, d maps to
     * fieldingInsightsD and d0 maps to fieldingInsightsD0.
     */
    public final LinearLayout A;
    public final TextView a0;
    public final TextView b0;
    public final LinearLayout C;
    public final LinearLayout D;
    public final LinearLayout d;
    /**
     * The ga-typed fields d0, e0, g0, h0 and i0 do not hold the looked-up views themselves; they
     * hold what ga.a returns for those views.
     */
    public final ga d0;
    public final LinearLayout E;
    public final LinearLayout e;
    public final ga e0;
    public final LinearLayout F;
    public final LinearLayout f;
    public final LinearLayout G;
    public final LinearLayout g;
    public final ga g0;
    public final ga h0;
    public final LinearLayout I;
    public final ga i0;
    public final LinearLayout J;
    public final LinearLayout K;
    public final NestedScrollView L;
    public final SquaredImageView m;
    /**
     * N is a nested binding made by LayoutWagonWheelBinding.a from the view with id
     * fieldingInsightsNUpper. The wagon wheel's own children are therefore reached through N, not
     * through fields of this class.
     */
    public final LayoutWagonWheelBinding N;
    public final SquaredImageView n;
    public final RecyclerView O;
    public final SquaredImageView o;
    public final RecyclerView P;
    public final SquaredImageView p;
    public final RecyclerView Q;
    public final SquaredImageView q;
    public final RecyclerView R;
    public final RecyclerView S;
    public final SquaredImageView s;
    public final LinearLayout T;
    public final SquaredImageView t;
    public final TextView U;
    public final SquaredImageView u;
    public final LinearLayout V;
    public final SquaredImageView v;
    public final TextView W;
    public final LinearLayout w;
    public final LinearLayout X;
    public final SquaredImageView x;
    public final TextView Y;
    public final LinearLayout Z;
    public final LinearLayout z;

    /**
     * Private, so instances come only from c, which passes the arguments in exactly this order.
     * The constructor only stores them and does no lookup or null check.
     */
    private r6(LinearLayout root, LinearLayout A, TextView a0, TextView b0, LinearLayout C, LinearLayout D, LinearLayout d, ga d0,
            LinearLayout E, LinearLayout e, ga e0, LinearLayout F, LinearLayout f, LinearLayout G,
            LinearLayout g, ga g0, ga h0, LinearLayout I, ga i0, LinearLayout J, LinearLayout K,
            NestedScrollView L, SquaredImageView m, LayoutWagonWheelBinding N, SquaredImageView n,
            RecyclerView O, SquaredImageView o, RecyclerView P, SquaredImageView p, RecyclerView Q,
            SquaredImageView q, RecyclerView R, RecyclerView S, SquaredImageView s, LinearLayout T,
            SquaredImageView t, TextView U, SquaredImageView u, LinearLayout V, SquaredImageView v,
            TextView W, LinearLayout w, LinearLayout X, SquaredImageView x, TextView Y, LinearLayout Z,
            LinearLayout z) {
        this.a = root;
        this.A = A;
        this.a0 = a0;
        this.b0 = b0;
        this.C = C;
        this.D = D;
        this.d = d;
        this.d0 = d0;
        this.E = E;
        this.e = e;
        this.e0 = e0;
        this.F = F;
        this.f = f;
        this.G = G;
        this.g = g;
        this.g0 = g0;
        this.h0 = h0;
        this.I = I;
        this.i0 = i0;
        this.J = J;
        this.K = K;
        this.L = L;
        this.m = m;
        this.N = N;
        this.n = n;
        this.O = O;
        this.o = o;
        this.P = P;
        this.p = p;
        this.Q = Q;
        this.q = q;
        this.R = R;
        this.S = S;
        this.s = s;
        this.T = T;
        this.t = t;
        this.U = U;
        this.u = u;
        this.V = V;
        this.v = v;
        this.W = W;
        this.w = w;
        this.X = X;
        this.x = x;
        this.Y = Y;
        this.Z = Z;
        this.z = z;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. When
     * it is false, parent may be null; it is then only handed to the inflater.
     */
    public static r6 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // parent, which the cast to LinearLayout below relies on. A non-null parent still supplies
        // the root's layout parameters.
        View root = inflater.inflate(com.norvirex.norvirex.R.layout.fragment_past_match_fielding_insights, parent, false);
        if (attachToParent) {
            // The root is added here, after inflation, so it is attached exactly once and is
            // appended after any views parent already holds.
            parent.addView(root);
        }
        // Arguments are positional and many of them are LinearLayouts, so swapping two of them
        // still compiles but binds the wrong views. findViewById returns null for an id the layout
        // lacks, which leaves that field null. A view of another type fails with
        // ClassCastException when its generic result is passed as the parameter type.
        return new r6((LinearLayout) root,
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsAUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsA0),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsB0),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsCUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsDUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsD),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsD0)),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsEUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsE),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsE0)),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsFUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsF),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsGUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsG),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsG0)),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsH0)),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsIUpper),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsI0)),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsJUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsKUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsLUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsM),
                LayoutWagonWheelBinding.a(root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsNUpper)),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsN),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsOUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsO),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsPUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsP),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsQUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsQ),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsRUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsSUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsS),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsTUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsT),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsUUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsU),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsVUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsV),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsWUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsW),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsXUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsX),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsYUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsZUpper),
                root.findViewById(com.norvirex.norvirex.R.id.fieldingInsightsZ));
    }

    /**
     * Returns the same root instance created in c, whether or not it was attached to parent.
     */
    public LinearLayout b() {
        return a;
    }
}
