package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.norvirex.R;

/**
 * View binding of fragment_yearly_innings (YearlyInningsFragment, the awards or highlights page of the
 * player's year): b the background, g the card shared as a picture, d the content, e the trophy animation, h
 * the title, i the subtitle, f the awards or highlights, j the share bar.
 */
public final class k7 {
    private final FrameLayout a;
    public final ImageView b;
    public final LinearLayout g;
    public final TextView h;
    public final LinearLayout d;
    public final LottieAnimationView e;
    public final TextView i;
    public final RecyclerView f;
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
            this.f = root.findViewById(R.id.ivShareWhatsApp);
            this.c = root.findViewById(R.id.ivShareInstagram);
            this.b = root.findViewById(R.id.ivShareFacebook);
            this.e = root.findViewById(R.id.ivShareAny);
        }

        public LinearLayout b() {
            return a;
        }
    }

    private k7(FrameLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.ivYearlyBackground);
        this.g = root.findViewById(R.id.layYearlyCard);
        this.h = root.findViewById(R.id.tvYearlyTitle);
        this.d = root.findViewById(R.id.layYearlyContent);
        this.e = root.findViewById(R.id.lottieTrophy);
        this.i = root.findViewById(R.id.tvYearlySubtitle);
        this.f = root.findViewById(R.id.rvYearlyItems);
        this.j = new ShareBar((LinearLayout) root.findViewById(R.id.layYearlyShareBar));
    }

    public static k7 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_yearly_innings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new k7((FrameLayout) root);
    }

    public FrameLayout b() {
        return a;
    }
}
