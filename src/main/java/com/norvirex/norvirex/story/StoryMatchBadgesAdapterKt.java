/*
 * Binds a list of Gamification badge entries to rows of the raw_story_match_badges layout, one row
 * per item, filling in the badge name and player name and loading the player photo and badge icon
 * through AppUtils.loadImage.
 */
package com.norvirex.norvirex.story;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Gamification;
import com.microsoft.clarity.utils.AppUtils;

import java.util.List;

public final class StoryMatchBadgesAdapterKt extends BaseQuickAdapter<Gamification, BaseViewHolder> {

    public final List<Gamification> badges;
    public final Context context;

    public StoryMatchBadgesAdapterKt(Context context, List<? extends Gamification> notifications) {
        // The wildcard list is only cast, so badges holds the same reference that is passed to the
        // base adapter.
        super(R.layout.raw_story_match_badges, (List<Gamification>) notifications);
        this.context = context;
        this.badges = (List<Gamification>) notifications;
    }

    @Override
    public void convert(BaseViewHolder holder, Gamification item) {
        holder.setText(R.id.tvName, item.getName());
        holder.setText(R.id.tvPlayerName, item.getPlayerName());
        // The two loads differ only in their source value and last argument, "user_profile/" for
        // the player photo and "gamification_icon/" for the badge icon.
        AppUtils.loadImage(mContext, item.getPlayerPhoto(), (ImageView) holder.getView(R.id.ivPlayerPhoto), true, true, -1, false, null, "m", "user_profile/");
        AppUtils.loadImage(mContext, item.getIcon(), (ImageView) holder.getView(R.id.ivUnlockedBadge), true, true, -1, false, null, "m", "gamification_icon/");
    }
}
