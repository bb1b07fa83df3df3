/*
 * Smoothly scrolls binding.p to whichever item is tapped. GoProActivityKt adds a new one each time
 * setupTestimonials finds at least one review.
 */
package com.norvirex.norvirex.insights;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.microsoft.clarity.o7.b1;

public final class PageItemClickListener extends OnItemClickListener {
   public final b1 binding;

   public PageItemClickListener(b1 binding) {
      super();
      this.binding = binding;
   }

   @Override
   public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
      this.binding.p.smoothScrollToPosition(position);
   }
}
