package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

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
import com.microsoft.clarity.z6.v;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

/**
 * This fragment will handle view of filter type.
 */
public class TournamentDetailsFilterFragment extends Fragment implements View.OnClickListener {
    /**
     * These fields are set when onCreateView binds fragment_filter. Each id must exist in that
     * layout or the binding throws, and the fields are null until then.
     */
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

    /**
     * Stays null until setFilterData gets a non-empty list. The search watcher and uncheckAll do
     * nothing while it is null.
     */
    public FilterAdapter adapter;
    /**
     * setFilterData stores the caller's list itself, not a copy, so check changes made here show
     * up in the caller's list too.
     */
    public ArrayList<FilterModel> allItems = new ArrayList<>();
    /**
     * Set from the host in onAttach and cleared in onDetach. It stays null if the host does not
     * implement the listener type.
     */
    public com.microsoft.clarity.b7.b filterListener;
    /**
     * Index of the tab this fragment fills, as passed to setFilterData. uncheckAll uses it to turn
     * off that tab's icon.
     */
    public int tabIndex;
    private OnItemClickListener itemClickListener;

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
                // Filtering starts at two non-blank characters: "mu" filters, "m" shows the full
                // list. The trimmed text is matched, so surrounding spaces are ignored.
                if (edtSearch.getText().toString().trim().length() >= 2) {
                    if (adapter != null) {
                        ArrayList<FilterModel> list = filterByName(edtSearch.getText().toString().trim());

                        adapter.setNewData(list);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (adapter != null) {
                        // With fewer than two characters, the full list comes back.
                        adapter.setNewData(allItems);
                        adapter.notifyDataSetChanged();
                        // The clear icon is enabled for one character and disabled only when the
                        // trimmed text is empty. It changes only in this branch and only when an
                        // adapter exists, so at two or more characters it keeps its last state.
                        imgClear.setImageResource(R.drawable.ic_clear_enabled);
                        if (edtSearch.getText().toString().trim().length() == 0) {
                            imgClear.setImageResource(R.drawable.ic_clear_disabled);
                        }
                    }
                }
            }
        });
    }

    /**
     * Called when a fragment is first attached to its context.
     * {@link #onCreate(Bundle)} will be called after this.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement the listener type. Otherwise the cast fails, the error is
            // logged and filterListener stays null.
            filterListener = (com.microsoft.clarity.b7.b) context;
        } catch (ClassCastException e) {
            Log.e("TAG", "must implement ApplyFilter");
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgToolCross) {
            // Clearing the text fires the watcher, which restores the full list and disables the
            // clear icon, provided an adapter exists.
            edtSearch.setText("");

        }
    }

    /**
     * Inflates the filter layout, binds its views and sets up the list.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          The parent view the fragment's UI is attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        // Binding must come before any use of the view fields below.
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);
        return view;
    }

    /**
     * Called when the fragment is no longer attached to its activity.  This
     * is called after {@link #onDestroy()}.
     */
    @Override
    public void onDetach() {
        // Dropping the reference keeps the detached fragment from holding on to its host.
        filterListener = null;
        super.onDetach();
    }

    /**
     * Clears every check in allItems and turns off this tab's icon. Does nothing before
     * setFilterData has built an adapter. The host activity must be a
     * TournamentDetailsFilterActivity, or the cast throws.
     */
    public void uncheckAll() {
        if (adapter != null) {
            for (int i = 0; i < allItems.size(); i++) {
                allItems.get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
            ((TournamentDetailsFilterActivity) getActivity()).setTabIconActive(tabIndex, false);
        }
    }

    /**
     * Clears the search box, which brings the full list back into the adapter (see the search
     * box's watcher), so the host reads every item with its check.
     */
    public void resetFilter() {
        edtSearch.setText("");
    }

    /**
     * With show true, displays the empty card, using message as the title and hiding the detail
     * text. With show false, only hides the empty view.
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
     * Returns the items whose name contains the given text, ignoring case.
     */
    public final ArrayList<FilterModel> filterByName(String filterData) {
        // Both sides are lowercased so the match ignores case. An empty filter matches every item.
        filterData = filterData.toLowerCase();
        ArrayList<FilterModel> tempFilterModels = new ArrayList<>();
        for (FilterModel filterModel : allItems) {
            if (filterModel.getName().toLowerCase().contains(filterData)) {
                tempFilterModels.add(filterModel);
            }
        }

        // Returns a new list and leaves allItems unchanged.
        return tempFilterModels;
    }

    /**
     * Loads the items for the tab at rvPosition. It is ignored while the fragment is not added,
     * because the view fields and getString need an attached fragment.
     */
    public void setFilterData(final ArrayList<FilterModel> items, final int rvPosition) {
        if (!isAdded()) {
            return;
        }

        allItems = items;
        tabIndex = rvPosition;
        if (items.size() > 0) {
            showEmptyState(false, "");
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new FilterAdapter(getActivity(), R.layout.raw_filter, items, true, false);
            recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
            recyclerView.setIndexBarColor(getString(R.string.index_bar_color));
            // The index bar is hidden below 25 items: 24 items show no bar, 25 keep it.
            if (items.size() < 25) {
                recyclerView.setIndexBarVisibility(false);
            }

            recyclerView.setAdapter(adapter);
            // Each tap toggles the item, then recomputes the tab icon from the adapter's checked
            // ids.
            if (itemClickListener != null) {
                recyclerView.removeOnItemTouchListener(itemClickListener);
            }
            itemClickListener = new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Qualified with the outer class because the listener's adapter parameter
                    // shadows the field.
                    TournamentDetailsFilterFragment.this.adapter.toggleItem(position);
                    ((TournamentDetailsFilterActivity) getActivity()).setTabIconActive(rvPosition, !v.l2(TournamentDetailsFilterFragment.this.adapter.getCheckedIds()));
                }
            };
            recyclerView.addOnItemTouchListener(itemClickListener);
            ((TournamentDetailsFilterActivity) getActivity()).setTabIconActive(rvPosition, !v.l2(adapter.getCheckedIds()));
        } else {
            // For an empty list the index bar is hidden, and the empty card appears only for tab
            // 0.
            recyclerView.setIndexBarVisibility(false);
            adapter = null;
            recyclerView.setAdapter(null);
            if(rvPosition == 0){
                showEmptyState(true, getString(R.string.teams_blank_stat));
            }
        }


    }
}
