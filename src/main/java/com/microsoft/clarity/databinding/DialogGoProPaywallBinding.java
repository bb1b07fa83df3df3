package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of layout_go_pro_paywall (the pay wall a leaderboard tab includes over a Pro feature): b() the root, b the Go Pro button, c the watch-an-ad button, d the info link, f the message, g and h the heading's two parts, i the language switch.
 */
public final class DialogGoProPaywallBinding {
    private final LinearLayout a;
    public final TextView i;
    public final TextView g;
    public final TextView h;
    public final TextView f;
    public final Button b;
    public final Button c;
    public final TextView d;

    private DialogGoProPaywallBinding(LinearLayout root, TextView tvLanguage, TextView tvHeaderTextOne, TextView tvHeaderTextTwo, TextView tvMessage, Button btnGoPro, Button btnWatchAd, TextView tvInfo) {
        this.a = root;
        this.i = tvLanguage;
        this.g = tvHeaderTextOne;
        this.h = tvHeaderTextTwo;
        this.f = tvMessage;
        this.b = btnGoPro;
        this.c = btnWatchAd;
        this.d = tvInfo;
    }

    public static DialogGoProPaywallBinding a(View root) {
        return new DialogGoProPaywallBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.tvLanguage),
                (TextView) root.findViewById(R.id.tvHeaderTextOne),
                (TextView) root.findViewById(R.id.tvHeaderTextTwo),
                (TextView) root.findViewById(R.id.tvMessage),
                (Button) root.findViewById(R.id.btnGoPro),
                (Button) root.findViewById(R.id.btnWatchAd),
                (TextView) root.findViewById(R.id.tvInfo));
    }

    public LinearLayout b() {
        return a;
    }
}
