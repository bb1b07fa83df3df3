/*
 * Copies each change to a slot's price field back into the adapter's data item. It marks the
 * hosting screen as changed only for edits made while the field has focus.
 */
package com.norvirex.norvirex.groundbooking

import android.text.Editable
import android.text.TextWatcher
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.EditText

class PriceTextWatcher(
    private val editText: EditText,
    private val adapter: EditSlotAdapterKt,
    private val holder: BaseViewHolder
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Focus separates user typing from the programmatic `setText` done while binding. The
        // context must be an `EditSlotDetailsActivityKt`, or the cast throws.
        if (editText.hasFocus()) {
            (EditSlotAdapterKt.getAdapterContext(adapter) as EditSlotDetailsActivityKt).setDataChanged(true)
        }
        // Runs with or without focus, writing into the item at the holder's position at the moment
        // the text changes.
        adapter.data[holder.adapterPosition].slotPrice = editText.text.toString()
    }
}
