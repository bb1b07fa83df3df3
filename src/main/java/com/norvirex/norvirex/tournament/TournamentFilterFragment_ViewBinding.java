/*
 * Connects TournamentFilterFragment to its inflated layout. The constructor finds each required
 * view and assigns it to the matching fragment field, and unbind sets those fields back to null.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class TournamentFilterFragment_ViewBinding implements Unbinder {
    public TournamentFilterFragment target;

    /**
     * Each Butter Knife lookup throws IllegalStateException naming the field if the id is missing
     * from the layout. It also throws if the view has the wrong class.
     */
    public TournamentFilterFragment_ViewBinding(TournamentFilterFragment target, View source) {
        this.target = target;

        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleFilter, "field 'recyclerView'", IndexFastScrollRecyclerView.class);
        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txt_filter_error, "field 'txt_error'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.filter_progressBar, "field 'progressBar'", ProgressBar.class);
        target.imgClear = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'imgClear'", ImageView.class);
        // viewEmpty is taken as a plain View, so no type check applies to it.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.rtlSearch = Utils.findRequiredViewAsType(source, R.id.relTop, "field 'rtlSearch'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TournamentFilterFragment target = this.target;
        // target is nulled by the first call, so a second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtSearch = null;
        target.recyclerView = null;
        target.txt_error = null;
        target.progressBar = null;
        target.imgClear = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
        target.rtlSearch = null;
    }
}
