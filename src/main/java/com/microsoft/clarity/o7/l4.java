/*
 * Binds the views of the activity_wagon_wheel layout to typed fields. The two c overloads inflate
 * the layout, can add it to a parent, and pass the root to a. a looks up each view by id, casts
 * it, and calls the private constructor with the results. The constructor only copies its
 * arguments into final fields, so all lookups and casts happen in a, and a binding stays fixed to
 * the tree it was built from.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_wagon_wheel (WagonWheelActivityKt, where a ball went and how it was played): b() the root, b skip, c done, d brilliant catch, e/f/g the no-wagon-wheel-for-dots, for-small-runs and no-shot-selection settings, h the wheel, i the wicket keeper, k/l/p/q the extra field labels' boxes, n the shot type section, s the lower part scrolled to, t the scroll view, u the shot types, w/z/B/C/D/E/G/H/K/L the field labels, x the dropped catch row, y the runs saved/missed note, F skip shot type, I the runs saved row, J the picked area.
 */
public final class l4 {
    /**
     * Root, cast from the layout's top view in a and returned by b().
     */
    private final LinearLayout a;
    public final NestedScrollView t;
    public final TextView L;
    public final TextView z;
    public final WagonWheelImageView h;
    public final CircleImageView i;
    public final TextView H;
    public final TextView K;
    public final TextView w;
    public final TextView E;
    public final TextView C;
    public final TextView D;
    public final LinearLayout k;
    public final TextView G;
    public final LinearLayout l;
    public final TextView B;
    /**
     * Unlike k and l, p and q are held as plain View, so whatever view class sits under
     * layExtraLeftBottom and layExtraRightBottom passes the cast in a.
     */
    public final View p;
    public final View q;
    public final TextView y;
    public final CheckBox d;
    public final LinearLayout x;
    public final LinearLayout I;
    public final CheckBox e;
    public final CheckBox f;
    public final CheckBox g;
    public final LinearLayout s;
    public final LinearLayout n;
    public final TextView J;
    public final RecyclerView u;
    public final TextView F;
    public final Button b;
    public final Button c;

    /**
     * Parameters are matched by position only, and many neighbours share a type. Swapping two
     * TextView lookups in a still compiles and binds each field to the other's view. Example:
     * exchanging the tvFineLeg and tvThirdMan lookups would leave L holding the third man label
     * and z the fine leg label.
     */
    private l4(LinearLayout root, NestedScrollView scrollView, TextView tvFineLeg, TextView tvThirdMan, WagonWheelImageView wagonWheel, CircleImageView ivWicketKeeper, TextView tvSquareLeg, TextView tvPoint, TextView tvMidWicket, TextView tvCover, TextView tvLongOn, TextView tvLongOff, LinearLayout layExtraLeftTop, TextView tvExtraLeftTop, LinearLayout layExtraRightTop, TextView tvExtraRightTop, View layExtraLeftBottom, View layExtraRightBottom, TextView tvRunsSavedMissed, CheckBox cbBrilliantCatch, LinearLayout layDroppedCatch, LinearLayout layRunsSaved, CheckBox cbDisableDotBall, CheckBox cbDisableSmallRuns, CheckBox cbDisableShotSelection, LinearLayout layShotSection, LinearLayout layShotType, TextView tvShotArea, RecyclerView rvShotTypes, TextView tvSkipShotType, Button btnSkip, Button btnDone) {
        // Nothing here looks anything up, so construction cannot throw. A null argument, from an
        // id missing in the layout, is stored as it is.
        this.a = root;
        this.t = scrollView;
        this.L = tvFineLeg;
        this.z = tvThirdMan;
        this.h = wagonWheel;
        this.i = ivWicketKeeper;
        this.H = tvSquareLeg;
        this.K = tvPoint;
        this.w = tvMidWicket;
        this.E = tvCover;
        this.C = tvLongOn;
        this.D = tvLongOff;
        this.k = layExtraLeftTop;
        this.G = tvExtraLeftTop;
        this.l = layExtraRightTop;
        this.B = tvExtraRightTop;
        this.p = layExtraLeftBottom;
        this.q = layExtraRightBottom;
        this.y = tvRunsSavedMissed;
        this.d = cbBrilliantCatch;
        this.x = layDroppedCatch;
        this.I = layRunsSaved;
        this.e = cbDisableDotBall;
        this.f = cbDisableSmallRuns;
        this.g = cbDisableShotSelection;
        this.s = layShotSection;
        this.n = layShotType;
        this.J = tvShotArea;
        this.u = rvShotTypes;
        this.F = tvSkipShotType;
        this.b = btnSkip;
        this.c = btnDone;
    }

    /**
     * Same as c(inflater, null, false): the inflater has no parent to build the root's layout
     * params from, and nothing is attached.
     */
    public static l4 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * inflate always gets attachToRoot false, so it returns the inflated LinearLayout rather than
     * parent, and a can cast it. With a non-null parent, that root still gets layout params built
     * by parent.
     */
    public static l4 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wagon_wheel, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * Each cast throws ClassCastException if the view under that id has a different class.
     * findViewById returns null for an id not in the tree, and the cast lets that null through
     * into the field.
     */
    public static l4 a(View root) {
        return new l4((LinearLayout) root,
                (NestedScrollView) root.findViewById(R.id.scrollView),
                (TextView) root.findViewById(R.id.tvFineLeg),
                (TextView) root.findViewById(R.id.tvThirdMan),
                (WagonWheelImageView) root.findViewById(R.id.wagonWheel),
                (CircleImageView) root.findViewById(R.id.ivWicketKeeper),
                (TextView) root.findViewById(R.id.tvSquareLeg),
                (TextView) root.findViewById(R.id.tvPoint),
                (TextView) root.findViewById(R.id.tvMidWicket),
                (TextView) root.findViewById(R.id.tvCover),
                (TextView) root.findViewById(R.id.tvLongOn),
                (TextView) root.findViewById(R.id.tvLongOff),
                (LinearLayout) root.findViewById(R.id.layExtraLeftTop),
                (TextView) root.findViewById(R.id.tvExtraLeftTop),
                (LinearLayout) root.findViewById(R.id.layExtraRightTop),
                (TextView) root.findViewById(R.id.tvExtraRightTop),
                (View) root.findViewById(R.id.layExtraLeftBottom),
                (View) root.findViewById(R.id.layExtraRightBottom),
                (TextView) root.findViewById(R.id.tvRunsSavedMissed),
                (CheckBox) root.findViewById(R.id.cbBrilliantCatch),
                (LinearLayout) root.findViewById(R.id.layDroppedCatch),
                (LinearLayout) root.findViewById(R.id.layRunsSaved),
                (CheckBox) root.findViewById(R.id.cbDisableDotBall),
                (CheckBox) root.findViewById(R.id.cbDisableSmallRuns),
                (CheckBox) root.findViewById(R.id.cbDisableShotSelection),
                (LinearLayout) root.findViewById(R.id.layShotSection),
                (LinearLayout) root.findViewById(R.id.layShotType),
                (TextView) root.findViewById(R.id.tvShotArea),
                (RecyclerView) root.findViewById(R.id.rvShotTypes),
                (TextView) root.findViewById(R.id.tvSkipShotType),
                (Button) root.findViewById(R.id.btnSkip),
                (Button) root.findViewById(R.id.btnDone));
    }

    /**
     * Returns the root kept from inflation, the same object on every call.
     */
    public LinearLayout b() {
        return a;
    }
}
