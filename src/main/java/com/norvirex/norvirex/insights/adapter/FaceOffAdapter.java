/*
 * Shows title and value pairs as dark cards, the value set in a typeface that is loaded once, when
 * the adapter is built, from an asset path given by a string resource.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.graphics.Typeface;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;
import com.microsoft.clarity.content.ContextColorCompat;

import java.util.List;

public class FaceOffAdapter extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {
    public List<TitleValueModel> items;
    public Typeface typeface;


    public FaceOffAdapter(Context context, int layoutResId, List<TitleValueModel> data) {
        super(layoutResId, data);
        this.items = data;
        // Loaded here once rather than on each bind.
        typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_roboto_slab_bold));

    }

    @Override
    public int getItemCount() {
        // Row count is the size of the constructor's list.
        return items.size();
    }

    /**
     * All styling is reapplied on each bind, so a recycled view looks the same whatever it showed
     * before: title not uppercased, value at size 30 in scaled pixels, win_team and white text
     * colors, and a dark gray card without compatibility padding.
     */
    @Override
    public void convert(BaseViewHolder helper, TitleValueModel item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvValue, item.getValue());
        ((TextView) helper.getView(R.id.tvTitle)).setAllCaps(false);
        ((TextView) helper.getView(R.id.tvValue)).setTextSize(30);
        helper.setTextColor(R.id.tvValue,ContextColorCompat.getColor(mContext,R.color.win_team));
        helper.setTextColor(R.id.tvTitle,ContextColorCompat.getColor(mContext,R.color.white));

        helper.setTypeface(R.id.tvValue, typeface);
        ((CardView) helper.getView(R.id.cvPlayerStates)).setCardBackgroundColor(ContextColorCompat.getColor(mContext, R.color.dark_gray));
        ((CardView) helper.getView(R.id.cvPlayerStates)).setUseCompatPadding(false);

    }
}
