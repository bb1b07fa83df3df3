/*
 * Shows one pager page of selectable filter items and keeps the hosting FilterPlayerTeamActivity's
 * tab indicator in step with the page's selection. The screen builds each page through newInstance
 * with a list of models, and onCreateView reads the page position from the arguments. For a
 * rebuilt page, onCreateView borrows the list of the page that the pager's adapter holds at that
 * position; onViewCreated then builds the list UI through setupFilterList. The search box wired in
 * onActivityCreated swaps the adapter's data for case-insensitive matches, and the clear icon
 * empties it. Item taps and clearSelection change flags on the shared models and report to the
 * activity whether this page still has checked ids.
 */
package com.norvirex.norvirex.filter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.microsoft.clarity.databinding.FilterListBinding;
import com.microsoft.clarity.b7.b;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.w8.g1;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * This fragment shows the list of filter and provide option to filter the list.
 */
public final class FilterListFragment extends Fragment implements View.OnClickListener {

    /**
     * Single shared factory; the static newInstance below only forwards to it.
     */
    public static final Companion Companion = new Companion();

    /**
     * Filter items shown by this fragment.
     */
    public ArrayList<FilterModel> filterList = new ArrayList<>();

    /**
     * Position of the pager item.
     */
    public int position;

    /**
     * Listener that will be notified when filter applied.
     */
    public b applyFilterListener;

    /**
     * View binding for this fragment.
     */
    public FilterListBinding binding;

    /**
     * List adapter.
     */
    public FilterAdapter mFilterAdapter;


    /**
     * Kept without arguments so the system can recreate the fragment; its list is supplied
     * afterwards through setFilterList or takeListOf.
     */
    public FilterListFragment() {
        // Required empty public constructor
    }

    public static FilterListFragment newInstance(ArrayList<FilterModel> filteredData) {
        return Companion.newInstance(filteredData);
    }

    public static final class Companion {

        /**
         * This method will create new instance of this fragments to show filtered list.
         *
         * @param filteredData Data to be show.
         * @return Instance of this
         */
        public final FilterListFragment newInstance(ArrayList<FilterModel> filteredData) {
            // The page index is not set here; onCreateView reads it from the "position" argument,
            // so the caller must attach an arguments bundle holding it before the fragment is
            // shown.
            FilterListFragment fragment = new FilterListFragment();
            // The list is stored by reference, so selection flags set by the adapter on these
            // models are visible to the caller's list. Nothing here saves it into arguments, so a
            // recreated fragment takes the list of the page its screen adds in its place.
            fragment.setFilterList(filteredData);
            return fragment;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // Inflated without attaching to the container; the pager adds the returned root itself.
        binding = FilterListBinding.inflate(inflater, container, false);

        Bundle arguments = getArguments();
        // This index selects the matching page in takeListOf and tags every updateTabIndicator
        // call from this fragment.
        position = arguments.getInt("position");
        // a rebuilt page has no list: it takes its screen's, now or once the screen's pages come
        ViewPager pager = container instanceof ViewPager ? (ViewPager) container : null;
        if (pager != null && pager.getAdapter() != null) {
            takeListOf(pager.getAdapter());
        } else if (pager != null) {
            // The listener stays registered, so takeListOf runs again on every later adapter swap,
            // not only the first one.
            pager.addOnAdapterChangeListener((viewPager, oldPages, pages) -> takeListOf(pages));
        }


        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rvFilterList = null;
        if (binding != null) {
            rvFilterList = binding.recyclerView;
        }
        if (rvFilterList != null) {
            // The layout manager is set before setupFilterList attaches the adapter.
            rvFilterList.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // Clicks reach onClick, which clears the search text.
        binding.imgToolCross.setOnClickListener(this);
        setupFilterList();
    }

    /**
     * Rebuilds the list UI from whatever filterList currently holds. An empty list hides the
     * recycler and shows the empty view; otherwise a new adapter is created, the index bar is
     * styled and the click listener is attached. It also schedules, one second later, a
     * tab-indicator refresh that is skipped if the fragment has been detached by then. takeListOf
     * calls this again when it swaps in another page's list after the view exists.
     */
    public void setupFilterList() {
        if (filterList.size() == 0) {
            if (binding != null) {
                View v = binding.recyclerView;
                if (v != null) {
                    v.setVisibility(View.GONE);
                }
            }

            showEmptyView(true, "No filter data found");
        } else {
            showEmptyView(false, "");
            if (binding != null) {
                View v = binding.recyclerView;
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                }
            }
            // The adapter gets filterList itself, so setNewData(filterList) in the search handler
            // restores the full list, and clearSelection's loop reaches the same models the
            // adapter shows.
            mFilterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filterList,
                    true,
                    false);

            if (binding != null) {
                IndexFastScrollRecyclerView v = binding.recyclerView;
                if (v != null) {
                    v.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
                }
            }
            if (binding != null) {
                IndexFastScrollRecyclerView v = binding.recyclerView;
                if (v != null) {
                    v.setIndexBarHighLightTextVisibility(true);
                }
            }

            if (binding != null) {
                IndexFastScrollRecyclerView v = binding.recyclerView;
                if (v != null) {
                    v.setIndexBarTextColor(getString(R.string.bar_text_color));
                }
            }

            if (binding != null) {
                IndexFastScrollRecyclerView v = binding.recyclerView;
                if (v != null) {
                    v.setIndexBarColor(getString(R.string.index_bar_color));
                }
            }
            // Short lists hide the index bar: 24 items hide it, while 25 or more keep it shown.
            if (filterList.size() < 25) {
                if (binding != null) {
                    IndexFastScrollRecyclerView v = binding.recyclerView;
                    if (v != null) {
                        v.setIndexBarVisibility(false);
                    }
                }
            }
            if (binding != null) {
                IndexFastScrollRecyclerView v = binding.recyclerView;
                if (v != null) {
                    v.setAdapter(mFilterAdapter);
                }
            }
            if (binding != null) {
                RecyclerView v = binding.recyclerView;
                if (v != null) {
                    // The click parameter position shadows the field, so the tab index is read as
                    // FilterListFragment.this.position; the indicator is on when the adapter's
                    // checked-id string is not empty.
                    v.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view,
                                int position) {
                            getAdapter().toggleItem(position);
                            ((FilterPlayerTeamActivity) FilterListFragment.this.getActivity()).updateTabIndicator(
                                    FilterListFragment.this.position,
                                    !AppUtils.isEmptyString(getAdapter().getCheckedIds()));
                        }
                    });
                }
            }
            // update the tab indicator after a short delay
            new Handler().postDelayed(() -> {
                // set tab indicator in current fragment
                if (isAdded() && getActivity() != null) {
                    ((FilterPlayerTeamActivity) getActivity()).updateTabIndicator(position,
                            !AppUtils.isEmptyString(mFilterAdapter.getCheckedIds()));
                }
            }, 1000);
        }

    }

    /**
     * Shows the list of the page that the screen has added at this page's position.
     */
    public void takeListOf(PagerAdapter pages) {
        // A page is found only when the adapter is a g1 and this position is inside z(); for
        // example, position 3 with three entries gives null and the method returns.
        Fragment page = pages instanceof g1 && position < ((g1) pages).z().size() ? ((g1) pages).z().get(position) : null;
        // Copying from this very fragment would change nothing, so it is skipped too.
        if (!(page instanceof FilterListFragment) || page == this) {
            return;
        }
        // The list is shared by reference with the other page, so selection flags set on either
        // are seen by both.
        filterList = ((FilterListFragment) page).filterList;
        // Without a view yet, onViewCreated will build the UI from the new list later.
        if (getView() != null) {
            setupFilterList();
        }
    }

    public ArrayList<FilterModel> getFilterList() {
        return filterList;
    }

    /**
     * Only the reference changes; once an adapter exists it keeps showing the old list until
     * setupFilterList runs again.
     */
    public void setFilterList(@NonNull ArrayList<FilterModel> mFilterList) {
        this.filterList = mFilterList;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (binding != null) {
            TextView v = binding.edtSearch;
            if (v != null) {
                // Attached here because this callback comes after the view and binding exist.
                v.addTextChangedListener(new TextWatcher() {

                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    public void afterTextChanged(Editable editable) {
                        // Typing does nothing while no adapter exists, as on an empty list.
                        if (mFilterAdapter != null) {
                            // The threshold counts trimmed characters: " a " trims to one
                            // character and restores the full list, while "ab" filters.
                            // filterByQuery gets the untrimmed text, so surrounding spaces take
                            // part in matching.
                            if (String.valueOf(
                                    binding != null ? binding.edtSearch.getText() : null).trim().length() >= 2) {
                                mFilterAdapter.setNewData(filterByQuery(
                                        String.valueOf(binding != null ? binding.edtSearch.getText() : null)));
                                mFilterAdapter.notifyDataSetChanged();
                            } else {
                                mFilterAdapter.setNewData(filterList);
                                mFilterAdapter.notifyDataSetChanged();
                                // The icon becomes enabled and switches to disabled only for empty
                                // trimmed text, so one non-blank character leaves it enabled.
                                binding.imgToolCross.setImageResource(R.drawable.ic_clear_enabled);

                                if (String.valueOf(binding != null ? binding.edtSearch.getText() : null).trim().length()
                                        == 0) {
                                    binding.imgToolCross.setImageResource(R.drawable.ic_clear_disabled);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Matches names containing the query, after lowercasing both with the default locale. It
     * returns a new list holding the same model objects, and an empty query matches every item.
     */
    public ArrayList<FilterModel> filterByQuery(String query) {
        String locale = query.toLowerCase(Locale.getDefault());
        final ArrayList<FilterModel> filterdNames = new ArrayList<FilterModel>();
        for (final FilterModel model : filterList) {
            final String text = model.getName();
            String locale2 = text.toLowerCase(Locale.getDefault());
            if (locale2.contains(locale)) {
                filterdNames.add(model);
            }
        }
        return filterdNames;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // If the context cannot be cast, the error is only logged and the listener stays null.
            applyFilterListener = (b) context;
        } catch (ClassCastException e) {
            AppLogger.error("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public void onClick(View view) {
        // Setting empty text fires afterTextChanged, which restores the full list and shows the
        // disabled clear icon.
        switch (view.getId()) {
            case R.id.imgToolCross:
                if (binding != null) {
                    TextView v = binding.edtSearch;
                    if (v != null) {
                        v.setText("");
                    }
                }
                break;
            default:
                break;
        }
    }

    public FilterAdapter getAdapter() {
        return mFilterAdapter;
    }

    @Override
    public void onDetach() {
        // Dropped so the fragment does not hold the activity after detaching.
        applyFilterListener = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view, which is why view access elsewhere checks for
        // null; mFilterAdapter and filterList outlive it.
        binding = null;
    }

    /**
     * Resets every model in filterList, including ones hidden by a search, and zeroes the
     * adapter's counter directly instead of toggling items one by one. It runs only once an
     * adapter exists, then turns this page's tab indicator off.
     */
    public void clearSelection() {
        if (mFilterAdapter != null) {
            for (int i = 0; i < filterList.size(); i++) {
                filterList.get(i).setCheck(false);
            }
            mFilterAdapter.checkedCount = 0;
            mFilterAdapter.notifyDataSetChanged();
            ((FilterPlayerTeamActivity) getActivity()).updateTabIndicator(position,
                    false);
        }
    }

    /**
     * Shows or hides the empty view with the given message.
     *
     * @param show   {@code true} if we need to show the message.
     * @param errMsg Message to show
     */
    public void showEmptyView(boolean show, String errMsg) {
        // Hiding touches only the root; showing also sets the fixed image and the message and
        // hides the action button, which this fragment never uses.
        if (!show) {
            if (binding != null) {
                View v = binding.viewEmpty.getRoot();
                if (v != null) {
                    v.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding != null) {
                View v = binding.viewEmpty.getRoot();
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                }
            }

            if (binding != null) {
                View v = binding.viewEmpty.ivImage;
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                }
            }

            if (binding != null) {
                AppCompatImageView v = binding.viewEmpty.ivImage;
                if (v != null) {
                    v.setImageResource(R.drawable.tournament_match_empty_card);
                }
            }

            if (binding != null) {
                TextView v = binding.viewEmpty.tvTitle;
                if (v != null) {
                    v.setText(errMsg);
                }
            }

            if (binding != null) {
                View v = binding.viewEmpty.btnAction;
                if (v != null) {
                    v.setVisibility(View.GONE);
                }
            }
        }
    }
}
