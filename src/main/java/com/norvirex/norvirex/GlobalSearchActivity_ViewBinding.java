/*
 * Connects the global search activity's layout to 21 of its fields and clears them again. The
 * constructor looks up each view by resource ID in source, casts it and stores it on the activity.
 * unbind releases the stored activity and nulls the same fields, so it must follow construction
 * and run only once. Several fields take IDs with other names: ivback from imgToolBack, ivCross
 * from imgToolCross, edtSearch from edtToolSearch, txt_error from txtError and relTab from
 * mainLayoutForTab.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.google.android.material.tabs.TabLayout;

public class GlobalSearchActivity_ViewBinding implements Unbinder {
  public GlobalSearchActivity target;

  public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the ID is missing from
    // source or its view is not of the given class. A layout lacking any of these views therefore
    // fails here, at binding, rather than at first use.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivback = Utils.findRequiredViewAsType(source, R.id.imgToolBack, "field 'ivback'", ImageView.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.relTab = Utils.findRequiredViewAsType(source, R.id.mainLayoutForTab, "field 'relTab'", RelativeLayout.class);
    target.tvScanCode = Utils.findRequiredViewAsType(source, R.id.tvScanCode, "field 'tvScanCode'", TextView.class);
    target.laySearchSuggestion = Utils.findRequiredViewAsType(source, R.id.laySearchSuggestion, "field 'laySearchSuggestion'", LinearLayout.class);
    target.rvQuickSearch = Utils.findRequiredViewAsType(source, R.id.rvQuickSearch, "field 'rvQuickSearch'", RecyclerView.class);
    // viewEmpty is fetched without a class, so whatever view the layout holds under that ID is
    // accepted.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.lnrScanCode = Utils.findRequiredViewAsType(source, R.id.lnrScanCode, "field 'lnrScanCode'", LinearLayout.class);
    target.rtlTrending = Utils.findRequiredViewAsType(source, R.id.rtlTrending, "field 'rtlTrending'", RelativeLayout.class);
    target.rtlRecentSearch = Utils.findRequiredViewAsType(source, R.id.rtlRecentSearch, "field 'rtlRecentSearch'", RelativeLayout.class);
    target.rvRecentSearch = Utils.findRequiredViewAsType(source, R.id.rvRecentSearch, "field 'rvRecentSearch'", RecyclerView.class);
    target.chipCloud = Utils.findRequiredViewAsType(source, R.id.chipCloud, "field 'chipCloud'", ChipCloud.class);
    target.tvClearRecentSearches = Utils.findRequiredViewAsType(source, R.id.tvClearRecentSearches, "field 'tvClearRecentSearches'", TextView.class);
  }

  @Override
  public void unbind() {
    GlobalSearchActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field keeps the activity from holding its view tree after unbinding. Any
    // of these fields read after this point is null until a new binding is made.
    target.viewPager = null;
    target.tabLayout = null;
    target.progressBar = null;
    target.ivback = null;
    target.ivCross = null;
    target.edtSearch = null;
    target.txt_error = null;
    target.relTab = null;
    target.tvScanCode = null;
    target.laySearchSuggestion = null;
    target.rvQuickSearch = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.lnrScanCode = null;
    target.rtlTrending = null;
    target.rtlRecentSearch = null;
    target.rvRecentSearch = null;
    target.chipCloud = null;
    target.tvClearRecentSearches = null;
  }
}
