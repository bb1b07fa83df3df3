/*
 * Collects typed references to the views of the activity_video_youtube_player layout, whose root
 * is a FrameLayout. The single factory c inflates the layout without a parent and passes the root
 * to the private constructor. The constructor fills every public field with one findViewById on
 * that root. Fields are final, so the set of bound views is fixed once c returns, and b gives back
 * the root.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * View binding of activity_video_youtube_player (VideoYouTubePlayerActivity, the full-screen video player with
 * its overlay panels): b open in YouTube, c the batsman's photo in the score panel, d to k the panels' close
 * actions, l the player photo, m the sponsor logo, n and o the team logos, p the score link, q the overlay
 * settings, r share, s the streams, u the player's stats, v the batsman's score panel, w/z/A/B/C/F/G/H the
 * panels, D the overlay, E the overlay item list panel, I play, J to U the panels' lists, V the tip action, W to
 * Z and a0 to l0 the player's stats, m0 to s0 the batsman's score (balls, fours, name, runs, runs(balls),
 * sixes, strike rate), t0 to a1 the panels' texts, c1 the player.
 */
public final class j4 {
    /**
     * The inflated root. It is private and returned only by b, and every other field is looked up
     * beneath it.
     */
    private final FrameLayout a;
    /**
     * Bound to youtubePlayerView. It is null if that id is absent, since findViewById returns null
     * then and nothing here checks for it.
     */
    public final YouTubePlayerView c1;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    /**
     * d through k are the close icons, in constructor order: batting card, bowling card, fall of
     * wickets, match summary, partnership, player card, playing XI and upcoming match.
     */
    public final ImageView e;
    public final ImageView f;
    public final ImageView g;
    public final ImageView h;
    public final ImageView i;
    public final ImageView j;
    public final ImageView k;
    public final ImageView l;
    public final ImageView m;
    public final ImageView n;
    public final ImageView o;
    /**
     * Declared as TextView, so the view under tvScoreLink must be a TextView or subclass, or the
     * assignment in the constructor throws ClassCastException.
     */
    public final TextView p;
    public final ImageView q;
    public final ImageView r;
    public final TextView s;
    public final LinearLayout u;
    public final LinearLayout v;
    public final LinearLayout w;
    public final LinearLayout z;
    public final LinearLayout A;
    public final LinearLayout B;
    public final LinearLayout C;
    /**
     * D is a FrameLayout, unlike the LinearLayout panels around it, so the layOverlay view must be
     * of that class.
     */
    public final FrameLayout D;
    public final LinearLayout E;
    public final LinearLayout F;
    public final LinearLayout G;
    public final LinearLayout H;
    public final ImageView I;
    /**
     * J to U hold eleven lists: batting, bowling, fall of wickets, partnership, overlay items,
     * both teams' playing XI, and four team summary lists for batting and bowling.
     */
    public final RecyclerView J;
    public final RecyclerView K;
    public final RecyclerView L;
    public final RecyclerView N;
    public final RecyclerView O;
    public final RecyclerView P;
    public final RecyclerView Q;
    /**
     * R and T are the batting summary lists for team A and team B. S and U are the bowling ones,
     * but S is team B and U is team A, so these letters do not follow team order.
     */
    public final RecyclerView R;
    public final RecyclerView S;
    public final RecyclerView T;
    public final RecyclerView U;
    public final TextView V;
    /**
     * W to b0 are the stat labels and c0 to h0 plus k0 and l0 are the stat values. i0 and j0,
     * between them, are the player's name and role.
     */
    public final TextView W;
    public final TextView X;
    public final TextView Y;
    public final TextView Z;
    public final TextView a0;
    public final TextView b0;
    public final TextView c0;
    public final TextView d0;
    public final TextView e0;
    public final TextView f0;
    public final TextView g0;
    public final TextView h0;
    public final TextView i0;
    public final TextView j0;
    public final TextView k0;
    public final TextView l0;
    public final TextView m0;
    public final TextView n0;
    public final TextView o0;
    public final TextView p0;
    public final TextView q0;
    public final TextView r0;
    public final TextView s0;
    /**
     * t0 to a1 come in sets per panel: t0 and u0 are balls labels, v0 to x0 extras, y0 to A0
     * innings, B0 to F0 the upcoming match, G0 to N0 the summary, O0 to R0 overs and partnership
     * score, S0 to U0 the playing XI, V0 to X0 scores and run rate, and Y0 to a1 team names.
     */
    public final TextView t0;
    public final TextView u0;
    public final TextView v0;
    public final TextView w0;
    public final TextView x0;
    public final TextView y0;
    public final TextView z0;
    public final TextView A0;
    public final TextView B0;
    public final TextView C0;
    public final TextView D0;
    public final TextView E0;
    public final TextView F0;
    public final TextView G0;
    public final TextView H0;
    public final TextView I0;
    public final TextView J0;
    public final TextView K0;
    public final TextView L0;
    public final TextView M0;
    public final TextView N0;
    public final TextView O0;
    public final TextView P0;
    public final TextView Q0;
    public final TextView R0;
    public final TextView S0;
    public final TextView T0;
    public final TextView U0;
    public final TextView V0;
    public final TextView W0;
    public final TextView X0;
    public final TextView Y0;
    public final TextView Z0;
    public final TextView a1;

    /**
     * Each lookup searches the root's whole subtree on its own, so the order of lookups is free.
     * With the generic findViewById, the cast to each field's type happens at assignment. A wrong
     * view class under any id stops construction with ClassCastException, while an absent id just
     * leaves that field null.
     */
    private j4(FrameLayout root) {
        this.a = root;
        // Only the reference is stored; this constructor calls nothing on the player view.
        this.c1 = root.findViewById(com.norvirex.norvirex.R.id.youtubePlayerView);
        this.b = root.findViewById(com.norvirex.norvirex.R.id.ivOpenYoutube);
        this.c = root.findViewById(com.norvirex.norvirex.R.id.ivPlayerScorePhoto);
        this.d = root.findViewById(com.norvirex.norvirex.R.id.ivCloseBattingCard);
        this.e = root.findViewById(com.norvirex.norvirex.R.id.ivCloseBowlingCard);
        this.f = root.findViewById(com.norvirex.norvirex.R.id.ivCloseFallOfWickets);
        this.g = root.findViewById(com.norvirex.norvirex.R.id.ivCloseMatchSummary);
        this.h = root.findViewById(com.norvirex.norvirex.R.id.ivClosePartnership);
        this.i = root.findViewById(com.norvirex.norvirex.R.id.ivClosePlayerCard);
        this.j = root.findViewById(com.norvirex.norvirex.R.id.ivClosePlayingXi);
        this.k = root.findViewById(com.norvirex.norvirex.R.id.ivCloseUpcomingMatch);
        // l, the player photo, is a separate view from c (ivPlayerScorePhoto). Both are bound, so
        // changing one leaves the other as it was.
        this.l = root.findViewById(com.norvirex.norvirex.R.id.ivPlayerPhoto);
        this.m = root.findViewById(com.norvirex.norvirex.R.id.ivSponsorLogo);
        // n and o go team A then team B, the same order as the other A/B pairs such as B and C or
        // P and Q.
        this.n = root.findViewById(com.norvirex.norvirex.R.id.ivTeamALogo);
        this.o = root.findViewById(com.norvirex.norvirex.R.id.ivTeamBLogo);
        this.p = root.findViewById(com.norvirex.norvirex.R.id.tvScoreLink);
        this.q = root.findViewById(com.norvirex.norvirex.R.id.ivOverlaySetting);
        this.r = root.findViewById(com.norvirex.norvirex.R.id.ivShare);
        this.s = root.findViewById(com.norvirex.norvirex.R.id.tvStreams);
        this.u = root.findViewById(com.norvirex.norvirex.R.id.layPlayerStats);
        this.v = root.findViewById(com.norvirex.norvirex.R.id.layPlayerScore);
        this.w = root.findViewById(com.norvirex.norvirex.R.id.layPartnershipCard);
        this.z = root.findViewById(com.norvirex.norvirex.R.id.layScorecardCard);
        this.A = root.findViewById(com.norvirex.norvirex.R.id.layMatchSummary);
        this.B = root.findViewById(com.norvirex.norvirex.R.id.layTeamASummary);
        this.C = root.findViewById(com.norvirex.norvirex.R.id.layTeamBSummary);
        this.D = root.findViewById(com.norvirex.norvirex.R.id.layOverlay);
        this.E = root.findViewById(com.norvirex.norvirex.R.id.layOverlayItems);
        this.F = root.findViewById(com.norvirex.norvirex.R.id.layPlayerCard);
        this.G = root.findViewById(com.norvirex.norvirex.R.id.layPlayingXi);
        this.H = root.findViewById(com.norvirex.norvirex.R.id.layPartnership);
        this.I = root.findViewById(com.norvirex.norvirex.R.id.ivPlay);
        // Only references are taken here; no adapter or layout manager is set on any of these
        // lists.
        this.J = root.findViewById(com.norvirex.norvirex.R.id.rvBatting);
        this.K = root.findViewById(com.norvirex.norvirex.R.id.rvBowling);
        this.L = root.findViewById(com.norvirex.norvirex.R.id.rvFallOfWickets);
        this.N = root.findViewById(com.norvirex.norvirex.R.id.rvPartnership);
        this.O = root.findViewById(com.norvirex.norvirex.R.id.rvOverlayItems);
        this.P = root.findViewById(com.norvirex.norvirex.R.id.rvTeamAPlayingXi);
        this.Q = root.findViewById(com.norvirex.norvirex.R.id.rvTeamBPlayingXi);
        this.R = root.findViewById(com.norvirex.norvirex.R.id.rvTeamASummaryBatting);
        this.S = root.findViewById(com.norvirex.norvirex.R.id.rvTeamBSummaryBowling);
        this.T = root.findViewById(com.norvirex.norvirex.R.id.rvTeamBSummaryBatting);
        this.U = root.findViewById(com.norvirex.norvirex.R.id.rvTeamASummaryBowling);
        this.V = root.findViewById(com.norvirex.norvirex.R.id.tvTipAction);
        this.W = root.findViewById(com.norvirex.norvirex.R.id.tvStatAverageLabel);
        this.X = root.findViewById(com.norvirex.norvirex.R.id.tvStatFiftiesLabel);
        this.Y = root.findViewById(com.norvirex.norvirex.R.id.tvStatHighestLabel);
        this.Z = root.findViewById(com.norvirex.norvirex.R.id.tvStatHundredsLabel);
        this.a0 = root.findViewById(com.norvirex.norvirex.R.id.tvStatRunsLabel);
        this.b0 = root.findViewById(com.norvirex.norvirex.R.id.tvStatStrikeRateLabel);
        // Values c0 to f0 pair with labels W to Z in the same order: average, fifties, highest,
        // hundreds. k0 and l0 pair with a0 and b0: runs and strike rate.
        this.c0 = root.findViewById(com.norvirex.norvirex.R.id.tvStatAverage);
        this.d0 = root.findViewById(com.norvirex.norvirex.R.id.tvStatFifties);
        this.e0 = root.findViewById(com.norvirex.norvirex.R.id.tvStatHighest);
        this.f0 = root.findViewById(com.norvirex.norvirex.R.id.tvStatHundreds);
        this.g0 = root.findViewById(com.norvirex.norvirex.R.id.tvStatInnings);
        this.h0 = root.findViewById(com.norvirex.norvirex.R.id.tvStatMatches);
        this.i0 = root.findViewById(com.norvirex.norvirex.R.id.tvPlayerName);
        this.j0 = root.findViewById(com.norvirex.norvirex.R.id.tvPlayerRole);
        this.k0 = root.findViewById(com.norvirex.norvirex.R.id.tvStatRuns);
        this.l0 = root.findViewById(com.norvirex.norvirex.R.id.tvStatStrikeRate);
        this.m0 = root.findViewById(com.norvirex.norvirex.R.id.tvPlayerScoreBalls);
        this.n0 = root.findViewById(com.norvirex.norvirex.R.id.tvPlayerScoreFours);
        this.o0 = root.findViewById(com.norvirex.norvirex.R.id.tvPlayerScoreName);
        this.p0 = root.findViewById(com.norvirex.norvirex.R.id.tvPlayerScoreRuns);
        this.q0 = root.findViewById(com.norvirex.norvirex.R.id.tvPlayerScoreRunsBalls);
        this.r0 = root.findViewById(com.norvirex.norvirex.R.id.tvPlayerScoreSixes);
        this.s0 = root.findViewById(com.norvirex.norvirex.R.id.tvPlayerScoreStrikeRate);
        this.t0 = root.findViewById(com.norvirex.norvirex.R.id.tvBallsLabel);
        this.u0 = root.findViewById(com.norvirex.norvirex.R.id.tvBowlingBallsLabel);
        this.v0 = root.findViewById(com.norvirex.norvirex.R.id.tvBattingExtras);
        this.w0 = root.findViewById(com.norvirex.norvirex.R.id.tvBowlingExtras);
        this.x0 = root.findViewById(com.norvirex.norvirex.R.id.tvPartnershipExtras);
        this.y0 = root.findViewById(com.norvirex.norvirex.R.id.tvBattingInning);
        this.z0 = root.findViewById(com.norvirex.norvirex.R.id.tvBowlingInning);
        this.A0 = root.findViewById(com.norvirex.norvirex.R.id.tvPartnershipInning);
        this.B0 = root.findViewById(com.norvirex.norvirex.R.id.tvUpcomingMatchTime);
        this.C0 = root.findViewById(com.norvirex.norvirex.R.id.tvUpcomingMatchOvers);
        this.D0 = root.findViewById(com.norvirex.norvirex.R.id.tvUpcomingTeamA);
        this.E0 = root.findViewById(com.norvirex.norvirex.R.id.tvUpcomingTeamB);
        this.F0 = root.findViewById(com.norvirex.norvirex.R.id.tvUpcomingTournament);
        this.G0 = root.findViewById(com.norvirex.norvirex.R.id.tvSummaryTeamA);
        this.H0 = root.findViewById(com.norvirex.norvirex.R.id.tvSummaryTeamAScore);
        this.I0 = root.findViewById(com.norvirex.norvirex.R.id.tvSummaryTeamAOvers);
        this.J0 = root.findViewById(com.norvirex.norvirex.R.id.tvSummaryTeamB);
        this.K0 = root.findViewById(com.norvirex.norvirex.R.id.tvSummaryTeamBScore);
        this.L0 = root.findViewById(com.norvirex.norvirex.R.id.tvSummaryTeamBOvers);
        this.M0 = root.findViewById(com.norvirex.norvirex.R.id.tvSummaryTournament);
        this.N0 = root.findViewById(com.norvirex.norvirex.R.id.tvSummaryResult);
        this.O0 = root.findViewById(com.norvirex.norvirex.R.id.tvBattingOvers);
        this.P0 = root.findViewById(com.norvirex.norvirex.R.id.tvBowlingOvers);
        this.Q0 = root.findViewById(com.norvirex.norvirex.R.id.tvPartnershipScore);
        this.R0 = root.findViewById(com.norvirex.norvirex.R.id.tvPartnershipOvers);
        this.S0 = root.findViewById(com.norvirex.norvirex.R.id.tvPlayingXiTeamA);
        this.T0 = root.findViewById(com.norvirex.norvirex.R.id.tvPlayingXiTeamB);
        this.U0 = root.findViewById(com.norvirex.norvirex.R.id.tvPlayingXiTournament);
        this.V0 = root.findViewById(com.norvirex.norvirex.R.id.tvBattingScore);
        this.W0 = root.findViewById(com.norvirex.norvirex.R.id.tvBowlingScore);
        this.X0 = root.findViewById(com.norvirex.norvirex.R.id.tvPartnershipRunRate);
        this.Y0 = root.findViewById(com.norvirex.norvirex.R.id.tvBattingTeam);
        this.Z0 = root.findViewById(com.norvirex.norvirex.R.id.tvBowlingTeam);
        this.a1 = root.findViewById(com.norvirex.norvirex.R.id.tvPartnershipTeam);
    }

    /**
     * Inflates with a null parent, so the root's layout_ attributes are dropped and it starts
     * unattached. The result must be a FrameLayout, or the cast throws before any lookup runs.
     */
    public static j4 c(LayoutInflater inflater) {
        return new j4((FrameLayout) inflater.inflate(com.norvirex.norvirex.R.layout.activity_video_youtube_player, null, false));
    }

    /**
     * Returns the root instance held since construction.
     */
    public FrameLayout b() {
        return a;
    }
}
