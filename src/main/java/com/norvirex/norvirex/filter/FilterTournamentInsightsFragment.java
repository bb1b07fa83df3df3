/*
 * Shows one tab of a filter screen: a searchable, alphabet-indexed list of teams or grounds that
 * the user picks from. onCreateView reads the filter kind and tab position from the arguments and
 * takes the sorted list from the hosting FilterTournamentInsightsActivity. It then either shows an
 * empty card or builds a FilterAdapter over that list. The search watcher set up in
 * onActivityCreated swaps the adapter's data between filterItems and a name-matched subset. Item
 * clicks and clearSelection change the check state and tell the activity, through
 * updateTabIndicator, whether this tab should be marked.
 */
package com.norvirex.norvirex.filter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

public class FilterTournamentInsightsFragment extends Fragment implements View.OnClickListener {

    /**
     * Stays null when the tab's list is empty, which is why the search watcher and clearSelection
     * test it before use.
     */
    public FilterAdapter adapter;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;
    @BindView(R.id.txt_filter_error)
    TextView txt_error;
    @BindView(R.id.filter_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgToolCross)
    ImageView imgClear;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    public com.microsoft.clarity.b7.b applyFilterListener;
    /**
     * The full list for this tab: search narrows it and short queries restore it, so it is never
     * replaced by a filtered subset.
     */
    public ArrayList<FilterModel> filterItems = new ArrayList<>();
    public com.microsoft.clarity.p7.j filterType;
    /**
     * Tab index handed back to the activity so that the indicator it updates belongs to this tab.
     */
    public int filterPosition;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapter != null) {

                    // Queries shorter than two trimmed characters do not filter: for example 'a'
                    // restores the full list, while 'ab' keeps only names containing 'ab'.
                    if (edtSearch.getText().toString().trim().length() >= 2) {
                        // The trimmed text is passed, so spaces at either end of a query are
                        // ignored.
                        ArrayList<FilterModel> filterList = filterByName(edtSearch.getText().toString().trim());
                        adapter.setNewData(filterList);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.setNewData(filterItems);
                        adapter.notifyDataSetChanged();

                        // A one-character query sets the clear icon to enabled, and an empty
                        // trimmed query then switches it back to disabled; queries of two or more
                        // characters leave the icon as it was.
                        imgClear.setImageResource(R.drawable.ic_clear_enabled);

                        if (edtSearch.getText().toString().trim().length() == 0) {
                            imgClear.setImageResource(R.drawable.ic_clear_disabled);

                        }
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host context is cast when the fragment attaches; on a ClassCastException, e.c is
            // called and applyFilterListener stays null.
            applyFilterListener = (com.microsoft.clarity.b7.b) context;
        } catch (ClassCastException exception) {
            e.c("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgToolCross:
                // Setting empty text fires the search watcher, which restores the full list and
                // disables the clear icon.
                edtSearch.setText("");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_filter, container, false);
        // Binding has to come before any view field is used below, because those fields stay null
        // until then.
        ButterKnife.bind(this, root);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);
        Bundle bundle = getArguments();
        // The fragment expects an arguments bundle that holds a serializable 'filterType' and an
        // int 'position'.
        filterType = (com.microsoft.clarity.p7.j) bundle.getSerializable("filterType");
        filterPosition = bundle.getInt("position");
        filterItems = new ArrayList<>();
        // Only TEAMS and GROUND load items here; any other type leaves filterItems empty, so no
        // adapter is built for it.
        switch (filterType) {
            case TEAMS:
                filterItems = ((FilterTournamentInsightsActivity) getActivity()).getSortedTeams();
                if (filterItems.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyView(true, "No Teams found");
                }
                break;
            case GROUND:
                filterItems = ((FilterTournamentInsightsActivity) getActivity()).getSortedGrounds();
                if (filterItems.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyView(true, "No Grounds found");
                }
                break;
        }

        // This is a separate check rather than an else branch, so the list is shown for whichever
        // type produced items.
        if (filterItems.size() > 0) {
            showEmptyView(false, "");
            recyclerView.setVisibility(View.VISIBLE);
            // The boolean argument is true for every filter type except GROUND.
            adapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filterItems, !filterType.equals(com.microsoft.clarity.p7.j.GROUND),false);
            recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
            recyclerView.setIndexBarColor(getString(R.string.index_bar_color));

            // The letter index bar is hidden for short lists: 24 entries show no bar, while 25
            // keep it.
            if (filterItems.size() < 25) {
                recyclerView.setIndexBarVisibility(false);
            }
            recyclerView.setAdapter(adapter);

            if (filterType.equals(com.microsoft.clarity.p7.j.STATUS)) {
                selectCheckedItem();
            }

            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This reads the fragment's adapter field, not the callback parameter. When
                    // check marks are shown a click toggles one item, otherwise the clicked item
                    // becomes the only selection. Either way, the activity then gets the negated
                    // v.l2 result for the checked ids.
                    if (FilterTournamentInsightsFragment.this.adapter.showChecked) {
                        FilterTournamentInsightsFragment.this.adapter.toggleItem(position);
                    } else {
                        FilterTournamentInsightsFragment.this.adapter.selectOnly(position);
                    }
                    ((FilterTournamentInsightsActivity) getActivity()).updateTabIndicator(filterPosition, !v.l2(FilterTournamentInsightsFragment.this.adapter.getCheckedIds()));
                }
            });
            // Mark the tab when this filter already has a selection
            ((FilterTournamentInsightsActivity) getActivity()).updateTabIndicator(filterPosition, !v.l2(adapter.getCheckedIds()));
        }
        return root;
    }

    @Override
    public void onDetach() {
        // Dropped so that the fragment keeps no reference to the host after it detaches.
        applyFilterListener = null;
        super.onDetach();
    }

    public void clearSelection() {
        if (adapter != null) {
            // Unchecks every item in the full list, not just the rows a search is showing, then
            // resets selectedPosition to 0 and clears the tab mark without checking anything else.
            for (int i = 0; i < filterItems.size(); i++) {
                filterItems.get(i).setCheck(false);
            }
            adapter.selectedPosition = 0;
            adapter.notifyDataSetChanged();
            ((FilterTournamentInsightsActivity) getActivity()).updateTabIndicator(filterPosition, false);
        }
    }


    /**
     * With isShow false, msg is ignored. When shown, the detail line is hidden and a fixed
     * empty-card image is used, so msg is the only text visible.
     */
    public final void showEmptyView(boolean isShow, String msg) {
        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.tournament_match_empty_card);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Case-insensitive substring match over the full list that keeps list order; for example, 'ro'
     * matches both 'Royals' and 'Barons'. An empty query would match every item.
     */
    public final ArrayList<FilterModel> filterByName(String text) {

        String queryLowercase = text.toLowerCase();
        ArrayList<FilterModel> filterList = new ArrayList<>();

        for (FilterModel filterModel : filterItems) {
            if (filterModel.getName().toLowerCase().contains(queryLowercase)) {
                filterList.add(filterModel);
            }
        }
        return filterList;
    }

    public final void selectCheckedItem() {
        // Stops at the first checked item, so if several are pre-checked only the earliest becomes
        // the single selection.
        for (int j = 0; j < filterItems.size(); j++) {
            if (filterItems.get(j).isCheck()) {
                adapter.selectOnly(j);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
