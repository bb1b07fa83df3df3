/*
 * Lists overs, each row showing the over number, its total runs, the formatted bowler names and a
 * nested grid of balls filled by BallInOverAdaperKt. When a row holder is created, its ball grid
 * gets a GridLayoutManager whose column count comes from the grid's width, read in a posted task
 * so the view has been measured. Binding then only sets a new nested adapter and the texts.
 */
package com.norvirex.norvirex.insights.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.GraphDataBoundariesInOver;
import com.norvirex.norvirex.model.OverDataHighestRun;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;

import java.util.List;

public final class BoundariesInOverAdapterKt extends BaseQuickAdapter<GraphDataBoundariesInOver, BaseViewHolder> {

    public Context context;
    /**
     * Screen density, read once, used to turn pixel widths into dp.
     */
    public float density;


    public BoundariesInOverAdapterKt(int layoutResId, List<? extends GraphDataBoundariesInOver> data, Activity mContext) {
        super(layoutResId, (List<GraphDataBoundariesInOver>) data);
        context = mContext;
        density = mContext.getResources().getDisplayMetrics().density;
    }


    public final void setupGridLayout(RecyclerView view) {
        int[] dpWidth = new int[1];
        dpWidth[0] = 1;
        // Posted so the view has been measured before its width is read
        new Handler().post(() -> updateColumnCount(dpWidth, view, BoundariesInOverAdapterKt.this));
    }

    public static final void updateColumnCount(int[] dpWidth, RecyclerView view, BoundariesInOverAdapterKt adapter) {
        // Pixels become dp, then 43 dp are allowed per column; e.g. a 1080 px wide view at density
        // 3 is 360 dp, giving 8 columns. A result under 2, such as 0 when the view still has no
        // width, falls back to 5 columns.
        int width =  (int) ((view.getWidth()) / adapter.density);

        dpWidth[0] = width;
        AppLogger.log("width VIEW", ">> " + view.getWidth());
        AppLogger.log("width ", ">> " +  width);
        int columnCount = width / 43;

        GridLayoutManager gm = new GridLayoutManager(adapter.context, columnCount < 2 ? 5 : columnCount);
        view.setLayoutManager(gm);
    }

    @Override
    public void convert(BaseViewHolder holderKt, GraphDataBoundariesInOver data) {
        Context contextNew = this.context;
        List<OverDataHighestRun> dataList = data.getOverData();

        BallInOverAdaperKt adapter = new BallInOverAdaperKt(contextNew, R.layout.raw_hieghest_run_in_over, dataList);
        RecyclerView recycleBall = (RecyclerView) holderKt.getView(R.id.recycleBalls);
        recycleBall.setAdapter(adapter);
        // The over number is read from the first ball, so getOverData() must hold at least one
        // entry, and getTotalRuns() must be non-null for intValue().
        holderKt.setText(R.id.tvOverNumber, mContext.getString(R.string.over, data.getOverData().get(0).getCurrentOver() + ""));
        holderKt.setText(R.id.tvTotalRun, data.getTotalRuns().intValue() + " " + mContext.getString(R.string.runs));
        holderKt.setText(R.id.tvBowlers, AppUtils.formatText(data.getBowlerName()));
    }


    @Override
    public BaseViewHolder onCreateDefViewHolder(final ViewGroup parent, final int viewType) {
        BaseViewHolder vh = super.onCreateDefViewHolder(parent, viewType);
        RecyclerView recycleBall = (RecyclerView) vh.getView(R.id.recycleBalls);
        setupGridLayout(recycleBall);

        return vh;
    }
}
