/*
 * Connects FilterPlayerProfileActivity's view fields to its layout, in the form ButterKnife.bind
 * looks for. It looks up the same nine ids as the FilterActivity binding: pager, tabs, no-internet
 * and tab layouts, start button, Apply and Reset controls, and toolbar. So that activity's layout
 * must hold all of them. unbind nulls each field once and refuses a second call.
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

public class FilterPlayerProfileActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
     */
    public FilterPlayerProfileActivity activity;

    /**
     * Each lookup needs a view with that id and type in the root; a missing or mistyped view makes
     * ButterKnife throw an error naming the quoted field, so the activity is not left half bound
     * without notice.
     */
    public FilterPlayerProfileActivity_ViewBinding(FilterPlayerProfileActivity activity, View view) {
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
        FilterPlayerProfileActivity activity = this.activity;
        // Calling unbind again after it has run throws IllegalStateException.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The back reference is cleared before the fields, so a repeated call is caught by the
        // check above.
        this.activity = null;

        // Every bound field is set to null so the activity no longer holds its views after
        // unbinding.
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
