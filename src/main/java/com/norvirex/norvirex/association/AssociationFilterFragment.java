/*
 * Lists the values of one filter category inside AssociationFilterActivity and lets the user check
 * them, narrow them with a search box, or clear them. onCreateView reads the tab position and
 * category from the arguments, asks the host activity for the matching list, and either builds a
 * FilterAdapter over it or shows the empty card. onActivityCreated then wires the search box,
 * which swaps the adapter's data between the full list and a filtered copy. Each check toggle, and
 * clearSelection, reports back through updateTabIndicator with this fragment's position, so the
 * host must be an AssociationFilterActivity, since every list and indicator call casts
 * getActivity() to it.
 */
package com.norvirex.norvirex.association;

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
 * Shows the selectable values of one association filter type, with a search box and an empty state.
 */
public class AssociationFilterFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.txt_filter_error)
    TextView txt_error;
    @BindView(R.id.filter_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgToolCross)
    ImageView imgClear;
    @BindView(R.id.relTop)
    RelativeLayout rtlSearch;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    /**
     * Null until onCreateView finds a non-empty list, which is why the search watcher and
     * clearSelection check it before use.
     */
    public FilterAdapter adapter;
    /**
     * Full, unfiltered values for this tab; replaced by the activity's list in onCreateView and
     * handed back to the adapter whenever the search is reset.
     */
    public ArrayList<FilterModel> filterList = new ArrayList<>();
    /**
     * Set from the host context in onAttach and cleared in onDetach.
     */
    public b applyFilterListener;
    /**
     * Tab index from the arguments, passed to updateTabIndicator so the activity marks the right
     * tab.
     */
    public int position;
    /**
     * Read from the "filterType" argument; it chooses which activity list onCreateView loads.
     */
    public j filterType;

    /**
     * The watcher is registered here because the views were already bound in onCreateView, which
     * runs before this callback.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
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
                // Searching starts at two trimmed characters; for example "ab" filters, while " a
                // " trims to "a" and restores the full list.
                if (edtSearch.getText().toString().trim().length() >= 2) {
                    //Filter list based on given filter text

                    if (adapter != null) {
                        // The trimmed text is matched, so spaces at either end of a query are
                        // ignored.
                        ArrayList<FilterModel> localFilterList = filterByName(edtSearch.getText().toString().trim());
                        adapter.setNewData(localFilterList);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    //Set main list to adapter to reset search
                    if (adapter != null) {
                        // Fewer than two characters shows the full list again.
                        adapter.setNewData(filterList);
                        adapter.notifyDataSetChanged();
                    }

                    // The clear icon looks enabled for one character and disabled for none; at two
                    // or more characters its image is left as it was.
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
        // If the host can't be cast, the failure is only logged and applyFilterListener stays
        // null.
        try {
            applyFilterListener = (b) context;
        } catch (ClassCastException exception) {
            e.c("TAG", "must implement ApplyFilter");
        }

    }


    @Override
    public void onClick(View v) {
        // Only the clear icon is handled; emptying the text fires the watcher, which restores the
        // full list and disables the icon.
        switch (v.getId()) {
            case R.id.imgToolCross:
                edtSearch.setText("");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);

        // Expects arguments holding "position" and "filterType"; missing arguments fail here, and
        // a null type fails at the switch, since switching on null throws NullPointerException.
        Bundle bundle = this.getArguments();
        position = bundle.getInt("position");

        filterType = (j) bundle.getSerializable("filterType");
        // Starts empty, so a type matched by no case below ends in the empty branch at the end,
        // which hides the search row but shows no empty card.
        filterList = new ArrayList<>();


        //Read the values from the association filter activity
        switch (filterType) {
            // Each case loads its list from the activity; an empty list hides the recycler and
            // shows the card with a case-specific message.
            case TOURNAMENT:
                filterList = ((AssociationFilterActivity) getActivity()).prioritizeTournamentFilters();

                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No tournament found");
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;

            // Unlike tournament, this case doesn't make the search row visible for a non-empty
            // list; the same holds for ball type, overs, win percentage and status.
            case YEARS:
                filterList = ((AssociationFilterActivity) getActivity()).prioritizeYearFiltersDescending();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No years found");
                }
                break;

            case GROUND:
                filterList = ((AssociationFilterActivity) getActivity()).prioritizeYearFilters();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No ground found");
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }

                break;

            case CATEGORY:
                filterList = ((AssociationFilterActivity) getActivity()).prioritizeCategoryFilters();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No category found");
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }

                break;

            case CHILD_ASSOCIATION:
                filterList = ((AssociationFilterActivity) getActivity()).prioritizeAssociationFilters();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No data found");
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;


            case BALL_TYPE:
                filterList = ((AssociationFilterActivity) getActivity()).prioritizeBallTypeFilters();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No data found");
                }
                break;

            case OVERS:
                filterList = ((AssociationFilterActivity) getActivity()).prioritizeOversFilters();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No data found");
                }
                break;

            case WIN_PER:
                filterList = ((AssociationFilterActivity) getActivity()).prioritizeWinPercentageFilters();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No data found");
                }
                break;

            case STATUS:
                filterList = ((AssociationFilterActivity) getActivity()).prioritizeStatusFilters();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No data found");
                }
                break;
        }


        // The adapter is built over filterList itself, so later searches swap its data between
        // this list and filtered copies of it.
        if (filterList.size() > 0) {
            showEmptyState(false, "");
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filterList, true, false);
            recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
            recyclerView.setIndexBarColor(getString(R.string.index_bar_color));

            // The index bar is hidden for short lists: 24 items hide it, while 25 or more keep the
            // bar settings made above.
            if (filterList.size() < 25) {
                recyclerView.setIndexBarVisibility(false);
            }

            //Setting the adapter to recyclerview
            recyclerView.setAdapter(adapter);

            // The listener's own position parameter shadows the field, so the tab index is read as
            // AssociationFilterFragment.this.position.
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Toggles the tapped row, then refreshes the tab indicator with the negated
                    // v.l2 result on the adapter's checked ids, the same call used once after
                    // setup.
                    AssociationFilterFragment.this.adapter.toggleItem(position);

                    //Set tab indicator
                    ((AssociationFilterActivity) getActivity()).updateTabIndicator(AssociationFilterFragment.this.position, (!v.l2(AssociationFilterFragment.this.adapter.getCheckedIds())));

                }
            });

            //Set tab indicator
            ((AssociationFilterActivity) getActivity()).updateTabIndicator(position, (!v.l2((adapter.getCheckedIds()))));
        } else {
            // With nothing to show, the search row is hidden and no adapter exists, so later
            // adapter checks skip their work.
            rtlSearch.setVisibility(View.GONE);
        }

        return view;
    }


    @Override
    public void onDetach() {
        // Drops the host reference set in onAttach.
        applyFilterListener = null;
        super.onDetach();
    }

    /**
     * Does nothing when onCreateView found no values, because no adapter was built.
     */
    public void clearSelection() {
        if (adapter != null) {
            // Unchecks every model in the full list, including those hidden by an active search,
            // then reports the tab as having no selection.
            for (int i = 0; i < filterList.size(); i++) {
                filterList.get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
            ((AssociationFilterActivity) getActivity()).updateTabIndicator(position, false);
        }

    }


    /**
     * Showing always uses the same image and hides the detail text, so only the title varies;
     * hiding toggles just the container.
     */
    public final void showEmptyState(boolean show, String message) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.tournament_match_empty_card);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
        }
    }


    /**
     * Returns a new list of the models whose names contain the text, ignoring case; for example
     * "CUP" matches "City Cup". The entries are the same objects held in filterList, not copies.
     */
    public final ArrayList<FilterModel> filterByName(String filter_name) {
        filter_name = filter_name.toLowerCase();
        ArrayList<FilterModel> temp = new ArrayList<>();
        for (FilterModel d : filterList) {
            if (d.getName().toLowerCase().contains(filter_name)) {
                temp.add(d);
            }
        }
        return temp;
    }


}
