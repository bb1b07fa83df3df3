/*
 * Fills a list of rows from per-row maps, showing in each row the value stored under one fixed
 * key, with the first row drawn smaller than the rest.
 */
package com.norvirex.norvirex.login;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;

// Custom adapter for the left-side stats list
public final class PlayerStatsAdapterLeftBarKt extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {

    /**
     * Key looked up in every row's map; the constructor rejects a null key.
     */
    public final String statKey;
    public final ArrayList<HashMap<String, String>> statDataList;

    public PlayerStatsAdapterLeftBarKt(int layoutResId, String key, ArrayList<HashMap<String, String>> data) {
        super(layoutResId, data);
        Intrinsics.checkNotNullParameter(key, "key");
        statKey = key;
        statDataList = data;
    }

    @Override
    public void convert(BaseViewHolder holder, HashMap<String, String> statData) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(statData, "statData");
        
        TextView textView = (TextView) holder.getView(R.id.tvTitle);
        // A row without statKey yields null here; StringsKt.equals then returns false and null
        // goes to setText. The match against "-1" is exact and case-sensitive because ignoreCase
        // is false.
        String longestValue = statData.get(statKey);
        
        // A value of "-1" is shown as "Test"
        String displayValue = StringsKt.equals(longestValue, "-1", false) 
                ? "Test" : longestValue;
        
        textView.setText(displayValue);
        // Position 0 gets size 12 and every later row 14; the semibold font is loaded from assets
        // again on each bind.
        textView.setTextSize(holder.getAdapterPosition() == 0 ? 12 : 14);
        textView.setTypeface(Typeface.createFromAsset(mContext.getAssets(),
                mContext.getString(R.string.font_sourcesans_pro_semibold)));
        textView.setSelected(true);
    }
}
