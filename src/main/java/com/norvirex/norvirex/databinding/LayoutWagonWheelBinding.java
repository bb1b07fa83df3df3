/*
 * Wraps an already inflated layout_wagon_wheel view. a takes the root and finds the wheel, five
 * fielding legend layouts, the no-data layout, the legend list and the filter views by id, then
 * stores them through the private constructor; b hands back the root. There is no inflate method,
 * so the caller must supply the view.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;

/**
 * View binding of layout_wagon_wheel (the wagon wheel card that insight screens include): the
 * wagon wheel, the fielding legends (shown by the fielding insights), the no-data view, the legends,
 * the filter info with its count and clear link.
 */
public final class LayoutWagonWheelBinding {
    private final LinearLayout a;
    /**
     * b is wagonWheelView; c, d and e are legends one to three; f is layNoData; g and h are
     * legends four and five; j is rvLegends; k is layFilterInfo; u is tvFilterCount; x is
     * tvClearFilter.
     */
    public final WagonWheelImageView b;
    public final LinearLayout c;
    public final LinearLayout d;
    public final LinearLayout e;
    public final LinearLayout f;
    public final LinearLayout g;
    public final LinearLayout h;
    public final RecyclerView j;
    public final LinearLayout k;
    public final TextView u;
    public final TextView x;

    /**
     * layNoData sits between legends three and four in this order. a passes its arguments in the
     * same order and must change with it, since swapped LinearLayouts still compile.
     */
    private LayoutWagonWheelBinding(LinearLayout root, WagonWheelImageView wagonWheelView, LinearLayout layFieldingLegendOne,
            LinearLayout layFieldingLegendTwo, LinearLayout layFieldingLegendThree, LinearLayout layNoData,
            LinearLayout layFieldingLegendFour, LinearLayout layFieldingLegendFive, RecyclerView rvLegends,
            LinearLayout layFilterInfo, TextView tvFilterCount, TextView tvClearFilter) {
        this.a = root;
        this.b = wagonWheelView;
        this.c = layFieldingLegendOne;
        this.d = layFieldingLegendTwo;
        this.e = layFieldingLegendThree;
        this.f = layNoData;
        this.g = layFieldingLegendFour;
        this.h = layFieldingLegendFive;
        this.j = rvLegends;
        this.k = layFilterInfo;
        this.u = tvFilterCount;
        this.x = tvClearFilter;
    }

    public static LayoutWagonWheelBinding a(View root) {
        // A root that is not a LinearLayout fails the cast; a missing id leaves its field null.
        return new LayoutWagonWheelBinding((LinearLayout) root,
                (WagonWheelImageView) root.findViewById(R.id.wagonWheelView),
                (LinearLayout) root.findViewById(R.id.layFieldingLegendOne), (LinearLayout) root.findViewById(R.id.layFieldingLegendTwo),
                (LinearLayout) root.findViewById(R.id.layFieldingLegendThree), (LinearLayout) root.findViewById(R.id.layNoData),
                (LinearLayout) root.findViewById(R.id.layFieldingLegendFour), (LinearLayout) root.findViewById(R.id.layFieldingLegendFive),
                (RecyclerView) root.findViewById(R.id.rvLegends), (LinearLayout) root.findViewById(R.id.layFilterInfo),
                (TextView) root.findViewById(R.id.tvFilterCount), (TextView) root.findViewById(R.id.tvClearFilter));
    }

    public LinearLayout b() {
        return a;
    }
}
