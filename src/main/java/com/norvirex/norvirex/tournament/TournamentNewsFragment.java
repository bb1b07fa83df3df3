/*
 * Shows a paged, scrollable news list for one tournament, or for the association when
 * reloadNews(true) is called, and an empty-state panel when nothing loads. loadNews sends the
 * request, and its callback either builds a new NewsLisAdapter over newsList, replaces the data on
 * swipe-to-refresh, or appends a page. onLoadMoreRequested drives paging: it passes the next-page
 * cursor and datetime from the last response back into loadNews. The flags canLoadMore and loading
 * are shared by both paths, so a second page request is not sent while one is in flight. newsList
 * is created in onActivityCreated, so loadNews must not run before that.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.NewsDetailActivity;
import com.norvirex.norvirex.NewsLisAdapter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.google.gson.JsonArray;
import com.microsoft.clarity.d7.ApiCallback;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.q;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the adapter's load-more listener, so scrolling to the list footer calls
 * onLoadMoreRequested.
 */
public class TournamentNewsFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rvTournamentNews)
    RecyclerView recyclerView;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnAction)
    Button btnAction;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * A null adapter means the next successful response builds a fresh one. reloadNews clears it,
     * which makes the next response replace the old list rather than append to it.
     */
    public NewsLisAdapter adapter;
    public int tournamentId;

    /**
     * Starts false, so the first loadNews shows the full progress bar. It is set true again after
     * every response, whether it succeeded, failed or could not be parsed.
     */
    public boolean canLoadMore;
    /**
     * True only while a request is outstanding; onLoadMoreRequested checks it so a page is not
     * fetched twice.
     */
    public boolean loading = false;
    public ArrayList<NewsFeed.News> newsList;
    /**
     * The last successful response; its page info decides whether another page exists and supplies
     * the cursor for it.
     */
    public BaseResponse response;

    /**
     * Chooses between the association endpoint and the tournament endpoint. It is also passed to
     * each parsed item and to the detail screen.
     */
    public boolean associationNews = false;

    /**
     * Passing false only hides the empty panel. Passing true fills the panel with a blank-state
     * image and title and shows it, with the detail text and action button hidden.
     */
    public final void updateEmptyState(boolean loadMore) {

        if (!loadMore) {
            viewEmpty.setVisibility(View.GONE);
            return;
        }

        // Uses the tournament-specific blank text only when the host is a
        // TournamentMatchesActivity with showTournamentBlankState set, and the general text
        // otherwise.
        if (getActivity() != null && (getActivity() instanceof TournamentMatchesActivity) && ((TournamentMatchesActivity) getActivity()).showTournamentBlankState) {
            btnAction.setVisibility(View.GONE);
            tvTitle.setText(AppUtils.getLocalizedString(getActivity(), R.string.news_blank_stat));
        } else {
            tvTitle.setText(AppUtils.getLocalizedString(getActivity(), R.string.news_blank_stat_general_white_label));
            btnAction.setVisibility(View.GONE);
        }
        viewEmpty.setVisibility(View.VISIBLE);
        ivImage.setVisibility(View.VISIBLE);
        ivImage.setImageResource(R.drawable.news_blank_state);
        btnAction.setText(AppUtils.getLocalizedString(getActivity(), R.string.learn_more));
        tvDetail.setVisibility(View.GONE);

        // Opens the premium feature screen with the "YOUR_NEWS" feature type; the listener is
        // replaced each time the empty state is shown.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
                intent.putExtra("PREMIUM_FEATURE_TYPE", "YOUR_NEWS");
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_news, container, false);
        ButterKnife.bind(this, view);

        // Read from the host activity's intent, so the fragment needs its activity when the view
        // is created; the value is 0 if the extra is absent.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        setupItemClick();

        // Hides the empty panel until a response says the list is empty.
        updateEmptyState(false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here rather than in onCreateView, so any loadNews callback that reads newsList
        // depends on this having run.
        newsList = new ArrayList<>();
    }

    /**
     * Does nothing if the fragment is detached. Nulling the adapter makes the next response
     * rebuild the list for the newly chosen news source.
     */
    public void reloadNews(boolean showYourNewsOnly) {
        if (!isAdded())
            return;
        progressBar.setVisibility(View.VISIBLE);
        associationNews = showYourNewsOnly;
        adapter = null;
        loadNews(null, null, false);
    }
    public void loadFirstPage() {
        progressBar.setVisibility(View.VISIBLE);
        loadNews(null, null, false);
    }

    /**
     * Null nextPage and date request the first page. swipeToRefresh only matters once an adapter
     * exists: then it replaces the list instead of appending.
     */
    public void loadNews(Long nextPage, Long date, boolean swipeToRefresh) {
        // During paging canLoadMore is true, so the full-screen bar stays hidden and only the
        // adapter's footer shows progress.
        if (!canLoadMore)
            progressBar.setVisibility(View.VISIBLE);
        // Blocks onLoadMoreRequested until this request answers.
        canLoadMore = false;
        loading = true;
        updateEmptyState(false);

        // Association news or the news of this tournament
        ApiClient.makeRequest("get-all-local-news", associationNews
                ? NorviRex.apiService.getAssociationNews(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken(), q.a, nextPage, date)
                : NorviRex.apiService.getTournamentNews(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken(), "-1", tournamentId, nextPage, date), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse data) {

                // The callback can arrive after the fragment is detached, when the bound views can
                // no longer be used.
                if (!isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On error the flags are restored so paging can be retried and the footer shows a
                // failed state. The empty panel replaces the list only if nothing has been loaded
                // yet.
                if (err != null) {
                    canLoadMore = true;
                    loading = false;
                    AppLogger.log("getAllLocalNews err " + err);
                    if (adapter != null)
                        adapter.loadMoreFail();

                    if (newsList.size() > 0)
                        return;

                    updateEmptyState(true);
                    recyclerView.setVisibility(View.GONE);

                    return;
                }

                response = data;
                JsonArray jsCheckin = (JsonArray) data.getData();

                try {
                    // The payload arrives as a Gson JsonArray and is converted through its string
                    // form into an org.json array, which is what the NewsFeed.News constructor
                    // takes.
                    JSONArray jsonArry = new JSONArray(jsCheckin.toString());

                    ArrayList<NewsFeed.News> newlyAddedData = new ArrayList<>();
                    AppLogger.log("getAllLocalNews " + jsCheckin);

                    for (int i = 0; i < jsonArry.length(); i++) {
                        JSONObject jsObj = jsonArry.getJSONObject(i);
                        newlyAddedData.add(new NewsFeed.News(jsObj, !associationNews));
                    }


                    // First page, or first page after reloadNews: newsList becomes the adapter's
                    // backing list. A response with no page info marks loading as ended at once.
                    if (adapter == null) {
                        newsList.clear();
                        newsList.addAll(newlyAddedData);
                        adapter = new NewsLisAdapter(getContext(), R.layout.fragment_dashboard_news_item, newsList, false);
                        adapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnLoadMoreListener(TournamentNewsFragment.this, recyclerView);
                        if (response != null && !response.hasPage()) {
                            adapter.loadMoreEnd(true);
                        }
                    } else {
                        // Swipe-to-refresh swaps in the new page and scrolls to the top; otherwise
                        // the page is appended and the footer's loading state is completed.
                        if (swipeToRefresh) {
                            adapter.getData().clear();
                            newsList.clear();
                            newsList.addAll(newlyAddedData);
                            adapter.setNewData(newlyAddedData);
                            adapter.setEnableLoadMore(true);
                            recyclerView.scrollToPosition(0);
                        } else {
                            adapter.addData(newlyAddedData);
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                        }

                        AppLogger.log("ON LOAD COMPLETE " + adapter.getData().size());
                        // A next-page value of 0 marks the last page, so the footer stops asking
                        // for more.
                        if (response != null && response.hasPage() && response.getPage().getNextPage() == 0) {
                            adapter.loadMoreEnd(true);
                        }
                    }
                    // The flags are reset here on successful parsing, and in the catch block on a
                    // JSONException.
                    canLoadMore = true;
                    // An empty list after a successful parse, for example a first page with zero
                    // items, shows the blank state.
                    if (newsList.size() == 0) {
                        updateEmptyState(true);
                    }
                    loading = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                    canLoadMore = true;
                    loading = false;
                    if (adapter != null)
                        adapter.loadMoreFail();
                    if (newsList.size() == 0)
                        updateEmptyState(true);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // A new page is fetched only when no request is in flight and the last response has page
        // info with a next page.
        if (!loading) {
            if (canLoadMore && response != null && response.hasPage() && response.getPage().hasNextPage()) {
                AppLogger.log("onLoadMoreRequested");
                loadNews(response.getPage().getNextPage(), response.getPage().getDatetime(), false);
                return;
            }
        }
        // Otherwise the footer is marked as ended after a short delay, if the same adapter is
        // still in use.
        final NewsLisAdapter currentAdapter = adapter;
        // Otherwise the footer is ended after 1500 ms. The captured adapter is compared with the
        // current one, so a reloadNews in the meantime, which nulls or replaces adapter, skips
        // this.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentAdapter != null && currentAdapter == adapter)
                    currentAdapter.loadMoreEnd(true);
            }
        }, 1500);
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled by tag so their callbacks don't run against a destroyed
        // view.
        ApiClient.cancelRequest("get_tournament_media");
        ApiClient.cancelRequest("get-all-local-news");
        super.onDestroyView();
    }

    public final void setupItemClick() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent newsIntent = new Intent(getActivity(), NewsDetailActivity.class);
                // The news ID is read from the adapter's data at the clicked position, and
                // associationNews is passed on so the detail screen knows which source the item
                // came from.
                newsIntent.putExtra("newsId", ((NewsFeed.News) adapter.getData().get(position)).getNewsId());
                newsIntent.putExtra("isAssociationNews", associationNews);
                startActivity(newsIntent);
                AppUtils.applyActivityTransition(getActivity(), true);
            }
        });
    }
}
