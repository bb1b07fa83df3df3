/*
 * Connects FilterFragment's view fields to the views in its inflated layout, in the form
 * ButterKnife.bind looks for. The constructor finds six views by id, including the search box and
 * the fast-scroll list, and stores them in the fragment. unbind clears them and can run only once.
 */
package com.norvirex.norvirex.filter;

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

public class FilterFragment_ViewBinding implements Unbinder {
    public FilterFragment fragment;

    /**
     * Every id looked up here must exist in the fragment's layout with the given type, or
     * ButterKnife throws an error naming the quoted field.
     */
    public FilterFragment_ViewBinding(FilterFragment fragment, View view) {
        this.fragment = fragment;
        fragment.edtSearch = Utils.findRequiredViewAsType(view
                , R.id.edtSearch, "field 'edtSearch'", EditText.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(view,
                R.id.recycleFilter, "field 'recyclerView'",
                IndexFastScrollRecyclerView.class);
        fragment.txt_error = Utils.findRequiredViewAsType(view,
                R.id.txt_filter_error, "field 'txt_error'", TextView.class);
        fragment.progressBar = Utils.findRequiredViewAsType(view,
                R.id.filter_progressBar, "field 'progressBar'", ProgressBar.class);
        fragment.imgClear = Utils.findRequiredViewAsType(view,
                R.id.imgToolCross, "field 'imgClear'", ImageView.class);
        fragment.rtlSearch = Utils.findRequiredViewAsType(view,
                R.id.relTop, "field 'rtlSearch'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FilterFragment fragment = this.fragment;
        // A second unbind throws instead of doing nothing.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The back reference is dropped first, so the binding counts as cleared before the view
        // fields are nulled.
        this.fragment = null;

        // Nulling the fields releases the fragment's references to views that are no longer in
        // use.
        fragment.edtSearch = null;
        fragment.recyclerView = null;
        fragment.txt_error = null;
        fragment.progressBar = null;
        fragment.imgClear = null;
        fragment.rtlSearch = null;
    }
}
