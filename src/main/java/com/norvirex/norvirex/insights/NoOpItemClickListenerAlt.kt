/*
 * Same behavior as NoOpItemClickListener: a list item click listener whose simple click handler
 * does nothing.
 */
package com.norvirex.norvirex.insights

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class NoOpItemClickListenerAlt : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // No-op
    }
}
