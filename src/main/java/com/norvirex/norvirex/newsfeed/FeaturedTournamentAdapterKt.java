/*
 * Shows featured tournaments as rows holding a name and a round logo. BaseQuickAdapter holds the
 * list and calls convert for each visible row. Logo loading goes through AppUtils using the
 * Context passed to the constructor, and a default drawable stands in when a tournament has no
 * logo.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TournamentModel;
import com.microsoft.clarity.utils.AppUtils;

import java.util.List;

public final class FeaturedTournamentAdapterKt extends BaseQuickAdapter<TournamentModel, BaseViewHolder> {
    public Context context;
    public List<? extends TournamentModel> data;

    public FeaturedTournamentAdapterKt(int layoutId, Context context, List<? extends TournamentModel> data) {
        // The wildcard list is cast to the base adapter's element type so it can be passed up. The
        // same list reference is also kept in the data field.
        super(layoutId, (List<TournamentModel>) data);
        this.context = context;
        this.data = data;
    }

    @Override
    public void convert(BaseViewHolder helper, TournamentModel cModel) {
        helper.setText(R.id.tvName, cModel.getName());
        CircleImageView ivPlayer = (CircleImageView) helper.getView(R.id.ivPlayer);
        // A logo is loaded from its URL under the tournament_logo/ folder only when it is not
        // empty. Otherwise the default player drawable is set, so a recycled row does not keep a
        // previous tournament's image.
        if (!AppUtils.isEmptyString(cModel.getLogo())) {
            AppUtils.setImageFromUrl(
                    context,
                    cModel.getLogo(),
                    ivPlayer,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "tournament_logo/"
            );
        } else {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        }
    }
}
