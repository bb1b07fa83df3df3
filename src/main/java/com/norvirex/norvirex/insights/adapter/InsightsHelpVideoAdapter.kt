/*
 * Binds help-video rows: each row shows the video's name, and its thumbnail is loaded from
 * thumbUrl through v.q3 when v.l2 returns false for videoId; otherwise the row shows the fixed
 * about drawable.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.YoutubeVideoModel
import com.microsoft.clarity.z6.v

/**
 * The layout passed in must contain tvName and ivThumbnail. The image load uses the context given
 * here, not the base adapter's own context.
 */
class InsightsHelpVideoAdapter(layoutResId: Int, var context: Context, var videos: MutableList<YoutubeVideoModel>) :
    BaseQuickAdapter<YoutubeVideoModel, BaseViewHolder>(layoutResId, videos) {
    override fun convert(helper: BaseViewHolder, liveStreamModel: YoutubeVideoModel) {
        helper.setText(R.id.tvName, liveStreamModel.name)


        if (!v.l2(liveStreamModel.videoId))
            v.q3(
                context,
                liveStreamModel.thumbUrl, helper.getView<View>(R.id.ivThumbnail) as ImageView, true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        else
            helper.setImageResource(R.id.ivThumbnail, R.drawable.about)

    }

}
