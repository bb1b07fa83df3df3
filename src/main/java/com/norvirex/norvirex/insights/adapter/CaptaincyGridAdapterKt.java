/*
 * Draws a matrix with one row per bowler and one column per batsman. Each row starts with the
 * bowler's name cell, then for each batsman scans gridData for entries whose bowler and batsman
 * ids match; a match adds a cell filled with that entry's color, no match adds a "-" cell.
 * createCell inflates every cell and styles it as a name, colored or empty cell.
 */
package com.norvirex.norvirex.insights.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.SquaredFrameLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CaptaincyGridPlayerData;
import com.norvirex.norvirex.model.PlayerDataItem;
import com.microsoft.clarity.content.ContextColorCompat;
import com.microsoft.clarity.utils.AppUtils;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class CaptaincyGridAdapterKt extends BaseQuickAdapter<PlayerDataItem, BaseViewHolder> {
    /**
     * Cells after the name are added in this list's order, so it sets the column order.
     */
    public final List<PlayerDataItem> batsmen;
    /**
     * Entries pairing a bowler id and a batsman id with a color.
     */
    public final List<CaptaincyGridPlayerData> gridData;

    public CaptaincyGridAdapterKt(int layoutResId, List<PlayerDataItem> bowlers, List<PlayerDataItem> batsmen,
    List<CaptaincyGridPlayerData> gridData) {
        // The bowlers list is the adapter's data, so each bowler is one row.
        super(layoutResId, bowlers);
        this.batsmen = batsmen;
        this.gridData = gridData;
    }


    @Override
    public void convert(BaseViewHolder holderKt, PlayerDataItem bowlerData) {
        // Cells are added to lnrItem on every bind, so a recycled holder's old cells are removed
        // first.
        LinearLayout lnrItem = (LinearLayout)holderKt.getView(R.id.lnrItem);
        lnrItem.removeAllViews();
        lnrItem.addView(createCell(bowlerData.getPlayerName(), null));
        Collection<PlayerDataItem> batsmenList = this.batsmen;
        boolean isBatsmenEmpty = batsmenList == null || batsmenList.isEmpty();

        // With no batsmen or no grid data, null or empty, the row holds only the name cell.
        if(!isBatsmenEmpty) {
            Collection<CaptaincyGridPlayerData> gridList = this.gridData;
            boolean isGridEmpty = gridList == null || gridList.isEmpty();

            if(!isGridEmpty) {
                int r = 0;

                for(int batsmenCount = this.batsmen.size(); r < batsmenCount; ++r) {
                    int isAdded = 0;
                    int g = 0;

                    // Every grid entry is checked for each batsman, so a row costs batsmen ×
                    // entries comparisons; if two entries match the same pair, both add a cell and
                    // the row grows by one. Objects.equals lets a null id match only another null
                    // id.
                    for(int gridCount = this.gridData.size(); g < gridCount; ++g) {
                        CaptaincyGridPlayerData data = this.gridData.get(g);
                        if(Objects.equals(data.getBowlerId(), bowlerData.getPlayerId()) && Objects.equals(data.getBatsmanId(), this.batsmen.get(r).getPlayerId())) {
                            String color = data.getColor();
                            lnrItem.addView(this.createCell(null, color));
                            isAdded = 1;
                        }
                    }

                    // A "-" cell keeps one cell per batsman when nothing matched, so later columns
                    // stay aligned.
                    if(isAdded == 0) {
                        lnrItem.addView(this.createCell(null, null));
                    }
                }
            }
        }

    }

    /**
     * One style is chosen: a non-empty name wins over any color; a non-empty color gives the
     * colored square only if AppUtils.isValidColor accepts it, otherwise the inflated defaults
     * stay; with neither, the cell shows "-".
     */
    public final View createCell(String playerName, String color) {
        // The cell is inflated without a parent, so its root's layout attributes are not applied;
        // width and height are set at the end instead.
        View rowView = LayoutInflater.from(this.mContext).inflate(R.layout.raw_captaincy_grid_item, (ViewGroup)null);
        TextView tvBowlerName = (TextView)rowView.findViewById(R.id.tvBowlerName);
        SquaredFrameLayout frmGrid = (SquaredFrameLayout)rowView.findViewById(R.id.frmGrid);
        RelativeLayout rtlMainContent = (RelativeLayout)rowView.findViewById(R.id.rtlMainContent);
        RelativeLayout rtlBackground = (RelativeLayout)rowView.findViewById(R.id.rtlMainContent);
        boolean isNameEmpty = playerName == null || playerName.length() == 0;

        if(!isNameEmpty) {
            tvBowlerName.setVisibility(View.VISIBLE);
            frmGrid.setVisibility(View.GONE);
            tvBowlerName.setText(playerName);
            rtlMainContent.setBackgroundColor( ContextColorCompat.getColor(this.mContext, R.color.sign_up_text_light));
            rtlBackground.setBackgroundColor(ContextColorCompat.getColor(this.mContext, R.color.sign_up_text_light));
        } else if(color != null && color.length() != 0) {
            if(AppUtils.isValidColor(color)) {
                tvBowlerName.setVisibility(View.GONE);
                frmGrid.setVisibility(View.VISIBLE);
                frmGrid.setBackgroundColor(Color.parseColor(color));
                rtlMainContent.setBackgroundColor(ContextColorCompat.getColor(this.mContext, R.color.dark_bold_text));
                rtlBackground.setBackgroundColor(ContextColorCompat.getColor(this.mContext, R.color.pie_text));
            }
        } else {
            tvBowlerName.setVisibility(View.VISIBLE);
            frmGrid.setVisibility(View.GONE);
            tvBowlerName.setText("-");
            rtlMainContent.setBackgroundColor(ContextColorCompat.getColor(this.mContext, R.color.dark_bold_text));
            rtlBackground.setBackgroundColor(ContextColorCompat.getColor(this.mContext, R.color.pie_text));
        }

        // Every cell is 80 dp wide with wrap-content height (-2).
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(AppUtils.dpToPx(this.mContext, 80), -2);
        rowView.setLayoutParams(parms);

        return rowView;
    }
}
