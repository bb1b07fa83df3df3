package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.MultiAutoCompleteTextView;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_looking_for_post: the "looking for" post form (LookingForPostActivity): t the
 * scrolling form, u the grid of post kinds, r the form of the chosen kind with A its heading, n/d what,
 * o/k when, s the where part with p/e the cities, x the limit note and v the picked cities, l/b the
 * ground, m/c how to contact with z its divider, q the ball type part with w its label and i tennis,
 * g leather, h other, j the comment with y its counter, f post.
 */
public final class p1 {
    private final LinearLayout a;
    public final NestedScrollView t;
    public final RecyclerView u;
    public final LinearLayout r;
    public final TextView A;
    public final TextInputLayout n;
    public final AutoCompleteTextView d;
    public final TextInputLayout o;
    public final EditText k;
    public final LinearLayout s;
    public final TextInputLayout p;
    public final MultiAutoCompleteTextView e;
    public final TextView x;
    public final RecyclerView v;
    public final TextInputLayout l;
    public final AutoCompleteTextView b;
    public final TextInputLayout m;
    public final AutoCompleteTextView c;
    public final View z;
    public final LinearLayout q;
    public final TextView w;
    public final CheckBox i;
    public final CheckBox g;
    public final CheckBox h;
    public final EditText j;
    public final TextView y;
    public final Button f;

    private p1(LinearLayout root) {
        this.a = root;
        this.t = root.findViewById(R.id.scrollView);
        this.u = root.findViewById(R.id.rvPostTypes);
        this.r = root.findViewById(R.id.layPostForm);
        this.A = root.findViewById(R.id.tvLookingForTitle);
        this.n = root.findViewById(R.id.ilWhat);
        this.d = root.findViewById(R.id.atWhat);
        this.o = root.findViewById(R.id.ilWhen);
        this.k = root.findViewById(R.id.etWhen);
        this.s = root.findViewById(R.id.layWhere);
        this.p = root.findViewById(R.id.ilWhere);
        this.e = root.findViewById(R.id.atWhere);
        this.x = root.findViewById(R.id.tvLocationLimit);
        this.v = root.findViewById(R.id.rvLocations);
        this.l = root.findViewById(R.id.ilGround);
        this.b = root.findViewById(R.id.atGround);
        this.m = root.findViewById(R.id.ilHow);
        this.c = root.findViewById(R.id.atHow);
        this.z = root.findViewById(R.id.viewHowDivider);
        this.q = root.findViewById(R.id.layBallType);
        this.w = root.findViewById(R.id.tvBallType);
        this.i = root.findViewById(R.id.cbTennis);
        this.g = root.findViewById(R.id.cbLeather);
        this.h = root.findViewById(R.id.cbOther);
        this.j = root.findViewById(R.id.etComment);
        this.y = root.findViewById(R.id.tvCommentCount);
        this.f = root.findViewById(R.id.btnPost);
    }

    public static p1 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static p1 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_looking_for_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static p1 a(View root) {
        return new p1((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
