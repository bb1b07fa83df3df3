package com.microsoft.clarity.ecosystem;

import com.google.gson.JsonObject;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.RatingReviewModel;

import android.text.TextUtils;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The "Reviews" tab of an ecosystem page (a ground, a coaching centre, a shop, a service or
 * live-stream provider): the ratings and comments users gave it, each with the owner's reply. The
 * page starts it with {@link #loadReviews} the first time the tab is selected; further pages load
 * as the list reaches its end.
 */
public class ReviewsFragment extends ListTabFragment {

    public Integer ecosystemId;
    public Integer createdBy;
    public String title;
    public String ecosystemType;

    public ReviewsFragment() {
        emptyText = R.string.no_reviews;
    }

    /**
     * Loads the first page of the reviews of the ecosystem (its id, owner, name and type such as
     * "GROUND" or "SHOP"); isRefresh drops what is shown first.
     */
    public void loadReviews(final Integer ecosystemId, Integer createdBy, String title, final String ecosystemType, boolean isRefresh) {
        this.ecosystemId = ecosystemId;
        this.createdBy = createdBy;
        this.title = title;
        this.ecosystemType = ecosystemType;
        if (isRefresh) {
            rows.clear();
        }
        loadPages("getEcosystemRatingList", new PageRequest() {
            @Override
            public Call<JsonObject> call(Long page, Long datetime) {
                return NorviRex.apiService.getEcosystemRatingList(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), ecosystemId, ecosystemType, page, datetime);
            }
        }, new RowParser() {
            @Override
            public Row parse(JSONObject item) {
                return reviewRow(new RatingReviewModel(item, true));
            }
        });
    }

    /** The name the live-stream provider's page uses. */
    public void setReviewData(Integer ecosystemId, Integer createdBy, String title, String ecosystemType, boolean isRefresh) {
        loadReviews(ecosystemId, createdBy, title, ecosystemType, isRefresh);
    }

    /** The reviewer's photo and name over "★ 4   12/03/2024", the comment and the owner's reply. */
    static Row reviewRow(RatingReviewModel review) {
        StringBuilder text = new StringBuilder("\u2605 ").append(review.getRating() != null ? review.getRating() : 0);
        if (!TextUtils.isEmpty(review.getCreatedDate())) {
            text.append("   ").append(review.getCreatedDate());
        }
        if (!TextUtils.isEmpty(review.getComment())) {
            text.append('\n').append(review.getComment());
        }
        RatingReviewModel reply = review.getReplyComment();
        if (reply != null && !TextUtils.isEmpty(reply.getComment())) {
            text.append("\n\u21b3 ").append(reply.getComment());
        }
        return new Row(review.getProfilePhoto(), review.getPlayerName(), text.toString());
    }
}
