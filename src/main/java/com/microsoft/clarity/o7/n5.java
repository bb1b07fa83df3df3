/*
 * Binds the views of the fragment_bowling_insights layout to typed fields. c inflates the layout,
 * can add it to a parent, and passes the root to a. a looks up each view by id, passes some of
 * them through ga.a, y9.a or LayoutWagonWheelBinding.a, and hands the results in one fixed order
 * to the private constructor. The constructor only copies each argument into the final field of
 * the same name, so all lookups and casts happen in a. Several ids are looked up twice, so two
 * fields can hold one and the same view.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.databinding.LayoutWagonWheelBinding;

/**
 * View binding of fragment_bowling_insights (BowlingInsightsFragment, a player's bowling insight
 * cards): the scroll view, each card with its title, info and video icons, charts, tables, grids,
 * filter spinners, statement lists, lock overlays and the wagon wheel. A spinner that the fragment
 * fills and the one whose selection it listens to are one view (the bowling position, performance
 * and wagon wheel filters), as are a card's title that the loader names and the one whose scrolling
 * into view loads it (bowling position, shot analysis, current form), a help video icon and the
 * view it sits in, and the year by year chart that takes the bars and the one that takes their
 * marker and year labels.
 */
public final class n5 {
    /**
     * Root, cast to LinearLayout in a and returned by b(). Every lookup searches beneath it.
     */
    private final LinearLayout a;
    /**
     * A is the table under bowlingInsightsAUpper. The other TableLayout, s, is under
     * bowlingInsightsS.
     */
    public final TableLayout A;
    /**
     * Often the upper-case field takes an id ending in Upper and the lower-case one the same id
     * without it: A0 is under bowlingInsightsA0Upper and a0 under bowlingInsightsA0. This is not a
     * rule, as f2 (bowlingInsightsP2) and j3 (bowlingInsightsN0) show, so check a before trusting
     * a name.
     */
    public final LinearLayout A0;
    public final LinearLayout a0;
    public final RecyclerView A1;
    /**
     * a1 and b1 are the RadioGroups under bowlingInsightsA1 and bowlingInsightsB1. The radio
     * buttons are c2 (radioShotAnalysisRuns), Y0 (bowlingInsightsY0Upper) and Z0
     * (bowlingInsightsZ0Upper).
     */
    public final RadioGroup a1;
    /**
     * A2 and F2 through O2 are TextViews under the matching bowlingInsights…2Upper ids. q2, t2,
     * u2, v2, w2 and x2 are under bowlingInsightsQ2 through bowlingInsightsX2, without Upper.
     */
    public final TextView A2;
    public final LinearLayout a2;
    /**
     * a3 is the ga.a result for viewBowlingPositionLock. b3, R2 and W2 come from
     * viewWagonWheelLock, viewCurrentFormLock and viewShotAnalysisLock. The remaining ga fields
     * (C, c3, D, Q2, S2, T2, U2, V2, X2, Y2, Z2) come from bowlingInsights ids.
     */
    public final ga a3;
    /**
     * B is the bar chart under bowlingInsightsBUpper. The other bar charts are t (chartOverCount),
     * u (bowlingInsightsU), w (chartTotalRuns), x (chartTotalWickets), y (bowlingInsightsY), and
     * m3 with v.
     */
    public final BarChart B;
    public final LinearLayout b0;
    public final RadioGroup b1;
    /**
     * B2 and s2 are the TextViews under tvStats and tvExtras.
     */
    public final TextView B2;
    public final LinearLayout b2;
    public final ga b3;
    public final ga C;
    /**
     * c and b are the two LottieAnimationViews, under bowlingInsightsC and bowlingInsightsB.
     */
    public final LottieAnimationView c;
    public final LinearLayout C0;
    public final LinearLayout c0;
    public final RecyclerView C1;
    /**
     * c1 and d1 are the CheckBoxes under bowlingInsightsC1 and bowlingInsightsD1.
     */
    public final CheckBox c1;
    /**
     * C2, N1 and n3 are found under tvStatsYearByYear, spinnerStatsYearByYear and
     * tvStatsYearByYearSelection.
     */
    public final TextView C2;
    public final RadioButton c2;
    public final ga c3;
    public final ga D;
    public final LinearLayout D0;
    public final LinearLayout d0;
    public final RecyclerView D1;
    public final CheckBox d1;
    /**
     * D2 and J1 are one object, both found under spinnerPerformanceByMatchInningMatchType. An
     * adapter, selection or listener set through either acts on the view the other also refers to.
     */
    public final SmartMaterialSpinner D2;
    public final LinearLayout d2;
    /**
     * d3 and F1 both hold the spinner under spinnerBowlingPositionInnings, so d3 == F1 after
     * construction.
     */
    public final SmartMaterialSpinner d3;
    /**
     * E, F, H, V, W, X, Y and Z are LinearLayouts under the matching bowlingInsights…Upper ids.
     */
    public final LinearLayout E;
    public final LinearLayout E0;
    public final LinearLayout e0;
    public final RecyclerView E1;
    /**
     * E2 and H1 both hold the spinner under spinnerBowlingPositionOvers, so E2 == H1 after
     * construction.
     */
    public final SmartMaterialSpinner E2;
    /**
     * e2 is the y9.a result for layShotsEmpty. f3 and g3 come from rawCurrentFormDivider and
     * rawBowlingPositionDivider. The other y9 fields (g1, h1, i1, n1, o1, l1, j1) come from
     * bowlingInsights ids.
     */
    public final y9 e2;
    /**
     * e3 is the list under rvBowlingPositions. Each other RecyclerView field is found under a
     * bowlingInsights id.
     */
    public final RecyclerView e3;
    public final LinearLayout F;
    public final LinearLayout f;
    public final LinearLayout f0;
    public final SmartMaterialSpinner F1;
    public final TextView F2;
    /**
     * f2 and p2 are one TextView, found under bowlingInsightsP2. Text set through one shows
     * through the other.
     */
    public final TextView f2;
    public final y9 f3;
    public final SquaredImageView G;
    /**
     * d2, i3 and g2 are under layShotsHelpText, layBowlingPositionHelpText and layWagonFilter. b2
     * is under shotAnalysisDivider.
     */
    public final LinearLayout g;
    public final LinearLayout G0;
    public final LinearLayout g0;
    /**
     * G1 and P2 both hold the spinner under spinnerBowlingPositionMatchType, so G1 == P2 after
     * construction.
     */
    public final SmartMaterialSpinner G1;
    public final y9 g1;
    public final TextView G2;
    public final LinearLayout g2;
    public final y9 g3;
    public final LinearLayout H;
    public final LinearLayout h;
    public final LinearLayout H0;
    public final ImageView h0;
    public final SmartMaterialSpinner H1;
    public final y9 h1;
    public final TextView H2;
    /**
     * h2 and y2 are one TextView, found under bowlingInsightsY2. Text set through one shows
     * through the other.
     */
    public final TextView h2;
    public final LinearLayout h3;
    public final SquaredImageView I;
    public final LinearLayout i;
    public final LinearLayout I0;
    /**
     * i0 and k3 both hold the layout under bowlingInsightsI0. Visibility or children changed
     * through one apply to the other.
     */
    public final LinearLayout i0;
    public final SmartMaterialSpinner I1;
    public final y9 i1;
    public final TextView I2;
    /**
     * i2 and V1 are one TextView, found under bowlingInsightsV1Upper.
     */
    public final TextView i2;
    public final LinearLayout i3;
    public final SquaredImageView J;
    public final LinearLayout j;
    public final LinearLayout J0;
    public final LinearLayout j0;
    public final SmartMaterialSpinner J1;
    public final TextView J2;
    /**
     * j2 and T1 both hold the spinner under spinnerWagonOvers, so j2 == T1 after construction.
     */
    public final SmartMaterialSpinner j2;
    /**
     * j3 and n0 both hold the layout under bowlingInsightsN0. Visibility or children changed
     * through one apply to the other.
     */
    public final LinearLayout j3;
    /**
     * K, L, M, N, O, P, Q, R, S, T and U are ImageViews under the matching bowlingInsights…Upper
     * ids. h0 is the ImageView under bowlingInsightsH0.
     */
    public final ImageView K;
    public final LinearLayout k;
    public final LinearLayout K0;
    public final LinearLayout k0;
    /**
     * K1 and o2 both hold the spinner under spinnerPerformanceByMatchInningOvers, so K1 == o2
     * after construction.
     */
    public final SmartMaterialSpinner K1;
    public final TextView K2;
    /**
     * k2 and S1 both hold the spinner under spinnerWagonMatchType, so k2 == S1 after construction.
     */
    public final SmartMaterialSpinner k2;
    public final LinearLayout k3;
    public final ImageView L;
    public final LinearLayout l;
    public final LinearLayout L0;
    public final LinearLayout l0;
    public final SmartMaterialSpinner L1;
    public final TextView L2;
    /**
     * l2 and R1 both hold the spinner under spinnerWagonBattingHand, so l2 == R1 after
     * construction.
     */
    public final SmartMaterialSpinner l2;
    public final LinearLayout l3;
    public final ImageView M;
    public final LinearLayout m;
    public final LinearLayout m0;
    /**
     * I1, L1, M1, O1, P1 and U1 are spinners under bowlingInsightsI1Upper, L1Upper, M1Upper,
     * O1Upper, P1Upper and U1Upper. No other field holds those views.
     */
    public final SmartMaterialSpinner M1;
    /**
     * m1 is what LayoutWagonWheelBinding.a returns for the view under layoutWagonWheel.
     */
    public final LayoutWagonWheelBinding m1;
    public final TextView M2;
    /**
     * m2 and Q1 both hold the spinner under spinnerWagonBallType, so m2 == Q1 after construction.
     */
    public final SmartMaterialSpinner m2;
    /**
     * m3 and v are one BarChart, found under chartStatsYearByYearGraph. Data, markers or axis
     * settings applied through either land on the same chart.
     */
    public final BarChart m3;
    public final ImageView N;
    public final LinearLayout n;
    public final LinearLayout n0;
    public final SmartMaterialSpinner N1;
    public final y9 n1;
    public final TextView N2;
    /**
     * n2 is the spinner under spinnerPerformanceByMatchInningPitchType.
     */
    public final SmartMaterialSpinner n2;
    public final TextView n3;
    public final ImageView O;
    /**
     * o and l3 are the layouts under cardBowlingPosition and cardWagonWheel. C0, D0 and h3 are
     * under layBowlingPositionData, layWagonWheelData and layCurrentFormData, and a2 is under
     * lnrShotAnalysisData.
     */
    public final LinearLayout o;
    public final LinearLayout O0;
    public final LinearLayout o0;
    public final SmartMaterialSpinner O1;
    public final y9 o1;
    public final TextView O2;
    public final SmartMaterialSpinner o2;
    public final ImageView P;
    public final LinearLayout p;
    public final LinearLayout P0;
    public final LinearLayout p0;
    public final SmartMaterialSpinner P1;
    public final SmartMaterialSpinner P2;
    public final TextView p2;
    public final ImageView Q;
    public final LinearLayout q;
    public final LinearLayout Q0;
    public final LinearLayout q0;
    public final SmartMaterialSpinner Q1;
    public final RecyclerView q1;
    public final ga Q2;
    public final TextView q2;
    public final ImageView R;
    /**
     * r and z are the PieCharts, under bowlingInsightsR and bowlingInsightsZ.
     */
    public final PieChart r;
    public final LinearLayout R0;
    public final LinearLayout r0;
    public final SmartMaterialSpinner R1;
    public final RecyclerView r1;
    public final ga R2;
    public final LinearLayout r2;
    public final ImageView S;
    public final TableLayout s;
    public final LinearLayout S0;
    public final LinearLayout s0;
    public final SmartMaterialSpinner S1;
    public final RecyclerView s1;
    public final ga S2;
    public final TextView s2;
    public final ImageView T;
    public final BarChart t;
    public final LinearLayout T0;
    public final LinearLayout t0;
    public final SmartMaterialSpinner T1;
    public final RecyclerView t1;
    public final ga T2;
    public final TextView t2;
    public final ImageView U;
    public final BarChart u;
    public final LinearLayout U0;
    public final SmartMaterialSpinner U1;
    public final RecyclerView u1;
    public final ga U2;
    public final TextView u2;
    public final LinearLayout V;
    public final BarChart v;
    public final LinearLayout V0;
    public final LinearLayout v0;
    public final TextView V1;
    public final RecyclerView v1;
    public final ga V2;
    public final TextView v2;
    public final LinearLayout W;
    public final BarChart w;
    /**
     * W0 is the scroll view under bowlingInsightsScroll, the one NestedScrollView field here.
     */
    public final NestedScrollView W0;
    public final LinearLayout W1;
    public final RecyclerView w1;
    public final ga W2;
    public final TextView w2;
    public final LinearLayout X;
    public final BarChart x;
    public final LinearLayout x0;
    public final LinearLayout X1;
    public final RecyclerView x1;
    public final ga X2;
    public final TextView x2;
    public final LinearLayout Y;
    public final BarChart y;
    public final RadioButton Y0;
    public final LinearLayout y0;
    public final LinearLayout Y1;
    public final RecyclerView y1;
    public final ga Y2;
    public final TextView y2;
    public final LinearLayout Z;
    public final PieChart z;
    public final RadioButton Z0;
    public final LinearLayout z0;
    public final LinearLayout Z1;
    public final ga Z2;
    public final LinearLayout z2;
    public final LottieAnimationView b;
    public final y9 l1;
    public final RecyclerView B1;
    public final y9 j1;
    /**
     * B0, the last argument a passes, is the layout under bowlingInsightsB0Upper.
     */
    public final LinearLayout B0;

    /**
     * Parameters are bound by position alone, and neighbours often share a type. Swapping two
     * LinearLayout or two ga arguments in a still compiles and binds each field to the other's
     * view. Example: the 40th argument after the root, the view under bowlingInsightsF, must stay
     * in the slot of f. Moved one place earlier, it would land in F, which is also a LinearLayout,
     * and nothing would fail.
     */
    private n5(LinearLayout root, TableLayout A, LinearLayout A0, LinearLayout a0, RecyclerView A1, RadioGroup a1, TextView A2,
            LinearLayout a2, ga a3, BarChart B, LinearLayout b0, RadioGroup b1, TextView B2,
            LinearLayout b2, ga b3, ga C, LottieAnimationView c, LinearLayout C0, LinearLayout c0,
            RecyclerView C1, CheckBox c1, TextView C2, RadioButton c2, ga c3, ga D, LinearLayout D0,
            LinearLayout d0, RecyclerView D1, CheckBox d1, SmartMaterialSpinner D2, LinearLayout d2,
            SmartMaterialSpinner d3, LinearLayout E, LinearLayout E0, LinearLayout e0, RecyclerView E1,
            SmartMaterialSpinner E2, y9 e2, RecyclerView e3, LinearLayout F, LinearLayout f,
            LinearLayout f0, SmartMaterialSpinner F1, TextView F2, TextView f2, y9 f3, SquaredImageView G,
            LinearLayout g, LinearLayout G0, LinearLayout g0, SmartMaterialSpinner G1, y9 g1, TextView G2,
            LinearLayout g2, y9 g3, LinearLayout H, LinearLayout h, LinearLayout H0, ImageView h0,
            SmartMaterialSpinner H1, y9 h1, TextView H2, TextView h2, LinearLayout h3, SquaredImageView I,
            LinearLayout i, LinearLayout I0, LinearLayout i0, SmartMaterialSpinner I1, y9 i1, TextView I2,
            TextView i2, LinearLayout i3, SquaredImageView J, LinearLayout j, LinearLayout J0,
            LinearLayout j0, SmartMaterialSpinner J1, TextView J2, SmartMaterialSpinner j2, LinearLayout j3,
            ImageView K, LinearLayout k, LinearLayout K0, LinearLayout k0, SmartMaterialSpinner K1,
            TextView K2, SmartMaterialSpinner k2, LinearLayout k3, ImageView L, LinearLayout l,
            LinearLayout L0, LinearLayout l0, SmartMaterialSpinner L1, TextView L2, SmartMaterialSpinner l2,
            LinearLayout l3, ImageView M, LinearLayout m, LinearLayout m0, SmartMaterialSpinner M1,
            LayoutWagonWheelBinding m1, TextView M2, SmartMaterialSpinner m2, BarChart m3, ImageView N,
            LinearLayout n, LinearLayout n0, SmartMaterialSpinner N1, y9 n1, TextView N2,
            SmartMaterialSpinner n2, TextView n3, ImageView O, LinearLayout o, LinearLayout O0,
            LinearLayout o0, SmartMaterialSpinner O1, y9 o1, TextView O2, SmartMaterialSpinner o2,
            ImageView P, LinearLayout p, LinearLayout P0, LinearLayout p0, SmartMaterialSpinner P1,
            SmartMaterialSpinner P2, TextView p2, ImageView Q, LinearLayout q, LinearLayout Q0,
            LinearLayout q0, SmartMaterialSpinner Q1, RecyclerView q1, ga Q2, TextView q2, ImageView R,
            PieChart r, LinearLayout R0, LinearLayout r0, SmartMaterialSpinner R1, RecyclerView r1, ga R2,
            LinearLayout r2, ImageView S, TableLayout s, LinearLayout S0, LinearLayout s0,
            SmartMaterialSpinner S1, RecyclerView s1, ga S2, TextView s2, ImageView T, BarChart t,
            LinearLayout T0, LinearLayout t0, SmartMaterialSpinner T1, RecyclerView t1, ga T2, TextView t2,
            ImageView U, BarChart u, LinearLayout U0, SmartMaterialSpinner U1, RecyclerView u1, ga U2,
            TextView u2, LinearLayout V, BarChart v, LinearLayout V0, LinearLayout v0, TextView V1,
            RecyclerView v1, ga V2, TextView v2, LinearLayout W, BarChart w, NestedScrollView W0,
            LinearLayout W1, RecyclerView w1, ga W2, TextView w2, LinearLayout X, BarChart x,
            LinearLayout x0, LinearLayout X1, RecyclerView x1, ga X2, TextView x2, LinearLayout Y,
            BarChart y, RadioButton Y0, LinearLayout y0, LinearLayout Y1, RecyclerView y1, ga Y2,
            TextView y2, LinearLayout Z, PieChart z, RadioButton Z0, LinearLayout z0, LinearLayout Z1,
            ga Z2, LinearLayout z2, LottieAnimationView b, y9 l1, RecyclerView B1, y9 j1, LinearLayout B0) {
        // Only copies arguments into fields, so nothing here can throw. A null argument from an id
        // missing in the layout is stored as it is.
        this.a = root;
        this.A = A;
        this.A0 = A0;
        this.a0 = a0;
        this.A1 = A1;
        this.a1 = a1;
        this.A2 = A2;
        this.a2 = a2;
        this.a3 = a3;
        this.B = B;
        this.b0 = b0;
        this.b1 = b1;
        this.B2 = B2;
        this.b2 = b2;
        this.b3 = b3;
        this.C = C;
        this.c = c;
        this.C0 = C0;
        this.c0 = c0;
        this.C1 = C1;
        this.c1 = c1;
        this.C2 = C2;
        this.c2 = c2;
        this.c3 = c3;
        this.D = D;
        this.D0 = D0;
        this.d0 = d0;
        this.D1 = D1;
        this.d1 = d1;
        this.D2 = D2;
        this.d2 = d2;
        this.d3 = d3;
        this.E = E;
        this.E0 = E0;
        this.e0 = e0;
        this.E1 = E1;
        this.E2 = E2;
        this.e2 = e2;
        this.e3 = e3;
        this.F = F;
        this.f = f;
        this.f0 = f0;
        this.F1 = F1;
        this.F2 = F2;
        this.f2 = f2;
        this.f3 = f3;
        this.G = G;
        this.g = g;
        this.G0 = G0;
        this.g0 = g0;
        this.G1 = G1;
        this.g1 = g1;
        this.G2 = G2;
        this.g2 = g2;
        this.g3 = g3;
        this.H = H;
        this.h = h;
        this.H0 = H0;
        this.h0 = h0;
        this.H1 = H1;
        this.h1 = h1;
        this.H2 = H2;
        this.h2 = h2;
        this.h3 = h3;
        this.I = I;
        this.i = i;
        this.I0 = I0;
        this.i0 = i0;
        this.I1 = I1;
        this.i1 = i1;
        this.I2 = I2;
        this.i2 = i2;
        this.i3 = i3;
        this.J = J;
        this.j = j;
        this.J0 = J0;
        this.j0 = j0;
        this.J1 = J1;
        this.J2 = J2;
        this.j2 = j2;
        this.j3 = j3;
        this.K = K;
        this.k = k;
        this.K0 = K0;
        this.k0 = k0;
        this.K1 = K1;
        this.K2 = K2;
        this.k2 = k2;
        this.k3 = k3;
        this.L = L;
        this.l = l;
        this.L0 = L0;
        this.l0 = l0;
        this.L1 = L1;
        this.L2 = L2;
        this.l2 = l2;
        this.l3 = l3;
        this.M = M;
        this.m = m;
        this.m0 = m0;
        this.M1 = M1;
        this.m1 = m1;
        this.M2 = M2;
        this.m2 = m2;
        this.m3 = m3;
        this.N = N;
        this.n = n;
        this.n0 = n0;
        this.N1 = N1;
        this.n1 = n1;
        this.N2 = N2;
        this.n2 = n2;
        this.n3 = n3;
        this.O = O;
        this.o = o;
        this.O0 = O0;
        this.o0 = o0;
        this.O1 = O1;
        this.o1 = o1;
        this.O2 = O2;
        this.o2 = o2;
        this.P = P;
        this.p = p;
        this.P0 = P0;
        this.p0 = p0;
        this.P1 = P1;
        this.P2 = P2;
        this.p2 = p2;
        this.Q = Q;
        this.q = q;
        this.Q0 = Q0;
        this.q0 = q0;
        this.Q1 = Q1;
        this.q1 = q1;
        this.Q2 = Q2;
        this.q2 = q2;
        this.R = R;
        this.r = r;
        this.R0 = R0;
        this.r0 = r0;
        this.R1 = R1;
        this.r1 = r1;
        this.R2 = R2;
        this.r2 = r2;
        this.S = S;
        this.s = s;
        this.S0 = S0;
        this.s0 = s0;
        this.S1 = S1;
        this.s1 = s1;
        this.S2 = S2;
        this.s2 = s2;
        this.T = T;
        this.t = t;
        this.T0 = T0;
        this.t0 = t0;
        this.T1 = T1;
        this.t1 = t1;
        this.T2 = T2;
        this.t2 = t2;
        this.U = U;
        this.u = u;
        this.U0 = U0;
        this.U1 = U1;
        this.u1 = u1;
        this.U2 = U2;
        this.u2 = u2;
        this.V = V;
        this.v = v;
        this.V0 = V0;
        this.v0 = v0;
        this.V1 = V1;
        this.v1 = v1;
        this.V2 = V2;
        this.v2 = v2;
        this.W = W;
        this.w = w;
        this.W0 = W0;
        this.W1 = W1;
        this.w1 = w1;
        this.W2 = W2;
        this.w2 = w2;
        this.X = X;
        this.x = x;
        this.x0 = x0;
        this.X1 = X1;
        this.x1 = x1;
        this.X2 = X2;
        this.x2 = x2;
        this.Y = Y;
        this.y = y;
        this.Y0 = Y0;
        this.y0 = y0;
        this.Y1 = Y1;
        this.y1 = y1;
        this.Y2 = Y2;
        this.y2 = y2;
        this.Z = Z;
        this.z = z;
        this.Z0 = Z0;
        this.z0 = z0;
        this.Z1 = Z1;
        this.Z2 = Z2;
        this.z2 = z2;
        // Field declarations, parameters and these assignments follow one order, ending with b,
        // l1, B1, j1 and B0 outside the alphabetic run. Keeping a's arguments in that same order
        // is what binds each id to its field.
        this.b = b;
        this.l1 = l1;
        this.B1 = B1;
        this.j1 = j1;
        this.B0 = B0;
    }

    /**
     * attachToRoot stays false, so inflate returns the layout's own LinearLayout root, which a
     * needs to cast. A non-null parent still gives that root layout params built by parent, and
     * the root joins parent only through addView below.
     */
    public static n5 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.norvirex.norvirex.R.layout.fragment_bowling_insights, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException. The root is added before a runs, so a ClassCastException in a
        // leaves the root already attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * The root cast throws ClassCastException unless the view is a LinearLayout. findViewById
     * takes its type from each constructor parameter, so a view of another class throws
     * ClassCastException at its argument. A missing id yields null, which ga.a, y9.a or
     * LayoutWagonWheelBinding.a then receive.
     */
    public static n5 a(View root) {
        // Because findViewById is generic, every plain lookup compiles in any View-typed slot. The
        // compiler checks only the argument count and the types of the ga.a, y9.a and
        // LayoutWagonWheelBinding.a results, so a misplaced plain lookup shows up as a
        // ClassCastException at run time, or not at all when both slots share a type. A repeated
        // id returns the same view both times, so each duplicate pair ends up identical.
        return new n5((LinearLayout) root,
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsAUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsA0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsA0),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsA1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsA1),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsA2Upper),
                root.findViewById(com.norvirex.norvirex.R.id.lnrShotAnalysisData),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.viewBowlingPositionLock)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsBUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsB0),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsB1),
                root.findViewById(com.norvirex.norvirex.R.id.tvStats),
                root.findViewById(com.norvirex.norvirex.R.id.shotAnalysisDivider),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.viewWagonWheelLock)),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsCUpper)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsC),
                root.findViewById(com.norvirex.norvirex.R.id.layBowlingPositionData),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsC0),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsC1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsC1),
                root.findViewById(com.norvirex.norvirex.R.id.tvStatsYearByYear),
                root.findViewById(com.norvirex.norvirex.R.id.radioShotAnalysisRuns),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsC3)),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsDUpper)),
                root.findViewById(com.norvirex.norvirex.R.id.layWagonWheelData),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsD0),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsD1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsD1),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerPerformanceByMatchInningMatchType),
                root.findViewById(com.norvirex.norvirex.R.id.layShotsHelpText),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerBowlingPositionInnings),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsEUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsE0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsE0),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsE1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerBowlingPositionOvers),
                y9.a(root.findViewById(com.norvirex.norvirex.R.id.layShotsEmpty)),
                root.findViewById(com.norvirex.norvirex.R.id.rvBowlingPositions),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsFUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsF),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsF0),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerBowlingPositionInnings),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsF2Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsP2),
                y9.a(root.findViewById(com.norvirex.norvirex.R.id.rawCurrentFormDivider)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsGUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsG),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsG0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsG0),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerBowlingPositionMatchType),
                y9.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsG1)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsG2Upper),
                root.findViewById(com.norvirex.norvirex.R.id.layWagonFilter),
                y9.a(root.findViewById(com.norvirex.norvirex.R.id.rawBowlingPositionDivider)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsHUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsH),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsH0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsH0),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerBowlingPositionOvers),
                y9.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsH1)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsH2Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsY2),
                root.findViewById(com.norvirex.norvirex.R.id.layCurrentFormData),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsIUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsI),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsI0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsI0),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsI1Upper),
                y9.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsI1)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsI2Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsV1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.layBowlingPositionHelpText),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsJUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsJ),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsJ0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsJ0),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerPerformanceByMatchInningMatchType),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsJ2Upper),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerWagonOvers),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsN0),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsKUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsK),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsK0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsK0),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerPerformanceByMatchInningOvers),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsK2Upper),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerWagonMatchType),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsI0),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsLUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsL),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsL0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsL0),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsL1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsL2Upper),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerWagonBattingHand),
                root.findViewById(com.norvirex.norvirex.R.id.cardWagonWheel),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsMUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsM),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsM0),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsM1Upper),
                LayoutWagonWheelBinding.a(root.findViewById(com.norvirex.norvirex.R.id.layoutWagonWheel)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsM2Upper),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerWagonBallType),
                root.findViewById(com.norvirex.norvirex.R.id.chartStatsYearByYearGraph),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsNUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsN),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsN0),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerStatsYearByYear),
                y9.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsN1)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsN2Upper),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerPerformanceByMatchInningPitchType),
                root.findViewById(com.norvirex.norvirex.R.id.tvStatsYearByYearSelection),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsOUpper),
                root.findViewById(com.norvirex.norvirex.R.id.cardBowlingPosition),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsO0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsO0),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsO1Upper),
                y9.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsO1)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsO2Upper),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerPerformanceByMatchInningOvers),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsPUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsP),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsP0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsP0),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsP1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerBowlingPositionMatchType),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsP2),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsQUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsQ),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsQ0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsQ0),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerWagonBallType),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsQ1),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsQ2Upper)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsQ2),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsRUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsR),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsR0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsR0),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerWagonBattingHand),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsR1),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.viewCurrentFormLock)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsR2),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsSUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsS),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsS0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsS0),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerWagonMatchType),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsS1),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsS2Upper)),
                root.findViewById(com.norvirex.norvirex.R.id.tvExtras),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsTUpper),
                root.findViewById(com.norvirex.norvirex.R.id.chartOverCount),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsT0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsT0),
                root.findViewById(com.norvirex.norvirex.R.id.spinnerWagonOvers),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsT1),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsT2Upper)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsT2),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsUUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsU),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsU0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsU1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsU1),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsU2Upper)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsU2),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsVUpper),
                root.findViewById(com.norvirex.norvirex.R.id.chartStatsYearByYearGraph),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsV0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsV0),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsV1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsV1),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsV2Upper)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsV2),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsWUpper),
                root.findViewById(com.norvirex.norvirex.R.id.chartTotalRuns),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsScroll),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsW1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsW1),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.viewShotAnalysisLock)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsW2),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsXUpper),
                root.findViewById(com.norvirex.norvirex.R.id.chartTotalWickets),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsX0),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsX1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsX1),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsX2Upper)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsX2),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsYUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsY),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsY0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsY0),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsY1Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsY1),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsY2Upper)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsY2),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsZUpper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsZ),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsZ0Upper),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsZ0),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsZ1Upper),
                ga.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsZ2Upper)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsZ2),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsB),
                y9.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsL1)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsB1Upper),
                y9.a(root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsJ1)),
                root.findViewById(com.norvirex.norvirex.R.id.bowlingInsightsB0Upper));
    }

    /**
     * Returns the root stored at construction, the same object on every call.
     */
    public LinearLayout b() {
        return a;
    }
}
