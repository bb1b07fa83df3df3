/*
 * Connects FilterActivity's view fields to the views in its content layout, in the form
 * ButterKnife.bind looks for. The constructor looks up nine views by id in the given root and
 * stores each in the matching activity field. unbind hands the fields back to null and can run
 * only once.
 */
package com.norvirex.norvirex.filter;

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

public class FilterActivity_ViewBinding implements Unbinder {
    /**
     * Back reference kept until unbind; a null value marks the binding as cleared.
     */
    public FilterActivity activity;

    /**
     * Each lookup requires a view with that id in the root and of the given type, otherwise
     * ButterKnife throws an error naming the quoted field; every listed id must therefore exist in
     * the layout.
     */
    public FilterActivity_ViewBinding(FilterActivity activity, View view) {
        this.activity = activity;
        activity.viewPager = Utils.findRequiredViewAsType(view,
                R.id.pagerMatches, "field 'viewPager'", ViewPager.class);
        activity.tabLayoutMatches = Utils.findRequiredViewAsType(view
                , R.id.tabLayoutMatches, "field 'tabLayoutMatches'", TabLayout.class);
        activity.layoutNoInternet = Utils.findRequiredViewAsType(view,
                R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
        activity.layoutForTab = Utils.findRequiredViewAsType(view,
                R.id.mainLayoutForTab, "field 'layoutForTab'", RelativeLayout.class);
        activity.fabStartMatch = Utils.findRequiredViewAsType(view,
                R.id.fabStartMatch, "field 'fabStartMatch'", FloatingActionButton.class);
        activity.btnApply = Utils.findRequiredViewAsType(view,
                R.id.btnApplyFilter, "field 'btnApply'", Button.class);
        activity.btnReset = Utils.findRequiredViewAsType(view,
                R.id.btnResetFilter, "field 'btnReset'", Button.class);
        activity.layReset = Utils.findRequiredViewAsType(view,
                R.id.layReset, "field 'layReset'", RelativeLayout.class);
        activity.toolbar = Utils.findRequiredViewAsType(view,
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        FilterActivity activity = this.activity;
        // Calling unbind a second time throws rather than doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The reference is cleared before the fields, so the state shows as cleared even if a
        // later step fails.
        this.activity = null;

        // Nulling every bound field drops the activity's references to its views once the binding
        // is released.
        activity.viewPager = null;
        activity.tabLayoutMatches = null;
        activity.layoutNoInternet = null;
        activity.layoutForTab = null;
        activity.fabStartMatch = null;
        activity.btnApply = null;
        activity.btnReset = null;
        activity.layReset = null;
        activity.toolbar = null;
    }
}
