/*
 * Binds ProLearnMoreData items into rows with a title, a description, an optional note and an icon
 * loaded from the item's media URL through AppUtils.loadImage.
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

public final class ProUnlockDialogAdapter extends BaseQuickAdapter<ProLearnMoreData, BaseViewHolder> {
    public ArrayList<ProLearnMoreData> items;

    public ProUnlockDialogAdapter(int layoutResId, ArrayList<ProLearnMoreData> whatYouGetList) {
        super(layoutResId, whatYouGetList);

        this.items = whatYouGetList;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, ProLearnMoreData data) {

        // A null item is not skipped: null is passed as the text of every view.
        holder.setText(R.id.tvTitle, data != null ? data.getTitle() : null);
        holder.setText(R.id.tvDescription, data != null ? data.getDescription() : null);
        // The note is visible only when AppUtils.isEmptyString reports the value as non-empty. Its
        // text is set on the next line either way.
        holder.setGone(R.id.tvNote, !AppUtils.isEmptyString(data != null ? data.getNote() : null));
        holder.setText(R.id.tvNote, data != null ? data.getNote() : null);
        String mediaUrl = data != null ? data.getMediaUrl() : null;
        // The icon is loaded only for a non-null URL that StringsKt.isBlank rejects. Otherwise ivIcon keeps
        // whatever it showed before.
        if (mediaUrl != null && !StringsKt.isBlank(mediaUrl)) {
            AppUtils.loadImage(this.mContext, data != null ? data.getMediaUrl() : null, (ImageView) holder.getView(R.id.ivIcon), false, false, -1, false, null, "", "");
        }
    }
}
