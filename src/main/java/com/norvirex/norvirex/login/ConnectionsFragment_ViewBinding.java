/*
 * Binds nine view fields of a ConnectionsFragment to views found in the layout passed in, and sets
 * them back to null on unbind. The constructor does all lookups at once. The fragment is held only
 * until unbind, and unbind may run once.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;

/**
 * Binds the connections tab's view fields to views in the inflated layout and clears them again on
 * unbind.
 */
public class ConnectionsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null by the first unbind, which is how a second
     * unbind is detected.
     */
    public ConnectionsFragment target;

    /**
     * Each lookup fails at once if the id is missing from the layout or the view has another type,
     * so a layout change breaks binding here rather than later in the fragment.
     */
    public ConnectionsFragment_ViewBinding(ConnectionsFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", com.google.android.material.tabs.TabLayout.class);
        // The field name and the layout id differ: viewPager is bound to R.id.leaderPager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.leaderPager, "field 'viewPager'", ViewPager.class);
        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", com.norvirex.android.view.TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // viewEmpty is looked up as a plain View with no type check, so any view type under that
        // id binds.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", com.norvirex.android.view.TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", com.norvirex.android.view.TextView.class);
    }

    @Override
    public void unbind() {
        ConnectionsFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before its fields, so the instance counts as unbound even while
        // the fields are being reset.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.txt_error = null;
        target.progressBar = null;
        target.viewEmpty = null;
        target.cardTop = null;
        target.ivImage = null;
        target.tvTitle = null;
        target.tvDetail = null;
    }
}
