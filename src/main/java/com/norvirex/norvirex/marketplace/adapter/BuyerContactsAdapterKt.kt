/*
 * Shows a list of contact options where each row has a title, a radio button and, when the option
 * is selected, the detail fields that belong to its key. convert decides which detail views are
 * visible from the item's key and isSelected flag, and fills them from the item.
 * onCreateDefViewHolder attaches listeners once per holder. These listeners write spinner choices
 * and typed website text back into the item at the holder's current position. selectContact leaves
 * one item selected and rebinds every row, so the list behaves as a single-choice group.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.spinner.MaterialSpinner
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.BuyerContactTypeData
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

class BuyerContactsAdapterKt(layoutResId: Int, data: List<BuyerContactTypeData>) :
    BaseQuickAdapter<BuyerContactTypeData, BaseViewHolder>(layoutResId, data) {
    /**
     * Runs on every bind, so all state shown here comes from the item. The country code field is
     * disabled on every bind, and taps on the title and radio button are registered as child
     * clicks for the adapter's click listener.
     */
    override fun convert(holder: BaseViewHolder, data: BuyerContactTypeData?) {
        holder.apply {
            setText(R.id.tvContactType, data!!.title)
            setChecked(R.id.radioContactType, data.isSelected!!)
            setEnabled(R.id.etCountryCode, false)
            addOnClickListener(R.id.tvContactType)
            addOnClickListener(R.id.radioContactType)
            val spinner = getView<MaterialSpinner>(R.id.spinnerActionButton)
            e.b("Key ${data.key} Is Selected ${data.isSelected!!}")
            // setGone shows a view when its flag is true and hides it otherwise, so each branch
            // shows the details block only for the selected item and hides the fields of other
            // keys; a key matching no branch changes no visibility.
            when (data.key) {
                "CHAT" -> {
                    // For CHAT the details block is always hidden and only the info text follows
                    // the selection.
                    setGone(R.id.lnrDetails, false)
                    setGone(R.id.tvInfoText, data.isSelected!!)
                }
                "EMAIL_ME" -> {
                    setGone(R.id.lnrDetails, data.isSelected!!)
                    setGone(R.id.ilEmail, data.isSelected!!)
                    setGone(R.id.layoutPhoneNumber, false)
                    setGone(R.id.lnrWebsite, false)
                    setGone(R.id.tvInfoText, false)
                    setText(R.id.etEmail, data.selectionData)
                }
                "WHATSAPP_ME", "CALL_ME" -> {
                    setGone(R.id.lnrDetails, data.isSelected!!)
                    setGone(R.id.layoutPhoneNumber, data.isSelected!!)
                    setGone(R.id.ilEmail, false)
                    setGone(R.id.lnrWebsite, false)
                    setGone(R.id.tvInfoText, false)
                    val user = NorviRex.getInstance().currentUser
                    if (user != null) {
                        // Fall back to the logged-in user's phone details when none were entered
                        if (data.countryCode!!.isEmpty()) {
                            holder.setText(R.id.etCountryCode, user.countryCode)
                            holder.setText(
                                R.id.etPhoneNumber,
                                if (data.selectionData.isNullOrBlank()) user.mobile else data.selectionData
                            )
                        } else {
                            holder.setText(R.id.etCountryCode, data.countryCode)
                            holder.setText(R.id.etPhoneNumber, data.selectionData)
                        }
                    } else {
                        // With no current user the stored values are shown as they are.
                        holder.setText(R.id.etCountryCode, data.countryCode)
                        holder.setText(R.id.etPhoneNumber, data.selectionData)
                    }
                }
                "WEBSITE" -> {
                    setGone(R.id.lnrDetails, data.isSelected!!)
                    setGone(R.id.lnrWebsite, data.isSelected!!)
                    setGone(R.id.layoutPhoneNumber, false)
                    setGone(R.id.tvInfoText, false)
                    setGone(R.id.ilEmail, false)

                    // The spinner gets the item's buttons on every bind; the stored index is
                    // applied only when in range, e.g. three buttons and index 3 leaves the
                    // spinner selection and label untouched.
                    spinner.setItems(data.actionButtons!!)
                    if (data.selectedActionIndex!! < data.actionButtons!!.size) {
                        spinner.selectedIndex = data.selectedActionIndex!!
                        setText(R.id.tvActionButton, data.actionButtons!![data.selectedActionIndex!!])
                    }
                    // Setting this text fires the TextWatcher added in onCreateDefViewHolder,
                    // which writes the same text back into selectionData.
                    holder.setText(R.id.etWebsite, data.selectionData)
                }
            }

            // Skipped when photo is null or empty.
            if (!data.photo.isNullOrEmpty()) {
                v.q3(
                    mContext, data.photo, getView<AppCompatImageView>(R.id.imgIcon),
                    true, true, -1, false,
                    null, "", ""
                )
            }
        }
    }

    /**
     * Listeners are added once per created holder, not per bind, and look the item up through
     * adapterPosition at event time so they act on whichever row the holder currently shows.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)

        val actionDropdown = holder.getView<MaterialSpinner>(R.id.spinnerActionButton)
        actionDropdown.setOnItemSelectedListener { spinner, position, id, item ->
            data[holder.adapterPosition].selectedActionIndex = position
            notifyItemChanged(holder.adapterPosition)
        }

        val etWeb = holder.getView<EditText>(R.id.etWebsite)
        etWeb.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p: Editable?) {

            }

            override fun beforeTextChanged(p: CharSequence?, s: Int, c: Int, a: Int) {
            }

            override fun onTextChanged(p: CharSequence?, s: Int, c: Int, a: Int) {
                // Every keystroke copies the whole field text into selectionData; unlike the
                // spinner listener, no rebind is requested.
                data[holder.adapterPosition].selectionData = etWeb.text.toString()
            }
        })
        return holder
    }

    /**
     * Marks pos selected and clears every other item, then rebinds all rows so the old selection's
     * details collapse, e.g. three items and pos 1 leave items 0 and 2 unselected.
     */
    fun selectContact(pos: Int) {
        data[pos].isSelected = true
        for (i in 0 until data.size) {
            if (i != pos) {
                data[i].isSelected = false
            }
        }
        notifyDataSetChanged()
    }
}
