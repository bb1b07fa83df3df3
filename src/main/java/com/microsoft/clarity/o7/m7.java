package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of fragment_yearly_innings_stats (YearlyInningsFragment2, the batting or bowling page of the
 * player's year): b the background, e the card shared as a picture, f the title, g the part's title, h the
 * headline number with i its title, d the other statistics, j the share bar.
 */
public final class m7 {
    private final FrameLayout a;
    public final ImageView b;
    public final LinearLayout e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final RecyclerView d;
    public final ShareBar j;

    /**
     * The share bar: b Facebook, c Instagram, e any app, f WhatsApp.
     */
    public static final class ShareBar {
        private final LinearLayout a;
        public final ImageView f;
        public final ImageView c;
        public final ImageView b;
        public final ImageView e;

        ShareBar(LinearLayout root) {
            this.a = root;
            this.f = root.findViewById(R.id.ivInningsShareWhatsApp);
            this.c = root.findViewById(R.id.ivInningsShareInstagram);
            this.b = root.findViewById(R.id.ivInningsShareFacebook);
            this.e = root.findViewById(R.id.ivInningsShareAny);
        }

        public LinearLayout b() {
            return a;
        }
    }

    private m7(FrameLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.ivInningsBackground);
        this.e = root.findViewById(R.id.layInningsCard);
        this.f = root.findViewById(R.id.tvInningsTitle);
        this.g = root.findViewById(R.id.tvInningsPartTitle);
        this.h = root.findViewById(R.id.tvInningsHeadlineValue);
        this.i = root.findViewById(R.id.tvInningsHeadlineTitle);
        this.d = root.findViewById(R.id.rvInningsStats);
        this.j = new ShareBar((LinearLayout) root.findViewById(R.id.layInningsShareBar));
    }

    public static m7 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_yearly_innings_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new m7((FrameLayout) root);
    }

    public FrameLayout b() {
        return a;
    }
}
