package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_add_player_via_link (invite players to a team with its link): b the
 * share action, c copy, d WhatsApp, e the link.
 */
public final class l {
    private final LinearLayout a;
    public final Button b;
    public final Button c;
    public final Button d;
    public final TextView e;

    private l(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.btnShare);
        this.c = root.findViewById(R.id.btnCopyLink);
        this.d = root.findViewById(R.id.btnWhatsApp);
        this.e = root.findViewById(R.id.tvLink);
    }

    public static l c(LayoutInflater inflater) {
        return new l((LinearLayout) inflater.inflate(R.layout.activity_add_player_via_link, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
