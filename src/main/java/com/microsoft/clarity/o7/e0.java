package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_tournament_heroes_change (TournamentHeroesChangeActivityKt): b add award,
 * c declare heroes, d/e/f delete the best batsman, best bowler and player of the tournament, j the
 * other awards, k/l/m edit the best batsman, best bowler and player of the tournament, n/o/q their
 * cards, p the empty state.
 */
public final class e0 {
    private final LinearLayout a;
    public final Button b;
    public final Button c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final RecyclerView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final Hero n;
    public final Hero o;
    public final Empty p;
    public final Hero q;

    /** A hero's card: c the photo, h the card, l the name, n the team. */
    public static final class Hero {
        public final ImageView c;
        public final LinearLayout h;
        public final TextView l;
        public final TextView n;

        Hero(View root) {
            this.c = root.findViewById(R.id.ivHeroPhoto);
            this.h = (LinearLayout) root;
            this.l = root.findViewById(R.id.tvHeroName);
            this.n = root.findViewById(R.id.tvHeroTeam);
        }
    }

    /** The empty state: b() its root, c the picture, d the action, e the message. */
    public static final class Empty {
        private final LinearLayout root;
        public final ImageView c;
        public final Button d;
        public final TextView e;

        Empty(LinearLayout root) {
            this.root = root;
            this.c = root.findViewById(R.id.ivImage);
            this.d = root.findViewById(R.id.btnAction);
            this.e = root.findViewById(R.id.tvTitleEmpty);
        }

        public LinearLayout b() {
            return root;
        }
    }

    private e0(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.btnAddAward);
        this.c = root.findViewById(R.id.btnDeclareHeroes);
        this.d = root.findViewById(R.id.ivDeleteBatsman);
        this.e = root.findViewById(R.id.ivDeleteBowler);
        this.f = root.findViewById(R.id.ivDeleteHero);
        this.j = root.findViewById(R.id.rvAwards);
        this.k = root.findViewById(R.id.tvEditBatsman);
        this.l = root.findViewById(R.id.tvEditBowler);
        this.m = root.findViewById(R.id.tvEditHero);
        this.n = new Hero(root.findViewById(R.id.layBestBatsman));
        this.o = new Hero(root.findViewById(R.id.layBestBowler));
        this.p = new Empty((LinearLayout) root.findViewById(R.id.viewEmpty));
        this.q = new Hero(root.findViewById(R.id.layPlayerOfTournament));
    }

    public static e0 c(LayoutInflater inflater) {
        return new e0((LinearLayout) inflater.inflate(R.layout.activity_tournament_heroes_change, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
