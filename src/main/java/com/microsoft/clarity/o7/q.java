package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_add_team_in_tournament_options (AddTeamInTournamentOptionsActivityKt, the
 * ways to add a team to a tournament): b share the PIN, e from my teams, f add a new team, g via QR code
 * scan, h the PIN's part, i share the PIN on WhatsApp, k the share PIN section, l its switch, m its
 * text, n the PIN, p its title, q its first line, r its status, s the search bar.
 */
public final class q {
    private final ScrollView a;
    public final TextView b;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final LinearLayout h;
    public final TextView i;
    public final LinearLayout k;
    public final SwitchCompat l;
    public final TextView m;
    public final TextView n;
    public final TextView p;
    public final TextView q;
    public final TextView r;
    public final a s;

    /**
     * The search bar at the top: c the query (tapping it opens the team search).
     */
    public static final class a {
        public final EditText c;

        a(EditText edtSearch) {
            this.c = edtSearch;
        }
    }

    private q(ScrollView root) {
        this.a = root;
        this.b = root.findViewById(R.id.btnShare);
        this.e = root.findViewById(R.id.tvFromMyTeams);
        this.f = root.findViewById(R.id.tvAddNewTeam);
        this.g = root.findViewById(R.id.tvAddViaQrCode);
        this.h = root.findViewById(R.id.layPinDetails);
        this.i = root.findViewById(R.id.btnWhatsApp);
        this.k = root.findViewById(R.id.layShareTournamentPin);
        this.l = root.findViewById(R.id.switchSharePin);
        this.m = root.findViewById(R.id.tvSharePinText);
        this.n = root.findViewById(R.id.tvPin);
        this.p = root.findViewById(R.id.tvSharePinTitle);
        this.q = root.findViewById(R.id.tvSharePinTextOne);
        this.r = root.findViewById(R.id.tvSharePinStatus);
        this.s = new a((EditText) root.findViewById(R.id.edtToolSearch));
    }

    public static q c(LayoutInflater inflater) {
        return new q((ScrollView) inflater.inflate(R.layout.activity_add_team_in_tournament_options, null, false));
    }

    public ScrollView b() {
        return a;
    }
}
