/*
 * Binds a list of MatchOfficials to rows of the raw_story_match_officials layout, showing each
 * official's name and service type and loading their profile photo.
 */
package com.norvirex.norvirex.story;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchOfficials;
import com.microsoft.clarity.utils.AppUtils;

import java.util.List;

public final class StoryMatchOfficialAdapterKt extends BaseQuickAdapter<MatchOfficials, BaseViewHolder> {

    public final List<MatchOfficials> officials;
    public final Context context;

    public StoryMatchOfficialAdapterKt(Context context, List<? extends MatchOfficials> notifications) {
        // The wildcard list is only cast, so officials holds the same reference that is passed to
        // the base adapter.
        super(R.layout.raw_story_match_officials, (List<MatchOfficials>) notifications);
        this.context = context;
        this.officials = (List<MatchOfficials>) notifications;
    }

    @Override
    public void convert(BaseViewHolder holder, MatchOfficials item) {
        holder.setText(R.id.tvOfficialName, item.getName());
        holder.setText(R.id.tvOfficialType, item.getMatchServiceType());
        // The photo is loaded with the "services_media/" argument, where the badges adapter uses
        // "user_profile/" for player photos.
        AppUtils.loadImage(mContext, item.getProfilePhoto(), (ImageView) holder.getView(R.id.ivPlayerPhoto), true, true, -1, false, null, "m", "services_media/");
    }
}
