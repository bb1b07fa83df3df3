/*
 * Connects the fragment's view fields to views in an inflated layout and later releases them. The
 * constructor looks up each id in source and stores the view in the matching field of target.
 * Utils is asked for required views, so a missing or wrongly typed view is handled there instead
 * of leaving a null field. unbind nulls the same set of fields.
 */
package com.norvirex.norvirex.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class FilterTournamentInsightsFragment_ViewBinding implements Unbinder {
    public FilterTournamentInsightsFragment target;

    @UiThread
    public FilterTournamentInsightsFragment_ViewBinding(FilterTournamentInsightsFragment target, View source) {
        this.target = target;

        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleFilter, "field 'recyclerView'", IndexFastScrollRecyclerView.class);
        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txt_filter_error, "field 'txt_error'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.filter_progressBar, "field 'progressBar'", ProgressBar.class);
        target.imgClear = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'imgClear'", ImageView.class);
        // viewEmpty is fetched without a type cast because the field is declared as a plain View.
        target.viewEmpty=Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle=Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail=Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage=Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FilterTournamentInsightsFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding no longer holds the fragment.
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
    }
}
