/*
 * Shows one page of filter checkboxes inside MarketPlaceFilterActivity, which must host it and
 * supply the arguments `filterType` and `position`. onCreateView takes the activity's list for the
 * type and gives it to the adapter. Each toggle, and the first display, refresh the page's tab
 * mark through updateTab, and clearSelection lets the activity reset the page.
 */
package com.norvirex.norvirex.marketplace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.filter.FilterAdapter;
import com.norvirex.norvirex.model.FilterModel;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

/**
 * One filter page of MarketPlaceFilterActivity: the activity's list for this page's FilterType
 * (locations, cricket services, cricket products or the weekly report's filters), every item
 * checkable; a check is kept in the activity's list and lights the page's tab.
 */
public class MarketPlaceFilterFragment extends Fragment {
    public FilterAdapter adapter;
    public FilterType filterType;
    /**
     * This page's index, used to address its tab in the activity.
     */
    public int position;
    /**
     * Replaced in onCreateView by the list the activity's getter returns for the type; the empty
     * default is what an unmatched type leaves.
     */
    public ArrayList<FilterModel> items = new ArrayList<>();

    public enum FilterType {
        LOCATION, SERVICES, PRODUCTS, WEEKLYREPORT
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycleFilter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.findViewById(R.id.relTop).setVisibility(View.GONE);
        view.findViewById(R.id.txtNote).setVisibility(View.GONE);

        Bundle bundle = getArguments();
        // Missing arguments, or a host other than MarketPlaceFilterActivity, fail here with an
        // exception.
        filterType = (FilterType) bundle.getSerializable("filterType");
        position = bundle.getInt("position");
        MarketPlaceFilterActivity activity = (MarketPlaceFilterActivity) getActivity();
        switch (filterType) {
            case LOCATION:
                items = activity.getLocationFilters();
                break;
            case SERVICES:
                items = activity.getServiceFilters();
                break;
            case PRODUCTS:
                items = activity.getProductFilters();
                break;
            case WEEKLYREPORT:
                items = activity.getWeeklyReportFilters();
                break;
        }

        // An empty list leaves adapter null, hides the list and attaches no listener, so
        // clearSelection then does nothing.
        if (items.size() > 0) {
            adapter = new FilterAdapter(getActivity(), R.layout.raw_filter, items, true, false);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View itemView, int itemPosition) {
                    adapter.toggleItem(itemPosition);
                    updateTab();
                }
            });
            // Marks the tab at once for items that are already checked when the page opens.
            updateTab();
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        return view;
    }

    private void updateTab() {
        MarketPlaceFilterActivity activity = (MarketPlaceFilterActivity) getActivity();
        // getActivity is null once the fragment is detached; the weekly report page never touches
        // a tab.
        if (activity != null && filterType != FilterType.WEEKLYREPORT) {
            activity.updateTabIndicator(position, !v.l2(adapter.getCheckedIds()));
        }
    }

    /** Unchecks every item of this page and turns its tab's mark off. */
    public void clearSelection() {
        if (adapter != null) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setCheck(false);
            }
            // The checks were cleared without going through the adapter, so its checked count is
            // reset by hand to stay in step with the items.
            adapter.checkedCount = 0;
            adapter.notifyDataSetChanged();
            updateTab();
        }
    }
}
