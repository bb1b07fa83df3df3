/*
 * Assigns the activity's btnCreateTeam and layoutNoInternet from views under source, failing if
 * either id is missing or holds another view class; unbind nulls both fields and detaches the
 * target.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public class MyMatchTeamSelection_ViewBinding implements Unbinder {
    public MyMatchTeamSelection target;

    public MyMatchTeamSelection_ViewBinding(MyMatchTeamSelection target, View source) {
        this.target = target;

        target.btnCreateTeam = Utils.findRequiredViewAsType(source, R.id.btnCreateTeam, "field 'btnCreateTeam'", Button.class);
        target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyMatchTeamSelection target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind throw.
        this.target = null;

        target.btnCreateTeam = null;
        target.layoutNoInternet = null;
    }
}
