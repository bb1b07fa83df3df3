/*
 * Inflates fragment_explore_home and holds the CoordinatorLayout root plus fourteen child
 * bindings. Only the three-argument c overload exists, so every caller supplies a parent and an
 * attach flag. a does all the lookups. For the no-network area it passes the found view to y4.a
 * and stores what that returns, not the raw view.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of fragment_explore_home (the explore screen's matches and tournaments tabs): the
 * app bar, the banner ad (its view, holder and remove-ads link), the top card with its title and
 * its register and start-match buttons, the progress view, the no-network view, the main layout,
 * the pages and their tabs.
 */
public final class b4 {
    private final CoordinatorLayout a;
    public final AppBarLayout b;
    public final BannerView c;
    /**
     * This TextView is com.norvirex.android.view.TextView, not the platform one. btnRegister,
     * btnStartMatch and tvTopTitle must be declared as that type in the layout, or the casts in a
     * throw ClassCastException.
     */
    public final TextView d;
    public final TextView e;
    public final CardView f;
    /**
     * g and s are plain View, so the progress view and the remove-ads link bind whatever view type
     * the layout uses at those ids.
     */
    public final View g;
    /**
     * Holds the value y4.a returns for the layoutNoInternet subtree rather than the subtree
     * itself.
     */
    public final y4 h;
    public final LinearLayout i;
    public final LinearLayout j;
    public final RelativeLayout m;
    public final ViewPager n;
    public final TabLayout p;
    public final View s;
    public final TextView t;

    /**
     * Arguments must follow the order a passes them. The three custom TextView parameters and the
     * two LinearLayout ones can be swapped without a compile error, which would bind the wrong
     * views.
     */
    private b4(CoordinatorLayout root, AppBarLayout appBarLayout, BannerView bannerView, TextView btnRegister,
               TextView btnStartMatch, CardView cardTop, View progressView, y4 layoutNoInternet, LinearLayout lnrAdHolder,
               LinearLayout lnrAdView, RelativeLayout mainLayoutForTab, ViewPager pagerExplore, TabLayout tabLayoutExplore,
               View tvRemoveAds, TextView tvTopTitle) {
        this.a = root;
        this.b = appBarLayout;
        this.c = bannerView;
        this.d = btnRegister;
        this.e = btnStartMatch;
        this.f = cardTop;
        this.g = progressView;
        this.h = layoutNoInternet;
        this.i = lnrAdHolder;
        this.j = lnrAdView;
        this.m = mainLayoutForTab;
        this.n = pagerExplore;
        this.p = tabLayoutExplore;
        this.s = tvRemoveAds;
        this.t = tvTopTitle;
    }

    /**
     * With no one-argument overload, a caller that only needs the view passes null and false.
     * Passing true with a null parent throws NullPointerException at addView.
     */
    public static b4 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the CoordinatorLayout root, which a casts. With true the
        // parent would be returned instead.
        View root = inflater.inflate(R.layout.fragment_explore_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * The root must be a CoordinatorLayout or the cast throws ClassCastException. A missing id
     * leaves its field null.
     */
    public static b4 a(View root) {
        return new b4((CoordinatorLayout) root, (AppBarLayout) root.findViewById(R.id.appBarLayout),
                (BannerView) root.findViewById(R.id.bannerView), (TextView) root.findViewById(R.id.btnRegister),
                (TextView) root.findViewById(R.id.btnStartMatch), (CardView) root.findViewById(R.id.cardTop),
                root.findViewById(R.id.progressView), y4.a(root.findViewById(R.id.layoutNoInternet)),
                (LinearLayout) root.findViewById(R.id.lnrAdHolder), (LinearLayout) root.findViewById(R.id.lnrAdView),
                (RelativeLayout) root.findViewById(R.id.mainLayoutForTab), (ViewPager) root.findViewById(R.id.pagerExplore),
                (TabLayout) root.findViewById(R.id.tabLayoutExplore), root.findViewById(R.id.tvRemoveAds),
                (TextView) root.findViewById(R.id.tvTopTitle));
    }

    public CoordinatorLayout b() {
        return a;
    }
}
