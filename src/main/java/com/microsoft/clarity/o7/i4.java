package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_user_profile (UserProfileActivityKt, the user's own profile): b the app bar, v its
 * collapsing toolbar, n0 the toolbar, c0 the scroller, z the cover picture, B the photo, I the QR code, C the
 * badges banner, E the dressing room banner, d0 the profile progress with b1 its text, u the progress
 * animation, L the progress card, j0 the card shared as a picture, k0 the connections, G their empty picture,
 * l0 the Pro devices, m0 the stories, i0 the stories row, J the Pro banner; the menu rows and the texts of the
 * profile.
 */
public final class i4 {
    private final CoordinatorLayout a;
    public final AppBarLayout b;
    public final CollapsingToolbarLayout v;
    public final ImageView z;
    public final Toolbar n0;
    public final NestedScrollView c0;
    public final LinearLayout j0;
    public final ImageView B;
    public final TextView n1;
    public final TextView o1;
    public final ImageView I;
    public final TextView r1;
    public final TextView A0;
    public final LinearLayout L;
    public final ProgressBar d0;
    public final TextView b1;
    public final ImageView u;
    public final TextView f1;
    public final TextView T0;
    public final TextView g1;
    public final TextView v0;
    public final TextView x0;
    public final TextView F0;
    public final TextView V0;
    public final TextView H0;
    public final TextView L0;
    public final LinearLayout b0;
    public final TextView u1;
    public final ImageView J;
    public final TextView C0;
    public final TextView B0;
    public final TextView q0;
    public final TextView g0;
    public final RecyclerView l0;
    public final RecyclerView k0;
    public final ImageView G;
    public final LinearLayout i0;
    public final RecyclerView m0;
    public final ImageView C;
    public final ImageView E;
    public final TextView P;
    public final TextView c;
    public final TextView d;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView i1;
    public final TextView l;
    public final TextView k;
    public final TextView m;
    public final TextView n;
    public final TextView W0;
    public final TextView Z0;
    public final TextView m1;
    public final TextView G0;
    public final TextView r0;
    public final TextView U;
    public final TextView T;
    public final TextView F;
    public final TextView D;
    public final TextView r;
    public final TextView t1;
    public final TextView U0;
    public final TextView z0;
    public final TextView D0;
    public final TextView v1;

    private i4(CoordinatorLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.appBarLayout);
        this.v = root.findViewById(R.id.collapsingToolbar);
        this.z = root.findViewById(R.id.imgCoverPhoto);
        this.n0 = root.findViewById(R.id.toolbar);
        this.c0 = root.findViewById(R.id.nestedScrollView);
        this.j0 = root.findViewById(R.id.layProfileCard);
        this.B = root.findViewById(R.id.imgProfilePhoto);
        this.n1 = root.findViewById(R.id.tvProfileName);
        this.o1 = root.findViewById(R.id.tvProfileSubtitle);
        this.I = root.findViewById(R.id.imgQrCode);
        this.r1 = root.findViewById(R.id.tvShareScanTag);
        this.A0 = root.findViewById(R.id.tvEditProfile);
        this.L = root.findViewById(R.id.layProfileProgress);
        this.d0 = root.findViewById(R.id.progressProfile);
        this.b1 = root.findViewById(R.id.tvProfileProgress);
        this.u = root.findViewById(R.id.imgProfileProgressAnim);
        this.f1 = root.findViewById(R.id.tvName);
        this.T0 = root.findViewById(R.id.tvPlayingRole);
        this.g1 = root.findViewById(R.id.tvBattingStyle);
        this.v0 = root.findViewById(R.id.tvBowlingStyle);
        this.x0 = root.findViewById(R.id.tvCity);
        this.F0 = root.findViewById(R.id.tvDob);
        this.V0 = root.findViewById(R.id.tvMobile);
        this.H0 = root.findViewById(R.id.tvEmail);
        this.L0 = root.findViewById(R.id.tvGender);
        this.b0 = root.findViewById(R.id.layVerifyEmail);
        this.u1 = root.findViewById(R.id.tvVerifyEmailMessage);
        this.J = root.findViewById(R.id.imgProBanner);
        this.C0 = root.findViewById(R.id.tvProHeaderTitle);
        this.B0 = root.findViewById(R.id.tvProHeaderDescription);
        this.q0 = root.findViewById(R.id.tvProHeaderButton);
        this.g0 = root.findViewById(R.id.tvProHeaderSecondButton);
        this.l0 = root.findViewById(R.id.rvProDevices);
        this.k0 = root.findViewById(R.id.rvConnections);
        this.G = root.findViewById(R.id.imgConnectionsEmpty);
        this.i0 = root.findViewById(R.id.layStories);
        this.m0 = root.findViewById(R.id.rvStories);
        this.C = root.findViewById(R.id.imgBadgesBanner);
        this.E = root.findViewById(R.id.imgDressingRoomBanner);
        this.P = root.findViewById(R.id.tvBadges);
        this.c = root.findViewById(R.id.tvViewAllBadges);
        this.d = root.findViewById(R.id.tvMyMatches);
        this.f = root.findViewById(R.id.tvMyTeams);
        this.g = root.findViewById(R.id.tvMyTournaments);
        this.h = root.findViewById(R.id.tvMyStats);
        this.i = root.findViewById(R.id.tvMyConnections);
        this.j = root.findViewById(R.id.tvMyInsights);
        this.i1 = root.findViewById(R.id.tvMyStories);
        this.l = root.findViewById(R.id.tvMyHighlights);
        this.k = root.findViewById(R.id.tvGoPro);
        this.m = root.findViewById(R.id.tvSavedStories);
        this.n = root.findViewById(R.id.tvProfileEmpty);
        this.W0 = root.findViewById(R.id.tvNotificationSettings);
        this.Z0 = root.findViewById(R.id.tvPurchaseHistory);
        this.m1 = root.findViewById(R.id.tvRateUs);
        this.G0 = root.findViewById(R.id.tvHelp);
        this.r0 = root.findViewById(R.id.tvAppLoginCode);
        this.U = root.findViewById(R.id.tvTermsOfUse);
        this.T = root.findViewById(R.id.tvPrivacyPolicy);
        this.F = root.findViewById(R.id.tvContactUs);
        this.D = root.findViewById(R.id.tvAddConnections);
        this.r = root.findViewById(R.id.tvClaimTShirt);
        this.t1 = root.findViewById(R.id.tvLogout);
        this.U0 = root.findViewById(R.id.tvLogoutAllDevices);
        this.z0 = root.findViewById(R.id.tvChangeLanguage);
        this.D0 = root.findViewById(R.id.tvDeleteAccount);
        this.v1 = root.findViewById(R.id.tvAppVersion);
    }

    public static i4 c(LayoutInflater inflater) {
        return new i4((CoordinatorLayout) inflater.inflate(R.layout.activity_user_profile, null, false));
    }

    public CoordinatorLayout b() {
        return a;
    }
}
