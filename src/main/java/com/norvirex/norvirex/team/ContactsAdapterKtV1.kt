package com.norvirex.norvirex.team

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.deepakkumardk.kontactpickerlib.model.MyContacts
import com.norvirex.norvirex.R

/**
 * The phone contacts of AddPlayerViaContactsActivityKt: name and number, with a tick on those picked.
 * selectedContacts holds the picked contacts in the order they were picked, whatever list is shown.
 */
class ContactsAdapterKtV1(layoutResId: Int, data: List<MyContacts>) :
    BaseQuickAdapter<MyContacts, BaseViewHolder>(layoutResId, data) {

    val selectedContacts: ArrayList<MyContacts> = ArrayList()

    override fun convert(holder: BaseViewHolder, contact: MyContacts) {
        holder.setText(R.id.tvContactName, contact.contactName)
        holder.setText(R.id.tvContactNumber, contact.contactNumber)
        holder.setImageResource(
            R.id.imgSelected,
            if (contact.isSelected) R.drawable.ic_round_tick_selected else R.drawable.ic_round_tick_unselected
        )
    }

    /**
     * Picks the contact at position of the shown list, or drops it when it was picked.
     */
    fun toggleSelection(position: Int) {
        val contact = getItem(position) ?: return
        contact.isSelected = !contact.isSelected
        if (contact.isSelected) {
            selectedContacts.add(contact)
        } else {
            selectedContacts.remove(contact)
        }
        notifyItemChanged(position)
    }
}
