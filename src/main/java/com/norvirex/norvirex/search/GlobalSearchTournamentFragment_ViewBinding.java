/*
 * Assigns the fragment's view fields by looking up each id in the inflated root view, and clears
 * them again in unbind. The constructor fails at once if a required view is absent or has the
 * wrong type. unbind may run only once for each binding.
 */
package com.norvirex.norvirex.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class GlobalSearchTournamentFragment_ViewBinding implements Unbinder {
    public GlobalSearchTournamentFragment target;

    public GlobalSearchTournamentFragment_ViewBinding(GlobalSearchTournamentFragment target, View source) {
        this.target = target;

        // The quoted field name only shows up in the exception message when the lookup fails.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        GlobalSearchTournamentFragment target = this.target;
        // target is set to null by the first unbind, so a second call arrives here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.progressBar = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
    }
}
