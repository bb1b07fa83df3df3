/*
 * Lists match officials for rating, each row showing a header, name, photo, comment and star
 * rating from its MatchServicesData. convert copies the item's values into the row. The listeners
 * attached once per holder in onCreateDefViewHolder write the user's rating and comment back into
 * the same item, so the list holds the edits and a rebound row shows them.
 */
package com.norvirex.norvirex.scorecard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchServicesData;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class RateMatchOfficialAdapterKt extends BaseQuickAdapter<MatchServicesData, BaseViewHolder> {

    public RateMatchOfficialAdapterKt(int layoutId, List<MatchServicesData> officialList) {
        super(layoutId, officialList);
    }

    @Override
    public void convert(BaseViewHolder helper, MatchServicesData item) {

        CharSequence headerTitle = item.getHeaderTitle();
        // setGone's flag means visible, so a null or empty title hides the header.
        helper.setGone(R.id.tvHeaderTitle, !(headerTitle == null || headerTitle.length() == 0));
        helper.setText(R.id.tvHeaderTitle, item.getHeaderTitle());
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.edtComment, item.getComment());

        ImageView ivProfile = helper.getView(R.id.ivImage);

        // When v.l2 returns true for the photo value, the placeholder is shown; otherwise the
        // value goes to v.q3 along with the services_media/ folder.
        if (v.l2(item.getProfilePhoto())) {
            ivProfile.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            v.q3(mContext, item.getProfilePhoto(), ivProfile, true, true, -1, false, null, "m", "services_media/");
        }

        AppCompatRatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setRating(item.getRating());
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);

        AppCompatRatingBar ratingBar = viewHolder.getView(R.id.ratingBar);
        EditText comment = viewHolder.getView(R.id.edtComment);

        // Ratings below one star are pushed back to 1, so an item never keeps a rating under 1
        // once this listener runs; setRating re-enters this listener, which then stores 1.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (bar.getRating() < 1f) {
                bar.setRating(1f);
            }
            getData().get(viewHolder.getAdapterPosition()).setRating(bar.getRating());
        });
        comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p0) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Each keystroke overwrites the comment of the item at the holder's current
                // adapter position.
                getData().get(viewHolder.getAdapterPosition()).setComment(String.valueOf(comment.getText()));
            }

        });

        return viewHolder;
    }
}
