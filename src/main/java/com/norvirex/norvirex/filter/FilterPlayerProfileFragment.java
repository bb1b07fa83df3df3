package com.norvirex.norvirex.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.microsoft.clarity.p7.j;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import java.util.ArrayList;

/**
 * One tab of a player's profile filter (FilterPlayerProfileActivity): the options of one kind
 * (arguments "filterType" and the tab "position"), taken from the host's lists, checked by tapping.
 * The host reads the checked options from the adapter's data; {@link #resetSelection} puts the whole
 * list of options back in the adapter first.
 */
public class FilterPlayerProfileFragment extends Fragment {
    public FilterAdapter adapter;
    public ArrayList<FilterModel> filterList = new ArrayList<>();
    public j filterType;
    public int position;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_common_list, container, false);
        if (getArguments() != null) {
            filterType = (j) getArguments().getSerializable("filterType");
            position = getArguments().getInt("position", 0);
        }
        filterList = optionsOf(filterType);
        RecyclerView recyclerView = view.findViewById(R.id.rvFilterItems);
        TextView tvEmpty = view.findViewById(R.id.tvFilterEmpty);
        tvEmpty.setVisibility(filterList.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filterList, true, false);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                FilterPlayerProfileFragment.this.adapter.toggleItem(position);
                markTab();
            }
        });
        // the tab is marked for the picks the page opens with
        view.post(this::markTab);
        return view;
    }

    /** Marks this page's tab on the host while any of its options is checked. */
    private void markTab() {
        if (isAdded() && getActivity() instanceof FilterPlayerProfileActivity) {
            ((FilterPlayerProfileActivity) getActivity()).setTabIcon(position, !adapter.getCheckedIds().isEmpty());
        }
    }

    /** The host's options of this tab's kind; none when the host is another screen. */
    private ArrayList<FilterModel> optionsOf(j type) {
        if (!(getActivity() instanceof FilterPlayerProfileActivity) || type == null) {
            return new ArrayList<>();
        }
        FilterPlayerProfileActivity host = (FilterPlayerProfileActivity) getActivity();
        switch (type) {
            case INNINGS:
                return host.getMatchInnings();
            case BALL_TYPE:
                return host.getBallTypes();
            case OVERS:
                return host.getOvers();
            case YEARS:
                return host.getYears();
            case TOURNAMENT:
                return host.getTournaments();
            case TEAMS:
                return host.getTeams();
            case TOURNAMENT_CATEGORY:
                return host.getTournamentCategories();
            case GROUND:
                return host.getGrounds();
            case OPPONENT_TEAM:
                return host.getOpponentTeams();
            case OTHERS:
                return host.getOthers();
            case ASSOCIATIONS:
                return host.getAssociations();
            case MATCH_CATEGORY:
                return host.getMatchCategories();
            default:
                return new ArrayList<>();
        }
    }

    /** Puts the whole list of options back in the adapter (with their checks). */
    public void resetSelection() {
        if (adapter != null && adapter.getData() != filterList) {
            adapter.setNewData(filterList);
        }
    }
}
