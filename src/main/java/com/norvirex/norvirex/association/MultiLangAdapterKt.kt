/*
 * Binds FilterModel rows, each showing a name, and highlights one row by its position. convert
 * compares each row's layout position with selectedPosition and applies the selected or unselected
 * background and icon. Callers change the selection through setSelectedPosition, which redraws all
 * rows, or through setPositionWithoutNotify, which leaves rows already drawn unchanged.
 */
package com.norvirex.norvirex.association

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import androidx.core.content.ContextCompat

class MultiLangAdapterKt (layoutResId: Int, data: List<FilterModel>, mContext:Activity) : BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutResId, data) {
    /**
     * Defaults to 0, so the first row is drawn as selected until a caller sets another position.
     */
    private var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, model: FilterModel?) {
        holder.setText(R.id.tvLangName, model?.name) // Set the text for the TextView
        // Update UI based on selection state
        if (selectedPosition == holder.layoutPosition) {
            applySelectedStyle(holder.itemView)
        } else {
            applyUnselectedStyle(holder.itemView)
        }
    }

    fun applyUnselectedStyle(view: View) {
        val rlMainData: RelativeLayout = view.findViewById(R.id.rlMainData)
        rlMainData.setBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
        val ivSelect: ImageView = view.findViewById(R.id.ivSelect)
        ivSelect.setImageResource(R.drawable.player_selectore)
    }

    fun applySelectedStyle(view: View) {
        val rlMainData: RelativeLayout = view.findViewById(R.id.rlMainData)
        rlMainData.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green_75_opacity))
        val ivSelect: ImageView = view.findViewById(R.id.ivSelect)
        ivSelect.setImageResource(R.drawable.player_selection_active)
    }

    // Method to set the selected position and notify the adapter
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row, so the row that was selected before also loses its highlight.
        notifyDataSetChanged()
    }

    // Method to set the selected position without notifying the adapter
    fun setPositionWithoutNotify(position: Int) {
        // Rows already on screen keep their old style until they are rebound by scrolling or by a
        // later notify.
        selectedPosition = position
    }
}
