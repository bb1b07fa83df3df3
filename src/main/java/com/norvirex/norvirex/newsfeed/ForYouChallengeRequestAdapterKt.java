/*
 * Lists challenge-request teams as rows holding the team name and a round logo. The logo is loaded
 * from its URL under team_logo/, and the default player drawable is used when the logo is empty.
 * The Context comes from the base adapter's mContext, not from a constructor argument.
 */
package com.norvirex.norvirex.newsfeed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ArrangeMatchTeamData;
import com.microsoft.clarity.utils.AppUtils;

public final class ForYouChallengeRequestAdapterKt extends BaseQuickAdapter<ArrangeMatchTeamData, BaseViewHolder> {
    /**
     * Only a layout id of 0 is passed to the base adapter, with no list and no Context. Rows
     * therefore depend on whatever data and layout are set later.
     */
    protected ForYouChallengeRequestAdapterKt() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, ArrangeMatchTeamData cModel) {
        helper.setText(R.id.tvName, cModel.getTeamName());
        CircleImageView ivPlayer = (CircleImageView) helper.getView(R.id.ivPlayer);
        // An empty logo falls through to the placeholder drawable, which clears any image left on
        // a recycled row.
        if (!AppUtils.isEmptyString(cModel.getLogo())) {
            AppUtils.setImageFromUrl(
                    mContext,
                    cModel.getLogo(),
                    ivPlayer,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "team_logo/"
            );
        } else {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        }
    }
}
