/*
 * Connects the views of MarketPlaceFilterActivity to its fields and later clears them. The
 * constructor looks up each view by id inside source, checks its type and stores it in the
 * matching field of target. unbind reverses this by setting each of those fields to null.
 */
package com.norvirex.norvirex.marketplace;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class MarketPlaceFilterActivity_ViewBinding implements Unbinder {
    public MarketPlaceFilterActivity target;

    /**
     * Every view here is required: findRequiredViewAsType throws when an id is not found under
     * source or the view is not of the given class, so the layout must contain all nine ids.
     */
    public MarketPlaceFilterActivity_ViewBinding(MarketPlaceFilterActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerMatches, "field 'viewPager'", ViewPager.class);
        target.tabLayoutMatches = Utils.findRequiredViewAsType(source, R.id.tabLayoutMatches, "field 'tabLayoutMatches'", TabLayout.class);
        target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
        target.layoutForTab = Utils.findRequiredViewAsType(source, R.id.mainLayoutForTab, "field 'layoutForTab'", RelativeLayout.class);
        target.fabStartMatch = Utils.findRequiredViewAsType(source, R.id.fabStartMatch, "field 'fabStartMatch'", FloatingActionButton.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApplyFilter, "field 'btnApply'", Button.class);
        target.btnReset = Utils.findRequiredViewAsType(source, R.id.btnResetFilter, "field 'btnReset'", Button.class);
        target.layReset = Utils.findRequiredViewAsType(source, R.id.layReset, "field 'layReset'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        MarketPlaceFilterActivity target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so any later call sees it gone.
        this.target = null;

        target.viewPager = null;
        target.tabLayoutMatches = null;
        target.layoutNoInternet = null;
        target.layoutForTab = null;
        target.fabStartMatch = null;
        target.btnApply = null;
        target.btnReset = null;
        target.layReset = null;
        target.toolbar = null;
    }
}
