/*
 * Inflates the WhatsApp popup dialog and keeps its two buttons, two header images and three texts.
 * c inflates against parent without attaching and adds the root to parent only when attachToParent
 * is true. It leaves the lookups to a, which can also bind a root that was inflated elsewhere.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of dialog_whatsapp_popup (the WhatsApp updates popup of the scorecard and the
 * badges screen, BonusPointInfoDialog): the root, the OK and submit buttons, the header background
 * and header pictures, the description, the note and the title.
 */
public final class w9 {
    private final LinearLayout a;
    public final Button b;
    public final Button c;
    public final ImageView d;
    public final ImageView e;
    public final TextView g;
    public final TextView h;
    public final TextView i;

    private w9(LinearLayout root, Button btnOk, Button btnSubmit, ImageView ivHeaderBackground, ImageView ivHeader,
               TextView tvDescription, TextView tvNote, TextView tvTitle) {
        this.a = root;
        this.b = btnOk;
        this.c = btnSubmit;
        this.d = ivHeaderBackground;
        this.e = ivHeader;
        this.g = tvDescription;
        this.h = tvNote;
        this.i = tvTitle;
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, addView is called on
     * parent.
     */
    public static w9 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_whatsapp_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static w9 a(View root) {
        // Lookups run once here and are passed by position. The two Buttons, the two ImageViews
        // and the three TextViews each share a type, so only the argument order ties btnOk to b
        // and btnSubmit to c.
        return new w9((LinearLayout) root, (Button) root.findViewById(R.id.btnOk), (Button) root.findViewById(R.id.btnSubmit),
                (ImageView) root.findViewById(R.id.ivHeaderBackground), (ImageView) root.findViewById(R.id.ivHeader),
                (TextView) root.findViewById(R.id.tvDescription), (TextView) root.findViewById(R.id.tvNote),
                (TextView) root.findViewById(R.id.tvTitle));
    }

    public LinearLayout b() {
        return a;
    }
}
