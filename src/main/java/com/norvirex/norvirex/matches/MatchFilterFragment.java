/*
 * Shows one tab of the match filter screen: a list of FilterModel choices that can be searched and
 * fast-scrolled. onCreateView reads the filter type and tab position from the arguments, takes the
 * matching list from the host MatchFilterActivity and builds a FilterAdapter over it. After that,
 * each change in checked items is reported back through updateTabIndicator. Search text typed
 * later swaps the adapter's data for subsets built by onFilterList, while filterList keeps the
 * full list that clearSelection unchecks. The host must be a MatchFilterActivity, and the
 * arguments must carry "filterType" and "position".
 */
package com.norvirex.norvirex.matches;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.filter.FilterAdapter;
import com.norvirex.norvirex.model.FilterModel;
import com.microsoft.clarity.b7.b;
import com.microsoft.clarity.p7.j;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class MatchFilterFragment extends Fragment implements View.OnClickListener {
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
    @BindView(R.id.relTop)
    RelativeLayout rtlSearch;
    /**
     * Full, unfiltered list for this tab as returned by the host activity; search results are
     * subsets of it, and clearSelection resets check flags on it.
     */
    public ArrayList<FilterModel> filterList = new ArrayList<>();
    /**
     * Stays null when the tab's list is empty, because it is created only inside the non-empty
     * branch of onCreateView.
     */
    public FilterAdapter adapter;
    /**
     * Set in onAttach only if the host context implements b, and cleared in onDetach.
     */
    public b filterListener;
    public j filterType;
    /**
     * Tab index from the arguments, handed back to updateTabIndicator so the activity updates the
     * right tab.
     */
    public int position;

    /**
     * Finds the lowest index whose FilterModel is checked, calls selectOnly on it and stops.
     * Example: flags [false, true, true] lead to selectOnly(1). If no item is checked, nothing
     * changes. adapter must be non-null.
     */
    public final void selectFirstChecked() {
        for (int i = 0; i < filterList.size(); i++) {
            if (filterList.get(i).isCheck()) {
                adapter.selectOnly(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }


    public MatchFilterFragment() {
        // Required empty public constructor
    }

    /**
     * The index bar shows only when the adapter holds more than 40 rows: 41 shows it, 40 hides it.
     * This runs after each search narrows the data and is separate from the under-25 rule in
     * onCreateView.
     */
    public final void updateIndexBarVisibility() {
        if (adapter != null && adapter.getData().size() > 40) {
            recyclerView.setIndexBarVisibility(true);
        } else {
            recyclerView.setIndexBarVisibility(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The watcher is registered here, after onCreateView has bound edtSearch.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering starts at two non-blank characters, so "a" or " a " still show the
                // whole list. The trimmed text is what gets matched.
                if (edtSearch.getText().toString().trim().length() >= 2) {
                    // With an empty tab the adapter was never built, so typed text filters
                    // nothing.
                    if (adapter != null) {
                        ArrayList<FilterModel> mTeamsFilterList = onFilterList(edtSearch.getText().toString().trim());
                        adapter.setNewData(mTeamsFilterList);
                        adapter.notifyDataSetChanged();

                        updateIndexBarVisibility();
                    }

                } else {
                    // Below two trimmed characters the full list comes back. The clear icon shows
                    // as enabled for one character, and is switched to disabled when the trimmed
                    // text is empty, e.g. "" or "  ".
                    adapter.setNewData(filterList);
                    adapter.notifyDataSetChanged();
                    imgClear.setImageResource(R.drawable.ic_clear_enabled);
                    if (edtSearch.getText().toString().trim().length() == 0) {
                        imgClear.setImageResource(R.drawable.ic_clear_disabled);
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement b, the cast fails, the error is logged through e.c and
        // filterListener stays null.
        try {
            filterListener = (b) context;
        } catch (ClassCastException exception) {
            e.c("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public void onClick(View view) {
        // Emptying the text fires afterTextChanged, which restores the full list and shows the
        // disabled clear icon.
        if (view.getId() == R.id.imgToolCross) {
            edtSearch.setText("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        // Binding has to happen before any @BindView field below is touched.
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);
        // The arguments must hold "filterType" as a Serializable j and "position" as an int; the
        // switch below reads filterType.
        Bundle bundle = getArguments();
        filterType = (j) bundle.getSerializable("filterType");
        position = bundle.getInt("position");
        // The search bar starts hidden, and only a non-empty LOCATION list turns it on.
        rtlSearch.setVisibility(View.GONE);
        filterList = new ArrayList<>();

        // Each case takes the host's list for this filter type. When that list is empty, it hides
        // the list and shows an empty-state message naming what is missing.
        switch (filterType) {
            case LOCATION:
                filterList = ((MatchFilterActivity) getActivity()).getLocations();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No cities found");
                    rtlSearch.setVisibility(View.GONE);
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;
            case TOURNAMENT:
                filterList = ((MatchFilterActivity) getActivity()).getTournaments();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No tournament found");
                }
                break;
            case MATCH_TYPE:
                filterList = ((MatchFilterActivity) getActivity()).getMatchTypes();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No match inning found");
                }
                break;
            case BALL_TYPE:
                filterList = ((MatchFilterActivity) getActivity()).getBallTypes();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No ball type found");
                }
                break;
            case STATUS:
                filterList = ((MatchFilterActivity) getActivity()).getStatuses();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No match status found");
                }
                break;
            case TEAMS:
                filterList = ((MatchFilterActivity) getActivity()).getTeams();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No teams found");
                }
                break;
            case OTHERS:
                filterList = ((MatchFilterActivity) getActivity()).getOtherFilters();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No data found");
                }
                break;
            case CHILD_ASSOCIATION:
                filterList = ((MatchFilterActivity) getActivity()).getAssociations();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No data found");
                }
                break;
        }

        // Everything below needs at least one item, so adapter stays null for empty tabs.
        if (filterList.size() > 0) {
            showEmptyState(false, "");
            recyclerView.setVisibility(View.VISIBLE);
            // The fourth argument is false only for STATUS and true for every other type.
            adapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filterList, !filterType.equals(j.STATUS), false);
            recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
            recyclerView.setIndexBarColor(getString(R.string.index_bar_color));
            // Under 25 items the index bar is hidden; at 25 or more it is left as the view already
            // has it.
            if (filterList.size() < 25) {
                recyclerView.setIndexBarVisibility(false);
            }
            recyclerView.setAdapter(adapter);

            // For STATUS, any preset checks are narrowed to the first checked item.
            if (filterType.equals(j.STATUS)) {
                selectFirstChecked();
            }

            // Clicking a row toggles the item when the adapter's showChecked is set, and otherwise
            // keeps only the clicked item selected. The tab indicator then receives the negated
            // result of v.l2 on the checked ids.
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FilterAdapter filterAdapter = MatchFilterFragment.this.adapter;
                    if (filterAdapter.showChecked) {
                        filterAdapter.toggleItem(position);
                    } else {
                        filterAdapter.selectOnly(position);
                    }
                    ((MatchFilterActivity) getActivity()).updateTabIndicator(MatchFilterFragment.this.position, !v.l2(MatchFilterFragment.this.adapter.getCheckedIds()));
                }

                // The position indexes adapter.getData(), so after a search it points into the
                // filtered rows, not into filterList.
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    switch (view.getId()) {
                        case R.id.ivInfo:
                            // Passes the tapped row's note and the tapped view to v.V3.
                            v.V3(getActivity(), view, ((FilterModel) MatchFilterFragment.this.adapter.getData().get(position)).getNote(), null);
                            break;
                    }
                }
            });
            ((MatchFilterActivity) getActivity()).updateTabIndicator(position, !v.l2(adapter.getCheckedIds()));
        }
        return view;
    }


    @Override
    public void onDetach() {
        // Drops the host reference so the fragment holds nothing from it once detached.
        filterListener = null;
        super.onDetach();
    }

    /**
     * Unchecks every item of the full list, not only the rows a search shows, refreshes the list
     * and clears this tab's indicator. It does nothing while adapter is null.
     */
    public void clearSelection() {
        if (adapter != null) {
            for (int i = 0; i < filterList.size(); i++) {
                filterList.get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
            ((MatchFilterActivity) getActivity()).updateTabIndicator(position, false);
        }
    }

    /**
     * Show/hide empty state view
     *
     * @param isShow whether to show the empty state
     * @param msg    empty message
     */
    public final void showEmptyState(final boolean isShow, final String msg) {


        // When hidden, only the container changes. When shown, it uses a fixed image, puts msg in
        // the title and hides the detail text.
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
     * Case-insensitive substring match on getName that keeps filterList's order. For example,
     * "mum" keeps both "Mumbai" and "Navi Mumbai", and an empty text keeps every item.
     */
    public final ArrayList<FilterModel> onFilterList(String text) {
        String query = text.toLowerCase();
        final ArrayList<FilterModel> filteredModelList = new ArrayList<>();
        for (FilterModel model : filterList) {
            final String matchTypeList = model.getName().toLowerCase();
            if (matchTypeList.contains(query)) {
                filteredModelList.add(model);
            }
        }

        return filteredModelList;
    }
}
