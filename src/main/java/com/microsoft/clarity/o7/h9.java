/*
 * Binds the PIN confirmation dialog's views once after inflation. c inflates the layout and
 * optionally adds it to the parent. The private constructor then looks up the buttons and texts
 * and builds a nested Pin binding over the layPin container. Pin looks up its own box views only
 * inside that container.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

/**
 * View binding of dialog_pin_confirm (PinConfirmDialog): b cancel, c submit, e the PIN boxes, g the
 * message, h the note, j the title.
 */
public final class h9 {
    private final LinearLayout a;
    public final Button b;
    public final Button c;
    public final Pin e;
    public final TextView g;
    public final TextView h;
    public final TextView j;

    /** The PIN: b() its root, c/g/h/d the first to fourth box, e the hidden field typed into. */
    public static final class Pin {
        private final LinearLayout root;
        public final EditText c;
        public final EditText d;
        public final EditText e;
        public final EditText g;
        public final EditText h;

        /**
         * root must be non-null: if the layout has no layPin view, the first lookup here throws
         * NullPointerException. Boxes placed outside layPin are not found.
         */
        Pin(LinearLayout root) {
            this.root = root;
            this.c = root.findViewById(R.id.pinFirstEdittext);
            this.g = root.findViewById(R.id.pinSecondEdittext);
            this.h = root.findViewById(R.id.pinThirdEdittext);
            this.d = root.findViewById(R.id.pinForthEdittext);
            this.e = root.findViewById(R.id.pinHiddenEdittext);
        }

        public LinearLayout b() {
            return root;
        }
    }

    private h9(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.btnCancel);
        this.c = root.findViewById(R.id.btnSubmit);
        this.e = new Pin((LinearLayout) root.findViewById(R.id.layPin));
        this.g = root.findViewById(R.id.tvMessage);
        this.h = root.findViewById(R.id.tvNote);
        this.j = root.findViewById(R.id.tvTitle);
    }

    /**
     * Inflates with attachToRoot false so LayoutParams come from parent, then adds the root itself
     * only on request. attachToParent true with a null parent throws NullPointerException.
     */
    public static h9 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_pin_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new h9(root);
    }

    public LinearLayout b() {
        return a;
    }
}
