package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_select_club_players (SelectClubPlayersActivity, a club's or association's
 * players to pick): b the done button, d the bottom panel, e the progress, f the players list, g the
 * divider, h the empty state, i the search box.
 */
public final class n3 {
    private final LinearLayout a;
    public final Button b;
    public final Panel d;
    public final ProgressBar e;
    public final RecyclerView f;
    public final View g;
    public final Empty h;
    public final Search i;

    /** A panel of the screen: b() its root. */
    public static final class Panel {
        private final LinearLayout root;

        Panel(LinearLayout root) {
            this.root = root;
        }

        public LinearLayout b() {
            return root;
        }
    }

    /** The empty state: b() its root, b the action, h the picture, j the detail, m the title. */
    public static final class Empty {
        private final LinearLayout root;
        public final Button b;
        public final ImageView h;
        public final TextView j;
        public final TextView m;

        Empty(LinearLayout root) {
            this.root = root;
            this.b = root.findViewById(R.id.btnAction);
            this.h = root.findViewById(R.id.ivImage);
            this.j = root.findViewById(R.id.tvDetail);
            this.m = root.findViewById(R.id.tvTitleEmpty);
        }

        public LinearLayout b() {
            return root;
        }
    }

    /** The search box: b() its root, c the text. */
    public static final class Search {
        private final LinearLayout root;
        public final EditText c;

        Search(LinearLayout root) {
            this.root = root;
            this.c = root.findViewById(R.id.edtSearch);
        }

        public LinearLayout b() {
            return root;
        }
    }

    private n3(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.btnDone);
        this.d = new Panel((LinearLayout) root.findViewById(R.id.layBottom));
        this.e = root.findViewById(R.id.progressBar);
        this.f = root.findViewById(R.id.rvPlayers);
        this.g = root.findViewById(R.id.viewDivider);
        this.h = new Empty((LinearLayout) root.findViewById(R.id.viewEmpty));
        this.i = new Search((LinearLayout) root.findViewById(R.id.laySearch));
    }

    public static n3 c(LayoutInflater inflater) {
        return new n3((LinearLayout) inflater.inflate(R.layout.activity_select_club_players, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
