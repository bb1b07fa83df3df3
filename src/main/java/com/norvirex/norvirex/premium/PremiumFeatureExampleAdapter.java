package com.norvirex.norvirex.premium;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Content;

import java.util.List;

/**
 * The example photos of a premium feature (PremiumFeatureActivity): each row shows the photo loaded
 * from the example's media; a tap is handled by the screen, which opens the example's action.
 */
public final class PremiumFeatureExampleAdapter extends BaseQuickAdapter<Content, BaseViewHolder> {
    public final Context context;

    public PremiumFeatureExampleAdapter(Context context, int resource, List<Content> photos) {
        super(resource, photos);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Content item) {
        v.q3(context, item.getMedia(), (ImageView) holder.getView(R.id.imgExamplePhoto), true, true, -1, false, null, "", "");
    }
}
