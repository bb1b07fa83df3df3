package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanbeto.ads.banner.BannerView;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_club_profile (ClubProfileActivity): b the banner ad holder, c the app bar,
 * d the collapsing toolbar, f the cover, g the logo, h the header (shared as a picture), i the included
 * team layout, l the tabs, m the toolbar, n the city, o the name, p the founding date, q the tabs' pages.
 */
public final class k0 {
    private final FrameLayout a;
    public final AdHolder b;
    public final AppBarLayout c;
    public final CollapsingToolbarLayout d;
    public final ImageView f;
    public final ImageView g;
    public final LinearLayout h;
    public final Panel i;
    public final TabLayout l;
    public final Toolbar m;
    public final TextView n;
    public final TextView o;
    public final TextView p;
    public final ViewPager q;

    /** The banner ad: b the banner, c its holder, d the ad's view, e the remove-ads link. */
    public static final class AdHolder {
        public final BannerView b;
        public final LinearLayout c;
        public final LinearLayout d;
        public final TextView e;

        AdHolder(View root) {
            this.b = root.findViewById(R.id.bannerView);
            this.c = root.findViewById(R.id.lnrAdHolder);
            this.d = root.findViewById(R.id.lnrAdView);
            this.e = root.findViewById(R.id.tvRemoveAds);
        }
    }

    /** An included part of the screen: b() its root. */
    public static final class Panel {
        private final LinearLayout root;

        Panel(LinearLayout root) {
            this.root = root;
        }

        public LinearLayout b() {
            return root;
        }
    }

    private k0(FrameLayout root) {
        this.a = root;
        this.b = new AdHolder(root.findViewById(R.id.layAds));
        this.c = root.findViewById(R.id.appBarLayout);
        this.d = root.findViewById(R.id.collapsingToolbar);
        this.f = root.findViewById(R.id.imgClubCover);
        this.g = root.findViewById(R.id.imgClubLogo);
        this.h = root.findViewById(R.id.layHeader);
        this.i = new Panel((LinearLayout) root.findViewById(R.id.layTeamInfo));
        this.l = root.findViewById(R.id.tabLayout);
        this.m = root.findViewById(R.id.toolbar);
        this.n = root.findViewById(R.id.tvClubCity);
        this.o = root.findViewById(R.id.tvClubName);
        this.p = root.findViewById(R.id.tvClubSince);
        this.q = root.findViewById(R.id.viewPager);
    }

    public static k0 c(LayoutInflater inflater) {
        return new k0((FrameLayout) inflater.inflate(R.layout.activity_club_profile, null, false));
    }

    public FrameLayout b() {
        return a;
    }
}
