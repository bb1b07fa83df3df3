package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.adapter.CategoryAdapterKt
import com.norvirex.norvirex.marketplace.model.MarketPlaceFormData
import com.norvirex.norvirex.marketplace.model.SubCategoryData

/**
 * First step of posting a marketplace ad: the categories and their subcategories from the post
 * form data (getMarketPlaceFormData for `market_place_id`, -1 for a new post). Picking a
 * subcategory answers RESULT_OK, so the opening screen reloads its posts.
 */
class ActivityChooseCategoryKt : BaseActivity(), CategoryAdapterKt.CategoryActionListener {
    private var marketPlaceId: Int = -1
    private var planId: Int = -1
    private var isEdit: Boolean = false
    private var isUpgradePlan: Boolean = false
    var formData: MarketPlaceFormData? = null
    var categoryAdapter: CategoryAdapterKt? = null
    var selectedSubCategory: SubCategoryData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_category)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.choose_category)
        marketPlaceId = intent.getIntExtra("market_place_id", -1)
        planId = intent.getIntExtra("extra_plan_id", -1)
        isEdit = intent.getBooleanExtra("is_tournament_edit", false)
        isUpgradePlan = intent.getBooleanExtra("is_upgrade_plan", false)
        findViewById<RecyclerView>(R.id.recyclerCategories).layoutManager = LinearLayoutManager(this)
        loadFormData()
    }

    private fun loadFormData() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        com.microsoft.clarity.d7.a.b(
            "getMarketPlaceFormData",
            NorviRex.apiService.W0(v.m4(this), NorviRex.getInstance().accessToken2, marketPlaceId, -1),
            object : n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    progressBar.visibility = View.GONE
                    if (err != null) {
                        v.T3(this@ActivityChooseCategoryKt, err.message, 1, false)
                        return
                    }
                    val data = response!!.data as JsonObject
                    formData = Gson().fromJson(data.toString(), MarketPlaceFormData::class.java)
                    findViewById<TextView>(R.id.tvTitle).text = formData?.categoryTitle
                    val categories = formData?.categoryData
                    if (!categories.isNullOrEmpty()) {
                        categoryAdapter = CategoryAdapterKt(this@ActivityChooseCategoryKt, R.layout.raw_post_category, categories, 1)
                        findViewById<RecyclerView>(R.id.recyclerCategories).adapter = categoryAdapter
                    }
                }
            })
    }

    override fun onSubCategorySelected(subCategoryData: SubCategoryData) {
        selectedSubCategory = subCategoryData
        setResult(Activity.RESULT_OK)
    }

    override fun onSubCategoryDeselected(subCategoryData: SubCategoryData) {
        selectedSubCategory = null
    }

    override fun onSelectionCleared() {
        selectedSubCategory = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        com.microsoft.clarity.d7.a.a("getMarketPlaceFormData")
        super.onStop()
    }
}
