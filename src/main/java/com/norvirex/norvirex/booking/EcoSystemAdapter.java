/*
 * Fills each eco-system card with the title, the type label in its own colour, and the photo or a
 * placeholder. The title is upper-cased in the device locale unless keepTitleCase is set.
 */
package com.norvirex.norvirex.booking;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.EcoSystemModel;
import com.microsoft.clarity.z6.v;

import java.util.List;
import java.util.Locale;

/**
 * The cricket eco-system cards (grounds, umpires, shops...) and the partners' cards: photo, title
 * and the card's type label in its colour. Titles are shown in capitals unless keepTitleCase.
 */
public class EcoSystemAdapter extends BaseQuickAdapter<EcoSystemModel, BaseViewHolder> {

    /**
     * Read in convert, so a change only affects rows bound after it.
     */
    public boolean keepTitleCase = false;

    public EcoSystemAdapter(int layoutResId, List<EcoSystemModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, EcoSystemModel item) {
        // A null title becomes an empty string so the upper-casing below cannot fail.
        String title = item.title == null ? "" : item.title;
        helper.setText(R.id.tvTitle, keepTitleCase ? title : title.toUpperCase(Locale.getDefault()));
        helper.setGone(R.id.txt_title, !v.l2(item.type));
        helper.setText(R.id.txt_title, item.type);
        // Color.parseColor accepts forms such as "#RRGGBB". An unparseable typeColor throws
        // IllegalArgumentException, which is caught, and the label keeps whatever colour its view
        // already has.
        if (!v.l2(item.typeColor)) {
            try {
                helper.setTextColor(R.id.txt_title, Color.parseColor(item.typeColor));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        ImageView imageView = (ImageView) helper.getView(R.id.ivImage);
        if (v.l2(item.photo)) {
            imageView.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            v.q3(mContext, item.photo, imageView, true, true, -1, false, null, "", "");
        }
    }
}
