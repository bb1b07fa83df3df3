/*
 * Fills the search screen's view fields by id from the given root view and sets them all to null
 * in unbind. Each lookup throws if its view is missing. All but one lookup also check the view's
 * class; cardView is taken as a plain View. unbind works only once and throws on any later call.
 */
package com.norvirex.norvirex.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.dialogProgressBar = Utils.findRequiredViewAsType(source, R.id.dialogProgressBar, "field 'dialogProgressBar'", ProgressBar.class);
    target.layTabBar = Utils.findRequiredViewAsType(source, R.id.layTabBar, "field 'layTabBar'", LinearLayout.class);
    target.layNoData = Utils.findRequiredViewAsType(source, R.id.layNoData, "field 'layNoData'", RelativeLayout.class);
    // Field and id names differ here. tvAddNew is bound to txt_empty, and the next line binds
    // tvAddNewNoData to the tvAddNew id, so the layout must keep both ids.
    target.tvAddNew = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'tvAddNew'", TextView.class);
    target.tvAddNewNoData = Utils.findRequiredViewAsType(source, R.id.tvAddNew, "field 'tvAddNewNoData'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'tvNodata'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // recyclerView reads the list_search id, not an id named after the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewMyNetwork = Utils.findRequiredViewAsType(source, R.id.recyclerViewMyNetwork, "field 'recyclerViewMyNetwork'", RecyclerView.class);
    target.ivback = Utils.findRequiredViewAsType(source, R.id.imgToolBack, "field 'ivback'", ImageView.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    // There is no class check, so any view type with this id is accepted.
    target.cardView = Utils.findRequiredView(source, R.id.card, "field 'cardView'");
    // Button is the app's own view class imported above, not the platform widget, so the layout
    // element must be of that class or the cast check throws.
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw rather than run a second
    // time.
    this.target = null;

    target.dialogProgressBar = null;
    target.layTabBar = null;
    target.layNoData = null;
    target.tvAddNew = null;
    target.tvAddNewNoData = null;
    target.tvNodata = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.recyclerView = null;
    target.recyclerViewMyNetwork = null;
    target.ivback = null;
    target.ivCross = null;
    target.edtSearch = null;
    target.cardView = null;
    target.btnDone = null;
  }
}
