/*
 * Connects each bound view field of SearchMatchOfficialsActivity to the view with its layout id
 * under the given source view, and clears those fields again in unbind.
 * Utils.findRequiredViewAsType checks that the view exists and has the expected type, and throws
 * otherwise.
 */
package com.norvirex.norvirex.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class SearchMatchOfficialsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    public SearchMatchOfficialsActivity target;

    public SearchMatchOfficialsActivity_ViewBinding(SearchMatchOfficialsActivity target, View source) {
        this.target = target;

        target.dialogProgressBar = Utils.findRequiredViewAsType(source, R.id.dialogProgressBar, "field 'dialogProgressBar'", ProgressBar.class);
        target.layTabBar = Utils.findRequiredViewAsType(source, R.id.layTabBar, "field 'layTabBar'", LinearLayout.class);
        target.layNoData = Utils.findRequiredViewAsType(source, R.id.layNoData, "field 'layNoData'", RelativeLayout.class);
        // The ids are crossed on purpose to match the activity: the field tvAddNew takes
        // txt_empty, and tvAddNewNoData takes the view with id tvAddNew.
        target.tvAddNew = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'tvAddNew'", TextView.class);
        target.tvAddNewNoData = Utils.findRequiredViewAsType(source, R.id.tvAddNew, "field 'tvAddNewNoData'", TextView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'tvNodata'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'recyclerView'", RecyclerView.class);
        target.ivback = Utils.findRequiredViewAsType(source, R.id.imgToolBack, "field 'ivback'", ImageView.class);
        target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        SearchMatchOfficialsActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the instance is marked as unbound even
        // while the fields are being reset.
        this.target = null;

        target.dialogProgressBar = null;
        target.layTabBar = null;
        target.layNoData = null;
        target.tvAddNew = null;
        target.tvAddNewNoData = null;
        target.tvNodata = null;
        target.tabLayout = null;
        target.recyclerView = null;
        target.ivback = null;
        target.ivCross = null;
        target.edtSearch = null;
    }
}
