/*
 * Fills thirteen view fields of MyPlayerFragment from the fragment's inflated layout and nulls
 * them again in unbind. Each lookup searches only beneath source, so ids that other screens also
 * use, such as swipeLayout or progressBar, resolve to this layout's views.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MyPlayerFragment_ViewBinding implements Unbinder {
    public MyPlayerFragment target;

    public MyPlayerFragment_ViewBinding(MyPlayerFragment target, View source) {
        this.target = target;

        // Field names do not always match ids: rvPlayer fills mRecyclerView, rvPlayerSearch fills
        // mRecyclerViewSearch, and edtToolSearch below fills edtSearch.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvPlayer, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.rvPlayerSearch, "field 'mRecyclerViewSearch'", RecyclerView.class);
        // Buttons here are the app's own com.norvirex.android.view.Button; a view of another class
        // under that id makes the lookup fail rather than assign it.
        target.btnAddPlayer = Utils.findRequiredViewAsType(source, R.id.btnAddPlayer, "field 'btnAddPlayer'", Button.class);
        target.btnPlayerAdd = Utils.findRequiredViewAsType(source, R.id.btnPlayerAdd, "field 'btnPlayerAdd'", Button.class);
        target.layoutNoPlayer = Utils.findRequiredViewAsType(source, R.id.layoutNoPlayer, "field 'layoutNoPlayer'", LinearLayout.class);
        // viewEmpty and viewSearch are taken as plain View, so any view type under those ids is
        // accepted.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.viewSearch = Utils.findRequiredView(source, R.id.viewSearch, "field 'viewSearch'");
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MyPlayerFragment target = this.target;
        // Throws on a second call because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the views bound above.
        target.mRecyclerView = null;
        target.mRecyclerViewSearch = null;
        target.btnAddPlayer = null;
        target.btnPlayerAdd = null;
        target.layoutNoPlayer = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
        target.viewSearch = null;
        target.edtSearch = null;
        target.swipeLayout = null;
        target.progressBar = null;
    }
}
