/*
 * Shows one filter category's options in a searchable, fast-scroll list inside
 * LookingForFilterActivity, and keeps selection state on the shared FilterModel objects.
 * onCreateView reads the category and tab position from the arguments, takes the matching list
 * from the activity, and either shows an empty state or builds a FilterAdapter over it. Taps
 * toggle or single-select items and then call the activity's updateTabIndicator with a flag
 * computed from the adapter's checked ids. Search text narrows what the adapter shows without
 * changing items, and clearSelection resets every check flag and reports false for the tab.
 */
package com.norvirex.norvirex.lookingfor;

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
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

public class LookingForFilterFragment extends Fragment implements View.OnClickListener {
    /**
     * Created only when the category has at least one item and stays null otherwise, which
     * clearSelection, updateIndexBarVisibility and the search branch for two or more characters
     * guard against.
     */
    public FilterAdapter adapter;
    public FilterType filterType;


    @BindView(R.id.txtNote)
    TextView txtNote;

    @BindView(R.id.txt_filter_error)
    TextView txt_error;

    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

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

    public b applyFilterListener;
    /**
     * Tab position taken from the "position" argument and sent back to the activity with every
     * indicator update.
     */
    public int position;
    /**
     * Full unfiltered list from the activity; search results are built from it and its FilterModel
     * objects carry the check state that clearSelection resets.
     */
    public ArrayList<FilterModel> items = new ArrayList<>();

    public enum FilterType {
        TOURNAMENT, LOCATION, MATCH_TYPE, BALL_TYPE
    }

    /**
     * Gives the index of the first checked item, but only for MATCH_TYPE; other categories and
     * lists with nothing checked get -1. With items 2 and 4 checked it returns 2.
     */
    public final int getCheckedPosition(){
        if(filterType== FilterType.MATCH_TYPE){
            for(int i=0;i<items.size();i++){
                if(items.get(i).isCheck()){
                    return i;
                }
            }
        }
        return -1;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        imgClear.setOnClickListener(this);

        Bundle bundle = getArguments();
        // Arguments must hold "filterType" and "position"; a missing filterType leaves it null and
        // the switch below throws NullPointerException.
        filterType = (FilterType) bundle.getSerializable("filterType");
        position = bundle.getInt("position");
        // Note and search bar start hidden; only the LOCATION case with items shows the search bar
        // again.
        txtNote.setVisibility(View.GONE);
        rtlSearch.setVisibility(View.GONE);

        items = new ArrayList<>();

        switch (filterType) {
            case TOURNAMENT:
                items = ((LookingForFilterActivity) getActivity()).getTournamentFilters();

                if (items.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true,"No tournament found");
                }
                break;

            case LOCATION:
                items = ((LookingForFilterActivity) getActivity()).getLocationFilters();

                if (items.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true,"No cities found");
                    rtlSearch.setVisibility(View.GONE);
                }else{
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;

            case MATCH_TYPE:
                items = ((LookingForFilterActivity) getActivity()).getCardTypeFilters();

                if (items.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true,"No match inning found");
                }
                break;

            case BALL_TYPE:
                items = ((LookingForFilterActivity) getActivity()).getBallTypeFilters();

                if (items.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true,"No ball type found");
                }
                break;

        }

        // The fourth FilterAdapter argument is false only for MATCH_TYPE, and the tap handler
        // branches on adapter.showChecked between toggleItem and selectOnly.
        if (items.size() > 0) {
            showEmptyState(false,"");
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new FilterAdapter(getActivity(), R.layout.raw_filter, items, filterType != FilterType.MATCH_TYPE,false);
            // Seeds the adapter's single selection from the models, so a match type checked
            // earlier shows as selected; other categories get -1.
            adapter.selectedPosition = getCheckedPosition();
            recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
            recyclerView.setIndexBarColor(getString(R.string.index_bar_color));
            // you can set visibility of the letters in lists
            if (items.size()<25) {
                // At creation the index bar hides below 25 items, but updateIndexBarVisibility
                // uses more than 40 shown rows, so a 30-item list shows the bar at first and hides
                // it once search text resets the data.
                recyclerView.setIndexBarVisibility(false);
            }

            recyclerView.setAdapter(adapter);
            // After registering tap handling, the indicator is also set once right away from the
            // initial checked ids, so the tab reflects items checked before the fragment was
            // shown.
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener's position parameter shadows the field, so the fragment's
                    // adapter and tab position are reached through LookingForFilterFragment.this.
                    if (LookingForFilterFragment.this.adapter.showChecked) {
                        LookingForFilterFragment.this.adapter.toggleItem(position);
                    } else {
                        LookingForFilterFragment.this.adapter.selectOnly(position);
                    }

                    ((LookingForFilterActivity) getActivity()).updateTabIndicator(LookingForFilterFragment.this.position, !v.l2(LookingForFilterFragment.this.adapter.getCheckedIds()));
                }
            });
            ((LookingForFilterActivity) getActivity()).updateTabIndicator(position, !v.l2(adapter.getCheckedIds()));
        }


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered here, after onCreateView has bound edtSearch, so the field is set when the
        // listener is added.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Two or more trimmed characters filter the list; fewer restore the full items.
                // Typing "ab" filters, deleting back to "a" shows all rows with the enabled clear
                // icon, and empty text switches to the disabled icon.
                if (edtSearch.getText().toString().trim().length() >= 2) {
                    if (adapter != null) {
                        // filterByName returns a new list, so the adapter's data is replaced while
                        // items stays whole; the index bar is then recomputed from the new size.
                        adapter.setNewData(filterByName(edtSearch.getText().toString().trim()));
                        adapter.notifyDataSetChanged();
                        updateIndexBarVisibility();
                    }
                } else {
                    adapter.setNewData(items);
                    adapter.notifyDataSetChanged();
                    updateIndexBarVisibility();
                    imgClear.setImageResource(R.drawable.ic_clear_enabled);
                    if (edtSearch.getText().toString().trim().length() == 0) {
                        imgClear.setImageResource(R.drawable.ic_clear_disabled);
                    }
                }
            }
        });
    }


    /**
     * Case-insensitive substring match over the full items, keeping their order; the query "Ab"
     * matches a name "tab". Callers here pass only trimmed queries of two or more characters.
     */
    public final ArrayList<FilterModel> filterByName(String query) {
        query = query.toLowerCase();
        ArrayList<FilterModel> tmpItems = new ArrayList<>();
        for (FilterModel item : items) {
            final String text = item.getName().toLowerCase();
            if (text.contains(query)) {
                tmpItems.add(item);
            }
        }
        return tmpItems;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host can't be cast, the failure is logged and the field stays null.
            applyFilterListener = (b) context;
        } catch (ClassCastException cce) {
            e.c("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public void onDetach() {
        // Drops the host reference so the detached fragment no longer holds the activity.
        applyFilterListener = null;
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgToolCross:
                // Emptying the text runs afterTextChanged, which restores the full list and sets
                // the disabled clear icon.
                edtSearch.setText("");
                break;

        }
    }

    /**
     * Does nothing for an empty category, since no adapter exists; otherwise unchecks every item
     * in the full list, not only the rows shown by a search.
     */
    public void clearSelection() {
        if (adapter != null) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setCheck(false);
            }
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
            ((LookingForFilterActivity) getActivity()).updateTabIndicator(position, false);
        }
    }

    public final void updateIndexBarVisibility() {
        // Visible only when more than 40 rows are shown; exactly 40 hides it.
        if (adapter != null && adapter.getData().size() > 40) {
            recyclerView.setIndexBarVisibility(true);
        } else {
            recyclerView.setIndexBarVisibility(false);
        }

    }

    /**
     * false only hides the container; true shows it with a fixed image, the message as title and
     * the detail line hidden.
     */
    public final void showEmptyState(boolean isVisible, String emptyMessage) {
        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.tournament_match_empty_card);
            tvTitle.setText(emptyMessage);
            tvDetail.setVisibility(View.GONE);
        }
    }
}
