/*
 * Lays out a stats grid in which each row hosts an inner RecyclerView of
 * PlayerStatsAdapterInsideKt cells, one per entry in keys, reading values from that row's map.
 * Every bind builds a new inner adapter, marks it compact only at position 0, and gives it a cell
 * width derived from the key count and the screen width.
 */
package com.norvirex.norvirex.login;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.HashMap;

// Main adapter for the entire stats grid
public final class PlayerStatsAdapterTopKt extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {

    public final ArrayList<String> keys;
    public final ArrayList<HashMap<String, String>> statData;

    public PlayerStatsAdapterTopKt(int layoutResId, ArrayList<String> keyList, ArrayList<HashMap<String, String>> data) {
        super(layoutResId, data);
        keys = keyList;
        statData = data;
    }

    @Override
    public void convert(BaseViewHolder holder, HashMap<String, String> statDataItem) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(statDataItem, "statDataItem");
        
        // Set up the inner RecyclerView for each row
        RecyclerView innerRecyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        PlayerStatsAdapterInsideKt statsAdapter = new PlayerStatsAdapterInsideKt(
                R.layout.raw_player_stats_value_data,
                keys,
                statDataItem,
                holder.getAdapterPosition() == 0
        );

        // Width of each column as a percentage of the screen, at most 6 columns visible
        Integer keyCount = keys != null ? keys.size() : null;
        // keys must be non-null: a null list gives a null count and checkNotNull throws.
        Intrinsics.checkNotNull(keyCount);
        int maxColumnsPerScreen = (keyCount < 7 ? keys.size() : 6);
        // Integer division: 4 keys give 102 / 4 = 25, while 10 keys are capped at 6 columns and
        // give 17; an empty key list makes the divisor zero and throws ArithmeticException.
        int columnWidth = 102 / maxColumnsPerScreen;
        
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int totalPadding = v.y(mContext, 60);
        // Example: a 1080-pixel screen with v.y returning 180 gives (1080 - 180) * 25 / 100 = 225
        // pixels per cell; multiplying before dividing keeps precision in integer arithmetic.
        int itemWidth = (screenWidth - totalPadding) * columnWidth / 100;
        
        statsAdapter.setItemWidth(itemWidth);
        innerRecyclerView.setAdapter(statsAdapter);
    }
}
