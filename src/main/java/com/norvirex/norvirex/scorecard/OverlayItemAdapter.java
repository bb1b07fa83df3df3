/*
 * Shows each overlay option as a row whose label carries the option's title with its icon drawn
 * above it, using the fixed raw_overlay_option layout.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.microsoft.clarity.model.OverlayOption;
import com.microsoft.clarity.utils.AppUtils;

import java.util.List;

public final class OverlayItemAdapter extends BaseQuickAdapter<OverlayOption, BaseViewHolder> {
    public Context context;

    public OverlayItemAdapter(Context context, List<OverlayOption> list) {
        super(R.layout.raw_overlay_option, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, OverlayOption item) {
        helper.setText(R.id.tvName, item.getTitle());
        // Registering the label as a child click target lets the adapter's child-click listener
        // learn which option was tapped. The icon is then resolved from the option's icon value
        // through AppUtils and set as the top compound drawable, with 0 meaning no drawable on the
        // other sides.
        helper.addOnClickListener(R.id.tvName);
        ((TextView)helper.getView(R.id.tvName)).setCompoundDrawablesWithIntrinsicBounds(0, AppUtils.getDrawableId(this.mContext, item.getIcon()), 0, 0);
    }
}
