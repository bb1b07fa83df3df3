/*
 * Binds video analysis rows through BaseQuickAdapter. Uploaded videos load their thumbnail from
 * videoThumbPath as a remote path and show the download icon. Others load it from a local File and
 * show upload progress. Clicks on the download and delete icons go to the adapter's child click
 * listener.
 */
package com.norvirex.norvirex.videoanalysis

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.VideoAnalysisModelKt
import com.microsoft.clarity.utils.AppUtils
import java.io.File

open class VideoAnalysisAdapter protected constructor() : BaseQuickAdapter<VideoAnalysisModelKt, BaseViewHolder>(0) {
	var currentUserId: Int = 0
	
	override fun convert(helper: BaseViewHolder, item: VideoAnalysisModelKt) {
		if (item.isUploaded == 1) {
			AppUtils.loadImage(mContext, item.videoThumbPath, helper.getView<View>(R.id.imgMedia) as ImageView, true, true, -1, false, null, "", "")
			helper.setGone(R.id.ivDownload, true)
			helper.setGone(R.id.progressUpload, false)
		} else {
			AppUtils.loadImage(mContext, "", helper.getView<View>(R.id.imgMedia) as ImageView, true, true, -1, true, File(item.videoThumbPath), "", "")
			helper.setGone(R.id.ivDownload, false)
			helper.setGone(R.id.progressUpload, true)
			// uploadProgress is set on the bar only for videos not yet uploaded.
			helper.setProgress(R.id.progressUpload, item.uploadProgress)
		}
		helper.setText(R.id.tvTitleVideo, item.videoDisplayName)
		helper.setText(R.id.tvDescriptionVideo, item.teamName)
		helper.setText(R.id.tvDateTime, AppUtils.formatDate(item.createdDate, "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a"))
		helper.addOnClickListener(R.id.ivDownload)
		helper.addOnClickListener(R.id.ivDelete)
		// setGone shows the view when its flag is true, so the delete icon appears only on items
		// whose createdById equals currentUserId.
		helper.setGone(R.id.ivDelete, currentUserId == item.createdById)
	}
}
