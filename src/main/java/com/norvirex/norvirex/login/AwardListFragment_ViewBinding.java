/*
 * Binds AwardListFragment's view fields: the constructor looks up each id in the given source view
 * and assigns it to the target, and unbind clears those fields again. Each lookup is required, so
 * a layout missing an id fails in the constructor with the field name in the message.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class AwardListFragment_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can null the fields; unbind nulls this reference too.
     */
    public AwardListFragment target;

    public AwardListFragment_ViewBinding(AwardListFragment target, View source) {
        this.target = target;

        target.recyclerAward = Utils.findRequiredViewAsType(source, R.id.rvStates, "field 'recyclerAward'", RecyclerView.class);
        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // viewEmpty is looked up without a type check, since the field is a plain View.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AwardListFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerAward = null;
        target.txt_error = null;
        target.progressBar = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
        target.rlMain = null;
    }
}
