/*
 * Shows a paged, pull-to-refresh list of local news cards for one city, with sharing of a rendered
 * card image and a help overlay on the first card that is shown once. onCreateView binds the views
 * and may start the first loadNews call. The request callback builds the adapter on the first
 * page, replaces its data on refresh and appends on load-more, using the page info in lastResponse
 * to decide when paging ends. onLoadMoreRequested and onRefresh both feed back into loadNews, and
 * onStop resets the loading UI. Sharing runs from a card's share icon through shareNewsCard and
 * shareNewsImage to captureViewBitmap and a ShareBottomSheetFragment.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.NewsFeed;
import com.google.gson.JsonArray;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class NewsFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

  /**
   * Filled in by ButterKnife.bind in onCreateView, so these fields are null before it runs.
   */
  @BindView(R.id.recycleNews)
  RecyclerView rvNews;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  @BindView(R.id.viewEmpty)
  View viewEmpty;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvDetail)
  TextView tvDetail;
  @BindView(R.id.ivImage)
  ImageView ivImage;
  @BindView(R.id.swipeLayout)
  SwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * Read from the host activity's intent in onCreateView, with 1 as the default, and sent with
   * every news request.
   */
  public int cityId;
  /**
   * True when no news request is in flight. loadNews sets it to false when it starts, and the
   * callback and onStop set it back to true. Its initial false is what makes the first loadNews
   * show the progress bar.
   */
  public boolean isLoading;
  public NewsLisAdapter newsAdapter;
  public ArrayList<NewsFeed.News> newsList;
  public View shareView;
  public NewsFeed.News selectedNews;
  public String shareUrl;
  /**
   * Latest successful response. Its page data drives paging in onLoadMoreRequested and the
   * end-of-list checks in the callback.
   */
  public BaseResponse lastResponse;
  public com.microsoft.clarity.v6.b helpShowCase;
  /**
   * Tab position taken from the fragment arguments. It is sent with each request, and only
   * position 0 loads when the view is created.
   */
  public int position;

  public void showCardHelp() {
    // Once the check on key_news_card_help returns true, the overlay is never scheduled again.
    if (r.f(getActivity(), com.microsoft.clarity.z6.b.m).d("key_news_card_help", false)) {
      return;
    }

    try {
      //delay, then show the help for the first card only
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          if (rvNews != null && rvNews.getLayoutManager().findViewByPosition(0) != null) {
            showHelpOverlay(rvNews.getLayoutManager().findViewByPosition(0));
          }
        }
      }, 200);

      // The key is written as soon as the runnable is posted, not when the overlay actually
      // appears.
      r.f(getActivity(), com.microsoft.clarity.z6.b.m).n("key_news_card_help", true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * In the empty state only the title carries the message. The image stays INVISIBLE, so it keeps
   * its space, and the detail text is removed from the layout.
   */
  public final void showEmptyState(boolean isEmpty, String message) {
    if (!isEmpty) {
      viewEmpty.setVisibility(View.GONE);
    } else {
      viewEmpty.setVisibility(View.VISIBLE);
      ivImage.setVisibility(View.INVISIBLE);
      tvTitle.setText(message);
      tvDetail.setVisibility(View.GONE);
    }
  }

  /**
   * Renders v into a taller white bitmap with the logo centred on top, the card below it and a
   * strip with the website text at the bottom. Example: a 100 px logo and a 500 px card give a 680
   * px canvas, with the logo at y 10, the card at y 120 and the strip at y 630. Returns null if
   * any step throws.
   */
  public final Bitmap captureViewBitmap(View v) {
    Bitmap cardBitmap = null;
    Bitmap testBmp = null;
    try {
      //get card view bitmap
      cardBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(cardBitmap);
      //logo
      testBmp = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

      // v must already be laid out, because a zero width or height makes createBitmap throw, which
      // ends in the null return.
      v.draw(canvas);

      //create bitmap with the website link
      Bitmap webLinkCanvas = Bitmap.createBitmap(canvas.getWidth(), 80, Bitmap.Config.ARGB_8888);
      Canvas canvasWebLink = new Canvas(webLinkCanvas);
      Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));
      Paint paint = new Paint();
      paint.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.black_text));
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setTypeface(typeface);
      paint.setTextSize(40);
      canvasWebLink.drawText(getString(R.string.website_link), canvasWebLink.getWidth() / 2, 30, paint);

      // The height is the card plus the logo plus the 80 px strip. The 10, 20 and 30 px offsets
      // below place the three pieces on it.
      Bitmap captureViewBitmap = Bitmap.createBitmap(cardBitmap.getWidth(), cardBitmap.getHeight() + testBmp.getHeight() + webLinkCanvas.getHeight(), Bitmap.Config.ARGB_8888);
      canvas = new Canvas(captureViewBitmap);
      canvas.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));

      canvas.drawBitmap(testBmp, cardBitmap.getWidth() / 2 - testBmp.getWidth() / 2, 10, null);
      canvas.drawBitmap(cardBitmap, 0, testBmp.getHeight() + 20, null);
      canvas.drawBitmap(webLinkCanvas, 0, testBmp.getHeight() + cardBitmap.getHeight() + 30, null);

      return captureViewBitmap;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * nextPageNo and date are null for the first page or a refresh; for later pages they come from
   * lastResponse. Once the adapter exists, refresh chooses between replacing and appending.
   */
  public void loadNews(Long nextPageNo, Long date, final boolean refresh) {
    // The spinner shows only while isLoading is still false, that is before any request has
    // finished or while one is still in flight. After a completed request, refresh and load-more
    // rely on their own indicators.
    if (!isLoading) {
      progressBar.setVisibility(View.VISIBLE);
    }
    isLoading = false;
    showEmptyState(false, "");

    // The request is tagged get_local_news, the same tag onStop passes to d7.a.a. The callback's a
    // method treats a non-null error as failure and otherwise reads baseResponse.
    com.microsoft.clarity.d7.a.b("get_local_news", NorviRex.apiService.getLocalNews(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), cityId, position, nextPageNo, date),
        new n() {
          @Override
          public void a(ErrorResponse error, BaseResponse baseResponse) {

            progressBar.setVisibility(View.GONE);
            rvNews.setVisibility(View.VISIBLE);

            // On error with cards already listed, only load-more is marked failed and the list
            // stays. With an empty list, the error message replaces the list.
            if (error != null) {
              isLoading = true;
              com.microsoft.clarity.xl.e.a("err " + error);
              mSwipeRefreshLayout.setRefreshing(false);

              if (newsAdapter != null) {
                newsAdapter.loadMoreFail();
              }
              if (newsList.size() > 0) {
                return;
              }
              showEmptyState(true, error.getMessage());
              rvNews.setVisibility(View.GONE);
              return;
            }

            lastResponse = baseResponse;
            ArrayList<NewsFeed.News> newsFeedArrayList = new ArrayList<>();

            com.microsoft.clarity.xl.e.a("getLocalNewsList " + baseResponse);
            // data is cast to a Gson JsonArray and re-parsed as an org.json JSONArray, so each
            // item can go to the NewsFeed.News constructor that takes a JSONObject. A parse error
            // skips the adapter update.
            JsonArray jsonArrayNews = (JsonArray) baseResponse.getData();
            showEmptyState(false, "");

            if (jsonArrayNews != null) {
              try {
                JSONArray jsonArray = new JSONArray(jsonArrayNews.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                  JSONObject jsonNews = jsonArray.getJSONObject(i);
                  NewsFeed.News newsFeed = new NewsFeed.News(jsonNews);
                  newsFeedArrayList.add(newsFeed);
                }
                // First page: the adapter is built around newsList and the click listeners are
                // installed once. Later responses only change its data.
                if (newsAdapter == null) {
                  newsList.addAll(newsFeedArrayList);
                  newsAdapter = new NewsLisAdapter(getActivity(), R.layout.fragment_dashboard_news_item, newsList, true);
                  newsAdapter.setEnableLoadMore(true);
                  rvNews.setAdapter(newsAdapter);
                  rvNews.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                      super.onItemChildClick(adapter, view, position);

                      if (view.getId() == R.id.imgShare) {

                        // The view captured for sharing is the lnrShare part of the tapped card.
                        shareView = newsAdapter.getViewByPosition(rvNews, position, R.id.lnrShare);
                        NewsFeed.News news = newsAdapter.getData().get(position);
                        selectedNews = news;
                        // The link is built from the news id, then the city name (or the
                        // international string when v.l2 passes for it), then the title.
                        // Uri.encode leaves spaces unencoded, so the next line can turn them into
                        // hyphens. Example: id 42, city CityA and title Big Win end in
                        // /42/CityA/Big-Win.
                        shareUrl = "https://news.example/cricket-news/" + news.getNewsId() +
                            "/" + (v.l2(news.getCityName()) ? getString(R.string.international) : news.getCityName()) + "/" + Uri.encode(news.getTitle(), " ");
                        shareUrl = shareUrl.replace(" ", "-");
                        shareNewsCard(shareView);
                      }
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                      NewsFeed.News news = (NewsFeed.News) adapter.getData().get(position);
                      Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                      intent.putExtra("newsId", news.getNewsId());
                      startActivity(intent);
                      v.e(getActivity(), true);
                    }
                  });
                  newsAdapter.setOnLoadMoreListener(NewsFragment.this, rvNews);
                  // On the first page, a response without page data means there is nothing more to
                  // load.
                  if (lastResponse != null && !lastResponse.hasPage()) {
                    newsAdapter.loadMoreEnd(true);
                  }

                } else {
                  // Refresh clears both the adapter's list and newsList, puts the new page in each
                  // and enables load-more again, since it may have been ended earlier.
                  if (refresh) {
                    newsAdapter.getData().clear();
                    newsList.clear();
                    newsList.addAll(newsFeedArrayList);
                    newsAdapter.setNewData(newsFeedArrayList);
                    newsAdapter.setEnableLoadMore(true);
                  } else {
                    // Load-more appends the page to the adapter and completes its footer.
                    newsAdapter.addData(newsFeedArrayList);
                    newsAdapter.loadMoreComplete();
                  }
                  // A next page number of 0 marks the last page.
                  if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                    newsAdapter.loadMoreEnd(true);
                  }
                }
                showCardHelp();
              } catch (JSONException e) {
                e.printStackTrace();
              }
            } else if (newsList.size() == 0) {
              showEmptyState(true, getString(R.string.error_no_more_news));
            } else if (newsAdapter != null) {
              newsAdapter.loadMoreEnd(true);
            }

            mSwipeRefreshLayout.setRefreshing(false);
            isLoading = true;

            // After any success path above, an empty newsList ends with the no-more-news message.
            if (newsList.size() == 0) {
              showEmptyState(true, getString(R.string.error_no_more_news));
            }
          }
        });
  }

  public NewsFragment() {
    // Required empty public constructor
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);


  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_news, container, false);
    ButterKnife.bind(this, rootView);

    mSwipeRefreshLayout.setOnRefreshListener(this);
    mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
    // position comes from this fragment's arguments, which must be set before the view is created.
    cityId = getActivity().getIntent().getIntExtra("cityId", 1);
    position = getArguments().getInt("position", 0);
    mSwipeRefreshLayout.setOnRefreshListener(this);
    mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);

    rvNews.setLayoutManager(new LinearLayoutManager(getActivity()));
    newsList = new ArrayList<>();
    // Only position 0 loads at once, and only when v.A2 passes. Otherwise the list stays empty
    // until a swipe refresh.
    if (v.A2(getActivity()) && position == 0) {
      loadNews(null, null, false);
    } else {
      progressBar.setVisibility(View.GONE);
    }

    return rootView;
  }

  @Override
  public void onLoadMoreRequested() {
    com.microsoft.clarity.xl.e.a("LOAD MORE " + isLoading);
    // When a request is still in flight or the last response has no next page, load-more is ended
    // after 1.5 s. Otherwise the next page is fetched with that page's datetime.
    if (!isLoading || (lastResponse == null || !lastResponse.hasPage() || !lastResponse.getPage().hasNextPage())) {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          // newsAdapter is not null here, because only the adapter registers this listener.
          newsAdapter.loadMoreEnd(true);
        }
      }, 1500);
      return;
    }

    loadNews(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
  }

  @Override
  public void onStop() {
    com.microsoft.clarity.d7.a.a("get_local_news");
    // If a request was still in flight, its UI is reset and load-more is marked failed.
    if (!isLoading) {
      isLoading = true;
      progressBar.setVisibility(View.GONE);
      mSwipeRefreshLayout.setRefreshing(false);
      if (newsAdapter != null) {
        newsAdapter.loadMoreFail();
      }
    }
    super.onStop();
  }

  //share news image
  public final void shareNewsCard(View view) {
    shareNewsImage(view);
  }

  public void shareNewsImage(View view) {
    String shareMsg;
    // selectedNews is set only by a share tap. When v.l2 passes for shareUrl, the message falls
    // back to the news item's own URL.
    if (v.l2(shareUrl)) {
      shareMsg = getString(R.string.share_news, selectedNews.getTitle(), selectedNews.getNewsUrl()) + " " + getString(R.string.share_via_app);
    } else {
      shareMsg = getString(R.string.share_news, selectedNews.getTitle(), shareUrl) + " " + getString(R.string.share_via_app);
    }

    // captureViewBitmap may return null, and that result is passed on as it is.
    ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(captureViewBitmap(view));
    Bundle bundle = new Bundle();
    bundle.putString("extra_share_type", "image/*");
    bundle.putString("dialog_title", "Share via");
    bundle.putString("extra_share_text", shareMsg);
    bundle.putBoolean("extra_is_share", true);
    bundle.putString("extra_share_content_type", "News share");
    bundle.putString("extra_share_content_name", selectedNews.getTitle());

    shareBottomSheetFragment.setArguments(bundle);
    shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());
  }

  /**
   * A null view does nothing. Otherwise the given view is highlighted, and the overlay's buttons
   * are handled by the listener below.
   */
  public final void showHelpOverlay(final View viewToHighlight) {
    if (viewToHighlight == null) {
      return;
    }

    com.microsoft.clarity.v6.a buttonClickListener = new com.microsoft.clarity.v6.a() {

      @Override
      public void a(int id, View view) {
        // Tapping the highlighted view calls D(). The tvShowCaseLanguage button also calls v.n3
        // and then shows the overlay again on the first card.
        if (id == viewToHighlight.getId()) {
          helpShowCase.D();
        } else if (id == R.id.tvShowCaseLanguage) {
          v.n3(getActivity());
          helpShowCase.D();
          if (rvNews.getLayoutManager().findViewByPosition(0) != null) {
            showHelpOverlay(rvNews.getLayoutManager().findViewByPosition(0));
          }
        }
      }
    };
    // Any earlier overlay gets D() before a new one is made, and nothing new is made once the
    // fragment is detached.
    if (helpShowCase != null) {
      helpShowCase.D();
    }
    if (getActivity() == null || !isAdded()) {
      return;
    }

    helpShowCase = new com.microsoft.clarity.v6.b(getActivity(), viewToHighlight);
    // Builder chain: L(1), then the title, detail and language-guide strings, then the listener
    // bound to the highlighted view's id. N() is called last.
    helpShowCase.L(1).M(v.H0(getActivity(), R.string.news_card_title_help)).G(v.H0(getActivity(), R.string.news_card_detail_help))
        .J(v.H0(getActivity(), R.string.guide_language))
        .H(viewToHighlight.getId(), buttonClickListener);
    helpShowCase.N();
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh always reloads from the first page with refresh set to true.
    loadNews(null, null, true);
  }
}
