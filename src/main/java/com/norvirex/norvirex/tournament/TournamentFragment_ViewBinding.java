/*
 * Connects TournamentFragment's fields to its inflated layout and wires a click on the ivImage
 * view to the fragment's filterClicked method. The constructor assigns every field and installs
 * the listener. unbind nulls the fields, removes the listener and drops its own view reference.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TournamentFragment_ViewBinding implements Unbinder {
    public TournamentFragment target;

    /**
     * Kept so unbind can remove the click listener it set on this view.
     */
    public View ivImageView;

    public TournamentFragment_ViewBinding(final TournamentFragment target, View source) {
        this.target = target;

        // Every lookup throws IllegalStateException with the given description if the id is absent
        // or the view has the wrong class.
        target.recycleTournament = Utils.findRequiredViewAsType(source, R.id.recycle_tournament, "field 'recycleTournament'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", RelativeLayout.class);
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        // Found as a plain View first, so the same object serves as both the ivImage field and the
        // click target. The description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'filterClicked'");
        target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
        ivImageView = view;
        // Butter Knife's debouncing listener ignores rapid repeat taps, so filterClicked runs once
        // per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterClicked();
            }
        });
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
        target.btnActionSecondary = Utils.findRequiredViewAsType(source, R.id.btnActionSecondary, "field 'btnActionSecondary'", Button.class);
        // The view with id layoutGuestUser is stored in the field vHide.
        target.vHide = Utils.findRequiredView(source, R.id.layoutGuestUser, "field 'vHide'");
        target.viewLocation = Utils.findRequiredViewAsType(source, R.id.viewLocation, "field 'viewLocation'", LinearLayout.class);
        target.tvPostLocation = Utils.findRequiredViewAsType(source, R.id.tvPostLocation, "field 'tvPostLocation'", TextView.class);
        target.tvChangeLocation = Utils.findRequiredViewAsType(source, R.id.tvChangeLocation, "field 'tvChangeLocation'", TextView.class);
        target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TournamentFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleTournament = null;
        target.progressBar = null;
        target.mSwipeRefreshLayout = null;
        target.layRoot = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
        target.btnLogin = null;
        target.btnAction = null;
        target.btnActionSecondary = null;
        target.vHide = null;
        target.viewLocation = null;
        target.tvPostLocation = null;
        target.tvChangeLocation = null;
        target.layContainer = null;

        // Detaching the listener lets the view drop its closure over the fragment; the binding's
        // reference goes with it.
        ivImageView.setOnClickListener(null);
        ivImageView = null;
    }
}
