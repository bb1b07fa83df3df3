/*
 * Builds and sends a brand ad banner from two separate server answers and the user's picks.
 * onCreate reads the extras, wires the image picker and Save, and starts loadBrandDetails and
 * loadFormData together, so either may answer first. The category adapter reports the subcategory
 * through the listener methods, the position chips set selectedPosition, and the picker sets
 * bannerFile. saveBanner checks these three, sends them as multipart parts and reports RESULT_OK.
 * onStop and onRestart together refetch whichever answer is still missing.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.a9.h
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.v
import com.norvirex.android.chipcloud.ChipCloud
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.adapter.CategoryAdapterKt
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceFormData
import com.norvirex.norvirex.marketplace.model.SubCategoryData
import java.io.File

/**
 * Posts a brand's ad banner, or edits one: the brand named by `market_place_brand_id`
 * (getMarketPlaceBrandDetails) with its name, description and first banner picture; the banner's
 * subcategory and its place among the brand's banners (the marketplace form data's categories and
 * positions) and its picture. Save sends the banner (a new one, or `market_place_brand_ad_id` when
 * `is_tournament_edit` says an existing one was opened) and answers RESULT_OK, so the seller's
 * profile reloads its banners.
 */
class PostBrandAdBannerActivityKt : BaseActivity(), CategoryAdapterKt.CategoryActionListener {
    private var brandId: Int = -1
    /**
     * Sent only when isEdit is set; a new banner sends -1 whatever this holds.
     */
    private var brandAdId: Int = -1
    private var isEdit: Boolean = false
    var brandModel: MarketBrandDataModel? = null
    var formData: MarketPlaceFormData? = null
    var selectedSubCategory: SubCategoryData? = null
    /**
     * A value from the form's positions list, not a chip index; null until a chip is selected, and
     * null again once it is deselected.
     */
    var selectedPosition: Int? = null
    /**
     * The picked picture; null means no new picture, which saveBanner allows only when editing.
     */
    var bannerFile: File? = null
    private var imagePicker: h? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_brand_ad_banner)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        brandId = intent.getIntExtra("market_place_brand_id", -1)
        brandAdId = intent.getIntExtra("market_place_brand_ad_id", -1)
        isEdit = intent.getBooleanExtra("is_tournament_edit", false)
        findViewById<RecyclerView>(R.id.recyclerCategories).layoutManager = LinearLayoutManager(this)
        imagePicker = h(this)
        // A picked picture replaces the shown banner at once and becomes the file that Save
        // uploads.
        imagePicker!!.n(object : h.d {
            override fun onSuccess(path: String) {
                bannerFile = File(path)
                v.q3(this@PostBrandAdBannerActivityKt, "", findViewById<ImageView>(R.id.imgBanner), true, true, -1, true, bannerFile, "", "")
            }

            override fun onError() {
                com.microsoft.clarity.z6.g.A(this@PostBrandAdBannerActivityKt, "select image file error")
            }
        })
        findViewById<View>(R.id.btnChoosePhoto).setOnClickListener { imagePicker!!.k(this) }
        findViewById<View>(R.id.btnSave).setOnClickListener { saveBanner() }
        loadBrandDetails()
        // The two loads run at the same time and fill different fields, so the order in which they
        // answer doesn't matter; only the brand details load shows the progress bar.
        loadFormData()
    }

    private fun loadBrandDetails() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        com.microsoft.clarity.d7.a.b("getMarketPlaceBrandDetails",
            NorviRex.apiService.getMarketPlaceBrandDetails(v.m4(this), NorviRex.getInstance().accessToken2, brandId), object : n() {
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
                    // The server's banner is drawn only when no picture has been picked yet, so a
                    // pick made before this answer arrives isn't covered by the old banner.
                    if (!v.l2(banner) && bannerFile == null) {
                        v.q3(this@PostBrandAdBannerActivityKt, banner, findViewById<ImageView>(R.id.imgBanner),
                            true, true, -1, false, null, "", "market_brand_cover/")
                    }
                }
            })
    }

    /**
     * The marketplace form data: the banner's title, the subcategories a banner may stand in and
     * the places it may take.
     */
    private fun loadFormData() {
        com.microsoft.clarity.d7.a.b("getMarketPlaceFormData",
            NorviRex.apiService.getMarketPlaceFormData(v.m4(this), NorviRex.getInstance().accessToken2, -1, -1), object : n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        v.T3(this@PostBrandAdBannerActivityKt, err.message, 1, false)
                        return
                    }
                    formData = Gson().fromJson((response!!.data as JsonObject).toString(), MarketPlaceFormData::class.java)
                    findViewById<TextView>(R.id.tvBannerTitle).text = formData?.bannerAddTitle
                    val categories = formData?.categoryData
                    if (!categories.isNullOrEmpty()) {
                        findViewById<RecyclerView>(R.id.recyclerCategories).adapter =
                            CategoryAdapterKt(this@PostBrandAdBannerActivityKt, R.layout.raw_post_category, categories, 1)
                    }
                    val positions = formData?.positions ?: listOf()
                    val chips = findViewById<ChipCloud>(R.id.chipPositions)
                    // At most one chip can be selected, so selectedPosition holds a single place.
                    chips.setChipSelectionLimit(1)
                    chips.k(ArrayList(positions.map { getString(R.string.brand_ad_position, it) }))
                    chips.setChipListener(object : com.microsoft.clarity.g6.a {
                        override fun a(index: Int) {
                            // The chip index maps back into positions: with positions [1, 2, 3],
                            // picking the second chip stores 2, which saveBanner sends as "2".
                            selectedPosition = positions[index]
                        }

                        // Both remaining callbacks clear the choice, so Save refuses until a chip
                        // is picked again.
                        override fun c(index: Int) {
                            selectedPosition = null
                        }

                        override fun b() {
                            selectedPosition = null
                        }
                    })
                }
            })
    }

    /**
     * Sends the banner: its subcategory, place and picture (a new banner needs all three; an edited
     * one keeps its picture when no other is picked).
     */
    private fun saveBanner() {
        // The checks run in order (subcategory, then place, then picture), and only the message
        // for the first missing one is shown.
        if (selectedSubCategory == null) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.choose_category))
            return
        }
        if (selectedPosition == null) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.brand_ad_position_error))
            return
        }
        if (bannerFile == null && !isEdit) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.brand_ad_picture_error))
            return
        }
        // No part is built when there is no new picture, so an edit without a pick sends the
        // banner without media.
        val media = bannerFile?.let { ProgressRequestBody.createMultipartBodyPart(it, null) }
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("addUpdateMarketPlaceBrandAd", NorviRex.apiService.addUpdateMarketPlaceBrandAd(
            v.m4(this), NorviRex.getInstance().accessToken2,
            ProgressRequestBody.createPartFromString(brandId.toString()),
            ProgressRequestBody.createPartFromString(if (isEdit) brandAdId.toString() else "-1"),
            ProgressRequestBody.createPartFromString(selectedSubCategory?.subCategoryMasterId.toString()),
            ProgressRequestBody.createPartFromString(selectedPosition.toString()),
            media), object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                v.b2(dialog)
                if (err != null) {
                    com.microsoft.clarity.z6.g.A(this@PostBrandAdBannerActivityKt, err.message)
                    return
                }
                // RESULT_OK is set only after a successful save; an error keeps the screen open
                // with its inputs.
                setResult(Activity.RESULT_OK)
                v.P(this@PostBrandAdBannerActivityKt)
            }
        })
    }

    override fun onSubCategorySelected(subCategoryData: SubCategoryData) {
        selectedSubCategory = subCategoryData
    }

    override fun onSubCategoryDeselected(subCategoryData: SubCategoryData) {
        // Clears the choice whichever subcategory was deselected, so at most one is held.
        selectedSubCategory = null
    }

    override fun onSelectionCleared() {
        selectedSubCategory = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every OK result, whatever its request code, goes to the image picker.
        if (resultCode == RESULT_OK) {
            imagePicker!!.g(requestCode, resultCode, data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRestart() {
        super.onRestart()
        // Refetches only an answer that never arrived, for example one still pending when onStop
        // ran; data already loaded isn't requested again.
        if (brandModel == null) loadBrandDetails()
        if (formData == null) loadFormData()
    }

    override fun onStop() {
        // These tags match the ones the two loads registered under; saveBanner's tag is not among
        // them.
        com.microsoft.clarity.d7.a.a("getMarketPlaceBrandDetails")
        com.microsoft.clarity.d7.a.a("getMarketPlaceFormData")
        super.onStop()
    }
}
