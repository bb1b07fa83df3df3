/*
 * Fills each list row from one MatchOfficials item for BaseQuickAdapter: it sets name and city
 * text and an underlined remove label whose taps go to the adapter's child-click listener. The
 * logo image falls back to a placeholder drawable when the item has no profile photo.
 */
package com.norvirex.norvirex.search;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchOfficials;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

public class AddLiveStreamerAdapter  extends BaseQuickAdapter<MatchOfficials, BaseViewHolder> {

    public List<MatchOfficials> officialList;
    public ArrayList<MatchOfficials> selectedOfficials;
    public int selectedPosition = -1;

    public AddLiveStreamerAdapter(int layoutResId, List<MatchOfficials> officialList) {
        super(layoutResId, officialList);
        this.officialList = officialList;
        selectedOfficials = new ArrayList<>();
    }

    @Override
    public void convert(BaseViewHolder helper, MatchOfficials item) {

        helper.setText(R.id.tvPlayerName, item.getName());
        helper.setText(R.id.tvCity, item.getCityName());
        TextView tvRemove = (com.norvirex.android.view.TextView) helper.getView(R.id.tvRemove);
        // OR-ing in the underline flag keeps the label's existing paint flags while adding the
        // underline.
        tvRemove.setPaintFlags(tvRemove.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Only registers the label for child clicks; removing the item is left to whoever listens
        // on the adapter.
        helper.addOnClickListener(R.id.tvRemove);

        if (item.getProfilePhoto() != null) {
            v.q3(mContext, item.getProfilePhoto(), (ImageView) helper.getView(R.id.imgPlayerLogo), false,
                    false, -1, false, null, "m", "user_profile/");
        } else {
            // The placeholder is set explicitly so a recycled row does not keep the previous
            // item's image.
            helper.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player);
        }

    }
}
