/*
 * Shows a paged, pull-to-refresh list of one ground's ranges and opens a range's slot screen when
 * a row is tapped. fetchRangeList asks for one page, and its callback either builds the adapter on
 * the first answer, replaces the data on a refresh, or appends it on a load-more. The saved
 * pageResponse then decides whether onLoadMoreRequested fetches the next page or ends paging. The
 * callback sets hasLoaded and clears isLoadingMore, and onLoadMoreRequested reads both. After each
 * applied answer a first-row guide is scheduled unless a stored preference marks it as already
 * shown, and a RESULT_OK from the slot screen closes this screen with RESULT_OK as well.
 */
package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.RangeListModel;
import com.google.gson.Gson;
import com.microsoft.clarity.o7.k2;
import com.microsoft.clarity.v6.b;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as both the adapter's load-more listener and the refresh layout's listener, so both
 * gestures end in fetchRangeList.
 */
public final class GroundRangeListActivityKt extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stays null until the first applied answer; the callback uses that null to tell the first
     * load from later ones.
     */
    public RangeListAdapterKt adapter;
    public k2 binding;
    /**
     * onLoadMoreRequested fetches only while this is false; every answer, failed or applied,
     * leaves it false.
     */
    public boolean isLoadingMore;
    public b guide;
    /**
     * Last answer without an error, kept even when its array is missing; its page data drives
     * paging.
     */
    public BaseResponse pageResponse;
    public BookGroundModel ground;
    /**
     * Becomes true with the first answer, error or not; until then a load-more request only
     * schedules finishLoadMore, which then does nothing.
     */
    public boolean hasLoaded;
    /**
     * Tags the slot screen launch; a RESULT_OK answer under this code finishes this screen too.
     */
    public final int finishRequestCode = 2;
    /**
     * Answers under this code carry a replacement ground in extra_ground_details.
     */
    public final int groundRequestCode = 1;
    /**
     * List handed to the adapter when it is created and on every refresh; load-more pages go
     * through addData instead.
     */
    public final ArrayList<RangeListModel> rangeList = new ArrayList<>();

    public final RangeListAdapterKt getAdapter() {
        return adapter;
    }

    public final void setAdapter(RangeListAdapterKt adapter) {
        this.adapter = adapter;
    }

    public final BookGroundModel getGround() {
        return ground;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = k2.c(getLayoutInflater());
        setContentView(binding.b());
        // The binding must exist before setupViews wires the views and starts the first fetch.
        setupViews();
        setupItemClick();
    }

    public final void setupViews() {

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The ground its opener passes (its bookings screen) names the screen and goes on to its
        // ranges' slots.
        if (getIntent().hasExtra("extra_ground_details")) {
            ground = getIntent().getParcelableExtra("extra_ground_details");
            // A null ground leaves the title null rather than failing.
            setTitle(ground != null ? ground.getName() : null);
        }

        binding.r.setOnRefreshListener(this);

        binding.r.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.green_background_color, R.color.orange_dark, R.color.blue
        );

        //initialize list
        binding.n.setLayoutManager(new LinearLayoutManager(this));

        binding.n.setPadding(
                v.y(
                        this,
                        12
                ), v.y(this, 16), v.y(this, 12), 0
        );

        // First load: no page and no datetime, and not a refresh, so the callback takes the
        // adapter-creation branch.
        fetchRangeList(null, null, false);

    }

    public final void setupItemClick() {
        binding.n.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(
                    BaseQuickAdapter<?, ?> adapter,
                    View view,
                    int position
            ) {

                // position indexes the adapter's current data, which includes every appended page.
                RangeListModel rangeModel = (RangeListModel) getAdapter().getData().get(position);
                Intent intent = new Intent(GroundRangeListActivityKt.this, RangeWiseSlotDetailsActivityKt.class);
                intent.putExtra("extra_range_details", rangeModel);
                intent.putExtra("extra_ground_details", getGround());
                // A RESULT_OK from the slot screen comes back under finishRequestCode, and
                // onActivityResult then closes this screen as well.
                startActivityForResult(intent, finishRequestCode);
                v.e(GroundRangeListActivityKt.this, true);
            }
        });
    }

    /**
     * page and datetime come from the previous answer's page data and are both null for the first
     * page and for a refresh; isPullToRefresh picks replace over append once the adapter exists.
     */
    public final void fetchRangeList(Long page, Long datetime, boolean isPullToRefresh) {
        // Shown for the whole request; the callback hides it on both the error and the success
        // path.
        binding.m.setVisibility(View.VISIBLE);

        com.microsoft.clarity.d7.a.b("getGroundRangeList",
                NorviRex.apiService.getGroundRanges(
                        v.m4(GroundRangeListActivityKt.this),
                        NorviRex.getInstance().getAccessToken2(),
                        19,
                        page,
                        datetime,
                        10
                ),
                new com.microsoft.clarity.d7.n() {

                    @Override
                    public void a(ErrorResponse err, BaseResponse jsonResponse) {

                        // Stops the refresh spinner for every answer, including answers to
                        // load-more requests.
                        binding.r.setRefreshing(false);

                        if (err != null) {
                            // hasLoaded is set even on error, so later load-more requests are no
                            // longer held back by the first-load check.
                            hasLoaded = true;
                            isLoadingMore = false;

                            com.microsoft.clarity.xl.e.b("getGroundRangeList err " + err);
                            binding.m.setVisibility(View.GONE);
                            // On error the list is hidden behind the empty state, which shows the
                            // error's own message.
                            showEmptyState(true, err.getMessage());
                            return;
                        }
                        // Saved before the array is read, so even an answer ignored below still
                        // updates the paging state.
                        pageResponse = jsonResponse;
                        binding.m.setVisibility(View.GONE);

                        JSONArray slots;
                        try {
                            slots = jsonResponse != null ? jsonResponse.getJsonArray() : null;
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            // A parse failure is handled exactly like a missing array.
                            slots = null;
                        }
                        com.microsoft.clarity.xl.e.b("getGroundRangeList JSON " + slots);

                        // A missing array on a load-more page changes nothing in the list, and the
                        // flags stay as they were. The first load or a refresh always updates it.
                        if (slots != null || isPullToRefresh || getAdapter() == null) {

                            ArrayList<RangeListModel> groundRangeList =
                                    new ArrayList<>();
                            Gson gson = new Gson();
                            // A null or empty array yields an empty list, which on a first load or
                            // a refresh leads to the no-data state.
                            if (slots != null && slots.length() > 0) {
                                for (int i = 0; i < slots.length(); i++) {
                                    RangeListModel obj =
                                            gson.fromJson(
                                                    slots.optJSONObject(
                                                            i
                                                    ).toString(),
                                                    RangeListModel.class
                                            );
                                    groundRangeList.add(obj);
                                }
                            }


                            if (getAdapter() == null) {

                                //add data to list
                                rangeList.clear();
                                rangeList.addAll(groundRangeList);

                                //set adapter
                                setAdapter(new RangeListAdapterKt(
                                        R.layout.raw_range_list,
                                        rangeList
                                ));

                                // Load-more is enabled and the listener attached only once, when
                                // the adapter is created.
                                getAdapter().setEnableLoadMore(true);
                                binding.n.setAdapter(getAdapter());

                                getAdapter().setOnLoadMoreListener(
                                        GroundRangeListActivityKt.this,
                                        binding.n
                                );

                                // A first answer without page data ends paging at once.
                                if (pageResponse != null && !pageResponse.hasPage()) {
                                    getAdapter().loadMoreEnd(true);
                                }

                            } else {
                                // A refresh replaces all rows and re-enables load-more, since an
                                // earlier last page may have ended it.
                                if (isPullToRefresh) {
                                    getAdapter().getData().clear();
                                    //add data to list
                                    rangeList.clear();
                                    rangeList.addAll(groundRangeList);
                                    getAdapter().setNewData(rangeList);
                                    getAdapter().setEnableLoadMore(true);
                                } else {
                                    // A load-more page is appended and the pending load-more is
                                    // marked complete.
                                    getAdapter().addData(groundRangeList);
                                    getAdapter().loadMoreComplete();
                                }
                            }

                            hasLoaded = true;
                            isLoadingMore = false;

                            // rangeList holds the rows of the last first load or refresh; for
                            // example a refresh returning an empty array leaves it at size 0 and
                            // shows the no-data text.
                            if (rangeList.size() == 0) {
                                showEmptyState(
                                        rangeList.isEmpty(),
                                        getString(R.string.no_data)
                                );
                            } else {
                                showEmptyState(false, "");
                            }

                            if (pageResponse != null && pageResponse.hasPage()) {
                                // A next page of 0 marks the last page: an answer with page data
                                // whose nextPage is 0 ends load-more even if it returned a full
                                // page.
                                if (pageResponse.getPage().getNextPage() == 0L) {
                                    getAdapter().loadMoreEnd(true);
                                    getAdapter().loadMoreComplete();
                                }
                            }

                            try {
                                Handler handler = new Handler();
                                // The guide check waits 100 ms here and scheduleGuide waits
                                // another 100 ms, so row 0 is looked up only after the list update
                                // has been posted.
                                handler.postDelayed(() -> scheduleGuide(), 100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {

        com.microsoft.clarity.xl.e.b("onLoadMoreRequested");

        // Fetches only when no request is marked in flight, a first answer has arrived and the
        // saved page data reports a next page.
        if (!isLoadingMore && hasLoaded && pageResponse != null && pageResponse.hasPage() && pageResponse.hasPage()
                && pageResponse.getPage().hasNextPage()
        ) {

            // Both values come from the last answer's page data.
            fetchRangeList(pageResponse.getPage().getNextPage(), pageResponse.getPage().getDatetime(), false);
        } else {
            Handler handler = new Handler();
            // In every other case paging is ended after 1.5 s through finishLoadMore.
            handler.postDelayed(() -> finishLoadMore(), 1500);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh fetches the first page again and replaces the list.
        fetchRangeList(null, null, true);
    }

    public final void scheduleGuide() {
        r preferenceManager =
                r.f(GroundRangeListActivityKt.this, com.microsoft.clarity.z6.b.m);
        // The stored flag is set by showGuide, so once the guide has been shown this returns at
        // once.
        if (preferenceManager.d("pref_key_manage_booking", false)) {
            return;
        }

        try {
            Handler handler = new Handler();
            handler.postDelayed(() -> showGuideOnFirstItem(), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void showGuideOnFirstItem() {
        RecyclerView.LayoutManager layoutManager = binding.n.getLayoutManager();

        View view = null;

        // Row 0 exists only when at least one row is laid out; otherwise no guide is shown and the
        // flag stays unset, so a later answer can try again.
        if (layoutManager != null && layoutManager.findViewByPosition(0) != null) {
            view = layoutManager.findViewByPosition(0);
            showGuide(view);
        }
    }

    public final void showGuide(View layout) {

        if (layout == null) return;

        r preferenceManager =
                r.f(GroundRangeListActivityKt.this, com.microsoft.clarity.z6.b.m);
        // The flag is stored before the guide appears, so however the guide is closed it is not
        // scheduled again.
        preferenceManager.n("pref_key_manage_booking", true);

        // The listener receives the id of the clicked guide element
        com.microsoft.clarity.v6.a guideListener = (id, view) -> {
            // Language element: v.n3 runs, the current guide is dismissed and a new one is built
            // on the same row.
            if (id == R.id.tvShowCaseLanguage) {
                v.n3(GroundRangeListActivityKt.this);
                guide.D();
                showGuide(layout);
            } else if (id == layout.getId()) {
                dismissGuide();
            } else if (id == R.id.btnNext) {
                dismissGuide();
            } else if (id == R.id.btnSkip) {
                dismissGuide();
            }
        };

        // Any earlier guide is dismissed before the field is replaced, so the old one does not
        // stay on screen.
        if (guide != null) {
            guide.D();
        }
        guide = new b(GroundRangeListActivityKt.this, layout);

        // Texts are read through v.H0 from string resources, and both the language element and the
        // target row's id are wired to guideListener.
        guide.L(1)
                .M(v.H0(GroundRangeListActivityKt.this, R.string.manage_bookings))
                .G(
                        v.H0(
                                GroundRangeListActivityKt.this, R.string.manage_bookings_help
                        )
                )
                .J(v.H0(GroundRangeListActivityKt.this, R.string.guide_language))
                .u(R.id.tvShowCaseLanguage, guideListener)
                .H(layout.getId(), guideListener)
                .B(true).C(true)
                .K(v.y(GroundRangeListActivityKt.this, 4));
        if (guide != null) guide.N();
    }

    public final void dismissGuide() {
        if (guide != null) {
            guide.D();
        }
    }

    public final void finishLoadMore() {
        // Before the first answer there may be no adapter, so nothing is ended.
        if (hasLoaded) {
            getAdapter().loadMoreEnd(true);
        }
    }

    public final void showEmptyState(boolean show, String message) {
        // Hiding the empty state only swaps visibility back; the image and text stay as last set.
        if (!show) {
            binding.i.b().setVisibility(View.GONE);
            binding.r.setVisibility(View.VISIBLE);
            return;
        }

        binding.i.b().setVisibility(View.VISIBLE);
        // INVISIBLE keeps the list's layout space while the empty state covers it.
        binding.r.setVisibility(View.INVISIBLE);

        binding.i.c.setVisibility(View.VISIBLE);
        binding.i.d.setVisibility(View.GONE);
        binding.i.c.setImageResource(R.drawable.ic_manage_bookings_blankstate);
        binding.i.e.setText(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers are handled; a cancelled child leaves this screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == finishRequestCode) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if (requestCode == groundRequestCode) {
                if (data != null && data.hasExtra("extra_ground_details")) {
                    BaseBundle extras = data.getExtras();
                    // The title follows the returned ground; a null ground leaves a null title.
                    ground = (BookGroundModel) (extras != null ? extras.get("extra_ground_details") : null);
                    setTitle(ground != null ? ground.getName() : null);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The back action runs first, then the call still goes on to the superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        v.P(GroundRangeListActivityKt.this);
    }

    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("getCoachList");
        com.microsoft.clarity.d7.a.a("getAcademyList");
        super.onStop();
    }
}
