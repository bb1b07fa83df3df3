/*
 * On the a.e callback, calls bar.c() and then finishes the activity, handing RESULT_OK with
 * is_ad_draft set to true back to its caller.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.content.Intent
import com.microsoft.clarity.n6.a

class AdDraftSaveListener(private val activity: MarketPlacePostDetailActivity): a.e {
    override fun a(bar: a) {
        bar.c()
        val resultIntent = Intent()
        resultIntent.putExtra("is_ad_draft", true)
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()

    }
}
