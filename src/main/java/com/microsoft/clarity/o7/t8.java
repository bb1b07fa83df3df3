/*
 * Inflates the plan picker dialog layout and holds its seven views in fields resolved once by the
 * private constructor. Both c overloads end in a(root), which casts the root to LinearLayout and
 * builds the binding. The text and button fields use the imported TextView and Button classes
 * rather than the android.widget ones.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of dialog_plan_picker (PlanPickerDialogFragment): the message, the match counter with its decrement and increment actions, the total price with its label, and the apply button.
 */
public final class t8 {
    private final LinearLayout a;
    /**
     * The field letters do not follow the layout order: f is the message, c decrement, g the
     * count, d increment, j the price label, i the price and e the apply button.
     */
    public final TextView f;
    public final TextView c;
    public final TextView g;
    public final TextView d;
    public final TextView j;
    public final TextView i;
    public final Button e;

    private t8(LinearLayout root) {
        this.a = root;
        this.f = root.findViewById(R.id.tvPlanPickerMessage);
        this.c = root.findViewById(R.id.tvDecrementMatch);
        this.g = root.findViewById(R.id.tvMatchCount);
        this.d = root.findViewById(R.id.tvIncrementMatch);
        this.j = root.findViewById(R.id.tvTotalPriceLabel);
        this.i = root.findViewById(R.id.tvTotalPrice);
        this.e = root.findViewById(R.id.btnApplyMatchCount);
    }

    public static t8 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to parent only when attachToParent is true, so
     * parent must be non-null in that case.
     */
    public static t8 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_plan_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static t8 a(View root) {
        // A root that is not a LinearLayout makes the cast throw ClassCastException.
        return new t8((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
