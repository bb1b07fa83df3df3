/*
 * Renders feature cards with a title, a description, an optional image and an optional colour,
 * each card forced to the cardHeight fixed at construction. showGoProButton controls the Go Pro
 * button on every card at once. Both buttons report clicks through the adapter's child-click
 * listener.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProWhatYouGetModel
import com.microsoft.clarity.z6.v
import java.util.ArrayList

class ProFeaturesAdapterKt(
    layoutResId: Int, whatYouGetList: ArrayList<ProWhatYouGetModel?>,
    cardHeight: Int,
    showGoProButton: Boolean
) : BaseQuickAdapter<ProWhatYouGetModel?, BaseViewHolder>(layoutResId, whatYouGetList) {
    /**
     * Holds the same list that is passed to the base adapter. convert reads its items from the
     * base adapter, not from this field.
     */
    var whatYouGetList: ArrayList<ProWhatYouGetModel?>? = null

    var showGoProButton: Boolean
    val cardHeight: Int

    init {
        this.whatYouGetList = whatYouGetList
        this.cardHeight = cardHeight
        this.showGoProButton = showGoProButton
    }

    protected override fun convert(helper: BaseViewHolder, item: ProWhatYouGetModel?) {
        val layout = helper.getView<LinearLayout>(R.id.card)
        val params = layout?.layoutParams
        // A card with no layout params keeps its own height.
        if (params != null) {
            params.height = cardHeight
        }
        helper.setGone(R.id.btnGoPro, !showGoProButton)
        helper.setText(R.id.tvTitle, item?.title)
        helper.setText(R.id.tvDescription, item?.description)
        // When image is null or empty, ivImage is not touched and keeps whatever it showed before.
        if (item?.image != null && !item?.image.isNullOrEmpty()) {
            v.q3(mContext, item?.image, helper.getView(R.id.ivImage), false, false, -1, false, null, "", "");
        }

        // Color.parseColor throws IllegalArgumentException for text it cannot read, so only
        // colours accepted by v.J2 are parsed. The same colour tints the card and the Go Pro
        // button text, and when v.J2 fails, neither is changed.
        if (v.J2(item?.backgroundColor)) {
            helper.setBackgroundColor(R.id.card, Color.parseColor(item?.backgroundColor))
            helper.setTextColor(R.id.btnGoPro, Color.parseColor(item?.backgroundColor))
        }
        helper.addOnClickListener(R.id.btnGoPro)
        helper.addOnClickListener(R.id.btnSample)
    }
}
