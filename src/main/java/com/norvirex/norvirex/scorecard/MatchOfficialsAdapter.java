/*
 * Fills one list row per match official with name, service type, rating, a rate-or-edit action and
 * photo. convert chooses each row's controls from the official's rating, service id and user
 * rating id, together with the adapter-wide canRate flag. Taps on the rate label reach the caller
 * through the adapter's child click listener.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchOfficials;
import com.microsoft.clarity.z6.v;

import java.util.List;

/****
 * Shows the officials of a match with their ratings
 *
 */
public class MatchOfficialsAdapter extends BaseQuickAdapter<MatchOfficials, BaseViewHolder> {

    public List<MatchOfficials> officials;
    public Activity activity;
    /**
     * Defaults to false, so rows show the arrow rather than the rate label until the caller sets
     * it.
     */
    public boolean canRate;

    public MatchOfficialsAdapter(int layoutResId, List<MatchOfficials> data, Activity activity) {
        super(layoutResId, data);
        officials = data;
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, MatchOfficials officials) {
        // setGone with false hides the view, so the unverified label never shows in these rows.
        helper.setGone(R.id.tvUnVerified, false);

        helper.setText(R.id.tvPlayerName, officials.getName());
        helper.setText(R.id.tvplayerRoll, officials.getMatchServiceType());

        // A rating of 4 shows "4/5"; a rating of zero or less hides the label.
        if (officials.getRating() > 0) {
            helper.setGone(R.id.tvRatings, true);
            helper.setText(R.id.tvRatings, officials.getRating() + "/5");
        } else {
            helper.setGone(R.id.tvRatings, false);
        }

        //show rate button only if service id not zero and rating is allowed, else show arrow
        helper.setGone(R.id.tvRate, officials.getServiceId() > 0 && canRate);
        helper.setGone(R.id.imgArrow, (officials.getServiceId() > 0 && !canRate));

        //if rating is exist then show 'Edit' else show 'Rate'
        helper.setText(R.id.tvRate, officials.getUserRatingId() > 0 ? mContext.getString(R.string.btn_edit) : mContext.getString(R.string.rate));
        helper.addOnClickListener(R.id.tvRate);
        // Without a photo, the row shows the placeholder image.
        if (officials.getProfilePhoto() != null) {
            v.q3(mContext, officials.getProfilePhoto(), (ImageView) helper.getView(R.id.imgPlayer), false, false, -1, false, null, "s", "services_media/");
        } else {
            helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        }
    }
}
