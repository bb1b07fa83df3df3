/*
 * Inflates the ground-booking review screen and binds its views by id into final fields, one per
 * view, so the screen's code can fill in booking state, amounts and both teams' panels without
 * searching the tree again. c delegates to d, d inflates and optionally attaches, and a builds the
 * binding from any root view; b returns that root. The root is kept as a plain View with no cast,
 * while each TextView, ImageView and CardView field is cast explicitly as it is looked up.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of activity_review_book_ground_details (ReviewBookGroundDetailsActivity): the ground,
 * slot date and contact heading, the booked-state card, the status, deposit, cancel and amount rows,
 * one panel per team (request sender, photo, contact, team name and logo, payment line, approve /
 * reject, cancel and edit actions), the confirm and book-other-half buttons and the policy text.
 */
public final class e3 {
    /**
     * Root handed to a; it is not cast, so the constructor accepts whatever view the layout's top
     * element is.
     */
    private final View a;
    /**
     * Fields typed as plain View take any view type under their id. The cast fields throw
     * ClassCastException if the layout puts a different view type under that id.
     */
    public final View I;
    public final CardView o;
    public final TextView p0;
    public final TextView e0;
    public final TextView o0;
    public final TextView Z;
    public final View c0;
    public final View K;
    public final View M;
    public final View B;
    public final TextView X;
    public final View C;
    public final TextView Y;
    public final View J;
    public final TextView h0;
    public final View n0;
    public final View m;
    public final TextView W;
    public final View L;
    public final TextView b0;
    public final TextView a0;
    public final TextView h;
    public final View z;
    public final View s;
    public final TextView U;
    public final ImageView q;
    public final View O;
    public final TextView S;
    public final View j0;
    public final View Q;
    public final ImageView u;
    public final TextView q0;
    public final View f0;
    public final TextView l0;
    public final View G;
    public final View d;
    public final View D;
    public final View f;
    public final View A;
    public final View t;
    public final TextView V;
    public final ImageView r;
    public final View P;
    public final TextView T;
    public final View k0;
    public final View R;
    public final ImageView v;
    public final TextView r0;
    public final View g0;
    public final TextView m0;
    public final View H;
    public final View e;
    public final View E;
    public final View g;
    public final View N;
    public final View F;
    public final TextView t0;
    public final TextView s0;

    /**
     * Looks up every field in one pass. findViewById returns null for an id absent from the
     * layout, and that null passes through the casts and is stored.
     */
    private e3(View root) {
        this.a = root;
        this.I = root.findViewById(com.norvirex.norvirex.R.id.scrollBookingDetails);
        this.o = (CardView) root.findViewById(com.norvirex.norvirex.R.id.cardBookingState);
        this.p0 = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvBookingState);
        this.e0 = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvGroundName);
        this.o0 = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvSlotDateTime);
        this.Z = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvContactDetails);
        this.c0 = root.findViewById(com.norvirex.norvirex.R.id.tvPaymentNote);
        this.K = root.findViewById(com.norvirex.norvirex.R.id.lnrPaymentDetails);
        this.M = root.findViewById(com.norvirex.norvirex.R.id.tvCancelHint);
        this.B = root.findViewById(com.norvirex.norvirex.R.id.lnrStatusTeamA);
        this.X = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvStatusTeamA);
        this.C = root.findViewById(com.norvirex.norvirex.R.id.lnrStatusTeamB);
        this.Y = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvStatusTeamB);
        this.J = root.findViewById(com.norvirex.norvirex.R.id.lnrDeposit);
        this.h0 = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvDepositAmount);
        this.n0 = root.findViewById(com.norvirex.norvirex.R.id.lnrCancelledState);
        this.m = root.findViewById(com.norvirex.norvirex.R.id.lnrCancelReason);
        this.W = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvCancelReason);
        this.L = root.findViewById(com.norvirex.norvirex.R.id.lnrAmountRow);
        this.b0 = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvAmountLabel);
        this.a0 = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvAmount);
        this.h = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPayPendingFee);
        // Team A's panel starts here, and team B's block repeats it field for field. The pairs
        // are: z/A panels, s/t cards, U/V request sender, q/r photo, O/P contact row, S/T contact
        // name, j0/k0 name row, Q/R name label, u/v logo, q0/r0 team name, f0/g0 no-details text,
        // l0/m0 payment, G/H approve-reject row, d/e actions, D/E cancel, f/g edit.
        this.z = root.findViewById(com.norvirex.norvirex.R.id.lnrTeamA);
        this.s = root.findViewById(com.norvirex.norvirex.R.id.cardTeamA);
        this.U = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvRequestSentByTeamA);
        this.q = (ImageView) root.findViewById(com.norvirex.norvirex.R.id.ivProfileTeamA);
        this.O = root.findViewById(com.norvirex.norvirex.R.id.lnrContactTeamA);
        this.S = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvContactNameTeamA);
        this.j0 = root.findViewById(com.norvirex.norvirex.R.id.lnrTeamNameTeamA);
        this.Q = root.findViewById(com.norvirex.norvirex.R.id.tvTeamNameLabelTeamA);
        this.u = (ImageView) root.findViewById(com.norvirex.norvirex.R.id.ivLogoTeamA);
        this.q0 = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvTeamNameTeamA);
        this.f0 = root.findViewById(com.norvirex.norvirex.R.id.tvNoDetailsTeamA);
        this.l0 = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPaymentTeamA);
        this.G = root.findViewById(com.norvirex.norvirex.R.id.lnrApproveRejectTeamA);
        this.d = root.findViewById(com.norvirex.norvirex.R.id.lnrActionsTeamA);
        this.D = root.findViewById(com.norvirex.norvirex.R.id.btnCancelTeamA);
        this.f = root.findViewById(com.norvirex.norvirex.R.id.btnEditTeamA);
        this.A = root.findViewById(com.norvirex.norvirex.R.id.lnrTeamB);
        this.t = root.findViewById(com.norvirex.norvirex.R.id.cardTeamB);
        this.V = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvRequestSentByTeamB);
        this.r = (ImageView) root.findViewById(com.norvirex.norvirex.R.id.ivProfileTeamB);
        this.P = root.findViewById(com.norvirex.norvirex.R.id.lnrContactTeamB);
        this.T = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvContactNameTeamB);
        this.k0 = root.findViewById(com.norvirex.norvirex.R.id.lnrTeamNameTeamB);
        this.R = root.findViewById(com.norvirex.norvirex.R.id.tvTeamNameLabelTeamB);
        this.v = (ImageView) root.findViewById(com.norvirex.norvirex.R.id.ivLogoTeamB);
        this.r0 = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvTeamNameTeamB);
        this.g0 = root.findViewById(com.norvirex.norvirex.R.id.tvNoDetailsTeamB);
        this.m0 = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPaymentTeamB);
        this.H = root.findViewById(com.norvirex.norvirex.R.id.lnrApproveRejectTeamB);
        this.e = root.findViewById(com.norvirex.norvirex.R.id.lnrActionsTeamB);
        this.E = root.findViewById(com.norvirex.norvirex.R.id.btnCancelTeamB);
        this.g = root.findViewById(com.norvirex.norvirex.R.id.btnEditTeamB);
        this.N = root.findViewById(com.norvirex.norvirex.R.id.btnBookOtherHalf);
        this.F = root.findViewById(com.norvirex.norvirex.R.id.btnConfirmBooking);
        this.t0 = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPolicyTitle);
        this.s0 = (TextView) root.findViewById(com.norvirex.norvirex.R.id.tvPolicyText);
    }

    /**
     * Same as d with no parent and no attach, so the root carries no layout params from a parent.
     */
    public static e3 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    /**
     * With a parent, the inflater builds layout params for it without attaching. The view is added
     * only if attachToParent is true, and parent must then be non-null or addView throws
     * NullPointerException.
     */
    public static e3 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.norvirex.norvirex.R.layout.activity_review_book_ground_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * Binds an already inflated root, as d does after inflating. Any view works as the root, but
     * ids missing from its subtree leave their fields null.
     */
    public static e3 a(View root) {
        return new e3(root);
    }

    /**
     * Returns the root unchanged, the same object given to a.
     */
    public View b() {
        return a;
    }
}
