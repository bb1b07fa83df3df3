/*
 * Shows one kind of the user's notifications as a paged list. onCreateView builds the adapter over
 * the shared notifications list, f0 resets that list and starts load from the first page, and each
 * answered page is kept in lastResponse so onLoadMoreRequested can ask for the next one with its
 * page number and datetime. The loading flag keeps a second request from starting while one is
 * pending. onStop calls d7.a.a with the same tag that load passes to d7.a.b.
 */
package com.microsoft.clarity.h8;

import android.content.Intent;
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
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.NotificationModel;
import com.norvirex.norvirex.model.NotificationSection;
import com.norvirex.norvirex.notification.NotificationAdapter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * A tab of the notifications screen (NotificationActivity): the user's notifications of one kind
 * ({@link #f0}: "ALL" or "MATCH"), a page at a time, the next page loading at the list's end. A
 * notification opens the screen its kind names, as its push does.
 */
public class n extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The adapter is built over this list, and addData appends to it, so it holds every page
     * loaded so far for the current kind.
     */
    private final ArrayList<NotificationSection> notifications = new ArrayList<>();
    private NotificationAdapter adapter;
    private RecyclerView recyclerView;
    private View progressBar;
    private TextView tvEmpty;
    private String type;
    /**
     * Last answered page; null until the first page of the current kind arrives. f0 uses it to
     * tell whether a kind is already shown, and onLoadMoreRequested reads the next page from it.
     */
    private BaseResponse lastResponse;
    /**
     * True from the moment a request is made until its callback runs, whether it succeeds or
     * fails.
     */
    private boolean loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        recyclerView = view.findViewById(R.id.rvNotifications);
        progressBar = view.findViewById(R.id.progressBar);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NotificationAdapter(R.layout.raw_notification, R.layout.raw_sponsor_pro_header, notifications);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Header rows and out-of-range positions are skipped; only item rows open a
                // screen.
                if (position >= 0 && position < notifications.size() && !notifications.get(position).isHeader) {
                    openNotification(notifications.get(position).t);
                }
            }
        });
        return view;
    }

    /**
     * Opens the screen of the notification's kind with its id, as the push of that kind does
     * (CricHeroFirebaseMessagingService); a kind without a screen opens nothing.
     */
    public void openNotification(NotificationModel notification) {
        String subType = notification.getSubType();
        // A null subtype is passed as an empty string.
        Intent intent = v.a4(getActivity(), notification.getType(), subType == null ? "" : subType, notification.getId(),
                notification.getMappingId(), true, false);
        if (intent == null) {
            return;
        }
        // Types compare without case; only a reply to a feed comment and a dressing-room order
        // need extras beyond those v.a4 sets.
        if ("REPLY_FEED_COMMENT".equalsIgnoreCase(notification.getType())) {
            intent.putExtra("extra_post_feed_id", notification.getNewsfeedId());
            intent.putExtra("extra_reply_id", notification.getReplyId());
        } else if ("DRESSING_ROOM_ORDER".equalsIgnoreCase(notification.getType())) {
            intent.putExtra("extra_url", notification.getUrl());
        }
        startActivity(intent);
        v.e(getActivity(), true);
    }

    /**
     * The screen asks for a kind (f0) only once the tab is added, and its tab bar selects the first tab before the
     * pager adds it: a tab that nobody asked loads all notifications when its view is made.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (type == null) {
            f0("ALL");
        }
    }

    /**
     * Loads the notifications of the kind from the first page; a kind the tab already shows (or is
     * loading) is not asked for again.
     */
    public void f0(String type) {
        // For example, f0("ALL") on a tab that already shows ALL returns at once, while
        // f0("MATCH") clears the list and loads page one. An earlier ALL request that failed
        // leaves loading false and lastResponse null, so asking for ALL again reloads it.
        if (type.equals(this.type) && (loading || lastResponse != null)) {
            return;
        }
        this.type = type;
        // Cleared before loading so the rows of the previous kind never mix with the new kind's
        // pages.
        lastResponse = null;
        notifications.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        load(null, null);
    }

    private void load(Long page, Long datetime) {
        // Without an activity nothing is asked and loading stays false, so a later f0 for the same
        // kind is not blocked.
        if (getActivity() == null) {
            return;
        }
        loading = true;
        // A null page means the first page, which shows the full-screen progress bar; later pages
        // rely on the adapter's load-more footer.
        if (page == null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        com.microsoft.clarity.d7.a.b("get_notifications", NorviRex.apiService.getNotifications(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), type, page, datetime), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                // Reset before the isAdded check, so a tab that was detached does not stay marked
                // as loading.
                loading = false;
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // After an error, load-more is ended, and the message replaces the list only when
                // nothing has been shown yet.
                if (errorResponse != null) {
                    adapter.loadMoreEnd(true);
                    if (notifications.isEmpty()) {
                        showEmpty(errorResponse.getMessage());
                    }
                    return;
                }
                lastResponse = response;
                ArrayList<NotificationSection> page = new ArrayList<>();
                try {
                    JSONArray items = response.getJsonArray();
                    for (int i = 0; items != null && i < items.length(); i++) {
                        page.add(new NotificationSection(new NotificationModel(items.getJSONObject(i))));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.addData(page);
                adapter.loadMoreComplete();
                // A response without page info, or whose page has no next page, ends load-more.
                if (!response.hasPage() || !response.getPage().hasNextPage()) {
                    adapter.loadMoreEnd(true);
                }
                // addData has already appended to notifications, so this checks every page loaded
                // so far, not only this one.
                if (notifications.isEmpty()) {
                    showEmpty(getString(R.string.no_data));
                } else {
                    tvEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showEmpty(String message) {
        tvEmpty.setText(message);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, a last response whose page reports a next page of 2 loads load(2,
        // datetime). A pending request, no response yet, or no next page ends load-more instead.
        if (!loading && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            load(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime());
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get_notifications");
        super.onStop();
    }
}
