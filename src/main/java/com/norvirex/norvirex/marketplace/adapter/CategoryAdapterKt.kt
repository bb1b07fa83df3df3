/*
 * Lists categories, each with a chip cloud of its subcategories, and keeps subcategory selections
 * inside one category at a time. convert fills the name, chips, icon and divider.
 * onCreateDefViewHolder sets the chip limit and a chip listener that update the model flags and
 * pass each change to the optional listener. When a chip is picked in a category other than the
 * one in selectedCategoryId, deselectExcept clears the flags of all other categories and rebinds
 * every row.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.chipcloud.ChipCloud
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.CategoryData
import com.norvirex.norvirex.marketplace.model.SubCategoryData
import com.norvirex.norvirex.model.Round
import com.microsoft.clarity.g6.a
import com.microsoft.clarity.z6.v

class CategoryAdapterKt(
    var listener: CategoryActionListener?,
    layoutResId: Int,
    data: List<CategoryData>,
    var chipSelectionLimit: Int
) : BaseQuickAdapter<CategoryData, BaseViewHolder>(layoutResId, data) {
    /**
     * Holds the categoryMasterId of the category picked last, with -1 meaning none has been picked
     * yet.
     */
    var selectedCategoryId = -1
    var rounds = ArrayList<Round>()

    /**
     * Callbacks to the host, each receiving the affected subcategory object.
     */
    interface CategoryActionListener {
        fun onSubCategorySelected(subCategoryData: SubCategoryData)
        fun onSubCategoryDeselected(subCategoryData: SubCategoryData)
        fun onSelectionCleared()
    }

    override fun convert(holder: BaseViewHolder, data: CategoryData?) {
        holder.setText(R.id.tvCategoryName, data!!.categoryName)
        holder.getView<ChipCloud>(R.id.chipCloud).apply {
            addChips(data.subCategoryData as ArrayList<SubCategoryData>?)
        }

        if (!data.categoryPhoto.isNullOrEmpty()) {
            v.q3(
                mContext, data.categoryPhoto, holder.getView<ImageView>(R.id.ivIcon),
                true, true, -1,
                false, null, "", ""
            )
        }
        // The divider shows only on the row at position 1 and only when the limit is not 1, e.g.
        // limit 3 shows it there, limit 1 hides it on every row.
        holder.setGone(
            R.id.lnrDivider,
            chipSelectionLimit != 1 && holder.adapterPosition == 1
        )
    }

    /**
     * For each category whose id differs, clears its flag and all its subcategory flags; every
     * index, including the kept one, is rebound.
     */
    fun deselectExcept(categoryId: Int) {
        for (i in 0 until data.size) {
            if (data[i].categoryMasterId != categoryId) {
                data[i].isSelected = false
                for (j in 0 until data[i].subCategoryData!!.size) {
                    data[i].subCategoryData!![j].isSelected = false
                }
            }
            notifyItemChanged(i)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        holder.getView<ChipCloud>(R.id.chipCloud).apply {
            // The limit is read once per holder, so later changes to chipSelectionLimit do not
            // reach existing holders.
            setChipSelectionLimit(chipSelectionLimit)
            setChipListener(object : a {
                // Marks the chip and its category selected; if a different category was picked
                // before, e.g. id 5 then a chip in category 8, the id becomes 8 and category 5 is
                // cleared before the listener is told.
                override fun a(index: Int) {
                    data[holder.adapterPosition].subCategoryData!![index].isSelected = true
                    data[holder.adapterPosition].isSelected = true
                    // Selecting a chip in another category clears the selections of the other categories
                    if (selectedCategoryId == -1 || selectedCategoryId == data[holder.adapterPosition].categoryMasterId) {
                        selectedCategoryId = data[holder.adapterPosition].categoryMasterId!!
                    } else {
                        selectedCategoryId = data[holder.adapterPosition].categoryMasterId!!
                        deselectExcept(selectedCategoryId)
                    }

                    listener?.onSubCategorySelected(data[holder.adapterPosition].subCategoryData!![index])
                }

                // Clears only the subcategory flag; the category's isSelected and
                // selectedCategoryId stay as they were.
                override fun c(index: Int) {
                    data[holder.adapterPosition].subCategoryData!![index].isSelected = false
                    listener?.onSubCategoryDeselected(data[holder.adapterPosition].subCategoryData!![index])
                }

                // Only forwards to the listener; no model flags are changed here.
                override fun b() {
                    listener?.onSelectionCleared()
                }
            })
        }

        return holder
    }
}
