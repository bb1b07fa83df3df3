package com.norvirex.norvirex.marketplace

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.Gson
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel

/**
 * A brand's ad banner: the brand named by `market_place_brand_id` (getMarketPlaceBrandDetails),
 * with its name, description and first banner picture. `market_place_brand_ad_id` and
 * `is_tournament_edit` say which ad of the seller's profile was opened for editing.
 */
class PostBrandAdBannerActivityKt : BaseActivity() {
    private var brandId: Int = -1
    private var brandAdId: Int = -1
    private var isEdit: Boolean = false
    var brandModel: MarketBrandDataModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_brand_ad_banner)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        brandId = intent.getIntExtra("market_place_brand_id", -1)
        brandAdId = intent.getIntExtra("market_place_brand_ad_id", -1)
        isEdit = intent.getBooleanExtra("is_tournament_edit", false)
        loadBrandDetails()
    }

    private fun loadBrandDetails() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        com.microsoft.clarity.d7.a.b("getMarketPlaceBrandDetails",
            NorviRex.apiService.J6(v.m4(this), NorviRex.getInstance().accessToken2, brandId), object : n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    progressBar.visibility = View.GONE
                    if (err != null) {
                        v.T3(this@PostBrandAdBannerActivityKt, err.message, 1, false)
                        return
                    }
                    brandModel = Gson().fromJson(response!!.jsonObject.toString(), MarketBrandDataModel::class.java)
                    title = brandModel?.marketplaceBrandName
                    findViewById<TextView>(R.id.tvBrandName).text = brandModel?.marketplaceBrandName
                    findViewById<TextView>(R.id.tvDescription).text = brandModel?.marketplaceBrandDescription
                    val banner = brandModel?.mediaList?.firstOrNull()?.mediaUrl
                    if (!v.l2(banner)) {
                        v.q3(this@PostBrandAdBannerActivityKt, banner, findViewById<ImageView>(R.id.imgBanner),
                            true, true, -1, false, null, "", "market_brand_cover/")
                    }
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        com.microsoft.clarity.d7.a.a("getMarketPlaceBrandDetails")
        super.onStop()
    }
}
