/*
 * Shows two lists of FAQ questions and answers, loaded in English at start and reloaded in Hindi
 * or English through a menu toggle. onCreate sets up the two RecyclerViews and starts the first
 * load. Each load shows a progress dialog and gives a FaqsLoadCallback the requested language. On
 * success the callback refills the activity's two shared lists, sets isHindi, retitles the menu
 * item and rebuilds the adapters, so the toggle only flips after a load succeeds.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.faq.HelpFAQsAdapter
import com.norvirex.norvirex.model.FaqsQueAnsModel
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.databinding.InsightsFaqsBinding
import com.microsoft.clarity.utils.AppUtils
import org.json.JSONObject

class InsightsFaqsActivity : BaseActivity() {
    /**
     * Shared with FaqsLoadCallback, which clears and refills it, and handed to HelpFAQsAdapter in
     * setupAdapters.
     */
    val matchInsightsFaqs = ArrayList<MultiItemEntity>()
    val norvirexProFaqs = ArrayList<MultiItemEntity>()
    /**
     * Set only by FaqsLoadCallback after a successful load, so a failed Hindi request leaves it
     * false and the next tap asks for Hindi again.
     */
    private var isHindi = false
    private var langItem: MenuItem? = null
    private lateinit var binding: InsightsFaqsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InsightsFaqsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        title = getString(R.string.faqs)

        setupRecyclerViews()
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi,menu)
        val item=menu.findItem(R.id.action_lang)
        item.isVisible = true
        // Kept so updateLangTitle can retitle the item later; if a load finishes before the menu
        // exists, updateLangTitle returns without changes.
        langItem = item
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> AppUtils.finishActivity(this)
            // Switches the FAQ language between English and Hindi
            R.id.action_lang -> {
                // The callback sets isHindi and the menu title from the language its response
                // carries, before setupAdapters reads the flag for line spacing.
                if (!isHindi) {
                    loadFaqs("hn")
                } else {
                    loadFaqs("en")
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)

    }

    private fun updateLangTitle() {
        val item = langItem ?: return
        // The item offers the other language: English while Hindi is shown, otherwise the Hindi
        // label as a spannable string, whose result must be non-null for the !! to pass.
        if (isHindi) {
            item.title = getString(R.string.english)
        } else {
            val h = AppUtils.getSpannableString(this@InsightsFaqsActivity, getString(R.string.hindi), getString(R.string.hindi))
            item.title = h!!
        }
    }

    private fun loadFaqs(lang: String) {
        // The dialog goes to the callback, which dismisses it on both error and success.
        val progressDialog = AppUtils.showProgress(this@InsightsFaqsActivity, true)
        // The callback is given the same lang as the request, so isHindi follows the language that
        // was asked for, not any field read from the response.
        ApiClient.enqueue("get_match_insights_faqs", NorviRex.apiService.getMatchInsightsFaqs(AppUtils.getDeviceId(this@InsightsFaqsActivity), NorviRex.getInstance().accessToken2,lang),
            FaqsLoadCallback(progressDialog, this@InsightsFaqsActivity).also { it.lang = lang }
        )
    }

    private fun setupRecyclerViews() {
        binding.rvNorvirexProFaqs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvNorvirexProFaqs.isNestedScrollingEnabled = false

        binding.rvMatchInsightsFaqs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvMatchInsightsFaqs.isNestedScrollingEnabled = false

        // The first load is English, which matches isHindi's default of false.
        loadFaqs("en")
    }

    /**
     * Each non-empty section gets a fresh HelpFAQsAdapter over the shared list, so its line
     * spacing follows the isHindi value set just before this call.
     */
    private fun setupAdapters() {
        // If a section comes back empty, no new adapter is set, and any adapter already attached
        // is told that its shared list has changed.
        if (matchInsightsFaqs.size > 0) {
            val matchInsightsFaqsAdapter = HelpFAQsAdapter(matchInsightsFaqs)
            matchInsightsFaqsAdapter.isUseLineSpacing = isHindi
            binding.rvMatchInsightsFaqs.adapter = matchInsightsFaqsAdapter
        } else {
            binding.rvMatchInsightsFaqs.adapter?.notifyDataSetChanged()
        }
        if (norvirexProFaqs.size > 0) {
            val norvirexProFaqsAdapter = HelpFAQsAdapter(norvirexProFaqs)
            norvirexProFaqsAdapter.isUseLineSpacing = isHindi
            binding.rvNorvirexProFaqs.adapter = norvirexProFaqsAdapter
        } else {
            binding.rvNorvirexProFaqs.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Carries the dialog and activity for one request; lang must be set before the response
     * arrives, which loadFaqs does with also right after construction.
     */
    internal class FaqsLoadCallback(
        private val dialog: Dialog?,
        private val activity: InsightsFaqsActivity
        ) : ApiCallback() {
        var lang = "en"

        override fun onResponse(
            error: ErrorResponse?,
            baseResponse: BaseResponse?
        ) {
            AppUtils.dismissProgress(dialog)
            // On error only a log line is written, so the lists, isHindi and the menu title stay
            // as they were.
            error?.let {
                com.microsoft.clarity.xl.e.b("err $error")
            } ?: run {
                // data must be a JsonObject that contains both the match_insights and
                // norvirex_pro arrays.
                val response = baseResponse?.data as JsonObject
                com.microsoft.clarity.xl.e.b("get_match_insights_faqs $response")

                val matchInsightsFaqsJSONArray = response.getAsJsonArray("match_insights")
                // Clearing before parsing makes a reload replace the list instead of appending.
                // Each element is re-parsed with org.json so that optString tolerates a missing
                // question or answer without throwing.
                activity.matchInsightsFaqs.clear()
                for (i in 0 until matchInsightsFaqsJSONArray.size()) {
                    val object1 = JSONObject(matchInsightsFaqsJSONArray.get(i).toString())
                    val faqsQueAnsModel= FaqsQueAnsModel(object1.optString("question") ,object1.optString("answer") )
                    activity.matchInsightsFaqs.add(faqsQueAnsModel)
                }

                val norviRexProFaqsJSONArray = response.getAsJsonArray("norvirex_pro")
                // Same handling as above: an array of 3 objects leaves this list with 3 models in
                // array order.
                activity.norvirexProFaqs.clear()
                for (i in 0 until norviRexProFaqsJSONArray.size()) {
                    val object1 = JSONObject(norviRexProFaqsJSONArray.get(i).toString())
                    val faqsQueAnsModel= FaqsQueAnsModel(object1.optString("question") ,object1.optString("answer") )
                    activity.norvirexProFaqs.add(faqsQueAnsModel)
                }

                // True only for the exact code "hn". It must be set before the two calls below,
                // which both read it.
                activity.isHindi = lang == "hn"
                activity.updateLangTitle()
                activity.setupAdapters()
            }
        }
    }
}
