/*
 * Links TeamListFragment's annotated view fields to the views under a given root, in ButterKnife
 * style, and clears them again on unbind. The constructor throws if any of the eight ids is
 * missing or has the wrong type, and unbind may run only once.
 */
package com.norvirex.norvirex.search;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class TeamListFragment_ViewBinding implements Unbinder {

    public TeamListFragment target;

    public TeamListFragment_ViewBinding(TeamListFragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // is not of the given class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.ilCode = Utils.findRequiredViewAsType(source, R.id.ilCode, "field 'ilCode'", TextInputLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btnVerify, "field 'btnVerify'", Button.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.recyclePlayers = Utils.findRequiredViewAsType(source, R.id.recyclePlayers, "field 'recyclePlayers'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeamListFragment target = this.target;
        // A second unbind throws, because the first one sets the target reference to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the views, so the fragment no longer holds the
        // dialog's view hierarchy after unbinding.
        target.tvTitle = null;
        target.tvNote = null;
        target.tvDesc = null;
        target.ilCode = null;
        target.etCode = null;
        target.btnVerify = null;
        target.ivClose = null;
        target.recyclePlayers = null;

    }
}
