/*
 * Adapter that fills a list row with a ground's name and city, hides four views of the row, and
 * sets the row image either to a placeholder or through v.q3 with the ground's media. Rows come
 * from the list passed to the constructor and are drawn by BaseQuickAdapter calling convert for
 * each position.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BookGroundModel;
import com.microsoft.clarity.z6.v;

import java.util.List;

/**
 * Adapter that shows a list of grounds.
 */
public final class GroundListingAdapterKt extends BaseQuickAdapter<BookGroundModel, BaseViewHolder> {

    /**
     * The wildcard list is cast unchecked to the superclass's element type, which holds because
     * every element is a BookGroundModel.
     */
    public GroundListingAdapterKt(Activity mContext, int resource, List<? extends BookGroundModel> data) {
        super(resource, (List<BookGroundModel>) data);
    }

    /**
     * Called once per visible row with that row's model.
     */
    @Override
    public void convert(BaseViewHolder bh, BookGroundModel searchResult) {
        bh.setText(R.id.txt_name, searchResult.getName());
        bh.setText(R.id.txt_location, searchResult.getCityName());

        //here hide view of old layout
        bh.setGone(R.id.ivIsPromoted,false);
        bh.setGone(R.id.tvDistance,false);
        bh.setGone(R.id.llBottomData,false);
        bh.setGone(R.id.txt_ground,false);
        ImageView imageView = (ImageView)bh.getView(R.id.img_bg);
        // When v.l2 returns true for the media value the placeholder drawable is used; otherwise
        // the media goes to v.q3 with the "ground_media/" folder argument.
        if (v.l2(searchResult.getMedia())) {
            imageView.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            v.q3(mContext, searchResult.getMedia(), imageView, true, true, -1, false, null, "l", "ground_media/");
        }

    }
}
