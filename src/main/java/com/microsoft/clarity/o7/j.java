package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_add_player_options (AddPlayerOptionsActivityKt, the ways to add a player
 * to a team): c copy the invite link, d share it, e share its QR code, f the QR code, g from contacts,
 * h in bulk, i via phone number (o its label), j via QR code scan, k via team link, l invite on
 * WhatsApp, n the search bar, p the invite link, q the QR code's note.
 */
public final class j {
    private final ScrollView a;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final ImageView f;
    public final TextView g;
    public final TextView h;
    public final LinearLayout i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final a n;
    public final TextView o;
    public final TextView p;
    public final TextView q;

    /**
     * The search bar at the top: c the query (tapping it opens the search screen).
     */
    public static final class a {
        public final EditText c;

        a(EditText edtSearch) {
            this.c = edtSearch;
        }
    }

    private j(ScrollView root) {
        this.a = root;
        this.c = root.findViewById(R.id.btnCopyLink);
        this.d = root.findViewById(R.id.btnShare);
        this.e = root.findViewById(R.id.btnShareQrCode);
        this.f = root.findViewById(R.id.imgQrCode);
        this.g = root.findViewById(R.id.tvAddFromContacts);
        this.h = root.findViewById(R.id.tvAddInBulk);
        this.i = root.findViewById(R.id.layAddViaPhone);
        this.j = root.findViewById(R.id.tvAddViaQrCode);
        this.k = root.findViewById(R.id.tvAddViaTeamLink);
        this.l = root.findViewById(R.id.btnWhatsApp);
        this.n = new a((EditText) root.findViewById(R.id.edtToolSearch));
        this.o = root.findViewById(R.id.tvAddViaPhone);
        this.p = root.findViewById(R.id.tvLink);
        this.q = root.findViewById(R.id.tvQrNote);
    }

    public static j c(LayoutInflater inflater) {
        return new j((ScrollView) inflater.inflate(R.layout.activity_add_player_options, null, false));
    }

    public ScrollView b() {
        return a;
    }
}
