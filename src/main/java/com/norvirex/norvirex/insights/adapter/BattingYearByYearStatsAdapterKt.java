/*
 * Renders a year-by-year stats table in batting or bowling form, chosen once by type. Every row
 * puts the year and innings in the first two columns; batting then fills columns three to ten and
 * bowling fills three to fifteen, with some cells pairing two counts as "a/b". After the cells are
 * set, the row's position picks its background and font, and applyFont passes the font to v.v3 for
 * each column. As a result, the last two rows stand apart from the rest.
 */
package com.norvirex.norvirex.insights.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.YearByYearStatsData;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class BattingYearByYearStatsAdapterKt extends BaseQuickAdapter<YearByYearStatsData,
        BaseViewHolder> {

    /**
     * Expected to be TYPE_BATTING (0) or TYPE_BOWLING (1); any other value fills only the first
     * two columns.
     */
    public int type;

    public BattingYearByYearStatsAdapterKt(int layoutResId, List<YearByYearStatsData> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    /**
     * Columns eleven to fifteen are handled only for bowling, because batting rows never fill
     * them. The type parameter shadows the field, and convert passes the field.
     */
    public final void applyFont(BaseViewHolder holder, String font, int type) {
        v.v3(mContext, (TextView) holder.getView(R.id.tvColumnOne), font);
        v.v3(mContext, (TextView) holder.getView(R.id.tvColumnTwo), font);
        v.v3(mContext, (TextView) holder.getView(R.id.tvColumnThree), font);
        v.v3(mContext, (TextView) holder.getView(R.id.tvColumnFour), font);
        v.v3(mContext, (TextView) holder.getView(R.id.tvColumnFive), font);
        v.v3(mContext, (TextView) holder.getView(R.id.tvColumnSix), font);
        v.v3(mContext, (TextView) holder.getView(R.id.tvColumnSeven), font);
        v.v3(mContext, (TextView) holder.getView(R.id.tvColumnEight), font);
        v.v3(mContext, (TextView) holder.getView(R.id.tvColumnNine), font);
        v.v3(mContext, (TextView) holder.getView(R.id.tvColumnTen), font);
        if (type == Companion.getTypeBowling()) {
            v.v3(mContext, (TextView) holder.getView(R.id.tvColumnEleven), font);
            v.v3(mContext, (TextView) holder.getView(R.id.tvColumnTwelve), font);
            v.v3(mContext, (TextView) holder.getView(R.id.tvColumnThirteen), font);
            v.v3(mContext, (TextView) holder.getView(R.id.tvColumnFourteen), font);
            v.v3(mContext, (TextView) holder.getView(R.id.tvColumnFifteen), font);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, YearByYearStatsData yearByYearStatsData) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(yearByYearStatsData, "yearByYearStatsData");

        // Despite the variable name, this holds the year for column one.
        String bowlingType = yearByYearStatsData.getYear();
        holder.setText(R.id.tvColumnOne, bowlingType);
        holder.setText(R.id.tvColumnTwo, yearByYearStatsData.getInnings());
        if (type == Companion.getTypeBatting()) {
            holder.setText(R.id.tvColumnThree, yearByYearStatsData.getNotOut());
            holder.setText(R.id.tvColumnFour, yearByYearStatsData.getRuns());
            holder.setText(R.id.tvColumnFive, yearByYearStatsData.getHighestRuns());
            holder.setText(R.id.tvColumnSix, yearByYearStatsData.getAverage());
            holder.setText(R.id.tvColumnSeven, yearByYearStatsData.getSr());
            holder.setText(R.id.tvColumnEight, yearByYearStatsData.getThirties());
            // Fifties and hundreds share one cell, so 3 and 1 give "3/1".
            holder.setText(R.id.tvColumnNine, yearByYearStatsData.getFifties() + "/" + yearByYearStatsData
                    .getHundreds());
            holder.setText(R.id.tvColumnTen, yearByYearStatsData.getFours() + "/" + yearByYearStatsData
                    .getSixes());
        } else if (type == Companion.getTypeBowling()) {
            // Bowling reuses the same column views with different meanings; for example, column
            // four holds maidens here but runs in batting.
            holder.setText(R.id.tvColumnThree, yearByYearStatsData.getOvers());
            holder.setText(R.id.tvColumnFour, yearByYearStatsData.getMaidens());
            holder.setText(R.id.tvColumnFive, yearByYearStatsData.getWickets());
            holder.setText(R.id.tvColumnSix, yearByYearStatsData.getRuns());
            holder.setText(R.id.tvColumnSeven, yearByYearStatsData.getFours() + "/" + yearByYearStatsData
                    .getSixes());
            holder.setText(R.id.tvColumnEight, yearByYearStatsData.getBestBowling());
            holder.setText(R.id.tvColumnNine, yearByYearStatsData.getEconomy());
            // Three- and five-wicket hauls share one cell, so 2 and 0 give "2/0".
            holder.setText(R.id.tvColumnTen, yearByYearStatsData.getThreeWickets() + "/" +
                    yearByYearStatsData.getFiveWickets());
            holder.setText(R.id.tvColumnEleven, yearByYearStatsData.getSr());
            holder.setText(R.id.tvColumnTwelve, yearByYearStatsData.getAverage());
            holder.setText(R.id.tvColumnThirteen, yearByYearStatsData.getWides());
            holder.setText(R.id.tvColumnFourteen, yearByYearStatsData.getNoBalls());
            holder.setText(R.id.tvColumnFifteen, yearByYearStatsData.getDotBalls());

        }
        // With 5 rows, position 4 gets the dark_bold_text background and semibold font, position 3
        // gets the win_team background and regular font, and positions 0 to 2 get dark_bold_text
        // with regular font. A single row gets only the last-row styling.
        int position = holder.getAdapterPosition();
        if (position == getData().size() - 1) {
            // Each branch sets both background and font because view holders are recycled; a
            // holder reused from the last row would otherwise keep its semibold font.
            holder.setBackgroundColor(R.id.lnrRawItem, ContextCompat.getColor(mContext, R.color.dark_bold_text));
            applyFont(holder, mContext.getString(R.string.font_sourcesans_pro_semibold), type);
        } else if (position == getData().size() - 2) {
            holder.setBackgroundColor(R.id.lnrRawItem, ContextCompat.getColor(mContext, R.color.win_team));
            applyFont(holder, mContext.getString(R.string.font_sourcesans_pro_regular), type);
        } else {
            holder.setBackgroundColor(R.id.lnrRawItem, ContextCompat.getColor(mContext, R.color.dark_bold_text));
            applyFont(holder, mContext.getString(R.string.font_sourcesans_pro_regular), type);
        }
    }

    /**
     * Exposes the two type constants as getters, which convert and applyFont use in their
     * comparisons.
     */
    public static final Companion Companion = new Companion(null);

    public static final int TYPE_BATTING = 0, TYPE_BOWLING = 1;

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getTypeBatting() {
            return TYPE_BATTING;
        }

        public final int getTypeBowling() {
            return TYPE_BOWLING;
        }

    }
}
