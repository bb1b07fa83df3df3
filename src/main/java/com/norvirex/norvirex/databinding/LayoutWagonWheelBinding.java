package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;

/**
 * View binding of layout_wagon_wheel (the wagon wheel card that insight screens include): the
 * wagon wheel, the no-data view, the legends, the filter info with its clear link and count.
 */
public final class LayoutWagonWheelBinding {
    private final LinearLayout a;
    public final WagonWheelImageView b;
    public final LinearLayout f;
    public final RecyclerView j;
    public final LinearLayout k;
    public final TextView u;
    public final TextView x;

    private LayoutWagonWheelBinding(LinearLayout root, WagonWheelImageView wagonWheelView, LinearLayout layNoData,
            RecyclerView rvLegends, LinearLayout layFilterInfo, TextView tvFilterCount, TextView tvClearFilter) {
        this.a = root;
        this.b = wagonWheelView;
        this.f = layNoData;
        this.j = rvLegends;
        this.k = layFilterInfo;
        this.u = tvFilterCount;
        this.x = tvClearFilter;
    }

    public static LayoutWagonWheelBinding a(View root) {
        return new LayoutWagonWheelBinding((LinearLayout) root,
                (WagonWheelImageView) root.findViewById(R.id.wagonWheelView), (LinearLayout) root.findViewById(R.id.layNoData),
                (RecyclerView) root.findViewById(R.id.rvLegends), (LinearLayout) root.findViewById(R.id.layFilterInfo),
                (TextView) root.findViewById(R.id.tvFilterCount), (TextView) root.findViewById(R.id.tvClearFilter));
    }

    public LinearLayout b() {
        return a;
    }
}
