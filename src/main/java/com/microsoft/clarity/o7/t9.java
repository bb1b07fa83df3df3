package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;
import com.teresaholfeld.stories.StoriesProgressView;

/**
 * View binding of dialog_player_stats (PlayerStatsDialog, the live batsman/bowler card of the
 * scorecard): the root, the insights button, the role picture, the player photo, the two insights
 * entries, the statements' title (an included row, {@link Header}), the stats and statements
 * lists, the story progress bar, the two footer lines, the player's name, subtitle and the header.
 */
public final class t9 {
    private final LinearLayout a;
    public final Button b;
    public final ImageView c;
    public final ImageView d;
    public final TextView g;
    public final TextView h;
    public final Header i;
    public final RecyclerView j;
    public final RecyclerView k;
    public final StoriesProgressView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;
    public final TextView q;

    /**
     * The included title row of the statements list.
     */
    public static final class Header {
        private final View a;

        private Header(View root) {
            this.a = root;
        }

        public View b() {
            return a;
        }
    }

    private t9(View root) {
        this.a = (LinearLayout) root;
        this.b = root.findViewById(R.id.btnInsights);
        this.c = root.findViewById(R.id.ivRoleGraphic);
        this.d = root.findViewById(R.id.ivPlayer);
        this.g = root.findViewById(R.id.tvInsightsMore);
        this.h = root.findViewById(R.id.tvInsightsSingle);
        this.i = new Header(root.findViewById(R.id.layStatementsTitle));
        this.j = root.findViewById(R.id.recyclerStats);
        this.k = root.findViewById(R.id.recyclerStatements);
        this.l = root.findViewById(R.id.storiesProgressView);
        this.m = root.findViewById(R.id.tvFooter);
        this.n = root.findViewById(R.id.tvFooter1);
        this.o = root.findViewById(R.id.tvPlayerName);
        this.p = root.findViewById(R.id.tvPlayerSubtitle);
        this.q = root.findViewById(R.id.tvHeader);
    }

    public static t9 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_player_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static t9 a(View root) {
        return new t9(root);
    }

    public LinearLayout b() {
        return a;
    }
}
