/*
 * Binds the slot update screen's views so each is looked up by id only once. Both c overloads
 * inflate the layout and pass the root to a. a calls the private constructor, which casts the root
 * to LinearLayout and fills every public field with findViewById on it. The two spinners keep a
 * wildcard type argument, so callers cannot rely on their item type.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_update_slot_details (UpdateSlotDetailsActivityKt): the slot's name and date,
 * the full/half slot choice, the two team cards with each team's contact, mobile, payment mode and
 * deposit, and the update and cancel buttons.
 */
public final class h4 {
    private final LinearLayout a;
    public final SmartMaterialSpinner<?> A;
    public final SmartMaterialSpinner<?> B;
    public final TextView C;
    public final TextView D;
    public final TextView F;
    public final TextView G;
    public final Button b;
    public final Button c;
    public final CardView e;
    public final CardView f;
    public final RadioButton g;
    public final RadioButton h;
    public final EditText i;
    public final EditText j;
    public final EditText k;
    public final EditText l;
    public final EditText m;
    public final EditText n;
    public final LinearLayout u;
    public final LinearLayout v;
    public final TextView w;
    public final LinearLayout x;
    public final LinearLayout y;
    public final RadioGroup z;

    /**
     * Each assignment casts findViewById's generic result to the field's declared type. A view of
     * a different type under that id throws ClassCastException during construction, while an id
     * absent from the layout leaves the field null.
     */
    private h4(LinearLayout root) {
        this.a = root;
        this.A = root.findViewById(R.id.spinnerPaymentModeTeamA);
        this.B = root.findViewById(R.id.spinnerPaymentModeTeamB);
        this.C = root.findViewById(R.id.tvSlotName);
        this.D = root.findViewById(R.id.tvSlotDate);
        this.F = root.findViewById(R.id.tvTeamA);
        this.G = root.findViewById(R.id.tvTeamB);
        this.b = root.findViewById(R.id.btnUpdate);
        this.c = root.findViewById(R.id.btnCancel);
        this.e = root.findViewById(R.id.cardTeamA);
        this.f = root.findViewById(R.id.cardTeamB);
        this.g = root.findViewById(R.id.cbBookFullSlot);
        this.h = root.findViewById(R.id.cbBookHalfSlot);
        this.i = root.findViewById(R.id.edtDepositTeamA);
        this.j = root.findViewById(R.id.edtDepositTeamB);
        this.k = root.findViewById(R.id.edtContactNameTeamA);
        this.l = root.findViewById(R.id.edtContactNameTeamB);
        this.m = root.findViewById(R.id.edtMobileTeamA);
        this.n = root.findViewById(R.id.edtMobileTeamB);
        this.u = root.findViewById(R.id.lnrTeamCards);
        this.v = root.findViewById(R.id.lnrTeamDetails);
        this.w = root.findViewById(R.id.tvSlotTypeTitle);
        this.x = root.findViewById(R.id.lnrTeamAFields);
        this.y = root.findViewById(R.id.lnrTeamBFields);
        this.z = root.findViewById(R.id.rgSlotType);
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the returned root is
     * free for the caller to place.
     */
    public static h4 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * Inflation always passes attachToRoot false, so the parent only supplies LayoutParams;
     * attaching, when asked, is done by addView afterwards.
     */
    public static h4 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_update_slot_details, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * Binds an already inflated view, which must be this layout's LinearLayout root.
     */
    public static h4 a(View root) {
        return new h4((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
