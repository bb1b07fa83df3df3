/*
 * Binds BadgeLeaderboard entries to rows with a name, a city, a total value, a pro badge and a
 * profile photo, using a layout chosen by the caller. convert sets each of these views on every
 * bind, so a recycled row carries nothing over from an earlier item.
 */
package com.norvirex.norvirex.story;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BadgeLeaderboard;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.utils.AppUtils;

import java.util.List;

public final class StoryBadgeLeaderboardAdapterKt extends BaseQuickAdapter<BadgeLeaderboard, BaseViewHolder> {

    public StoryBadgeLeaderboardAdapterKt(int layout, List<BadgeLeaderboard> list) {
        super(layout, requireTopPerformers(list));
    }

    /**
     * Intrinsics throws here if the list is null, before the base constructor ever sees it.
     */
    private static List<BadgeLeaderboard> requireTopPerformers(List<BadgeLeaderboard> topPerformersList) {
        Intrinsics.checkNotNullParameter(topPerformersList, "topPerformersList");
        return topPerformersList;
    }

    @Override
    public void convert(BaseViewHolder holder, BadgeLeaderboard item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        holder.setText(R.id.tvPlayerName, item.getName());
        holder.setText(R.id.tvTeamName, item.getCityName());
        // The city line is shown only when the city name is non-null and non-empty; otherwise the
        // view is gone.
        holder.setGone(R.id.tvTeamName, !(item.getCityName() == null || item.getCityName().length() == 0));
        // The total value is converted to a string before it is shown.
        holder.setText(R.id.tvRank, String.valueOf(item.getTotalValue()));

        AppCompatTextView tvPlayerName = (TextView) holder.getView(R.id.tvPlayerName);
        // Passing 0 as the end drawable clears a badge that a recycled row may still carry. The
        // badge is drawn only when the flag is non-null and equals 1.
        tvPlayerName.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.isPlayerPro() != null && item.isPlayerPro() == 1 ? R.drawable.pro_badge_white : 0, 0);

        AppCompatImageView ivPlayer = (SquaredImageView) holder.getView(R.id.ivPlayer);
        // An empty photo path falls back to the placeholder, which also replaces any image left
        // from a previous row.
        if (AppUtils.isEmptyString(item.getProfilePhoto())) {
            ivPlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImageFromUrl(
                    this.mContext,
                    item.getProfilePhoto(), ivPlayer,
                    true, true, -1, false, null, "s", "user_profile/");
        }
    }
}
