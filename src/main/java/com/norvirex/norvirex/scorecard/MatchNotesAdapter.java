/*
 * Shows match notes with a plain title and a body parsed from HTML. From API 24 the compact mode
 * flag is used, and older versions use the legacy overload. Both pass no image getter and a new
 * a7.g as the tag handler.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchNotesModel;

import java.util.List;

public class MatchNotesAdapter extends BaseQuickAdapter<MatchNotesModel, BaseViewHolder> {

    public Activity activity;
    public List<MatchNotesModel> notes;

    public MatchNotesAdapter(int layoutResId, List<MatchNotesModel> data, Activity activity) {
        super(layoutResId, data);
        // Holds the same list instance that the base adapter receives.
        this.notes = data;
        this.activity = activity;
    }


    @Override
    public void convert(BaseViewHolder holder, final MatchNotesModel item) {

        holder.setText(R.id.tvNoteTitle, item.getMatchNoteTitle());
        com.microsoft.clarity.xl.e.a("NOTE " + item.getMatchNote());
        // The view is cast to the library TextView and used only through the platform TextView
        // type.
        TextView tvNote = (com.norvirex.android.view.TextView) holder.getView(R.id.tvNote);

        // Html.fromHtml with a flags argument exists only from Android N, which is why the older
        // overload is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvNote.setText(Html.fromHtml(item.getMatchNote(), Html.FROM_HTML_MODE_COMPACT, null, new com.microsoft.clarity.a7.g()));
        } else {
            tvNote.setText(Html.fromHtml(item.getMatchNote(), null, new com.microsoft.clarity.a7.g()));
        }
    }
}
