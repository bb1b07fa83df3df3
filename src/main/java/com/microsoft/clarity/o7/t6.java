/*
 * Inflates the upcoming match info layout and keeps a reference to each of its views, so screen
 * code can reach them without searching the tree again. Every path ends in a(root): c(inflater)
 * calls c(inflater, parent, attachToParent), which inflates, optionally attaches, then passes the
 * root to a(root). a casts the root to LinearLayout and hands it to the private constructor, which
 * resolves every id once. Related views are wrapped in the four nested holders, and etOvers,
 * viewBanner, layLiveStreamView and youTubePlayerView are second names for objects already held in
 * other fields.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.lanbeto.ads.banner.BannerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * View binding of activity_upcoming_match_info (the upcoming match's info screen): the match and team
 * details, the share card, the insights cards, the sponsor banner, the officials list, the watch/stream
 * rows, the ad banner and the head-to-head block.
 */
public final class t6 {
    /** The ad banner block (removeAds, ad holder, ad view, banner). */
    public static final class AdBanner {
        /**
         * The fields follow the constructor's parameter order. The t6 constructor passes
         * bannerView to b, layAdHolder to c, layAdView to d and tvRemoveAds to e.
         */
        public final BannerView b;
        public final LinearLayout c;
        public final FrameLayout d;
        public final View e;

        AdBanner(BannerView b, LinearLayout c, FrameLayout d, View e) {
            this.b = b;
            this.c = c;
            this.d = d;
            this.e = e;
        }
    }

    /** The sponsor banner: its clickable root. */
    public static final class SponsorBanner {
        /**
         * b holds laySponsorBanner and ivBannerView holds its image. C0 and viewBanner refer to
         * the same instance, so both names reach the same two views.
         */
        public final View b;
        public final ImageView ivBannerView;

        SponsorBanner(View b, ImageView ivBannerView) {
            this.b = b;
            this.ivBannerView = ivBannerView;
        }
    }

    /** A watch-stream row: root, button text and detail. */
    public static final class WatchRow {
        /**
         * The root, layWatchStream, is private and returned by the method b(). The public field b
         * is a different view, btnWatchStream, so b and b() do not return the same object. c holds
         * tvWatchStreamDetail.
         */
        private final View a;
        public final TextView b;
        public final TextView c;

        WatchRow(View a, TextView b, TextView c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }

        public View b() {
            return a;
        }
    }

    /** The live stream block: root, two option rows and the player. */
    public static final class LiveStreamView {
        /**
         * The root, layLiveStreamView, is private and returned by b(). c and d hold
         * layStreamOptionOne and layStreamOptionTwo.
         */
        private final View a;
        public final View c;
        public final View d;
        public final YouTubePlayerView e;
        /**
         * The constructor assigns the same player to this field and to e, so both names reach one
         * YouTubePlayerView and a change made through either is seen by the other.
         */
        public final YouTubePlayerView youTubePlayerView;

        LiveStreamView(View a, View c, View d, YouTubePlayerView e) {
            this.a = a;
            this.c = c;
            this.d = d;
            this.e = e;
            this.youTubePlayerView = e;
        }

        public View b() {
            return a;
        }
    }

    /**
     * The inflated root as cast in a(), returned by b(). It is the view to attach when this
     * binding is inflated without a parent.
     */
    private final LinearLayout a;
    /**
     * A through z0 each hold the view found under one layout id, and the letters do not follow the
     * ids. The constructor is the only map from field to id: for example A is layOvers, U is the
     * toolbar, i0 is tvOvers and z0 is tvMatchStatus.
     */
    public final View A;
    public final View B;
    public final View D;
    public final View J;
    public final View K;
    public final View M;
    public final View N;
    public final View O;
    public final RecyclerView P;
    public final RecyclerView Q;
    public final RecyclerView R;
    public final TextSwitcher T;
    public final Toolbar U;
    public final TextView V;
    public final TextView X;
    public final TextView Y;
    public final View b;
    public final TextView c;
    public final View d;
    public final View e;
    public final View f;
    public final View h;
    public final ImageView i;
    public final ImageView l;
    public final ImageView m;
    public final ImageView n;
    public final ImageView o;
    public final View p;
    public final View r;
    public final View t;
    public final View v;
    public final View w;
    public final View x;
    public final View b0;
    public final TextView c0;
    public final TextView d0;
    public final TextView f0;
    public final TextView g0;
    public final TextView i0;
    public final TextView k0;
    public final TextView l0;
    public final TextView m0;
    public final TextView n0;
    public final TextView o0;
    public final TextView p0;
    public final TextView r0;
    public final TextView s0;
    public final TextView u0;
    public final TextView v0;
    public final TextView x0;
    public final TextView z0;
    public final LottieAnimationView H;
    public final LottieAnimationView I;
    /** The overs shown (tvOvers, as i0): the live stream option reads the match's overs from it. */
    public final TextView etOvers;
    /**
     * The head-to-head block. tvTeamAName and tvTeamBName are found under tvHeadToHeadTeamAName
     * and tvHeadToHeadTeamBName. The views under the ids tvTeamAName and tvTeamBName are held in
     * r0 and s0.
     */
    public final ImageView ivTeamA;
    public final ImageView ivTeamB;
    public final TextView tvTeamAName;
    public final TextView tvTeamBName;
    public final TextView tvMatchesCount;
    public final RecyclerView rvHeadToHead;
    public final View layoutEmptyStats;
    public final View layoutHeadToHead;
    public final View layoutPaywall;
    public final View layoutSponsors;
    /**
     * A0, C0, s and u are holder objects built at the end of the constructor from views looked up
     * there. They are created once and never replaced, since the fields are final.
     */
    public final AdBanner A0;
    public final SponsorBanner C0;
    public final SponsorBanner viewBanner;
    public final WatchRow s;
    public final LiveStreamView u;
    public final LiveStreamView layLiveStreamView;

    /**
     * findViewById returns null when an id is absent from the inflated tree, and that field then
     * stays null. When an id names a view of a type other than the field's, the implicit cast in
     * the assignment throws ClassCastException and construction fails.
     */
    private t6(LinearLayout root) {
        this.a = root;
        this.A = root.findViewById(com.norvirex.norvirex.R.id.layOvers);
        this.B = root.findViewById(com.norvirex.norvirex.R.id.layGround);
        this.D = root.findViewById(com.norvirex.norvirex.R.id.layMatchDate);
        this.J = root.findViewById(com.norvirex.norvirex.R.id.layMatchLive);
        this.K = root.findViewById(com.norvirex.norvirex.R.id.layMatchNotLive);
        this.M = root.findViewById(com.norvirex.norvirex.R.id.layMatchStatus);
        this.N = root.findViewById(com.norvirex.norvirex.R.id.layTeamA);
        this.O = root.findViewById(com.norvirex.norvirex.R.id.layTeamB);
        this.P = root.findViewById(com.norvirex.norvirex.R.id.rvTeamA);
        this.Q = root.findViewById(com.norvirex.norvirex.R.id.rvTeamB);
        this.R = root.findViewById(com.norvirex.norvirex.R.id.rvMatchOfficials);
        this.T = root.findViewById(com.norvirex.norvirex.R.id.tsInsights);
        this.U = root.findViewById(com.norvirex.norvirex.R.id.toolbar);
        this.V = root.findViewById(com.norvirex.norvirex.R.id.tvBallType);
        this.X = root.findViewById(com.norvirex.norvirex.R.id.tvMatchDateTime);
        this.Y = root.findViewById(com.norvirex.norvirex.R.id.tvQuickInsights);
        this.b = root.findViewById(com.norvirex.norvirex.R.id.btnStartMatch);
        this.c = root.findViewById(com.norvirex.norvirex.R.id.btnViewInsights);
        this.d = root.findViewById(com.norvirex.norvirex.R.id.layHiddenButton);
        this.e = root.findViewById(com.norvirex.norvirex.R.id.layInsightCards);
        this.f = root.findViewById(com.norvirex.norvirex.R.id.layInsightCardsAlternate);
        this.h = root.findViewById(com.norvirex.norvirex.R.id.layShareView);
        this.i = root.findViewById(com.norvirex.norvirex.R.id.ivBallType);
        this.l = root.findViewById(com.norvirex.norvirex.R.id.ivTeamALogoShare);
        this.m = root.findViewById(com.norvirex.norvirex.R.id.ivTeamBLogoShare);
        this.n = root.findViewById(com.norvirex.norvirex.R.id.ivTeamALogo);
        this.o = root.findViewById(com.norvirex.norvirex.R.id.ivTeamBLogo);
        this.p = root.findViewById(com.norvirex.norvirex.R.id.laySponsorAds);
        this.r = root.findViewById(com.norvirex.norvirex.R.id.layBonusPoints);
        this.t = root.findViewById(com.norvirex.norvirex.R.id.layInsights);
        this.v = root.findViewById(com.norvirex.norvirex.R.id.layMatchIdView);
        this.w = root.findViewById(com.norvirex.norvirex.R.id.layMatchOfficials);
        this.x = root.findViewById(com.norvirex.norvirex.R.id.layMatchNotes);
        this.b0 = root.findViewById(com.norvirex.norvirex.R.id.layWinMatch);
        this.c0 = root.findViewById(com.norvirex.norvirex.R.id.tvWinMatchTitle);
        this.d0 = root.findViewById(com.norvirex.norvirex.R.id.tvMatchId);
        this.f0 = root.findViewById(com.norvirex.norvirex.R.id.tvMatchType);
        this.g0 = root.findViewById(com.norvirex.norvirex.R.id.tvMatchTitle);
        this.i0 = root.findViewById(com.norvirex.norvirex.R.id.tvOvers);
        this.k0 = root.findViewById(com.norvirex.norvirex.R.id.tvMatchDate);
        this.l0 = root.findViewById(com.norvirex.norvirex.R.id.tvGroundName);
        this.m0 = root.findViewById(com.norvirex.norvirex.R.id.tvMatchTime);
        this.n0 = root.findViewById(com.norvirex.norvirex.R.id.tvTeamANameShare);
        this.o0 = root.findViewById(com.norvirex.norvirex.R.id.tvTeamBNameShare);
        this.p0 = root.findViewById(com.norvirex.norvirex.R.id.tvTournamentNameShare);
        this.r0 = root.findViewById(com.norvirex.norvirex.R.id.tvTeamAName);
        this.s0 = root.findViewById(com.norvirex.norvirex.R.id.tvTeamBName);
        this.u0 = root.findViewById(com.norvirex.norvirex.R.id.tvTossInfo);
        this.v0 = root.findViewById(com.norvirex.norvirex.R.id.tvMatchSummary);
        this.x0 = root.findViewById(com.norvirex.norvirex.R.id.tvTournamentName);
        this.z0 = root.findViewById(com.norvirex.norvirex.R.id.tvMatchStatus);
        this.H = root.findViewById(com.norvirex.norvirex.R.id.lottieInsights);
        this.I = root.findViewById(com.norvirex.norvirex.R.id.lottieTap);
        // etOvers is given the TextView already stored in i0 (tvOvers), so both fields name one
        // view.
        this.etOvers = this.i0;
        this.ivTeamA = root.findViewById(com.norvirex.norvirex.R.id.ivTeamA);
        this.ivTeamB = root.findViewById(com.norvirex.norvirex.R.id.ivTeamB);
        this.tvTeamAName = root.findViewById(com.norvirex.norvirex.R.id.tvHeadToHeadTeamAName);
        this.tvTeamBName = root.findViewById(com.norvirex.norvirex.R.id.tvHeadToHeadTeamBName);
        this.tvMatchesCount = root.findViewById(com.norvirex.norvirex.R.id.tvMatchesCount);
        this.rvHeadToHead = root.findViewById(com.norvirex.norvirex.R.id.rvHeadToHead);
        this.layoutEmptyStats = root.findViewById(com.norvirex.norvirex.R.id.layoutEmptyStats);
        this.layoutHeadToHead = root.findViewById(com.norvirex.norvirex.R.id.layoutHeadToHead);
        this.layoutPaywall = root.findViewById(com.norvirex.norvirex.R.id.layoutPaywall);
        this.layoutSponsors = root.findViewById(com.norvirex.norvirex.R.id.layoutSponsors);
        // The arguments go in the order bannerView, layAdHolder, layAdView, tvRemoveAds, matching
        // the AdBanner parameters b, c, d, e.
        this.A0 = new AdBanner(root.findViewById(com.norvirex.norvirex.R.id.bannerView), root.findViewById(com.norvirex.norvirex.R.id.layAdHolder),
                root.findViewById(com.norvirex.norvirex.R.id.layAdView), root.findViewById(com.norvirex.norvirex.R.id.tvRemoveAds));
        this.C0 = new SponsorBanner(root.findViewById(com.norvirex.norvirex.R.id.laySponsorBanner), root.findViewById(com.norvirex.norvirex.R.id.ivBannerView));
        // viewBanner is the same SponsorBanner object as C0, not a second lookup.
        this.viewBanner = this.C0;
        this.s = new WatchRow(root.findViewById(com.norvirex.norvirex.R.id.layWatchStream), root.findViewById(com.norvirex.norvirex.R.id.btnWatchStream),
                root.findViewById(com.norvirex.norvirex.R.id.tvWatchStreamDetail));
        // The player found under youTubePlayerView becomes e, and the LiveStreamView constructor
        // also stores it as youTubePlayerView.
        this.u = new LiveStreamView(root.findViewById(com.norvirex.norvirex.R.id.layLiveStreamView), root.findViewById(com.norvirex.norvirex.R.id.layStreamOptionOne),
                root.findViewById(com.norvirex.norvirex.R.id.layStreamOptionTwo), root.findViewById(com.norvirex.norvirex.R.id.youTubePlayerView));
        // layLiveStreamView is the same LiveStreamView object as u.
        this.layLiveStreamView = this.u;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent the inflater has no parent
     * from which to build layout params for the root.
     */
    public static t6 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it
     * directly.
     */
    public static t6 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, while a non-null parent still supplies the layout params. Attaching happens
        // separately in the next step.
        View root = inflater.inflate(com.norvirex.norvirex.R.layout.activity_upcoming_match_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * Binds a view that is already inflated. It must be a LinearLayout, or the cast throws
     * ClassCastException.
     */
    public static t6 a(View root) {
        return new t6((LinearLayout) root);
    }

    /**
     * Returns the same root object on every call.
     */
    public LinearLayout b() {
        return a;
    }
}
