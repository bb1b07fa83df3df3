package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_global_search_screen for the global search (GlobalSearchActivityV1): b the
 * shortcut chips, c the dressing room banner, e the suggestions, g the results (tabs and pages),
 * i the recent searches, j the shortcuts, k the trending searches, l the quick searches, m the
 * recent list, n the trending list, o the tabs, p the clear-recent action, r the scan-code action,
 * u the trending title, v the view-all action, w the error, y the pages, z the search bar.
 */
public final class a1 {
    private final LinearLayout a;
    public final ChipCloud b;
    public final ImageView c;
    public final View e;
    public final View g;
    public final View i;
    public final View j;
    public final View k;
    public final RecyclerView l;
    public final RecyclerView m;
    public final RecyclerView n;
    public final TabLayout o;
    public final TextView p;
    public final TextView r;
    public final TextView u;
    public final View v;
    public final TextView w;
    public final ViewPager y;
    public final a z;

    /**
     * The search bar at the top: c the query, d the back action, e the clear/search action.
     */
    public static final class a {
        public final EditText c;
        public final ImageView d;
        public final ImageView e;

        a(EditText edtSearch, ImageView ivBack, ImageView ivClear) {
            this.c = edtSearch;
            this.d = ivBack;
            this.e = ivClear;
        }
    }

    private a1(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.chipCloud);
        this.c = root.findViewById(R.id.imgDressingRoomBanner);
        this.e = root.findViewById(R.id.laySearchSuggestion);
        this.g = root.findViewById(R.id.mainLayoutForTab);
        this.i = root.findViewById(R.id.rtlRecentSearch);
        this.j = root.findViewById(R.id.layShortcuts);
        this.k = root.findViewById(R.id.rtlTrending);
        this.l = root.findViewById(R.id.rvQuickSearch);
        this.m = root.findViewById(R.id.rvRecentSearch);
        this.n = root.findViewById(R.id.rvTrendingSearch);
        this.o = root.findViewById(R.id.tabLayout);
        this.p = root.findViewById(R.id.tvClearRecentSearches);
        this.r = root.findViewById(R.id.tvScanCode);
        this.u = root.findViewById(R.id.tvTrendingTitle);
        this.v = root.findViewById(R.id.tvViewAll);
        this.w = root.findViewById(R.id.txtError);
        this.y = root.findViewById(R.id.viewPager);
        this.z = new a((EditText) root.findViewById(R.id.edtToolSearch), (ImageView) root.findViewById(R.id.imgToolBack),
                (ImageView) root.findViewById(R.id.imgToolCross));
    }

    public static a1 c(LayoutInflater inflater) {
        return new a1((LinearLayout) inflater.inflate(R.layout.activity_global_search_screen, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
