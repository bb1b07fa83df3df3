/*
 * Extends the adapter library's item click listener with a simple click that ignores adapter, view
 * and position entirely.
 */
package com.norvirex.norvirex.insights

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

// Simple no-op click listener

class NoOpItemClickListener : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // No-op
    }
}
