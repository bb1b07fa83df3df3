/*
 * On the a.e callback, calls bar.c() and then finishes the fragment's host activity, returning
 * RESULT_OK with is_ad_draft set to true.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.content.Intent
import com.microsoft.clarity.n6.a

class AdDraftFragmentListener(private val fragment: MarketPlacePostDetailFragmentKt): a.e {
    override fun a(bar: a) {
        bar.c()
        val resultIntent = Intent()
        resultIntent.putExtra("is_ad_draft", true)
        fragment.activity?.setResult(Activity.RESULT_OK, resultIntent)
        fragment.activity?.finish()
    }
}
