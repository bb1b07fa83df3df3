/*
 * Shows an organizer's representatives split into tabs. onCreate sets up the toolbar and at once
 * requests the list for ApiSession.organizerId. The callback either turns the screen into an error
 * message or parses the data into RepresentativeModel and creates one RepresentativesFragment per
 * officialsData group. Each fragment gets that group's values in a Bundle and is handed to the
 * pager adapter together with the group's key. The tabs are then linked to the view pager and
 * given custom views, which onTabSelected and onTabUnselected restyle green or gray.
 */
package com.norvirex.norvirex.tournament

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.RepresentativeListModel
import com.norvirex.norvirex.model.RepresentativeModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.content.ContextColorCompat
import com.microsoft.clarity.databinding.ActivityRepresentativesBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.d7.ApiSession
import com.microsoft.clarity.tournament.RepresentativesFragment
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.w8.g1
import org.json.JSONException

class RepresentativesActivity : BaseActivity(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: ActivityRepresentativesBinding
    /**
     * Assigned only in the success callback, like the other lateinit fields, so reading it before
     * a successful response throws UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var commonPagerAdapter: g1
    lateinit var representativeModel: RepresentativeModel
    private val representatives = ArrayList<RepresentativeListModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRepresentativesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_representatives)
        loadRepresentatives(ApiSession.organizerId.toString())
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val customView = tab?.customView
        // Tabs without a custom view are left as they are; custom views are attached only after
        // the pager is populated.
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.round_corner_green_fill)
            val tvName = customView.findViewById<TextView>(R.id.tvTabText)
            tvName.setTextColor(ContextColorCompat.getColor(this, R.color.white))
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val customView = tab?.customView
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.round_corner_gray_fill)
            val tvName = customView.findViewById<TextView>(R.id.tvTabText)
            tvName.setTextColor(ContextColorCompat.getColor(this, R.color.black_text))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow takes the same path as the system back button, so both get the
            // slide transition.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling has been called.
        AppUtils.finishActivitySlide(this)
    }

    fun loadRepresentatives(organizerId: String) {
        val call = NorviRex.apiService.getAllRepresentatives(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, organizerId)

        ApiClient.enqueue("getAllRepresentatives", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                if (err != null) {
                    AppLogger.log("getAllRepresentatives err $err")
                    // On error the tabs are hidden, and the empty view keeps only its title, set
                    // to the error message; a long toast repeats it.
                    binding.viewEmpty.root.setVisibility(android.view.View.VISIBLE)
                    binding.tabLayout.setVisibility(android.view.View.GONE)
                    binding.viewEmpty.ivImage.setVisibility(android.view.View.GONE)
                    binding.viewEmpty.tvTitle.setText(err.message)
                    binding.viewEmpty.btnAction.setVisibility(android.view.View.GONE)
                    AppUtils.showToast(this@RepresentativesActivity, err.message, Toast.LENGTH_LONG, false)
                } else {
                    try {
                        gson = Gson()
                        // The data must be a JsonObject; the catch below handles only
                        // JSONException, so a failed cast is not caught there.
                        val jsonObject: JsonObject = result?.data as JsonObject
                        AppLogger.log("getAllRepresentatives $jsonObject")
                        // Round-trips through a string so Gson can map the tree onto
                        // RepresentativeModel; officialsData and every key are asserted non-null
                        // below.
                        representativeModel = gson.fromJson(jsonObject.toString(), RepresentativeModel::class.java)
                        commonPagerAdapter = g1(supportFragmentManager, representativeModel.officialsData!!.size)

                        // One page per group: three officialsData entries give three fragments,
                        // each holding only its own values under representativesData.
                        for (i in 0 until representativeModel.officialsData!!.size) {
                            val bundle = Bundle()
                            bundle.putParcelableArrayList("representativesData", representativeModel.officialsData!![i].values)
                            // A new instance per group, since each needs its own Bundle.
                            val sales = RepresentativesFragment()
                            commonPagerAdapter.x(sales, bundle, representativeModel.officialsData!![i].key!!)
                        }

                        binding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER

                        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                        binding.tabLayout.addOnTabSelectedListener(this@RepresentativesActivity)

                        binding.tabLayout.setupWithViewPager(binding.viewPager)
                        // The limit equals the page count, so with four groups all four fragments
                        // stay alive and switching tabs never recreates them.
                        binding.viewPager.offscreenPageLimit = commonPagerAdapter.count
                        binding.viewPager.adapter = commonPagerAdapter
                        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))

                        // Read after the adapter is attached, so the count matches the pages
                        // created above.
                        for (i in 0 until binding.tabLayout.tabCount) {
                            val tab = binding.tabLayout.getTabAt(i)
                            // onTabSelected and onTabUnselected can restyle a tab only once it has
                            // this custom view.
                            tab?.setCustomView(commonPagerAdapter.C(i, this@RepresentativesActivity))
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }
}
