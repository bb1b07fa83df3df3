/*
 * Binds each suggested comment string to the tvComment text view of a row, with BaseQuickAdapter
 * calling convert once per list item.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

public final class AutoCommentSuggestionsAdapterKt extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The suggestion list becomes the base adapter's row data, and layoutId picks the row view
     * that tvComment is looked up in.
     */
    public AutoCommentSuggestionsAdapterKt(Context mContext, int layoutId, List<String> suggestionList) {
        super(layoutId, suggestionList);
    }

    @Override
    public void convert(BaseViewHolder helper, String data) {
        helper.setText(R.id.tvComment, data);
    }
}
