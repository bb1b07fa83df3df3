/*
 * Fills each row of a tournament list and picks one of two looks based on the item's type. Type 2
 * rows show only a sponsor promotion image and report an impression. Every other row shows a
 * tournament card: name, date range, city, cover image, a status badge and optional icons. The
 * showNotificationIcon and hideInsightsIcon flags are read on every bind, so a change to them
 * appears only after the rows are bound again.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TournamentModel;
import com.microsoft.clarity.b7.SponsorPromotionListener;
import com.microsoft.clarity.content.ContextColorCompat;
import com.microsoft.clarity.utils.AppUtils;

import java.util.List;

public class TournamentAdapter extends BaseQuickAdapter<TournamentModel, BaseViewHolder> {
    /**
     * This is the same list reference that was handed to the base adapter as its data.
     */
    public List<TournamentModel> tournaments;
    public boolean showNotificationIcon = false;
    public boolean hideInsightsIcon = false;
    public int selectedPosition = -1;
    public SponsorPromotionListener promotionListener;
    public Context context;

    public TournamentAdapter(Context context, int layoutResId, List<TournamentModel> data, SponsorPromotionListener promotionListener) {
        super(layoutResId, data);
        this.tournaments = data;
        this.promotionListener = promotionListener;
        this.context = context;
    }

    /**
     * In this adapter library, setGone(id, true) makes the view visible, and setGone(id, false)
     * hides it with GONE.
     */
    @Override
    public void convert(BaseViewHolder helper, TournamentModel item) {
        // The promotion listener is called on every bind of such a row, so scrolling the same row
        // back into view reports it again.
        if (item.getItemType() == 2) {
            helper.setGone(R.id.layTournament, false);
            helper.setGone(R.id.ivPramotion, true);
            AppUtils.loadImageFromUrl(context, item.getPromotionl().getSponsorAppCardImage(), helper.getView(R.id.ivPramotion), true, false, -1, false, null, "", "newsfeed_content/");
            if (promotionListener != null) {
                promotionListener.onPromotionImpression(item.getPromotionl());
            }
        } else {
            helper.setGone(R.id.ivPramotion, false);
            helper.setGone(R.id.layTournament, true);
            helper.setGone(R.id.imgInsightsIcon, hideInsightsIcon);
            helper.setText(R.id.txt_name, item.getName());

            // A non-null category name is expected here. The premium badge appears only for
            // "PREMIUM" in any letter case, for example "premium".
            if (!item.getCategoryName().isEmpty() && item.getCategoryName().equalsIgnoreCase("PREMIUM")) {
                helper.setGone(R.id.imgPremium, true);
            } else {
                helper.setGone(R.id.imgPremium, false);
            }
            // Converts the timestamp from the server pattern into day, short month name and year
            // form. The end date gets a "to " prefix.
            helper.setText(R.id.txt_from_date, "" + AppUtils.formatDate(item.getFromDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
            helper.setText(R.id.txt_to_date, "to " + AppUtils.formatDate(item.getToDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
            helper.setText(R.id.tvLocation, item.getCityName());

            ImageView imgFirstTeam = helper.getView(R.id.img_bg);
            // When there is no cover URL, the row falls back to a bundled drawable, so a recycled
            // row never keeps another tournament's cover.
            if (!AppUtils.isEmptyString(item.getCoverPhoto())) {
                AppUtils.loadImageFromUrl(context, item.getCoverPhoto(), imgFirstTeam, false, false, -1, false, null, "l", "tournament_cover/");
            } else {
                imgFirstTeam.setImageResource(R.drawable.about);
            }
            CardView cvMatchStatus = helper.getView(R.id.cvMatchStatus);
            // In-review status takes priority over the type. Its badge uses black text and is the
            // only badge registered for child clicks. Strings come from the base adapter's
            // mContext, while colors use the context given to the constructor.
            if (item.getIsInReview() == 1) {
                helper.setGone(R.id.tvMatchType, true);
                helper.setText(R.id.tvMatchType, mContext.getString(R.string.in_review));
                helper.setTextColor(R.id.tvMatchType, ContextColorCompat.getColor(context,R.color.black_text));
                cvMatchStatus.setCardBackgroundColor(ContextColorCompat.getColor(context,(R.color.color_FBC56D)));
                helper.addOnClickListener(R.id.cvMatchStatus);
            } else {
                helper.setTextColor(R.id.tvMatchType, ContextColorCompat.getColor(context,(R.color.white)));
                // Type 1 shows "ongoing", type 2 shows "upcoming", and any other value, including
                // 0 or negative numbers, shows "past".
                if (item.getType() == 1) {

                    helper.setGone(R.id.tvMatchType, true);
                    helper.setText(R.id.tvMatchType, mContext.getString(R.string.ongoing));
                    cvMatchStatus.setCardBackgroundColor(ContextColorCompat.getColor(context, R.color.red_text));
                } else if (item.getType() == 2) {
                    //upcoming
                    helper.setGone(R.id.tvMatchType, true);
                    helper.setText(R.id.tvMatchType, mContext.getString(R.string.upcoming));
                    cvMatchStatus.setCardBackgroundColor(ContextColorCompat.getColor(context,R.color.orange_light));
                } else {
                    helper.setGone(R.id.tvMatchType, true);
                    helper.setText(R.id.tvMatchType, mContext.getString(R.string.past));
                    cvMatchStatus.setCardBackgroundColor(ContextColorCompat.getColor(context,R.color.dark_gray));
                }
            }

            // The notification icon takes child clicks only while it is shown.
            if (showNotificationIcon) {
                helper.setGone(R.id.imgNotification, true);
                helper.addOnClickListener(R.id.imgNotification);
            } else {
                helper.setGone(R.id.imgNotification, false);
            }

            // Both branches hide the follow button, so it stays gone whatever the login state.
            final NorviRex app = NorviRex.getInstance();
            if (app.isUserLoggedOut()) {
                helper.setGone(R.id.btnFollow, false);
            } else {
                helper.setGone(R.id.btnFollow, false);
            }
        }
    }
}
