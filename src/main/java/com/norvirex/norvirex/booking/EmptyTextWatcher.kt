/*
 * No-op TextWatcher whose three callbacks do nothing; the city field attaches it beside its real
 * watcher.
 */
package com.norvirex.norvirex.booking

import android.text.Editable
import android.text.TextWatcher

class EmptyTextWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

}
