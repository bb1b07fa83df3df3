package com.norvirex.norvirex.insights.adapter

import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.UpiAppDetails

/**
 * UPI apps on the payment screens: the app's name and its icon, taken from the icon the checkout sent
 * (base64) or else from the installed app; the "Enter UPI" tile has neither and shows the UPI placeholder.
 */
class UPIAppsAdapterKt(
    layoutResId: Int,
    data: MutableList<UpiAppDetails>?,
    private val packageManager: PackageManager
) : BaseQuickAdapter<UpiAppDetails, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: UpiAppDetails) {
        helper.setText(R.id.tvTitle, item.appName)
        val ivIcon = helper.getView<ImageView>(R.id.ivIcon)
        if (!item.iconBase64.isNullOrEmpty()) {
            val bytes = Base64.decode(item.iconBase64, Base64.DEFAULT)
            ivIcon.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        } else if (!item.packageName.isNullOrEmpty()) {
            try {
                ivIcon.setImageDrawable(packageManager.getApplicationIcon(item.packageName))
            } catch (e: PackageManager.NameNotFoundException) {
                ivIcon.setImageResource(R.drawable.ic_upi)
            }
        } else {
            ivIcon.setImageResource(R.drawable.ic_upi)
        }
    }
}
