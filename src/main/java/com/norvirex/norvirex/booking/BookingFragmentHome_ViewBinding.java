package com.norvirex.norvirex.booking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Looks up each required view in the inflated layout and assigns it to the fragment's fields; a
 * missing id or wrong view type fails at bind time.
 */
public class BookingFragmentHome_ViewBinding implements Unbinder {
    public BookingFragmentHome target;

    public BookingFragmentHome_ViewBinding(BookingFragmentHome target, View source) {
        this.target = target;

        target.recycleTop = Utils.findRequiredViewAsType(source, R.id.recycleTop, "field 'recycleTop'", RecyclerView.class);
        target.layHeader = Utils.findRequiredViewAsType(source, R.id.layHeader, "field 'layHeader'", LinearLayout.class);
        target.laySwipeRefresh = Utils.findRequiredViewAsType(source, R.id.laySwipeRefresh, "field 'laySwipeRefresh'", SwipeRefreshLayout.class);
        target.layRootContainer = Utils.findRequiredViewAsType(source, R.id.layRootContainer, "field 'layRootContainer'", LinearLayout.class);
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.ivSort, "field 'ivSort'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvPost = Utils.findRequiredViewAsType(source, R.id.tvPost, "field 'tvPost'", TextView.class);
        target.ivCurrentLocation = Utils.findRequiredViewAsType(source, R.id.ivCurrentLocation, "field 'ivCurrentLocation'", ImageView.class);
        target.tvChangeLocation = Utils.findRequiredViewAsType(source, R.id.tvChangeLocation, "field 'tvChangeLocation'", TextView.class);
        target.lnrEcosystemHome = Utils.findRequiredViewAsType(source, R.id.lnrEcosystemHome, "field 'lnrEcosystemHome'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BookingFragmentHome target = this.target;
        // Unbinding twice is an error; target is cleared first so a second call reaches this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound view so the fragment no longer holds views after unbind.
        target.recycleTop = null;
        target.layHeader = null;
        target.laySwipeRefresh = null;
        target.layRootContainer = null;
        target.tvPageTitle = null;
        target.ivSort = null;
        target.tvAddress = null;
        target.tvPost = null;
        target.ivCurrentLocation = null;
        target.tvChangeLocation = null;
        target.lnrEcosystemHome = null;
    }
}
