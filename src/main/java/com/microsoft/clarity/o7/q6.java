/*
 * Inflates the match insights layout and looks up each child view once, keeping it in a public
 * final field so callers reach views without repeated lookups. The static factory c inflates,
 * optionally attaches, then passes every findViewById result by position into the private
 * constructor, which only stores them; b returns the root. Some ids are looked up twice, so two
 * fields can hold one view and a change made through either name shows through both. Field names
 * often differ from the ids they hold, so the factory's argument order, read against the
 * constructor's parameter list, is the only record of which view each field gets.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;

/**
 * View binding of fragment_match_insights (InsightsFragment, the insights of a past match): the
 * scroll view, the match score header, each insight card (captaincy grid, game changing overs,
 * phases of play, batting face-off, best batsmen, boundaries, extras, types of wickets) with its
 * title, icons, filter, list or chart and lock overlay. The icons' fields are bound to the ids the
 * fragment's onClick tells apart (ivFilter..., ivInfo..., ivShare..., ivVideo...); a card's help video
 * field that the loader shows and its icon are one view, as are the lock a loader shows and the one
 * its taps check. {@code o1}, {@code U0}, {@code h1} and {@code Z0} are the phases of play, team A's
 * and team B's best batsmen and the team head-to-head lists, which the fragment's tap listeners reach
 * by those names. {@code u0}, {@code w0}, {@code v0}, {@code t0} and {@code x0} are
 * the extra runs given, game changing overs, batting face-off, captaincy grid and phases of play
 * contents, each of which loads once it scrolls fully into view.
 */
public final class q6 {
    /**
     * Root LinearLayout; the factory casts the inflated view to it, so a root of another type
     * fails with ClassCastException before any field is set.
     */
    private final LinearLayout a;
    /**
     * Holds the view with id ivShareCaptaincyGrid.
     */
    public final LinearLayout a0;
    /**
     * Holds matchInsightsA1Upper; the TextView fields here are com.norvirex.android.view.TextView,
     * so the layout view must be that class or a subclass, or the generic findViewById cast
     * throws.
     */
    public final TextView A1;
    /**
     * Result of ga.a on the matchInsightsA2 view.
     */
    public final ga a2;
    /**
     * Holds ivShareExtraGiven.
     */
    public final LinearLayout b0;
    /**
     * Holds matchInsightsB1.
     */
    public final RecyclerView b1;
    /**
     * Result of ga.a on viewBestBatsmanLock, the same view that viewBestBatsmanLock is built from
     * by a second ga.a call.
     */
    public final ga b2;
    /**
     * Bound to the barChart id; a separate chart from v, which holds matchInsightsV.
     */
    public final BarChart barChart;
    public final LinearLayout bestBatsmanContainer;
    /**
     * Holds ivVideoBestBowler, the same view as h0.
     */
    public final LinearLayout bestBatsmanHelpVideo;
    public final LinearLayout bestBatsmanInningFilter;
    public final LinearLayout bestBatsmanTeamALayout;
    public final LinearLayout bestBatsmanTeamBLayout;
    public final LinearLayout boundariesContainer;
    public final LinearLayout boundariesTeamAEmpty;
    public final LinearLayout boundariesTeamBEmpty;
    /**
     * Holds matchInsightsC0Upper.
     */
    public final LinearLayout C0;
    /**
     * Holds ivShareFaceOff.
     */
    public final LinearLayout c0;
    /**
     * Holds matchInsightsC1.
     */
    public final RecyclerView c1;
    /**
     * Result of ga.a on the matchInsightsC2 view.
     */
    public final ga c2;
    public final LinearLayout cardBestBatsman;
    public final LinearLayout cardBoundariesInOver;
    public final LinearLayout cardExtraGiven;
    public final LinearLayout cardPhasesOfPlay;
    /**
     * Holds matchInsightsDUpper.
     */
    public final LinearLayout D;
    /**
     * Holds matchInsightsD.
     */
    public final LinearLayout d;
    /**
     * Holds ivShareGameChangingOvers.
     */
    public final LinearLayout d0;
    /**
     * Holds matchInsightsD1Upper.
     */
    public final TextView D1;
    /**
     * Holds matchInsightsD1.
     */
    public final RecyclerView d1;
    /**
     * Result of ga.a on the matchInsightsD2 view.
     */
    public final ga d2;
    /**
     * Holds matchInsightsEUpper.
     */
    public final LinearLayout E;
    /**
     * Holds matchInsightsE.
     */
    public final LinearLayout e;
    /**
     * Holds ivSharePhasesOfPlay.
     */
    public final LinearLayout e0;
    /**
     * Holds matchInsightsE1.
     */
    public final RecyclerView e1;
    /**
     * Holds ivVideoExtraGiven, the same view as k0.
     */
    public final LinearLayout extraGivenHelpVideo;
    public final LinearLayout extraGivenInningFilter;
    /**
     * Holds matchInsightsF.
     */
    public final LinearLayout f;
    /**
     * Holds matchInsightsF0Upper.
     */
    public final LinearLayout F0;
    /**
     * Holds ivShareTypeOfWickets.
     */
    public final LinearLayout f0;
    /**
     * Holds matchInsightsF1.
     */
    public final RecyclerView f1;
    /**
     * Result of ga.a on viewExtraGivenLock, the view viewExtraGivenLock is also built from.
     */
    public final ga f2;
    /**
     * Same view as v0; both fields are filled from the faceOffContainer id.
     */
    public final LinearLayout faceOffContainer;
    /**
     * Holds ivVideoFaceOff, the same view as l0.
     */
    public final LinearLayout faceOffHelpVideo;
    public final LinearLayout faceOffInningFilter;
    /**
     * Holds ivFilterBestBatsman.
     */
    public final SquaredImageView G;
    /**
     * Holds matchInsightsG.
     */
    public final LinearLayout g;
    /**
     * Holds ivVideoBallWiseBoundaryPercentage.
     */
    public final LinearLayout g0;
    /**
     * Holds matchInsightsG1Upper.
     */
    public final TextView G1;
    /**
     * Holds matchInsightsG1.
     */
    public final RecyclerView g1;
    /**
     * Result of ga.a on viewFaceOffLock, the view viewFaceOffLock is also built from.
     */
    public final ga g2;
    /**
     * Holds ivFilterBoundariesInOver.
     */
    public final SquaredImageView H;
    /**
     * Holds matchInsightsH.
     */
    public final LinearLayout h;
    /**
     * Holds ivVideoBestBowler, so it is the same view as bestBatsmanHelpVideo.
     */
    public final LinearLayout h0;
    /**
     * Same RecyclerView as rvBestBatsmanTeamB; an adapter set through either name is seen through
     * both.
     */
    public final RecyclerView h1;
    /**
     * Result of ga.a on the matchInsightsH2 view.
     */
    public final ga h2;
    /**
     * Holds matchInsightsI.
     */
    public final LinearLayout i;
    /**
     * Holds matchInsightsI0Upper.
     */
    public final LinearLayout I0;
    /**
     * Holds ivVideoBoundariesInOver.
     */
    public final LinearLayout i0;
    /**
     * Holds matchInsightsI1.
     */
    public final RecyclerView i1;
    /**
     * Result of ga.a on viewPhasesOfPlayLock, the view viewPhasesOfPlayLock is also built from.
     */
    public final ga i2;
    public final ImageView imgTeamALogo;
    public final ImageView imgTeamBLogo;
    /**
     * Holds ivVideoPhasesOfPlay, the same view as n0.
     */
    public final LinearLayout ivPhasesOfPlayVideoHelp;
    /**
     * Holds ivFilterExtraGiven.
     */
    public final SquaredImageView J;
    /**
     * Holds matchInsightsJ.
     */
    public final LinearLayout j;
    /**
     * Holds matchInsightsJ0Upper.
     */
    public final LinearLayout J0;
    /**
     * Holds ivVideoCaptaincyGrid.
     */
    public final LinearLayout j0;
    /**
     * Holds matchInsightsJ1.
     */
    public final RecyclerView j1;
    /**
     * Result of ga.a on the matchInsightsJ2 view.
     */
    public final ga j2;
    /**
     * Holds ivFilterFaceOff.
     */
    public final SquaredImageView K;
    /**
     * Holds ivVideoExtraGiven, the same view as extraGivenHelpVideo.
     */
    public final LinearLayout k0;
    /**
     * Holds matchInsightsK1.
     */
    public final RecyclerView k1;
    /**
     * Holds ivFilterGameChangingOvers.
     */
    public final SquaredImageView L;
    /**
     * Holds matchInsightsL.
     */
    public final LinearLayout l;
    /**
     * Holds ivVideoFaceOff, the same view as faceOffHelpVideo.
     */
    public final LinearLayout l0;
    /**
     * Holds matchInsightsL1Upper.
     */
    public final TextView L1;
    /**
     * Holds matchInsightsL1.
     */
    public final RecyclerView l1;
    public final LinearLayout layInningSelection;
    /**
     * Same view as x0; both are filled from the layPhasesOfPlayContent id.
     */
    public final LinearLayout layPhasesOfPlayContent;
    public final LinearLayout lnrBestBatsmanData;
    public final LinearLayout lnrExtraGivenData;
    public final LinearLayout lnrFaceOffData;
    public final LinearLayout lnrPhasesOfPlayData;
    /**
     * Holds ivFilterPhasesOfPlay.
     */
    public final SquaredImageView M;
    /**
     * The NestedScrollView, found under the matchInsightsM0Upper id; the layout view there must be
     * a NestedScrollView or the cast throws.
     */
    public final NestedScrollView M0;
    /**
     * Holds ivVideoGameChangingOvers.
     */
    public final LinearLayout m0;
    /**
     * Holds matchInsightsM1Upper.
     */
    public final TextView M1;
    /**
     * Holds matchInsightsM1.
     */
    public final RecyclerView m1;
    /**
     * Holds ivFilterTypeOfWickets.
     */
    public final SquaredImageView N;
    /**
     * Holds ivVideoPhasesOfPlay, the same view as ivPhasesOfPlayVideoHelp.
     */
    public final LinearLayout n0;
    /**
     * Holds matchInsightsN1Upper.
     */
    public final TextView N1;
    /**
     * Holds matchInsightsN1.
     */
    public final RecyclerView n1;
    /**
     * Holds ivInfoBallWiseBoundaryPercentage.
     */
    public final SquaredImageView O;
    /**
     * Holds matchInsightsO.
     */
    public final LinearLayout o;
    /**
     * RadioButton found under matchInsightsO0Upper.
     */
    public final RadioButton O0;
    /**
     * Holds ivVideoTypeOfWickets.
     */
    public final LinearLayout o0;
    /**
     * Holds matchInsightsO1Upper.
     */
    public final TextView O1;
    /**
     * Same RecyclerView as rvPhasesOfPlay, looked up from that id a second time.
     */
    public final RecyclerView o1;
    /**
     * Holds ivInfoBestBatsman.
     */
    public final SquaredImageView P;
    /**
     * Holds matchInsightsP0.
     */
    public final LinearLayout p0;
    /**
     * Holds matchInsightsP1Upper.
     */
    public final TextView P1;
    public final PieChart pieChart;
    /**
     * Holds ivInfoBoundariesInOver.
     */
    public final SquaredImageView Q;
    /**
     * RadioButton found under matchInsightsQ0Upper.
     */
    public final RadioButton Q0;
    /**
     * Holds matchInsightsQ0.
     */
    public final LinearLayout q0;
    /**
     * Holds ivInfoCaptaincyGrid.
     */
    public final SquaredImageView R;
    /**
     * RadioButton found under matchInsightsR0Upper.
     */
    public final RadioButton R0;
    /**
     * Holds matchInsightsR1.
     */
    public final TextView r1;
    public final RecyclerView rvBestBatsmanStatements;
    /**
     * Same view as U0.
     */
    public final RecyclerView rvBestBatsmanTeamA;
    /**
     * Same view as h1.
     */
    public final RecyclerView rvBestBatsmanTeamB;
    public final RecyclerView rvBoundariesTeamA;
    public final RecyclerView rvBoundariesTeamB;
    public final RecyclerView rvExtraGivenStatements;
    /**
     * Same view as o1.
     */
    public final RecyclerView rvPhasesOfPlay;
    public final RecyclerView rvPhasesOfPlaySummary;
    public final RecyclerView rvPlayerAgainstBowler;
    /**
     * Same view as Z0.
     */
    public final RecyclerView rvTeamHeadToHead;
    /**
     * Holds ivInfoExtraGiven.
     */
    public final SquaredImageView S;
    /**
     * Holds matchInsightsS.
     */
    public final LinearLayout s;
    /**
     * RadioGroup found under matchInsightsS0Upper.
     */
    public final RadioGroup S0;
    /**
     * Holds matchInsightsS0.
     */
    public final LinearLayout s0;
    public final PieChart secondPieChart;
    /**
     * Holds ivInfoFaceOff.
     */
    public final SquaredImageView T;
    /**
     * RadioGroup found under matchInsightsT0Upper.
     */
    public final RadioGroup T0;
    /**
     * Holds matchInsightsT0.
     */
    public final LinearLayout t0;
    /**
     * Holds matchInsightsT1Upper.
     */
    public final TextView T1;
    /**
     * Holds matchInsightsT1.
     */
    public final TextView t1;
    public final TextView tvBestBatsmanTeamA;
    public final TextView tvBestBatsmanTeamB;
    public final TextView tvBestBatsmanTitle;
    public final TextView tvBoundariesTeamA;
    public final TextView tvBoundariesTeamB;
    public final TextView tvBoundariesTitle;
    public final TextView tvExtraGivenTitle;
    public final TextView tvExtraGivenXAxis;
    public final TextView tvExtraGivenYAxis;
    public final TextView tvFaceOffTeamA;
    public final TextView tvFaceOffTeamB;
    public final TextView tvFaceOffTitle;
    public final TextView tvInsightTitle;
    public final TextView tvPhasesOfPlaySummaryTitle;
    public final TextView tvPhasesOfPlayTitle;
    public final TextView tvTeamAName;
    public final TextView tvTeamBName;
    /**
     * Holds ivInfoGameChangingOvers.
     */
    public final SquaredImageView U;
    /**
     * Holds matchInsightsU.
     */
    public final LinearLayout u;
    /**
     * Same RecyclerView as rvBestBatsmanTeamA.
     */
    public final RecyclerView U0;
    /**
     * Holds matchInsightsU0.
     */
    public final LinearLayout u0;
    /**
     * Holds matchInsightsU1Upper.
     */
    public final TextView U1;
    /**
     * Holds matchInsightsU1.
     */
    public final TextView u1;
    /**
     * Holds ivInfoPhasesOfPlay.
     */
    public final SquaredImageView V;
    /**
     * BarChart found under matchInsightsV, separate from barChart.
     */
    public final BarChart v;
    /**
     * Same view as faceOffContainer.
     */
    public final LinearLayout v0;
    /**
     * Holds matchInsightsV1Upper.
     */
    public final TextView V1;
    /**
     * Holds matchInsightsV1.
     */
    public final TextView v1;
    /**
     * Each of these four lock fields comes from a second ga.a call on the lock view that b2, f2,
     * g2 or i2 already wraps, in that order, so each pair refers to one view in the layout.
     */
    public final ga viewBestBatsmanLock;
    public final ga viewExtraGivenLock;
    public final ga viewFaceOffLock;
    public final ga viewPhasesOfPlayLock;
    /**
     * Holds ivInfoTypeOfWickets.
     */
    public final SquaredImageView W;
    /**
     * PieChart found under matchInsightsW, separate from pieChart and secondPieChart.
     */
    public final PieChart w;
    /**
     * Holds matchInsightsW0.
     */
    public final LinearLayout w0;
    /**
     * Holds matchInsightsW1Upper.
     */
    public final TextView W1;
    /**
     * Holds matchInsightsW1.
     */
    public final TextView w1;
    /**
     * Holds ivShareBallWiseBoundaryPercentage.
     */
    public final SquaredImageView X;
    /**
     * PieChart found under matchInsightsX.
     */
    public final PieChart x;
    /**
     * Same view as layPhasesOfPlayContent.
     */
    public final LinearLayout x0;
    /**
     * Holds matchInsightsX1Upper.
     */
    public final TextView X1;
    /**
     * Holds ivShareBestBatsman.
     */
    public final SquaredImageView Y;
    /**
     * Holds matchInsightsY0.
     */
    public final LinearLayout y0;
    /**
     * Holds matchInsightsY1Upper.
     */
    public final TextView Y1;
    /**
     * Holds ivShareBoundariesInOver.
     */
    public final SquaredImageView Z;
    /**
     * Same RecyclerView as rvTeamHeadToHead.
     */
    public final RecyclerView Z0;
    /**
     * Holds matchInsightsZ1.
     */
    public final TextView z1;

    /**
     * Parameters match the factory's arguments one for one by position, and many neighbours share
     * a type, so reordering either list can swap views without a compile error; the body only
     * stores each argument.
     */
    private q6(LinearLayout root, LinearLayout a0, TextView A1, ga a2, LinearLayout b0, RecyclerView b1, ga b2, BarChart barChart,
            LinearLayout bestBatsmanContainer, LinearLayout bestBatsmanHelpVideo,
            LinearLayout bestBatsmanInningFilter, LinearLayout bestBatsmanTeamALayout,
            LinearLayout bestBatsmanTeamBLayout, LinearLayout boundariesContainer,
            LinearLayout boundariesTeamAEmpty, LinearLayout boundariesTeamBEmpty, LinearLayout C0,
            LinearLayout c0, RecyclerView c1, ga c2, LinearLayout cardBestBatsman,
            LinearLayout cardBoundariesInOver, LinearLayout cardExtraGiven, LinearLayout cardPhasesOfPlay,
            LinearLayout D, LinearLayout d, LinearLayout d0, TextView D1, RecyclerView d1, ga d2,
            LinearLayout E, LinearLayout e, LinearLayout e0, RecyclerView e1, LinearLayout extraGivenHelpVideo,
            LinearLayout extraGivenInningFilter, LinearLayout f, LinearLayout F0, LinearLayout f0,
            RecyclerView f1, ga f2, LinearLayout faceOffContainer, LinearLayout faceOffHelpVideo,
            LinearLayout faceOffInningFilter, SquaredImageView G, LinearLayout g, LinearLayout g0,
            TextView G1, RecyclerView g1, ga g2, SquaredImageView H, LinearLayout h, LinearLayout h0,
            RecyclerView h1, ga h2, LinearLayout i, LinearLayout I0, LinearLayout i0, RecyclerView i1,
            ga i2, ImageView imgTeamALogo, ImageView imgTeamBLogo, LinearLayout ivPhasesOfPlayVideoHelp,
            SquaredImageView J, LinearLayout j, LinearLayout J0, LinearLayout j0, RecyclerView j1, ga j2,
            SquaredImageView K, LinearLayout k0, RecyclerView k1, SquaredImageView L, LinearLayout l,
            LinearLayout l0, TextView L1, RecyclerView l1, LinearLayout layInningSelection,
            LinearLayout layPhasesOfPlayContent, LinearLayout lnrBestBatsmanData,
            LinearLayout lnrExtraGivenData, LinearLayout lnrFaceOffData, LinearLayout lnrPhasesOfPlayData,
            SquaredImageView M, NestedScrollView M0, LinearLayout m0, TextView M1, RecyclerView m1,
            SquaredImageView N, LinearLayout n0, TextView N1, RecyclerView n1, SquaredImageView O,
            LinearLayout o, RadioButton O0, LinearLayout o0, TextView O1, RecyclerView o1,
            SquaredImageView P, LinearLayout p0, TextView P1, PieChart pieChart, SquaredImageView Q,
            RadioButton Q0, LinearLayout q0, SquaredImageView R, RadioButton R0, TextView r1,
            RecyclerView rvBestBatsmanStatements, RecyclerView rvBestBatsmanTeamA,
            RecyclerView rvBestBatsmanTeamB, RecyclerView rvBoundariesTeamA, RecyclerView rvBoundariesTeamB,
            RecyclerView rvExtraGivenStatements, RecyclerView rvPhasesOfPlay,
            RecyclerView rvPhasesOfPlaySummary, RecyclerView rvPlayerAgainstBowler,
            RecyclerView rvTeamHeadToHead, SquaredImageView S, LinearLayout s, RadioGroup S0,
            LinearLayout s0, PieChart secondPieChart, SquaredImageView T, RadioGroup T0, LinearLayout t0,
            TextView T1, TextView t1, TextView tvBestBatsmanTeamA, TextView tvBestBatsmanTeamB,
            TextView tvBestBatsmanTitle, TextView tvBoundariesTeamA, TextView tvBoundariesTeamB,
            TextView tvBoundariesTitle, TextView tvExtraGivenTitle, TextView tvExtraGivenXAxis,
            TextView tvExtraGivenYAxis, TextView tvFaceOffTeamA, TextView tvFaceOffTeamB,
            TextView tvFaceOffTitle, TextView tvInsightTitle, TextView tvPhasesOfPlaySummaryTitle,
            TextView tvPhasesOfPlayTitle, TextView tvTeamAName, TextView tvTeamBName, SquaredImageView U,
            LinearLayout u, RecyclerView U0, LinearLayout u0, TextView U1, TextView u1, SquaredImageView V,
            BarChart v, LinearLayout v0, TextView V1, TextView v1, ga viewBestBatsmanLock,
            ga viewExtraGivenLock, ga viewFaceOffLock, ga viewPhasesOfPlayLock, SquaredImageView W,
            PieChart w, LinearLayout w0, TextView W1, TextView w1, SquaredImageView X, PieChart x,
            LinearLayout x0, TextView X1, SquaredImageView Y, LinearLayout y0, TextView Y1,
            SquaredImageView Z, RecyclerView Z0, TextView z1) {
        // Each field is set exactly once from the parameter of the same name, and no step depends
        // on another.
        this.a = root;
        this.a0 = a0;
        this.A1 = A1;
        this.a2 = a2;
        this.b0 = b0;
        this.b1 = b1;
        this.b2 = b2;
        this.barChart = barChart;
        this.bestBatsmanContainer = bestBatsmanContainer;
        this.bestBatsmanHelpVideo = bestBatsmanHelpVideo;
        this.bestBatsmanInningFilter = bestBatsmanInningFilter;
        this.bestBatsmanTeamALayout = bestBatsmanTeamALayout;
        this.bestBatsmanTeamBLayout = bestBatsmanTeamBLayout;
        this.boundariesContainer = boundariesContainer;
        this.boundariesTeamAEmpty = boundariesTeamAEmpty;
        this.boundariesTeamBEmpty = boundariesTeamBEmpty;
        this.C0 = C0;
        this.c0 = c0;
        this.c1 = c1;
        this.c2 = c2;
        this.cardBestBatsman = cardBestBatsman;
        this.cardBoundariesInOver = cardBoundariesInOver;
        this.cardExtraGiven = cardExtraGiven;
        this.cardPhasesOfPlay = cardPhasesOfPlay;
        this.D = D;
        this.d = d;
        this.d0 = d0;
        this.D1 = D1;
        this.d1 = d1;
        this.d2 = d2;
        this.E = E;
        this.e = e;
        this.e0 = e0;
        this.e1 = e1;
        this.extraGivenHelpVideo = extraGivenHelpVideo;
        this.extraGivenInningFilter = extraGivenInningFilter;
        this.f = f;
        this.F0 = F0;
        this.f0 = f0;
        this.f1 = f1;
        this.f2 = f2;
        this.faceOffContainer = faceOffContainer;
        this.faceOffHelpVideo = faceOffHelpVideo;
        this.faceOffInningFilter = faceOffInningFilter;
        this.G = G;
        this.g = g;
        this.g0 = g0;
        this.G1 = G1;
        this.g1 = g1;
        this.g2 = g2;
        this.H = H;
        this.h = h;
        this.h0 = h0;
        this.h1 = h1;
        this.h2 = h2;
        this.i = i;
        this.I0 = I0;
        this.i0 = i0;
        this.i1 = i1;
        this.i2 = i2;
        this.imgTeamALogo = imgTeamALogo;
        this.imgTeamBLogo = imgTeamBLogo;
        this.ivPhasesOfPlayVideoHelp = ivPhasesOfPlayVideoHelp;
        this.J = J;
        this.j = j;
        this.J0 = J0;
        this.j0 = j0;
        this.j1 = j1;
        this.j2 = j2;
        this.K = K;
        this.k0 = k0;
        this.k1 = k1;
        this.L = L;
        this.l = l;
        this.l0 = l0;
        this.L1 = L1;
        this.l1 = l1;
        this.layInningSelection = layInningSelection;
        this.layPhasesOfPlayContent = layPhasesOfPlayContent;
        this.lnrBestBatsmanData = lnrBestBatsmanData;
        this.lnrExtraGivenData = lnrExtraGivenData;
        this.lnrFaceOffData = lnrFaceOffData;
        this.lnrPhasesOfPlayData = lnrPhasesOfPlayData;
        this.M = M;
        this.M0 = M0;
        this.m0 = m0;
        this.M1 = M1;
        this.m1 = m1;
        this.N = N;
        this.n0 = n0;
        this.N1 = N1;
        this.n1 = n1;
        this.O = O;
        this.o = o;
        this.O0 = O0;
        this.o0 = o0;
        this.O1 = O1;
        this.o1 = o1;
        this.P = P;
        this.p0 = p0;
        this.P1 = P1;
        this.pieChart = pieChart;
        this.Q = Q;
        this.Q0 = Q0;
        this.q0 = q0;
        this.R = R;
        this.R0 = R0;
        this.r1 = r1;
        this.rvBestBatsmanStatements = rvBestBatsmanStatements;
        this.rvBestBatsmanTeamA = rvBestBatsmanTeamA;
        this.rvBestBatsmanTeamB = rvBestBatsmanTeamB;
        this.rvBoundariesTeamA = rvBoundariesTeamA;
        this.rvBoundariesTeamB = rvBoundariesTeamB;
        this.rvExtraGivenStatements = rvExtraGivenStatements;
        this.rvPhasesOfPlay = rvPhasesOfPlay;
        this.rvPhasesOfPlaySummary = rvPhasesOfPlaySummary;
        this.rvPlayerAgainstBowler = rvPlayerAgainstBowler;
        this.rvTeamHeadToHead = rvTeamHeadToHead;
        this.S = S;
        this.s = s;
        this.S0 = S0;
        this.s0 = s0;
        this.secondPieChart = secondPieChart;
        this.T = T;
        this.T0 = T0;
        this.t0 = t0;
        this.T1 = T1;
        this.t1 = t1;
        this.tvBestBatsmanTeamA = tvBestBatsmanTeamA;
        this.tvBestBatsmanTeamB = tvBestBatsmanTeamB;
        this.tvBestBatsmanTitle = tvBestBatsmanTitle;
        this.tvBoundariesTeamA = tvBoundariesTeamA;
        this.tvBoundariesTeamB = tvBoundariesTeamB;
        this.tvBoundariesTitle = tvBoundariesTitle;
        this.tvExtraGivenTitle = tvExtraGivenTitle;
        this.tvExtraGivenXAxis = tvExtraGivenXAxis;
        this.tvExtraGivenYAxis = tvExtraGivenYAxis;
        this.tvFaceOffTeamA = tvFaceOffTeamA;
        this.tvFaceOffTeamB = tvFaceOffTeamB;
        this.tvFaceOffTitle = tvFaceOffTitle;
        this.tvInsightTitle = tvInsightTitle;
        this.tvPhasesOfPlaySummaryTitle = tvPhasesOfPlaySummaryTitle;
        this.tvPhasesOfPlayTitle = tvPhasesOfPlayTitle;
        this.tvTeamAName = tvTeamAName;
        this.tvTeamBName = tvTeamBName;
        this.U = U;
        this.u = u;
        this.U0 = U0;
        this.u0 = u0;
        this.U1 = U1;
        this.u1 = u1;
        this.V = V;
        this.v = v;
        this.v0 = v0;
        this.V1 = V1;
        this.v1 = v1;
        this.viewBestBatsmanLock = viewBestBatsmanLock;
        this.viewExtraGivenLock = viewExtraGivenLock;
        this.viewFaceOffLock = viewFaceOffLock;
        this.viewPhasesOfPlayLock = viewPhasesOfPlayLock;
        this.W = W;
        this.w = w;
        this.w0 = w0;
        this.W1 = W1;
        this.w1 = w1;
        this.X = X;
        this.x = x;
        this.x0 = x0;
        this.X1 = X1;
        this.Y = Y;
        this.y0 = y0;
        this.Y1 = Y1;
        this.Z = Z;
        this.Z0 = Z0;
        this.z1 = z1;
    }

    /**
     * parent only supplies LayoutParams during inflation; the root is added separately when
     * attachToParent is true, which throws NullPointerException if parent is null.
     */
    public static q6 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.norvirex.norvirex.R.layout.fragment_match_insights, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every lookup runs from root, and each result is cast to its parameter's declared type,
        // so a layout view of another type throws ClassCastException, while an id absent from the
        // layout gives null, or whatever ga.a returns for null where it is wrapped. Ids requested
        // twice here (the four ivVideo help icons, the four lock views, rvPhasesOfPlay,
        // rvBestBatsmanTeamA, rvBestBatsmanTeamB, rvTeamHeadToHead, faceOffContainer,
        // layPhasesOfPlayContent) give two fields the same view.
        return new q6((LinearLayout) root,
                root.findViewById(com.norvirex.norvirex.R.id.ivShareCaptaincyGrid),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsA1Upper),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.matchInsightsA2)),
                root.findViewById(com.norvirex.norvirex.R.id.ivShareExtraGiven),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsB1),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.viewBestBatsmanLock)),
                root.findViewById(com.norvirex.norvirex.R.id.barChart),
                root.findViewById(com.norvirex.norvirex.R.id.bestBatsmanContainer),
                root.findViewById(com.norvirex.norvirex.R.id.ivVideoBestBowler),
                root.findViewById(com.norvirex.norvirex.R.id.bestBatsmanInningFilter),
                root.findViewById(com.norvirex.norvirex.R.id.bestBatsmanTeamALayout),
                root.findViewById(com.norvirex.norvirex.R.id.bestBatsmanTeamBLayout),
                root.findViewById(com.norvirex.norvirex.R.id.boundariesContainer),
                root.findViewById(com.norvirex.norvirex.R.id.boundariesTeamAEmpty),
                root.findViewById(com.norvirex.norvirex.R.id.boundariesTeamBEmpty),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsC0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.ivShareFaceOff),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsC1),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.matchInsightsC2)),
                root.findViewById(com.norvirex.norvirex.R.id.cardBestBatsman),
                root.findViewById(com.norvirex.norvirex.R.id.cardBoundariesInOver),
                root.findViewById(com.norvirex.norvirex.R.id.cardExtraGiven),
                root.findViewById(com.norvirex.norvirex.R.id.cardPhasesOfPlay),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsDUpper),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsD),
                root.findViewById(com.norvirex.norvirex.R.id.ivShareGameChangingOvers),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsD1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsD1),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.matchInsightsD2)),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsEUpper),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsE),
                root.findViewById(com.norvirex.norvirex.R.id.ivSharePhasesOfPlay),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsE1),
                root.findViewById(com.norvirex.norvirex.R.id.ivVideoExtraGiven),
                root.findViewById(com.norvirex.norvirex.R.id.extraGivenInningFilter),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsF),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsF0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.ivShareTypeOfWickets),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsF1),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.viewExtraGivenLock)),
                root.findViewById(com.norvirex.norvirex.R.id.faceOffContainer),
                root.findViewById(com.norvirex.norvirex.R.id.ivVideoFaceOff),
                root.findViewById(com.norvirex.norvirex.R.id.faceOffInningFilter),
                root.findViewById(com.norvirex.norvirex.R.id.ivFilterBestBatsman),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsG),
                root.findViewById(com.norvirex.norvirex.R.id.ivVideoBallWiseBoundaryPercentage),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsG1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsG1),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.viewFaceOffLock)),
                root.findViewById(com.norvirex.norvirex.R.id.ivFilterBoundariesInOver),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsH),
                root.findViewById(com.norvirex.norvirex.R.id.ivVideoBestBowler),
                root.findViewById(com.norvirex.norvirex.R.id.rvBestBatsmanTeamB),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.matchInsightsH2)),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsI),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsI0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.ivVideoBoundariesInOver),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsI1),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.viewPhasesOfPlayLock)),
                root.findViewById(com.norvirex.norvirex.R.id.imgTeamALogo),
                root.findViewById(com.norvirex.norvirex.R.id.imgTeamBLogo),
                root.findViewById(com.norvirex.norvirex.R.id.ivVideoPhasesOfPlay),
                root.findViewById(com.norvirex.norvirex.R.id.ivFilterExtraGiven),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsJ),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsJ0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.ivVideoCaptaincyGrid),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsJ1),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.matchInsightsJ2)),
                root.findViewById(com.norvirex.norvirex.R.id.ivFilterFaceOff),
                root.findViewById(com.norvirex.norvirex.R.id.ivVideoExtraGiven),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsK1),
                root.findViewById(com.norvirex.norvirex.R.id.ivFilterGameChangingOvers),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsL),
                root.findViewById(com.norvirex.norvirex.R.id.ivVideoFaceOff),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsL1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsL1),
                root.findViewById(com.norvirex.norvirex.R.id.layInningSelection),
                root.findViewById(com.norvirex.norvirex.R.id.layPhasesOfPlayContent),
                root.findViewById(com.norvirex.norvirex.R.id.lnrBestBatsmanData),
                root.findViewById(com.norvirex.norvirex.R.id.lnrExtraGivenData),
                root.findViewById(com.norvirex.norvirex.R.id.lnrFaceOffData),
                root.findViewById(com.norvirex.norvirex.R.id.lnrPhasesOfPlayData),
                root.findViewById(com.norvirex.norvirex.R.id.ivFilterPhasesOfPlay),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsM0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.ivVideoGameChangingOvers),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsM1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsM1),
                root.findViewById(com.norvirex.norvirex.R.id.ivFilterTypeOfWickets),
                root.findViewById(com.norvirex.norvirex.R.id.ivVideoPhasesOfPlay),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsN1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsN1),
                root.findViewById(com.norvirex.norvirex.R.id.ivInfoBallWiseBoundaryPercentage),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsO),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsO0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.ivVideoTypeOfWickets),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsO1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.rvPhasesOfPlay),
                root.findViewById(com.norvirex.norvirex.R.id.ivInfoBestBatsman),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsP0),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsP1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.pieChart),
                root.findViewById(com.norvirex.norvirex.R.id.ivInfoBoundariesInOver),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsQ0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsQ0),
                root.findViewById(com.norvirex.norvirex.R.id.ivInfoCaptaincyGrid),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsR0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsR1),
                root.findViewById(com.norvirex.norvirex.R.id.rvBestBatsmanStatements),
                root.findViewById(com.norvirex.norvirex.R.id.rvBestBatsmanTeamA),
                root.findViewById(com.norvirex.norvirex.R.id.rvBestBatsmanTeamB),
                root.findViewById(com.norvirex.norvirex.R.id.rvBoundariesTeamA),
                root.findViewById(com.norvirex.norvirex.R.id.rvBoundariesTeamB),
                root.findViewById(com.norvirex.norvirex.R.id.rvExtraGivenStatements),
                root.findViewById(com.norvirex.norvirex.R.id.rvPhasesOfPlay),
                root.findViewById(com.norvirex.norvirex.R.id.rvPhasesOfPlaySummary),
                root.findViewById(com.norvirex.norvirex.R.id.rvPlayerAgainstBowler),
                root.findViewById(com.norvirex.norvirex.R.id.rvTeamHeadToHead),
                root.findViewById(com.norvirex.norvirex.R.id.ivInfoExtraGiven),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsS),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsS0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsS0),
                root.findViewById(com.norvirex.norvirex.R.id.secondPieChart),
                root.findViewById(com.norvirex.norvirex.R.id.ivInfoFaceOff),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsT0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsT0),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsT1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsT1),
                root.findViewById(com.norvirex.norvirex.R.id.tvBestBatsmanTeamA),
                root.findViewById(com.norvirex.norvirex.R.id.tvBestBatsmanTeamB),
                root.findViewById(com.norvirex.norvirex.R.id.tvBestBatsmanTitle),
                root.findViewById(com.norvirex.norvirex.R.id.tvBoundariesTeamA),
                root.findViewById(com.norvirex.norvirex.R.id.tvBoundariesTeamB),
                root.findViewById(com.norvirex.norvirex.R.id.tvBoundariesTitle),
                root.findViewById(com.norvirex.norvirex.R.id.tvExtraGivenTitle),
                root.findViewById(com.norvirex.norvirex.R.id.tvExtraGivenXAxis),
                root.findViewById(com.norvirex.norvirex.R.id.tvExtraGivenYAxis),
                root.findViewById(com.norvirex.norvirex.R.id.tvFaceOffTeamA),
                root.findViewById(com.norvirex.norvirex.R.id.tvFaceOffTeamB),
                root.findViewById(com.norvirex.norvirex.R.id.tvFaceOffTitle),
                root.findViewById(com.norvirex.norvirex.R.id.tvInsightTitle),
                root.findViewById(com.norvirex.norvirex.R.id.tvPhasesOfPlaySummaryTitle),
                root.findViewById(com.norvirex.norvirex.R.id.tvPhasesOfPlayTitle),
                root.findViewById(com.norvirex.norvirex.R.id.tvTeamAName),
                root.findViewById(com.norvirex.norvirex.R.id.tvTeamBName),
                root.findViewById(com.norvirex.norvirex.R.id.ivInfoGameChangingOvers),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsU),
                root.findViewById(com.norvirex.norvirex.R.id.rvBestBatsmanTeamA),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsU0),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsU1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsU1),
                root.findViewById(com.norvirex.norvirex.R.id.ivInfoPhasesOfPlay),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsV),
                root.findViewById(com.norvirex.norvirex.R.id.faceOffContainer),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsV1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsV1),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.viewBestBatsmanLock)),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.viewExtraGivenLock)),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.viewFaceOffLock)),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.viewPhasesOfPlayLock)),
                root.findViewById(com.norvirex.norvirex.R.id.ivInfoTypeOfWickets),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsW),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsW0),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsW1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsW1),
                root.findViewById(com.norvirex.norvirex.R.id.ivShareBallWiseBoundaryPercentage),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsX),
                root.findViewById(com.norvirex.norvirex.R.id.layPhasesOfPlayContent),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsX1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.ivShareBestBatsman),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsY0),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsY1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.ivShareBoundariesInOver),
                root.findViewById(com.norvirex.norvirex.R.id.rvTeamHeadToHead),
                root.findViewById(com.norvirex.norvirex.R.id.matchInsightsZ1));
    }

    /**
     * Returns the inflated root; every other field was found within its subtree.
     */
    public LinearLayout b() {
        return a;
    }
}
