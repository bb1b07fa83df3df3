/*
 * Binds NotificationCategory rows in one of two modes chosen by isForSettings: settings rows show
 * subcategory text and a switch that writes back into the item's isActive, while other rows show
 * category text and load item.photo into ivIcon through v.q3. isEnableSwitch gates both the switch
 * and toggleActive.
 */
package com.norvirex.norvirex.notification

import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.NotificationCategory
import com.microsoft.clarity.z6.v

class NotificationSettingsAdapter(val notifications: List<NotificationCategory>, var isForSettings: Boolean) :
    BaseQuickAdapter<NotificationCategory, BaseViewHolder>(R.layout.raw_notification_settings, notifications) {
    var isEnableSwitch = true
    /**
     * The two branches pass opposite flags to setGone for ivIcon and ivArrow, so a recycled row is
     * reset to the current mode.
     */
    override fun convert(helper: BaseViewHolder, item: NotificationCategory) {

        if (isForSettings) {
            val switchButton = helper.getView<SwitchCompat>(R.id.switchNotification)
            helper.setGone(R.id.switchNotification, true)
            helper.setGone(R.id.ivIcon, false)
            helper.setGone(R.id.ivArrow, false)
            helper.setText(R.id.tvNotificationType, item.subCategoryName)
            helper.setText(R.id.tvNotificationSubType, item.subCategoryDesc)
            switchButton.isEnabled = isEnableSwitch
            switchButton.isClickable = isEnableSwitch
            switchButton.isChecked = item.isActive
            // helper.adapterPosition is read when the switch is toggled, not at bind time, so the
            // write lands on the item the row shows at that moment.
            switchButton.setOnCheckedChangeListener { _, isChecked ->
                data[helper.adapterPosition].isActive = isChecked
            }
        } else {
            helper.setGone(R.id.ivIcon, true)
            helper.setGone(R.id.ivArrow, true)
            val squareImageView = helper.getView<SquaredImageView>(R.id.ivIcon)
            helper.setText(R.id.tvNotificationType, item.categoryName)
            helper.setText(R.id.tvNotificationSubType, item.subCategoryName)

            // When v.l2 returns true for the photo, an empty path and the default_player drawable
            // are passed; otherwise the photo is passed with -1 in that slot.
            if (v.l2(item.photo)) {
                v.q3(
                    mContext, "", squareImageView, true, true,
                    R.drawable.default_player, false, null, "", ""
                )
            } else {
                v.q3(mContext, item.photo, squareImageView, true, true, -1, false, null, "", "")
            }
        }


    }

    /**
     * Flips isActive and rebinds only that row; e.g. position 2 going from true to false calls
     * notifyItemChanged(2). Does nothing while isEnableSwitch is false.
     */
    fun toggleActive(position: Int) {
        if (isEnableSwitch) {
            data[position].isActive = !data[position].isActive
            notifyItemChanged(position)
        }
    }
}
