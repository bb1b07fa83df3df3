/*
 * Collects a marketplace ad on one screen and hands it, unsent, to the preview screen as an
 * AddMarketPlaceDateRequestKt. onCreate reads the extras and wires the contact list and the image
 * picker, then loadFormData fills the category and contact lists from the server. The category
 * adapter reports picks through the listener methods, which hold at most one chosen subcategory.
 * openPreview checks the form, gathers the fields and the selected contact row, and starts the
 * preview for a result; onActivityResult passes an OK preview on to the caller and sends other OK
 * results to the picker. onStop and onStart together rerun the form data load if the screen
 * stopped while it was still pending.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.a9.h
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.adapter.BuyerContactsAdapterKt
import com.norvirex.norvirex.marketplace.adapter.CategoryAdapterKt
import com.norvirex.norvirex.marketplace.model.MarketPlaceFormData
import com.norvirex.norvirex.marketplace.model.SubCategoryData
import com.norvirex.norvirex.model.Media
import java.io.File

/**
 * The form of a marketplace ad: the categories and their subcategories from the post form data
 * (getMarketPlaceFormData for `market_place_id`, -1 for a new post), the ad's title, description
 * and price, its photos (picked as the brand banner's picture is), and how buyers contact the seller (the form's BUYER_CONTACT_TYPE_DATA: chat, a call or
 * WhatsApp to a number, an email, a website with its button). Preview opens the ad as it will show (MarketPlacePostDetailActivity, which publishes
 * it) with its plan (`extra_plan_id`) and category; once it is published or saved as a draft this
 * screen answers RESULT_OK, so the opening screen reloads its posts.
 */
class ActivityChooseCategoryKt : BaseActivity(), CategoryAdapterKt.CategoryActionListener {
    /**
     * -1 when the extra is absent; the form data request and the preview request both receive it
     * unchanged.
     */
    private var marketPlaceId: Int = -1
    private var planId: Int = -1
    /**
     * Read from the `is_tournament_edit` extra and only passed on to the preview screen.
     */
    private var isEdit: Boolean = false
    private var isUpgradePlan: Boolean = false
    var formData: MarketPlaceFormData? = null
    var categoryAdapter: CategoryAdapterKt? = null
    /**
     * The one subcategory the ad will go in: null until the category adapter reports a pick, and
     * null again after a deselect or a clear.
     */
    var selectedSubCategory: SubCategoryData? = null
    var contactAdapter: BuyerContactsAdapterKt? = null
    /**
     * Every picked photo, in pick order; the preview gets a new ArrayList built from it, so later
     * picks don't change a preview that is already open.
     */
    val imageList = ArrayList<Media>()
    private var imagePicker: h? = null
    /**
     * Tells the preview's result apart from the image picker's in onActivityResult.
     */
    private val previewRequestCode = 12
    /**
     * Set in onStop when the form data had not arrived yet, so onStart knows to ask again.
     */
    private var formDataCancelled = false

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
        val contacts = findViewById<RecyclerView>(R.id.recyclerContactTypes)
        contacts.layoutManager = LinearLayoutManager(this)
        // A tap on the row and a tap on one of its child views both select that contact, so
        // touching a field inside a row also moves the selection there.
        contacts.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                contactAdapter?.selectContact(position)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                contactAdapter?.selectContact(position)
            }
        })
        imagePicker = h(this)
        // Each picked image is recorded in imageList and shown as a new square thumbnail added to
        // the end of the photo row, so the list and the row keep the same order.
        imagePicker!!.n(object : h.d {
            override fun onSuccess(path: String) {
                imageList.add(Media().apply { mediaUrl = path; mediaType = "image"; isPhoto = 1 })
                val photo = ImageView(this@ActivityChooseCategoryKt)
                photo.layoutParams = LinearLayout.LayoutParams(v.y(this@ActivityChooseCategoryKt, 64), v.y(this@ActivityChooseCategoryKt, 64))
                findViewById<LinearLayout>(R.id.layPhotos).addView(photo)
                v.q3(this@ActivityChooseCategoryKt, "", photo, true, true, -1, true, File(path), "", "")
            }

            override fun onError() {
                com.microsoft.clarity.z6.g.A(this@ActivityChooseCategoryKt, "select image file error")
            }
        })
        findViewById<View>(R.id.btnChoosePhoto).setOnClickListener { imagePicker!!.k(this) }
        findViewById<View>(R.id.btnPreview).setOnClickListener { openPreview() }
        // The lists stay empty until this answer arrives, so openPreview goes no further until a
        // subcategory has been chosen from them.
        loadFormData()
    }

    /**
     * The ad as the form holds it, shown on the preview screen that posts it: a subcategory and a
     * title are needed (the title at least as long as the form's settings ask).
     */
    private fun openPreview() {
        val title = findViewById<EditText>(R.id.etTitle).text.toString().trim()
        // Without form data or a title limit the minimum is 0, so only the v.l2 check can reject
        // the title.
        val minTitle = formData?.settingData?.titlecharminlimit ?: 0
        if (selectedSubCategory == null) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.choose_category))
            return
        }
        // With a limit of 5, "Bat" (3 characters after trimming) is rejected; the message shows
        // the limit but never less than 1, so a limit of 0 reads as 1.
        if (v.l2(title) || title.length < minTitle) {
            findViewById<EditText>(R.id.etTitle).error = getString(R.string.market_ad_title_error, minTitle.coerceAtLeast(1))
            return
        }
        val request = AddMarketPlaceDateRequestKt()
        request.marketPlaceId = marketPlaceId
        request.planId = planId
        // Both ids are taken from the same subcategory object.
        request.categoryId = selectedSubCategory?.categoryMasterId
        request.subCategoryId = selectedSubCategory?.subCategoryMasterId.toString()
        request.title = title
        request.description = findViewById<EditText>(R.id.etDescription).text.toString().trim()
        request.price = findViewById<EditText>(R.id.etPrice).text.toString().trim()
        // The user's mobile and email are defaults; a call, WhatsApp or email contact below
        // overwrites them with what was typed in its row.
        val user = NorviRex.getInstance().currentUser
        if (user != null) {
            request.cityIds = user.cityId.toString()
            request.mobile = user.mobile
            request.email = user.email
        }
        // CHAT stays when no contact row is flagged or the contact list never loaded.
        request.contactType = "CHAT"
        val contacts = findViewById<RecyclerView>(R.id.recyclerContactTypes)
        // The first row flagged selected is used; -1 when no row is flagged or there is no
        // adapter.
        val position = contactAdapter?.data?.indexOfFirst { it.isSelected == true } ?: -1
        if (position >= 0) {
            val contact = contactAdapter!!.data[position]
            request.contactType = contact.key
            // Reads one text field from the selected row's view, giving an empty string when the
            // lookup yields no EditText.
            fun field(id: Int) = (contactAdapter!!.getViewByPosition(contacts, position, id) as? EditText)?.text?.toString()?.trim() ?: ""
            when (contact.key) {
                "CALL_ME", "WHATSAPP_ME" -> {
                    request.countryCode = field(R.id.etCountryCode)
                    request.mobile = field(R.id.etPhoneNumber)
                }
                "EMAIL_ME" -> request.email = field(R.id.etEmail)
                "WEBSITE" -> {
                    // For a website the address and the button come from the contact model, not
                    // from a typed field; without a stored action index the first button is used,
                    // and an index past the list gives null.
                    request.website = contact.selectionData
                    request.actionButtonName = contact.actionButtons?.getOrNull(contact.selectedActionIndex ?: 0)
                }
            }
        }
        request.currencySymbol = NorviRex.getApp().getDatabase().getCurrencySymbol()
        val intent = Intent(this, MarketPlacePostDetailActivity::class.java)
        intent.putExtra("is_preview", true)
        intent.putExtra("add_post_request", request)
        intent.putExtra("seller_info", formData?.sellerOrJobUserInfo)
        intent.putExtra("image_list", ArrayList(imageList))
        intent.putExtra("is_tournament_edit", isEdit)
        // The preview answers through onActivityResult under previewRequestCode.
        startActivityForResult(intent, previewRequestCode)
        v.e(this, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK from the preview means the ad was published or saved, so its data is forwarded and
        // this screen closes as well; a cancelled preview leaves the form as it was for further
        // edits.
        if (requestCode == previewRequestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        } else if (resultCode == Activity.RESULT_OK) {
            // Every other OK result, whatever its request code, goes to the image picker.
            imagePicker!!.g(requestCode, resultCode, data)
        }
    }

    private fun loadFormData() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        // The request is registered under the same tag that onStop passes to
        // com.microsoft.clarity.d7.a.a.
        com.microsoft.clarity.d7.a.b(
            "getMarketPlaceFormData",
            NorviRex.apiService.getMarketPlaceFormData(v.m4(this), NorviRex.getInstance().accessToken2, marketPlaceId, -1),
            object : n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    progressBar.visibility = View.GONE
                    // On error formData stays null and both lists stay empty.
                    if (err != null) {
                        v.T3(this@ActivityChooseCategoryKt, err.message, 1, false)
                        return
                    }
                    val data = response!!.data as JsonObject
                    formData = Gson().fromJson(data.toString(), MarketPlaceFormData::class.java)
                    findViewById<TextView>(R.id.tvTitle).text = formData?.categoryTitle
                    val contacts = formData?.settingData?.buyercontacttypedata?.filterNotNull()
                    if (!contacts.isNullOrEmpty()) {
                        contactAdapter = BuyerContactsAdapterKt(R.layout.raw_buyer_contact_type, contacts)
                        findViewById<RecyclerView>(R.id.recyclerContactTypes).adapter = contactAdapter
                        // CHAT starts selected; when it is missing, indexOfFirst gives -1, which
                        // is raised to 0, so keys [CALL_ME, CHAT] select row 1 and [EMAIL_ME]
                        // selects row 0.
                        contactAdapter!!.selectContact(contacts.indexOfFirst { it.key == "CHAT" }.coerceAtLeast(0))
                    }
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
    }

    /**
     * Clears the choice whichever subcategory was deselected, so at most one is ever held.
     */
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

    override fun onStart() {
        super.onStart()
        if (formDataCancelled) {
            formDataCancelled = false
            loadFormData()
        }
    }

    override fun onStop() {
        // The progress bar is visible only between the start of loadFormData and its answer, so
        // visible here means the request was still pending.
        formDataCancelled = findViewById<ProgressBar>(R.id.progressBar).visibility == View.VISIBLE
        com.microsoft.clarity.d7.a.a("getMarketPlaceFormData")
        super.onStop()
    }
}
