/*
 * Fills twenty view fields of MyTeamsFragment from the inflated layout under source and nulls them
 * in unbind, throwing if unbind runs twice. A lookup fails when its id is absent or holds a view
 * of another class, so the layout must supply every id listed here, including the guest-user and
 * login views.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MyTeamsFragment_ViewBinding implements Unbinder {
    public MyTeamsFragment target;

    public MyTeamsFragment_ViewBinding(MyTeamsFragment target, View source) {
        this.target = target;

        // layoutTeamData must be a RelativeLayout in the layout, or binding fails.
        target.layoutTeamData = Utils.findRequiredViewAsType(source, R.id.layoutTeamData, "field 'layoutTeamData'", RelativeLayout.class);
        // Unlike MyPlayerFragment's bindings, buttons here are the platform android.widget.Button,
        // while text views and the search field still use the app's own TextView and EditText.
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        // rvTeams and rvTeamsSearch feed mRecyclerView and mRecyclerViewSearch.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvTeams, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.rvTeamsSearch, "field 'mRecyclerViewSearch'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // viewSearch must be a CardView here, whereas MyPlayerFragment accepts any View under the
        // same id.
        target.viewSearch = Utils.findRequiredViewAsType(source, R.id.viewSearch, "field 'viewSearch'", CardView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
        // The cross icon comes from imgToolCross, which follows the same naming as edtToolSearch
        // above it.
        target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
        // viewEmpty and layoutGuestUser are bound as plain View, so no type check applies to them.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
        target.tvLinkButton = Utils.findRequiredViewAsType(source, R.id.tvLinkButton, "field 'tvLinkButton'", TextView.class);
        target.btnActionSecondary = Utils.findRequiredViewAsType(source, R.id.btnActionSecondary, "field 'btnActionSecondary'", Button.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
        target.layoutGuestUser = Utils.findRequiredView(source, R.id.layoutGuestUser, "field 'layoutGuestUser'");
        target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MyTeamsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is set back to null so the fragment stops holding the views bound above.
        target.layoutTeamData = null;
        target.btnDone = null;
        target.tvError = null;
        target.swipeLayout = null;
        target.mRecyclerView = null;
        target.mRecyclerViewSearch = null;
        target.progressBar = null;
        target.viewSearch = null;
        target.edtSearch = null;
        target.ivCross = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
        target.btnAction = null;
        target.tvLinkButton = null;
        target.btnActionSecondary = null;
        target.btnLogin = null;
        target.layoutGuestUser = null;
        target.layContainer = null;
    }
}
