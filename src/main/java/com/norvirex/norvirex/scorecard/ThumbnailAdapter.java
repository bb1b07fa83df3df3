/*
 * Adapter for a grid of video frame bitmaps that shows a placeholder for null frames and ticks at
 * most one frame. toggleSelection records the chosen position and bitmap, then rebinds every row
 * so that convert moves the tick.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

public class ThumbnailAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {
    public List<Bitmap> thumbnails;
    /**
     * -1 means nothing is selected.
     */
    public int selectedPosition = -1;
    public Bitmap selectedBitmap;
    public Context context;

    public ThumbnailAdapter(Context context, int layoutResId, List<Bitmap> data) {
        super(layoutResId, data);
        this.thumbnails = data;
        this.context = context;

    }

    @Override
    public void convert(BaseViewHolder holder, Bitmap item) {
        ImageView imageView = holder.getView(R.id.ivPlayer);
        if (item == null) {
            imageView.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            imageView.setImageBitmap(item);
        }

        if (selectedPosition == holder.getLayoutPosition()) {
            selectedBitmap = item;
            holder.setChecked(R.id.cbTick, true);
        } else {
            holder.setChecked(R.id.cbTick, false);
        }
    }

    /**
     * Tapping the selected position again clears the selection. With position 2 selected,
     * toggleSelection(2) resets it to -1 and null, while toggleSelection(3) moves it to row 3.
     */
    public void toggleSelection(int position) {
        if (selectedPosition == position) {
            selectedPosition = -1;
            selectedBitmap = null;
        } else {
            selectedPosition = position;
            selectedBitmap = getData().get(position);
        }
        notifyDataSetChanged();
    }

    /**
     * Counts the list passed to the constructor.
     */
    @Override
    public int getItemCount() {
        return thumbnails.size();
    }
}
