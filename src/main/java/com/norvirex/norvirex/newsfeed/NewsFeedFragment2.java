/*
 * Fetches one page of news feed cards for the current user's city into a list on the fragment's
 * bound layout. onCreateView inflates k2, attaches feedAdapter over feedItems, and wires the
 * refresh listener on binding.r to loadData. loadData issues the request. Its callback rebuilds
 * feedItems and shows the empty view when nothing is left. onStop passes the request's tag on.
 */
package com.norvirex.norvirex.newsfeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.o7.k2;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The highlights tab of the explore screen: the news feed of the user's city, one row a card
 * (its title and kind). loadData fetches the first page; pulling the list down fetches it again.
 */
public class NewsFeedFragment2 extends Fragment {

    /**
     * Null until onCreateView runs, and loadData does nothing before then.
     */
    public k2 binding;
    /**
     * Shared with feedAdapter and changed only in the load callback, which always notifies the
     * adapter afterwards.
     */
    public final ArrayList<MainNewsFeed> feedItems = new ArrayList<>();
    public BaseQuickAdapter<MainNewsFeed, BaseViewHolder> feedAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = k2.c(inflater);
        binding.n.setLayoutManager(new LinearLayoutManager(getActivity()));
        feedAdapter = new BaseQuickAdapter<MainNewsFeed, BaseViewHolder>(R.layout.raw_feed_list_row, feedItems) {
            @Override
            protected void convert(BaseViewHolder holder, MainNewsFeed item) {
                holder.setText(R.id.tvTitle, item.getHeaderTitle());
                holder.setText(R.id.tvDescription, item.getType());
            }
        };
        binding.n.setAdapter(feedAdapter);
        // A pull to refresh reruns the same request as the first load.
        binding.r.setOnRefreshListener(this::loadData);
        return binding.b();
    }

    public void loadData() {
        // If loadData is called before onCreateView, it returns without sending a request, because
        // there are no views to update.
        if (binding == null) {
            return;
        }
        binding.m.setVisibility(View.VISIBLE);
        // Any empty view left from an earlier load is hidden before the new request starts.
        binding.i.b().setVisibility(View.GONE);
        // Guests, and sessions without a current user, send city 0.
        int cityId = NorviRex.getApp().isGuestUser() || NorviRex.getApp().getCurrentUser() == null
                ? 0 : NorviRex.getApp().getCurrentUser().getCityId();
        com.microsoft.clarity.d7.a.b("get_news_feed_highlights", NorviRex.apiService.getNewsFeed(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken(), null, null, cityId, v.S(getActivity()), null, null, 20, true, null), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // A reply that arrives once the fragment is detached is dropped, since getActivity
                // and getString need the fragment attached.
                if (!isAdded()) {
                    return;
                }
                binding.m.setVisibility(View.GONE);
                binding.r.setRefreshing(false);
                // The list is cleared before the reply is read. An error therefore leaves it
                // empty, and the empty view then carries the server's message instead of no_data.
                feedItems.clear();
                if (errorResponse == null) {
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                            MainNewsFeed feed = new MainNewsFeed(getActivity(), jsonArray.getJSONObject(i));
                            // Every card with a non-zero item type is kept; unlike the detail
                            // screen, there is no post filter here.
                            if (feed.getItemType() != 0) {
                                feedItems.add(feed);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                feedAdapter.notifyDataSetChanged();
                if (feedItems.isEmpty()) {
                    binding.i.b().setVisibility(View.VISIBLE);
                    binding.i.e.setText(errorResponse != null ? errorResponse.getMessage() : getString(R.string.no_data));
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        com.microsoft.clarity.d7.a.a("get_news_feed_highlights");
    }
}
