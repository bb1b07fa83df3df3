/*
 * Wires the views of an inflated tournament-list layout into the public fields of an
 * AssociationToursFragment, and later clears them. The constructor looks up each view in the
 * source view by resource id and stores it on the target, so the fragment can use those fields
 * only after this object is built. unbind undoes this by nulling every field the constructor set,
 * so the two must run in that order, once each.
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
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class AssociationToursFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can null the same fields; set to null there to mark the binding as
     * spent.
     */
    public AssociationToursFragment target;

    /**
     * Each lookup throws IllegalStateException, naming the field from the description string, if
     * the id is missing from source or the view is not of the requested class. A layout change
     * that drops or retypes one of these ids therefore fails here at bind time. viewEmpty and
     * vHide are fetched as plain View with no type check, and vHide comes from the layoutGuestUser
     * id.
     */
    public AssociationToursFragment_ViewBinding(AssociationToursFragment target, View source) {
        this.target = target;

        target.recycleTournament = Utils.findRequiredViewAsType(source, R.id.recycle_tournament, "field 'recycleTournament'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", RelativeLayout.class);
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
        target.btnActionSecondary = Utils.findRequiredViewAsType(source, R.id.btnActionSecondary, "field 'btnActionSecondary'", Button.class);
        target.vHide = Utils.findRequiredView(source, R.id.layoutGuestUser, "field 'vHide'");
        target.viewLocation = Utils.findRequiredViewAsType(source, R.id.viewLocation, "field 'viewLocation'", LinearLayout.class);
        target.tvPostLocation = Utils.findRequiredViewAsType(source, R.id.tvPostLocation, "field 'tvPostLocation'", TextView.class);
        target.tvChangeLocation = Utils.findRequiredViewAsType(source, R.id.tvChangeLocation, "field 'tvChangeLocation'", TextView.class);
        target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AssociationToursFragment target = this.target;
        // A second call finds target already null and throws, so unbind can run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any field added to the constructor must also be nulled here, or the fragment keeps a
        // reference to that view after unbinding.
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
    }
}
