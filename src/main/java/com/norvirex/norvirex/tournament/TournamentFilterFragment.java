/*
 * Shows one tab of the tournament filter screen as a checkable list. The tab is chosen by the
 * "position" argument and by the host activity's "extra_is_show_status" extra. onCreateView takes
 * the matching list from the host TournamentFilterActivity. An empty list shows an empty state;
 * otherwise it builds a FilterAdapter with an alphabet index bar, and each row tap toggles the
 * item and refreshes the host's tab highlight. onActivityCreated wires the search box, which
 * switches the adapter between filterList and a name-filtered subset. The host must be a
 * TournamentFilterActivity, or the casts throw ClassCastException.
 */
package com.norvirex.norvirex.tournament;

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

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

public class TournamentFilterFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.imgToolCross)
    ImageView imgClear;

    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;

    @BindView(R.id.txt_filter_error)
    TextView txt_error;

    @BindView(R.id.filter_progressBar)
    ProgressBar progressBar;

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
     * The full, unfiltered items for this tab. Search results are built from it, and the adapter
     * is reset to it whenever the trimmed query is shorter than two characters.
     */
    public ArrayList<FilterModel> filterList = new ArrayList<FilterModel>();

    /**
     * Stays null when the tab's list is empty, because onCreateView builds it only for a non-empty
     * list. updateIndexBarVisibility, the search watcher and clearSelection all check for null
     * first.
     */
    public FilterAdapter adapter;
    /**
     * Set in onAttach by casting the context. It stays null if the context is not of that type,
     * and onDetach clears it.
     */
    public com.microsoft.clarity.b7.b applyFilterListener;

    /**
     * Tab index read from the "position" argument. Which list tabs 0 and 1 show depends on
     * showStatus.
     */
    public int position;
    /**
     * True: tab 0 is Status and tab 1 is Location. False: tab 0 is Location and tab 1 is Ball
     * type. Tabs 2 and 3 always show Ball type and Category.
     */
    public boolean showStatus = true;

    /**
     * Updates fast-scroller visibility based on list size.
     */
    public final void updateIndexBarVisibility() {
        // The cutoff here is 40 items: a search leaving 41 results shows the bar, and one leaving
        // 40 hides it.
        if (adapter != null && adapter.getData().size() > 40) {
            recyclerView.setIndexBarVisibility(true);
        } else {
            recyclerView.setIndexBarVisibility(false);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_filter, container, false);

        // Must run before any bound view field below is used; until then those fields are null.
        ButterKnife.bind(this, v);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        imgClear.setOnClickListener(this);

        // Search bar is shown only for location lists
        rtlSearch.setVisibility(View.GONE);

        // getInt returns 0 when "position" is missing, which selects the first tab.
        position = getArguments().getInt("position");

        // Determine if status should be shown based on activity intent extras
        if(getActivity() != null && getActivity().getIntent().hasExtra("extra_is_show_status")){
            // Read only when the extra exists, so showStatus otherwise keeps its field default of
            // true.
            showStatus=getActivity().getIntent().getExtras().getBoolean("extra_is_show_status", true);
        }

        filterList = new ArrayList<>();

        // when showStatus=true, first tab shows Status
        // when showStatus=false, first tab shows Location
        if(position == 0){
            // First tab (position 0)
            if(showStatus) {
                // Show Status filter options
                filterList = ((TournamentFilterActivity)getActivity()).getStatusItems();
                
            } else { // Show Location filter options
                // A location list gets the search bar only when it has items. An empty one hides
                // the recycler and shows "No cities found".
                filterList = ((TournamentFilterActivity)getActivity()).getSortedLocationItems();
                if(filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true,"No cities found");
                    rtlSearch.setVisibility(View.GONE);
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
            }

        }else if(position == 1){
            if(showStatus) {
                filterList = ((TournamentFilterActivity)getActivity()).getSortedLocationItems();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true,"No cities found");
                    rtlSearch.setVisibility(View.GONE);
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
            } else {
                // With the status tab hidden, each list moves up one tab, so tab 1 shows ball
                // types. Ball type and category lists never show the search bar.
                filterList = ((TournamentFilterActivity)getActivity()).getBallTypeItems();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true,"No ball type found");
                }
            }
        }else if(position == 2){
            filterList = ((TournamentFilterActivity)getActivity()).getBallTypeItems();
            if(filterList.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                showEmptyState(true,"No ball type found");
            }
        }else if(position == 3){
            // Positions outside 0 to 3 leave filterList empty, so no adapter is built.
            filterList = ((TournamentFilterActivity)getActivity()).getCategoryItems();
            if(filterList.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                showEmptyState(true,"No Category type found");
            }
        }

        // Runs for every tab; a non-empty list hides the empty view and builds the adapter on
        // filterList.
        if(filterList.size() > 0) {
            showEmptyState(false, "");
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new FilterAdapter(getActivity(), R.layout.raw_filter,filterList, true, false);
            // Index bar colours are read from string resources and passed as strings.
            recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
            recyclerView.setIndexBarColor(getString(R.string.index_bar_color));
            
            // Hide fast-scroller for short lists
            if(filterList.size() < 25){
                // Below 25 items the bar is hidden. From 25 items up, the recycler's current
                // setting is left as it is.
                recyclerView.setIndexBarVisibility(false);
            }
            recyclerView.setAdapter(adapter);

            // Taps are caught by a touch listener on the recycler. Its position is the row in the
            // adapter's current data, which may be a search subset.
            this.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The fragment's adapter and position fields are reached through
                    // TournamentFilterFragment.this, because the callback's parameters have the
                    // same names and hide them.
                    TournamentFilterFragment.this.adapter.toggleItem(position);
                    ((TournamentFilterActivity)getActivity()).setTabHighlight(TournamentFilterFragment.this.position, !com.microsoft.clarity.z6.v.l2(TournamentFilterFragment.this.adapter.getCheckedIds()));
                }
            });

            ((TournamentFilterActivity)getActivity()).setTabHighlight(position, !com.microsoft.clarity.z6.v.l2(adapter.getCheckedIds()));
        }

        return v;

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The watcher runs after every change, including the empty text that the clear button sets
        // in onClick.
        edtSearch.addTextChangedListener(new TextWatcher() {
                                             @Override
                                             public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                             }

                                             @Override
                                             public void onTextChanged(CharSequence s, int start, int before, int count) {

                                             }

                                             @Override
                                             public void afterTextChanged(Editable s) {

                                                 // The threshold counts trimmed text, and
                                                 // filterByName gets the trimmed text. So "a " shows
                                                 // the full list, and " ab" searches for "ab".
                                                 if (edtSearch.getText().toString().trim().length() >= 2) { // filter when length is min.2

                                                     // Tabs with an empty list have no adapter, so typing
                                                     // there changes nothing.
                                                     if(adapter != null) {
                                                         ArrayList<FilterModel> results = filterByName(edtSearch.getText().toString().trim());
                                                         // Example: typing "ab" keeps only the items whose
                                                         // names contain "ab" in any letter case.
                                                         adapter.setNewData(results);
                                                         adapter.notifyDataSetChanged();
                                                         // Re-checks the index bar against the 40-item cutoff
                                                         // for the new result size.
                                                         updateIndexBarVisibility();
                                                     }
                                                 } else { // search string less than 2 then show full list
                                                     if(adapter != null) {
                                                         adapter.setNewData(filterList);
                                                         adapter.notifyDataSetChanged();
                                                         // Example: "a" leaves the clear icon enabled, while
                                                         // "" or " " trims to length 0 and disables it.
                                                         // Queries of two or more characters leave the icon
                                                         // unchanged.
                                                         imgClear.setImageResource(R.drawable.ic_clear_enabled);
                                                         if(edtSearch.getText().toString().trim().length() == 0) {
                                                             imgClear.setImageResource(R.drawable.ic_clear_disabled);
                                                         }
                                                     }
                                                 }
                                             }
                                         }
        );
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A context of another type only logs a message, leaving applyFilterListener null.
            applyFilterListener = (com.microsoft.clarity.b7.b) context;
        } catch (ClassCastException e) {
            com.microsoft.clarity.xl.e.c("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public void onDetach() {
        // Cleared before super so the fragment keeps no reference to the activity it is leaving.
        applyFilterListener = null;
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imgToolCross:
                // Clearing the text fires the watcher, which restores the full list and disables
                // the clear icon.
                edtSearch.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Unchecks every item in filterList, including items hidden by the current search, then
     * redraws and turns off this tab's highlight. Does nothing on a tab with no adapter.
     */
    public void clearSelection(){
        if (adapter != null) {
            for (int i= 0;i < filterList.size(); i++)
                filterList.get(i).setCheck(false);
            adapter.notifyDataSetChanged();
            ((TournamentFilterActivity)getActivity()).setTabHighlight(position, false);
        }
    }

    /**
     * With isShow false this only hides the container. With true it shows the fixed image and the
     * given title, and hides the detail line.
     */
    public final void showEmptyState(boolean isShow, String emptyTitle) {

        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
            return;
        }

        viewEmpty.setVisibility(View.VISIBLE);
        ivImage.setVisibility(View.VISIBLE);
        ivImage.setImageResource(R.drawable.tournament_match_empty_card);
        tvTitle.setText(emptyTitle);
        tvDetail.setVisibility(View.GONE);
    }


    /**
     * Case-insensitive substring match over the whole filterList, keeping its order. The result
     * holds the same FilterModel objects, so checking a result also checks it in filterList.
     */
    public final ArrayList<FilterModel> filterByName(String term){
        term = term.toLowerCase();
        final ArrayList<FilterModel> filterModels = new ArrayList<>();
        for (FilterModel item: this.filterList) {
            if(item.getName().toLowerCase().contains(term))
                filterModels.add(item);
        }
        return filterModels;
    }
}
