package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_tabs_with_pager (the tabbed list screens: connections, notifications, quizzes and
 * polls, insights history): b the app bar, g its scrolling part with the toolbar p and the title n/t, c the
 * action under it, f the notifications nudge with d not now and e turn on, o the tabs, k the pages, h/m/q/r/s
 * the contacts sync progress (r its text), l the small sync indicator, i the loading view, u the blank state.
 */
public final class x3 {
    private final CoordinatorLayout a;
    public final AppBarLayout b;
    public final LinearLayout g;
    public final Toolbar p;
    public final LinearLayout n;
    public final TextView t;
    public final TextView c;
    public final LinearLayout f;
    public final TextView d;
    public final TextView e;
    public final LinearLayout h;
    public final ProgressBar q;
    public final ImageView m;
    public final TextView r;
    public final TextView s;
    public final ProgressBar l;
    public final TabLayout o;
    public final ViewPager k;
    public final LoadingView i;
    public final BlankState u;

    /**
     * The loading view.
     */
    public static final class LoadingView {
        private final LinearLayout a;

        LoadingView(LinearLayout root) {
            this.a = root;
        }

        public LinearLayout b() {
            return a;
        }
    }

    /**
     * The blank state: h its picture, m its title, j its detail, b its action.
     */
    public static final class BlankState {
        private final LinearLayout a;
        public final ImageView h;
        public final TextView m;
        public final TextView j;
        public final Button b;

        BlankState(LinearLayout root) {
            this.a = root;
            this.h = root.findViewById(R.id.ivBlankStateImage);
            this.m = root.findViewById(R.id.tvBlankStateTitle);
            this.j = root.findViewById(R.id.tvBlankStateDetail);
            this.b = root.findViewById(R.id.btnBlankStateAction);
        }

        public LinearLayout b() {
            return a;
        }
    }

    private x3(CoordinatorLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.appBarLayout);
        this.g = root.findViewById(R.id.layCollapsing);
        this.p = root.findViewById(R.id.toolbar);
        this.n = root.findViewById(R.id.layToolbarTitle);
        this.t = root.findViewById(R.id.tvToolbarTitle);
        this.c = root.findViewById(R.id.tvTabsAction);
        this.f = root.findViewById(R.id.layNotificationNudge);
        this.d = root.findViewById(R.id.tvNudgeNotNow);
        this.e = root.findViewById(R.id.tvNudgeTurnOn);
        this.h = root.findViewById(R.id.laySyncProgress);
        this.q = root.findViewById(R.id.progressSync);
        this.m = root.findViewById(R.id.ivSyncContacts);
        this.r = root.findViewById(R.id.tvSyncStatus);
        this.s = root.findViewById(R.id.tvSyncDetail);
        this.l = root.findViewById(R.id.progressSyncSmall);
        this.o = root.findViewById(R.id.tabLayout);
        this.k = root.findViewById(R.id.viewPager);
        this.i = new LoadingView((LinearLayout) root.findViewById(R.id.layTabsLoading));
        this.u = new BlankState((LinearLayout) root.findViewById(R.id.layTabsBlankState));
    }

    public static x3 c(LayoutInflater inflater) {
        return new x3((CoordinatorLayout) inflater.inflate(R.layout.activity_tabs_with_pager, null, false));
    }

    public CoordinatorLayout b() {
        return a;
    }
}
