/*
 * Fills each representative row with name, city and designation text. It shows the imgPlayerRoll
 * view only for items with a positive service id. The photo value is either handed to v.q3 for the
 * round image or the image is cleared.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.RepresentativeListModel;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class RepresentativesAdapter extends BaseQuickAdapter<RepresentativeListModel, BaseViewHolder> {
    public RepresentativesAdapter(int layoutResId, List<RepresentativeListModel> data, Activity mContext) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RepresentativeListModel item) {
        helper.setText(R.id.tvTitleRepresentative, item.getName());
        helper.setText(R.id.tvCityRepresentative, item.getCityName());
        helper.setText(R.id.tvDesignationRepresentative, item.getDesignation());
        CircleImageView ivUserImage = helper.getView(R.id.ivProfileRepresentative);
        // setGone shows the view when its flag is true: a service id of 3 shows imgPlayerRoll,
        // while 0 or below hides it.
        helper.setGone(R.id.imgPlayerRoll, item.getServiceId() > 0);
        // Photo loading is skipped when the check on the photo value passes, so such rows have
        // their image cleared instead.
        if (!v.l2(item.getPhoto())) {
            v.q3(mContext, item.getPhoto(), ivUserImage, true, true, -1, false,null,"s", "association_officials/");
        } else {
            // Rows are recycled, so without this a row would keep the picture of whichever item
            // used the view before.
            ivUserImage.setImageDrawable(null);
        }
    }
}
