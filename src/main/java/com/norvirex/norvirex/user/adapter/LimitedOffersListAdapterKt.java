package com.norvirex.norvirex.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ProLearnMoreData;
import kotlin.text.StringsKt;
import com.microsoft.clarity.utils.AppUtils;

import java.util.ArrayList;

/**
 * Binds each offer to its image only. The list passed in is shared with the base adapter and kept
 * in whatYouGetItems.
 */
public final class LimitedOffersListAdapterKt extends BaseQuickAdapter<ProLearnMoreData, BaseViewHolder> {
    public ArrayList<ProLearnMoreData> whatYouGetItems;

    public LimitedOffersListAdapterKt(int layoutResId, ArrayList<ProLearnMoreData> whatYouGetList) {
        super(layoutResId, whatYouGetList);

        this.whatYouGetItems = whatYouGetList;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, ProLearnMoreData proLearnMoreData) {
        // A null item gives a null image, so nothing is loaded for it.
        String offerImage = proLearnMoreData != null ? proLearnMoreData.getOfferImage() : null;
        // The image is loaded only for a non-null value that StringsKt.isBlank rejects. Otherwise imgOffer is
        // left as it was, which may be a recycled row's image.
        if (offerImage != null && !StringsKt.isBlank(offerImage)) {
            AppUtils.loadImage(this.mContext, proLearnMoreData.getOfferImage(), (ImageView) holder.getView(R.id.imgOffer), false, false, -1, false, null, "", "");
        }
    }
}
