/*
 * Attaches the five view fields of AwardFragment by looking up each id in the inflated view, and
 * detaches them again in unbind.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;

public class AwardFragment_ViewBinding implements Unbinder {
    public AwardFragment target;

    /**
     * Each lookup throws if the id is missing or the view has another type, naming the quoted
     * field in the message, so a layout change fails at bind time.
     */
    public AwardFragment_ViewBinding(AwardFragment target, View source) {
        this.target = target;

        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", com.norvirex.android.view.TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.leaderPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", com.google.android.material.tabs.TabLayout.class);

    }

    @Override
    public void unbind() {
        AwardFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        this.target = null;

        // Nulling the fields drops the fragment's references to the views.
        target.txt_error = null;
        target.progressBar = null;
        target.cardTop = null;
        target.viewPager = null;
        target.tabLayout = null;
    }
}
