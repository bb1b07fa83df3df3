/*
 * Lists commentator service entries from a paged remote call in a RecyclerView, with
 * swipe-to-refresh, load-more paging, a sort picker and an empty state. Every load goes through
 * loadCommentators: onViewCreated, setFilter, onRefresh, onSortSelected, the reset button and
 * onLoadMoreRequested all call it. Its callback builds the adapter on the first non-empty page,
 * replaces rows on refresh, or appends them for later pages. The fields filterId, sortFilter and
 * responseData carry the query and paging position between calls, and the isLoading and dataLoaded
 * flags decide when refresh and load-more may start. onCreateView must run before any load, since
 * it binds the views and resets the adapter.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ServicesContactLogRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.b;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own load-more listener, swipe-refresh listener and sort-selection listener, so every
 * path ends in a call to loadCommentators.
 */
public class BookCommentatorFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener {


    @BindView(R.id.viewEmpty)
    View viewEmpty;
    /**
     * Holds the progress dialog from the latest sort-option fetch so that onStop can pass it to
     * v.b2; it stays null until the first fetch.
     */
    private Dialog sortProgressDialog;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btn_contact)
    TextView btnContact;

    /**
     * Stays null until the first response that has at least one row, so every use elsewhere checks
     * for null first.
     */
    public BookUmpireAdapter adapter;


    /**
     * Set to true when a request starts and back to false when its callback runs; onRefresh and
     * onLoadMoreRequested start nothing while it is true.
     */
    public boolean isLoading = false;
    /**
     * Set to false when a request starts and to true when its callback finishes. It also decides
     * whether a new load shows the centre progress bar.
     */
    public boolean dataLoaded;
    /**
     * The last successful response; its page data supplies the next page number and datetime for
     * load-more, and its total feeds updateCount.
     */
    public BaseResponse responseData;
    public String filterId;
    /**
     * Passed to the adapter constructor on the first non-empty page and cleared or refilled on
     * refresh; onCreateView replaces it for each new view.
     */
    public ArrayList<BookGroundModel> itemList = new ArrayList<>();
    public ArrayList<TitleValueModel> sortOptions = new ArrayList<TitleValueModel>();
    /**
     * Stays "1" unless onCreateView sees a logged-in user whose city id is neither -1 nor 0, in
     * which case it becomes "-1".
     */
    public String defaultFilterId = "1";
    /**
     * Sent with every list and contact-log request, and picks the commentator branch wherever the
     * code compares it with "1", "2" and "3".
     */
    public String serviceType = "3";
    /**
     * Empty until a sort is chosen; it is sent with each list load and passed to the sort dialog
     * as the current selection.
     */
    public String sortFilter = "";

    /**
     * Falls back to defaultFilterId when v.l2 returns true for id1. It hides the list and shows
     * the progress bar before a refresh load, so old rows stay hidden until the callback shows the
     * list again.
     */
    public void setFilter(String id1) {
        if (v.l2(id1)) {
            filterId = defaultFilterId;
        } else {
            filterId = id1;
        }
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        loadCommentators(null, null, true, filterId);
    }

    /**
     * Returns early when the fragment is detached, because the bound views and getString need an
     * attached fragment.
     */
    public final void showEmptyState(boolean show, String message) {
        if (!isAdded()) {
            return;
        }
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            // Sets a top margin of 10 each time the empty view is shown, keeping its other layout
            // params.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            layoutParams.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(layoutParams);

            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
            btnActionTwo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * next_page null requests the first page, and only then is the count updated. datetime comes
     * from the previous page's data. isRefresh true replaces the rows instead of appending them.
     * filterId1 is stored in filterId so that later refresh and load-more calls reuse it.
     */
    public void loadCommentators(final Long next_page, final Long datetime, final boolean isRefresh, String filterId1) {
        filterId = filterId1;
        // The centre progress bar appears only when the previous load had not finished, which
        // includes the first load because the flag starts false.
        if (!dataLoaded)
            progressBar.setVisibility(View.VISIBLE);

        dataLoaded = false;
        isLoading = true;
        // Hides any earlier empty state while the new request is in flight.
        showEmptyState(false, "");
        n apiGetBookServiceData = new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse getBookServiceData) {
                // Returns without touching any view when the callback arrives after the fragment
                // has been detached.
                if (!isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On error the flags are reset so that refresh and load-more work again, and a
                // refresh clears the old rows. If rows still remain the error is not shown;
                // otherwise the empty state shows the server message and the list is hidden.
                if (errorResponse != null) {
                    dataLoaded = true;
                    isLoading = false;
                    e.a("getBookServiceData err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (isRefresh && adapter != null) {
                        adapter.getData().clear();
                        itemList.clear();
                    }

                    if (adapter != null && adapter.getData().size() > 0) {

                        adapter.loadMoreComplete();
                    }
                    if (itemList.size() > 0) {
                        return;
                    }
                    showEmptyState(true, errorResponse.getMessage());
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                responseData = getBookServiceData;

                // Only first-page loads, including refreshes, update the count; appended pages
                // keep the total already shown.
                if (next_page == null)
                    updateCount();
                ArrayList<BookGroundModel> items = new ArrayList<>();

                // The Gson array is rebuilt as an org.json array from its text, so each row can be
                // handed to setCommentatorData as a JSONObject.
                JsonArray jsonData = (JsonArray) getBookServiceData.getData();

                try {
                    JSONArray jsonArrayData = new JSONArray(jsonData.toString());
                    e.a("getBookServiceData " + getBookServiceData);
                    if (jsonArrayData.length() > 0) {
                        for (int i = 0; i < jsonArrayData.length(); i++) {
                            JSONObject itemObject = jsonArrayData.getJSONObject(i);
                            BookGroundModel bookUmpireModel = new BookGroundModel();
                            bookUmpireModel.setCommentatorData(itemObject);
                            items.add(bookUmpireModel);
                        }

                        // The first non-empty page creates the adapter over itemList, turns on
                        // load-more and registers this fragment as its listener.
                        if (adapter == null) {

                            itemList.addAll(items);
                            adapter = new BookUmpireAdapter(getActivity(), R.layout.raw_book_umpire, itemList, serviceType);
                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);

                            adapter.setMatchPeriod("Commentated");
                            adapter.setOnLoadMoreListener(BookCommentatorFragment.this, recyclerView);
                            // A response without page data means nothing more can load, so
                            // load-more is ended at once.
                            if (responseData != null && !responseData.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }

                        } else {
                            // On refresh the adapter receives the new rows and load-more is
                            // enabled again, since an earlier page may have ended it. Otherwise
                            // the rows are appended and the load-more spinner is closed.
                            if (isRefresh) {
                                adapter.getData().clear();
                                itemList.clear();
                                itemList.addAll(items);
                                adapter.setNewData(items);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(items);
                                adapter.loadMoreComplete();
                            }
                            // A next page of 0 marks the last page. For example, a response whose
                            // page data has nextPage 0 ends load-more right after its rows are
                            // added.
                            if (responseData != null && responseData.hasPage() && responseData.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }

                        }

                    } else {
                        // An empty page clears the old rows only when it is a refresh and an
                        // adapter exists.
                        if (isRefresh && adapter != null) {
                            adapter.getData().clear();
                            itemList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (responseData != null && responseData.hasPage() && responseData.getPage().getNextPage() == 0) {
                            // Ends load-more after one second when the page data reports a next
                            // page of 0; the adapter is checked again inside the delay, because it
                            // stays null when the first response is empty.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (adapter != null)
                                        adapter.loadMoreEnd(true);
                                }
                            }, 1000);
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed; the steps below still run, so the spinner
                    // stops and the flags are reset.
                    e.printStackTrace();
                }
                // Runs after both the filled and the empty path, closing the swipe spinner and
                // marking the load as finished before the empty state is chosen.
                mSwipeRefreshLayout.setRefreshing(false);
                dataLoaded = true;
                // The empty state shows when no adapter exists yet or it holds no rows.
                if (adapter == null || adapter.getData().size() == 0) {
                    showEmptyState(true, getString(R.string.error_book_ground));
                } else {
                    showEmptyState(false, "");
                }
                isLoading = false;
            }
        };
        // Sends "-1" as the filter when v.l2 returns true for filterId1. The request is passed to
        // a.b under the tag "get_book_service", the same tag that onStop passes to a.a.
        a.b("get_book_service", NorviRex.apiService.getBookServiceData(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), v.l2(filterId1) ? "-1" : filterId1, serviceType, sortFilter, next_page, datetime), apiGetBookServiceData);

    }

    /**
     * Shows a progress dialog from v.O3 and keeps it in sortProgressDialog. It then asks for the
     * "COMMENTATOR" sort list; on success it rebuilds sortOptions from title and value pairs and
     * opens the sort dialog. An error is shown through g.A and no dialog opens.
     */
    public void fetchSortOptions() {
        final Dialog dialog = v.O3(getActivity(), true);
        sortProgressDialog = dialog;
        a.b("getEcosystemSortByList", NorviRex.apiService.getEcosystemSortByList(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), "COMMENTATOR"), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse getEcosystemSortByResponse) {
                if (!isAdded())
                    return;

                v.b2(dialog);
                if (errorResponse != null) {
                    e.a("err " + errorResponse);
                    g.A(getActivity(), errorResponse.getMessage());
                    return;
                }
                try {
                    JSONArray jsonArray = getEcosystemSortByResponse.getJsonArray();
                    e.b("", "getEcosystemSortByList: " + jsonArray);
                    // Cleared before filling, so a second fetch does not add the same options
                    // twice.
                    sortOptions.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        // optString yields an empty string for a missing key, so an incomplete
                        // entry still adds an option instead of throwing.
                        String sortType = jsonArray.getJSONObject(i).optString("title");
                        String sortValue = jsonArray.getJSONObject(i).optString("value");
                        sortOptions.add(new TitleValueModel(sortType, sortValue));
                    }
                    showSortDialog();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the sort dialog in the child fragment manager, passing the cached options and the
     * current sortFilter as the selected entry.
     */
    public final void showSortDialog() {
        FragmentManager fm = getChildFragmentManager();

        SortByDialogFragmentKt sortByDialogFragmentKt = SortByDialogFragmentKt.factory.newInstance();
        sortByDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        bundle.putParcelableArrayList("filter_data_list", sortOptions);
        bundle.putString("selectedFilter", sortFilter);
        bundle.putString("filterExtraNote", "");
        sortByDialogFragmentKt.setArguments(bundle);
        sortByDialogFragmentKt.setCancelable(true);
        sortByDialogFragmentKt.show(fm, "fragment_alert");
    }


    /**
     * Shows a progress dialog and posts a contact-log request, then acts whether or not the log
     * succeeded. When v.l2 returns false for phone it opens the dialer; otherwise it opens
     * ContactUsActivity with a contact type matched to serviceType.
     */
    public final void logContactAndCall(String id, final String phone, final String nameTxt) {
        final Dialog dialog = v.O3(getActivity(), true);

        ServicesContactLogRequest tempRequest = new ServicesContactLogRequest(id, serviceType, phone, nameTxt);
        a.b("get_book_service", NorviRex.apiService.servicesContactLog(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), tempRequest), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(dialog);
                if (errorResponse != null) {
                    e.a("servicesContactLog err " + errorResponse);
                }

                if (baseResponse != null) {
                    // The data is cast to a JsonObject only so that it can be logged.
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    e.a("servicesContactLog " + jsonObject);
                }


                if (!v.l2(phone)) {
                    try {
                        // ACTION_DIAL only fills in the number in the dialer. Any exception, for
                        // example when no activity handles the intent, is caught and shown as a
                        // not-supported message.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        g.A(getActivity(), getString(R.string.error_device_not_supported));
                    }
                } else {
                    Intent intent = new Intent(getActivity(), ContactUsActivity.class);

                    // For a serviceType other than "1", "2" or "3", the contact screen opens with
                    // no contact type extra.
                    if (serviceType.equalsIgnoreCase("1")) {
                        intent.putExtra("extra_contact_type", "UMPIRE");
                    } else if (serviceType.equalsIgnoreCase("2")) {
                        intent.putExtra("extra_contact_type", "SCORER");
                    } else if (serviceType.equalsIgnoreCase("3")) {
                        intent.putExtra("extra_contact_type", "COMMENTATOR");
                    }
                    getActivity().startActivity(intent);
                }


            }
        });

    }

    /**
     * Called only from the load callback after responseData has been set. An added fragment inside
     * BookingFragmentHome sends the total to its parent. Otherwise it shows the top bar here,
     * showing the count text only when the total is above 0.
     */
    public final void updateCount() {
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).updateTitleCount(responseData.getTotalCount(), null);
        } else {

            lnrTop.setVisibility(View.VISIBLE);
            if (responseData != null && responseData.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.commentator_count, String.valueOf(responseData.getTotalCount())));
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same check as registerClicked: a logged-out user sees the login message, and anyone else
     * goes to the add-commentator screen.
     */
    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            g.H(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), AddCommentatorActivityKt.class));
        }
    }

    /**
     * Does nothing when the host is neither a BookingActivity nor a BookingFragmentHome parent, or
     * when the fragment is not added.
     */
    @OnClick(R.id.btnAction)
    public void filterClicked() {
        // Reset clears the filter held by the host, whether an activity or a parent fragment, and
        // reloads with "-1" as a refresh, so the new rows replace what the adapter holds.
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).commentatorFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            loadCommentators(null, null, true, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).commentatorTeamIds = "";
            ((BookingFragmentHome) getParentFragment()).updateLocationText(0, 0);
            loadCommentators(null, null, true, "-1");
        }
    }

    /**
     * A swipe during a running load starts nothing new; the running load's callback stops the
     * spinner.
     */
    @Override
    public void onRefresh() {
        if (!isLoading)
            loadCommentators(null, null, true, filterId);
    }

    /**
     * A null selection clears the sort. Either way the list reloads from the first page as a
     * refresh with the current filter.
     */
    @Override
    public void onSortSelected(TitleValueModel selectedTitleValue) {
        sortFilter = selectedTitleValue != null ? selectedTitleValue.getValue() : "";
        loadCommentators(null, null, true, filterId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind the views before any of them is used below.
        View rootView = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, rootView);

        q.a(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color, R.color.orange_dark, R.color.blue);
        // A fresh list and adapter for each new view, so rows from an earlier view are not reused.
        itemList = new ArrayList<>();
        adapter = null;
        // Hides the bottom bar of the shared layout in this screen.
        lnr_btm.setVisibility(View.GONE);
        showEmptyState(false, "");

        txtContactTitle.setText(getActivity().getString(R.string.are_commentator));
        btnContact.setText(getString(R.string.register).toUpperCase());
        // Child clicks read the row from this fragment's adapter field by position, not from the
        // adapter passed to the callback. The contact button asks a logged-in user to confirm
        // before logging and dialling; the photo goes to v.J3 and the badge to v.V3.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (BookCommentatorFragment.this.adapter == null) {
                    return;
                }
                final BookGroundModel bookCommentatorModel = (BookGroundModel) BookCommentatorFragment.this.adapter.getData().get(position);
                if (view.getId() == R.id.btn_contact) {
                    if (NorviRex.getInstance().isUserLoggedOut()) {
                        g.H(getActivity(), getString(R.string.please_login_msg));
                    } else {
                        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        // The service id is turned into a string by concatenation,
                                        // and the mobile number and name come from the same row.
                                        logContactAndCall("" + bookCommentatorModel.getServiceId(), bookCommentatorModel.getpMobile(), bookCommentatorModel.getName());
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        };

                        // The dialog texts follow serviceType; with the default "3", the
                        // commentator title and message are used.
                        if (serviceType.equalsIgnoreCase("1")) {
                            v.B3(getActivity(), getString(R.string.title_call_umpire, bookCommentatorModel.getName())
                                    , getString(R.string.msg_call_umpire), "YES", "NO", positiveListener, true);
                        } else if (serviceType.equalsIgnoreCase("2")) {
                            v.B3(getActivity(), getString(R.string.title_call_scorer, bookCommentatorModel.getName())
                                    , getString(R.string.msg_call_scorer), "YES", "NO", positiveListener, true);
                        } else if (serviceType.equalsIgnoreCase("3")) {
                            v.B3(getActivity(), getString(R.string.title_call_commentator, bookCommentatorModel.getName())
                                    , getString(R.string.msg_call_commentator), "YES", "NO", positiveListener, true);
                        }
                    }
                } else if (view.getId() == R.id.img_pic) {
                    v.J3(getActivity(), bookCommentatorModel.getProfilePhoto());
                } else if (view.getId() == R.id.ivBadge) {
                    v.V3(getActivity(), view, getString(R.string.certified_umpire, "Commentator"), null);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, int position) {
                if (adapter != null && adapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
                    Intent intent = new Intent(getActivity(), ServicesProfileActivity.class);
                    intent.putExtra("ecosystemId", ((ArrayList<BookGroundModel>) adapter.getData()).get(position).getServiceId());
                    startActivity(intent);
                }
            }

        });


        // Only a logged-in user with a city id other than -1 and 0 switches the default filter to
        // "-1"; everyone else keeps "1".
        if (!NorviRex.getInstance().isUserLoggedOut()) {
            if (NorviRex.getInstance().getCurrentUser().getCityId() != -1 && NorviRex.getInstance().getCurrentUser().getCityId() != 0) {
                defaultFilterId = "-1";
            }
        }
        // onViewCreated loads next with a city id, and loadCommentators overwrites this value with
        // it.
        filterId = defaultFilterId;

        setupSortClick();

        layRoot.setBackgroundResource(R.color.background_color);
        return rootView;
    }

    /**
     * Loads the next page only when no request is running, the last one finished and the page data
     * reports another page. It passes that page's number and datetime with isRefresh false, so the
     * rows are appended.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!isLoading && dataLoaded) {
            if (responseData != null && responseData.hasPage() && responseData.getPage().hasNextPage()) {
                loadCommentators(responseData.getPage().getNextPage(), responseData.getPage().getDatetime(), false, filterId);
                return;
            }
        }
        // In every other case load-more is ended after 1.5 seconds, and only if a load has
        // finished by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dataLoaded) {
                    adapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }


    /**
     * Passes both request tags to a.a and the sort progress dialog to v.b2 before the superclass
     * stop.
     */
    @Override
    public void onStop() {
        a.a("get_book_service");
        a.a("getEcosystemSortByList");
        v.b2(sortProgressDialog);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Takes the city id stored under "key_eco_system_city_id". If that is 0, it uses the
        // current user's city when a user exists, or "pref_city_id" otherwise. For example, a
        // stored 0 with no user and a pref value of 12 loads with filter "12".
        int cityId = r.f(getActivity(), b.m).g("key_eco_system_city_id");
        if (cityId == 0) {
            if (NorviRex.getInstance().getCurrentUser() != null) {

                cityId = NorviRex.getInstance().getCurrentUser().getCityId();
            } else {
                cityId = r.f(getActivity(), b.m).g("pref_city_id");
            }
        }

        // The first load is not a refresh; it builds the adapter if the response has rows.
        loadCommentators(null, null, false, String.valueOf(cityId));
    }

    @OnClick(R.id.btnActionTwo)
    public void registerClicked() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            g.H(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), AddCommentatorActivityKt.class));
        }
    }

    /**
     * Options are fetched on the first tap and reused afterwards. If the fetch returns an empty
     * list, the next tap fetches again.
     */
    public final void setupSortClick() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortOptions.size() > 0) {
                    showSortDialog();
                } else {
                    fetchSortOptions();
                }
            }
        });
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }
}
