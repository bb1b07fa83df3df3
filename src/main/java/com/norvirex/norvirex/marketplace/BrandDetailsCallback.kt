/*
 * Handles the brand-details response for MarketBrandDetailsActivityKt by parsing the JSON into a
 * MarketBrandDataModel, which it stores on the activity as brandModel. From that model it fills
 * the title, description, country line, logo and media pager through the activity's binding. It
 * then calls setupAppBarListener, applyTitleFont and finally loadFeed in that order. The feed load
 * therefore starts only after brand data has parsed.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import android.text.Html
import android.view.View
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.google.gson.Gson
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.g7.n2
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import org.json.JSONException

class BrandDetailsCallback(
    private val dialog: Dialog,
    private val activity: MarketBrandDetailsActivityKt
) : n() {

    override fun a(error: ErrorResponse?, resp: BaseResponse?) {
        v.b2(dialog)
        // binding.j is shown before the outcome is checked and is hidden again only on error, so a
        // success or a null jsonObject leaves it visible.
        activity.binding.j.visibility = View.VISIBLE

        error?.let {
            e.b("getMarketPlaceBrandDetails " + it)
            activity.binding.j.visibility = View.GONE
            return
        }

        e.b("getMarketPlaceBrandDetails " + resp)

        val jsonObject = resp?.jsonObject ?: return

        try {
            val gson = Gson()
            activity.brandModel = gson.fromJson(
                jsonObject.toString(),
                MarketBrandDataModel::class.java
            )

            activity.titleText = activity.brandModel?.marketplaceBrandName
            activity.binding.o.text = activity.brandModel?.marketplaceBrandName
            activity.binding.q.text =
                Html.fromHtml(activity.brandModel?.marketplaceBrandDescription ?: "")
            // Country and view count are joined with a bullet; for example, country X with 120
            // views gives "X  •  120 Views".
            activity.binding.r.text =
                activity.brandModel?.marketplaceBrandCountry +
                        "  •  " +
                        activity.brandModel?.totalViews + " Views"

            // The remote logo is loaded only when v.l2 returns false for the logo value; otherwise
            // the bundled default_player drawable is set.
            if (!v.l2(activity.brandModel?.marketplaceBrandLogo)) {
                v.q3(
                    activity,
                    activity.brandModel?.marketplaceBrandLogo,
                    activity.binding.e,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "market_brand_logo/"
                )
            } else {
                activity.binding.e.setImageResource(R.drawable.default_player)
            }

            activity.setupAppBarListener()
            activity.applyTitleFont()

            val mediaList = activity.brandModel?.mediaList

            // With no media, binding.g is shown and the pager binding.k is hidden; otherwise an n2
            // adapter using the market_brand_cover/ path backs binding.k, and binding.f is
            // attached to it.
            if (mediaList.isNullOrEmpty()) {
                activity.binding.g.visibility = View.VISIBLE
                activity.binding.k.visibility = View.GONE
            } else {
                val mediaAdapter = n2(
                    activity,
                    activity.brandModel?.mediaList
                )
                mediaAdapter.f = "market_brand_cover/"

                activity.binding.k.adapter = mediaAdapter
                activity.binding.f.attachToPager(activity.binding.k)
                activity.binding.k.clipToPadding = false
            }

            // Reached only when nothing above threw, so a parse failure skips the feed load.
            activity.loadFeed(null, null, false)

        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }

}
