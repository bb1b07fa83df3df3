/*
 * Lists devices by deviceInfo, with a remove button on each row whose clicks go through the
 * adapter's child-click listener. The button is hidden for the device whose deviceId matches
 * v.m4(mContext), ignoring case, and shown for every other device.
 */
package com.norvirex.norvirex.insights.adapter

import android.app.Activity
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Device
import androidx.core.content.ContextCompat
import com.microsoft.clarity.z6.v

class ProDevicesAdapterKt(layoutResId: Int, data: MutableList<Device>?, mContext: Activity) :
    BaseQuickAdapter<Device, BaseViewHolder>(layoutResId, data) {

    protected override fun convert(holder: BaseViewHolder, item: Device) {

        holder.setText(R.id.tvDeviceName,item.deviceInfo)
        // The listener is registered on every row, but it only matters where the button is
        // visible.
        holder.addOnClickListener(R.id.btnRemove)

        if (v.m4(mContext).equals(item.deviceId, true)) {
            holder.setGone(R.id.btnRemove, false)
        } else {
            holder.setGone(R.id.btnRemove, true)
        }
        // The card colour is set on every bind, so all recycled cards share the same background.
        styleCard(holder)
    }

    fun styleCard(holder: BaseViewHolder) {
        val cardMain = holder.getView<CardView>(R.id.card_view)
        cardMain.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
    }

}
