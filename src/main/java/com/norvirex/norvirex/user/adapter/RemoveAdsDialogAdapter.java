/*
 * Binds ProLearnMoreData items into dialog rows with a title, description, note and icon. Each
 * text view whose value is null or blank is hidden, so a row collapses to the parts it has.
 */
package com.norvirex.norvirex.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ProLearnMoreData;
import kotlin.text.StringsKt;
import com.microsoft.clarity.utils.AppUtils;

import java.util.ArrayList;

public final class RemoveAdsDialogAdapter extends BaseQuickAdapter<ProLearnMoreData, BaseViewHolder> {
    public ArrayList<ProLearnMoreData> items;

    public RemoveAdsDialogAdapter(int layoutResId, ArrayList<ProLearnMoreData> whatYouGetList) {
        super(layoutResId, whatYouGetList);

        this.items = whatYouGetList;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, ProLearnMoreData data) {

        // Text is assigned before the visibility checks. The order does not matter, because
        // setGone only changes visibility.
        holder.setText(R.id.tvTitle, data != null ? data.getTitle() : null);
        holder.setText(R.id.tvDescription, data != null ? data.getDescription() : null);
        holder.setText(R.id.tvNote, data != null ? data.getNote() : null);
        String title = data != null ? data.getTitle() : null;
        // Each text view is shown only for non-null text that StringsKt.isBlank rejects.
        holder.setGone(R.id.tvTitle, !(title == null || StringsKt.isBlank(title)));
        String description = data != null ? data.getDescription() : null;
        holder.setGone(R.id.tvDescription, !(description == null || StringsKt.isBlank(description)));
        String note = data != null ? data.getNote() : null;
        holder.setGone(R.id.tvNote, !(note == null || StringsKt.isBlank(note)));
        String mediaUrl = data != null ? data.getMediaUrl() : null;
        // The icon loads only for a non-null URL that StringsKt.isBlank rejects. Otherwise nothing
        // clears ivIcon, so it keeps what a previously bound row showed.
        if (mediaUrl != null && !StringsKt.isBlank(mediaUrl)) {
            AppUtils.loadImage(this.mContext, data != null ? data.getMediaUrl() : null, (ImageView) holder.getView(R.id.ivIcon), false, false, -1, false, null, "", "");
        }
    }
}
