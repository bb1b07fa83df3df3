/*
 * Shows each MatchNotesModel's note as HTML-formatted text and hides the note title view. The raw
 * note is first passed to e.a with a "NOTE " prefix. It then goes through Html.fromHtml, using the
 * overload chosen by the platform version.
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
import com.microsoft.clarity.a7.g;
import com.microsoft.clarity.xl.e;

import java.util.List;

public class ScorerNotesAdapter extends BaseQuickAdapter<MatchNotesModel, BaseViewHolder> {
    public List<MatchNotesModel> notes;
    public Activity activity;
    public ScorerNotesAdapter(int layoutResId, List<MatchNotesModel> data, Activity activity) {
        super(layoutResId, data);
        this.notes = data;
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, MatchNotesModel item) {
        helper.setGone(R.id.tvNoteTitle,false);
        e.a("NOTE "+item.getMatchNote());
        // The cast to the app's TextView only checks the view's class; its result is then used as
        // a plain android.widget.TextView.
        TextView tvNotes = (com.norvirex.android.view.TextView) helper.getView(R.id.tvNote);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY is 0, so OR-ing it in leaves the flags equal to
            // FROM_HTML_MODE_COMPACT. No image getter is given, and a new g instance fills the
            // tag-handler argument.
            tvNotes.setText(Html.fromHtml(item.getMatchNote(), Html.FROM_HTML_MODE_COMPACT |Html.FROM_HTML_MODE_LEGACY, null, new g()));
        } else {
            // Before Android N, only the three-argument overload exists, and it takes no mode
            // flags.
            tvNotes.setText(Html.fromHtml(item.getMatchNote(), null, new g()));
        }
    }
}
