package com.microsoft.clarity.ecosystem;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.api.response.Page;
import com.norvirex.norvirex.model.RatingReviewModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The "Reviews" tab of an ecosystem page (a ground, a coaching centre, a shop, a service or
 * live-stream provider): the ratings and comments users gave it, newest first, each with the
 * owner's reply. The page starts it with {@link #loadReviews} the first time the tab is selected;
 * further pages load as the list reaches its end.
 */
public class ReviewsFragment extends Fragment {

    /** The server's list of an ecosystem's reviews, a page at a time. */
    public interface ReviewsApi {
        @GET("getEcosystemRatingList")
        Call<JsonObject> getReviews(@Header("device-id") String deviceId, @Header("authorization") String accessToken,
                                    @Query("ecosystemId") Integer ecosystemId, @Query("ecosystemType") String ecosystemType,
                                    @Query("page") Long page, @Query("datetime") Long datetime);
    }

    public Integer ecosystemId;
    public Integer createdBy;
    public String title;
    public String ecosystemType;
    public final List<RatingReviewModel> reviews = new ArrayList<>();
    private Page page;
    private boolean loading;
    private RecyclerView recyclerView;
    private TextView tvEmpty;
    private final ReviewAdapter adapter = new ReviewAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (!view.canScrollVertically(1) && page != null && page.hasNextPage()) {
                    requestPage(page.getNextPage(), page.getDatetime());
                }
            }
        });
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvEmpty = new TextView(inflater.getContext());
        tvEmpty.setText(R.string.no_reviews);
        tvEmpty.setVisibility(View.GONE);
        root.addView(tvEmpty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
        tvEmpty = null;
    }

    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("getEcosystemRatingList");
        loading = false;
        super.onStop();
    }

    /**
     * Loads the first page of the reviews of the ecosystem (its id, owner, name and type such as
     * "GROUND" or "SHOP"); isRefresh drops what is shown first.
     */
    public void loadReviews(Integer ecosystemId, Integer createdBy, String title, String ecosystemType, boolean isRefresh) {
        this.ecosystemId = ecosystemId;
        this.createdBy = createdBy;
        this.title = title;
        this.ecosystemType = ecosystemType;
        if (isRefresh) {
            reviews.clear();
            adapter.notifyDataSetChanged();
        }
        page = null;
        loading = false;
        requestPage(null, null);
    }

    /** The name the live-stream provider's page uses. */
    public void setReviewData(Integer ecosystemId, Integer createdBy, String title, String ecosystemType, boolean isRefresh) {
        loadReviews(ecosystemId, createdBy, title, ecosystemType, isRefresh);
    }

    private void requestPage(final Long nextPage, Long datetime) {
        if (loading || getActivity() == null) {
            return;
        }
        loading = true;
        ReviewsApi api = ApiClient.createService(ReviewsApi.class, new ApiClientConfig(getActivity()));
        com.microsoft.clarity.d7.a.b("getEcosystemRatingList", api.getReviews(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                ecosystemId, ecosystemType, nextPage, datetime), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                loading = false;
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("getEcosystemRatingList err " + errorResponse);
                    showEmpty();
                    return;
                }
                if (nextPage == null) {
                    reviews.clear();
                }
                try {
                    JSONArray array = response.getJsonArray();
                    for (int i = 0; array != null && i < array.length(); i++) {
                        reviews.add(new RatingReviewModel(array.getJSONObject(i), true));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                page = response.getPage();
                adapter.notifyDataSetChanged();
                showEmpty();
            }
        });
    }

    private void showEmpty() {
        if (tvEmpty != null) {
            tvEmpty.setVisibility(reviews.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** A review: the reviewer, the stars and date, the comment and the owner's reply under it. */
    private class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (int i = 0; i < 4; i++) {
                row.addView(new TextView(parent.getContext()));
            }
            ((TextView) row.getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);
            row.getChildAt(3).setPadding(pad, pad / 2, 0, 0);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RatingReviewModel review = reviews.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(review.getPlayerName());
            int stars = review.getRating() != null ? review.getRating() : 0;
            String date = review.getCreatedDate();
            ((TextView) row.getChildAt(1)).setText("\u2605 " + stars + (TextUtils.isEmpty(date) ? "" : "   " + date));
            setText((TextView) row.getChildAt(2), review.getComment());
            RatingReviewModel reply = review.getReplyComment();
            setText((TextView) row.getChildAt(3), reply != null ? reply.getComment() : null);
        }

        private void setText(TextView textView, String text) {
            textView.setText(text);
            textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return reviews.size();
        }
    }
}
