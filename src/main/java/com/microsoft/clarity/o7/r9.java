package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of dialog_verify_team_players (VerifyTeamPlayersDialog): b resend, c verify, d the
 * search text, e its clear icon, h close, i the picked player's panel, j the resend panel, l the
 * teams' lists, m the OTP boxes, n/o team A's and team B's players, p the description, r the picked
 * player's note, s/t the teams' names, u the resend timer, v the title, w the search box.
 */
public final class r9 {
    private final LinearLayout a;
    public final Button b;
    public final Button c;
    public final EditText d;
    public final ImageView e;
    public final ImageView h;
    public final LinearLayout i;
    public final LinearLayout j;
    public final LinearLayout l;
    public final Panel m;
    public final RecyclerView n;
    public final RecyclerView o;
    public final TextView p;
    public final TextView r;
    public final com.norvirex.android.view.TextView s;
    public final com.norvirex.android.view.TextView t;
    public final TextView u;
    public final TextView v;
    public final LinearLayout w;

    /** A part of the dialog: b() its root. */
    public static final class Panel {
        private final LinearLayout root;

        Panel(LinearLayout root) {
            this.root = root;
        }

        public LinearLayout b() {
            return root;
        }
    }

    private r9(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.btnResendCode);
        this.c = root.findViewById(R.id.btnVerify);
        this.d = root.findViewById(R.id.edtSearch);
        this.e = root.findViewById(R.id.imgClearSearch);
        this.h = root.findViewById(R.id.ivClose);
        this.i = root.findViewById(R.id.laySelectedPlayer);
        this.j = root.findViewById(R.id.layResend);
        this.l = root.findViewById(R.id.layTeams);
        this.m = new Panel((LinearLayout) root.findViewById(R.id.layPin));
        this.n = root.findViewById(R.id.rvTeamAPlayers);
        this.o = root.findViewById(R.id.rvTeamBPlayers);
        this.p = root.findViewById(R.id.tvDescription);
        this.r = root.findViewById(R.id.tvSelectedPlayerInfo);
        this.s = root.findViewById(R.id.tvTeamAName);
        this.t = root.findViewById(R.id.tvTeamBName);
        this.u = root.findViewById(R.id.tvResendTimer);
        this.v = root.findViewById(R.id.tvDialogTitle);
        this.w = root.findViewById(R.id.laySearch);
    }

    public static r9 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_verify_team_players, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new r9(root);
    }

    public LinearLayout b() {
        return a;
    }
}
