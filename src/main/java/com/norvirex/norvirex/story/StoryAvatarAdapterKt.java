/*
 * Binds each StoryHome to a story avatar row. It draws a border whose colour depends on the viewed
 * flag, then an icon and label whose source depends on the type code.
 */
package com.norvirex.norvirex.story;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StoryHome;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.utils.AppUtils;

import java.util.List;

public final class StoryAvatarAdapterKt extends BaseQuickAdapter<StoryHome, BaseViewHolder> {
    /**
     * Holds the same list reference that was handed to the base adapter.
     */
    public final List<com.norvirex.norvirex.model.StoryHome> storyList;

    public StoryAvatarAdapterKt(List<com.norvirex.norvirex.model.StoryHome> list) {
        // requireStoryList runs as the super argument, so the null check happens before the base
        // adapter receives the list.
        super(R.layout.raw_story_avatar_view, requireStoryList(list));
        storyList = list;
    }

    private static List<com.norvirex.norvirex.model.StoryHome> requireStoryList(List<com.norvirex.norvirex.model.StoryHome> storyList) {
        Intrinsics.checkNotNullParameter(storyList, "listData");
        return storyList;
    }

    @Override
    public void convert(BaseViewHolder holder, com.norvirex.norvirex.model.StoryHome item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // A viewed value of 0 picks the win_team colour; any other value picks gray_divider.
        holder.setImageResource(R.id.ivBorder, item.isViewed() == 0 ? R.color.win_team : R.color.gray_divider);

        // A positive type code loads the item's own icon path and shows its hash code. Zero or a
        // negative code falls back to an icon named after the type, e.g. type abc loads abc.png
        // and shows the label #abc.
        if (item.getTypeCode() > 0) {
            AppUtils.loadImageFromUrl(this.mContext,
                    "https://media.sports.example/android_resources/" + item.getIcon(),
                    holder.getView(R.id.ivIcon),
                    true, true, -1, false, null, "", "");
            holder.setText(R.id.tvStoryType, item.getHashCode());
        } else {
            AppUtils.loadImageFromUrl(this.mContext,
                    "https://media.sports.example/android_resources/" + item.getType() + ".png",
                    holder.getView(R.id.ivIcon),
                    true, true, -1, false, null, "", "");
            holder.setText(R.id.tvStoryType, "#" + item.getType());
        }
    }
}
