/*
 * Lets the user type a phone number or an email, searches officials for it, and returns one chosen
 * official to the caller. A tap on c validates the input and then calls searchPlayer. searchPlayer
 * picks the association or the regular endpoint from AssociationMainActivity.isAssociationFlow and
 * hands the call to a.b with a SearchOfficialCallback. The callback refills selectedOfficials and
 * calls setupAdapter, which shows the list and b. Tapping b returns the first entry together with
 * the launching intent's extras. selectedOfficials is the one list shared by the activity, the
 * adapter and the callback.
 */
package com.norvirex.norvirex.search

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.d7.q
import com.microsoft.clarity.o7.m3
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call

class SearchLiveStreamerActivity : BaseActivity2() {

    /**
     * Created in onCreate before setupInputForCountry and setupListeners run, since both read
     * views through it.
     */
    private lateinit var binding: m3
    /**
     * Starts at 10 and is overwritten in setupInputForCountry with the looked-up country's limits.
     */
    private var maxMobileLength = 10
    private var minMobileLength = 10
    /**
     * Overwritten in setupInputForCountry from the current user, or with 1 and "+91" when there is
     * no user.
     */
    private var countryId = 1
    private var countryCode = ""
    private var country: Country? = null
    /**
     * Stays null until the first successful search reaches setupAdapter.
     */
    private var adapter: AddLiveStreamerAdapter? = null

    /**
     * A val holding the search results. The adapter is built over this same list, so the callback
     * and the remove action change it in place.
     */
    private val selectedOfficials = ArrayList<MatchOfficials>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = m3.c(layoutInflater)
        setContentView(binding.b())
        supportActionBar!!.elevation = 0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.add_live_streamer)

        setupInputForCountry()
        setupListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The first call creates the adapter over selectedOfficials and makes e visible. Later calls
     * only notify, because the callback has already refilled the same list. Each call clears d and
     * shows b.
     */
    private fun setupAdapter() {
        if (adapter == null) {
            adapter = AddLiveStreamerAdapter(R.layout.raw_add_player_list_item, selectedOfficials)
            binding.e.visibility = View.VISIBLE
            binding.e.adapter = adapter
        } else
            adapter?.notifyDataSetChanged()

        binding.d.setText("")

        binding.b.visibility = View.VISIBLE
    }

    private fun setupListeners() {
        // A tap on tvRemove deletes that row's official. notifyItemRemoved is used while entries
        // remain, and a full refresh runs once the list is empty. b is hidden after every removal
        // until the next search shows it again.
        binding.e.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view?.id) {
                    R.id.tvRemove -> {
                        if (getAdapter() != null) {
                            selectedOfficials.removeAt(position)

                            binding.b.visibility = View.GONE

                            if (selectedOfficials.size > 0)
                                getAdapter()?.notifyItemRemoved(position)
                            else
                                getAdapter()?.notifyDataSetChanged()

                        }
                    }
                }
            }

            // Tapping a row does nothing; only the remove child reacts.
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
            }
        })

        binding.c.setOnClickListener {
            if (validateInput()) {
                searchPlayer()
            }
        }

        // Only index 0 is returned, even when the search found several officials. intent.extras is
        // read with !!, so the launching intent must carry extras. With an empty list, the
        // error_select_live_streamer string goes to g.A instead.
        binding.b.setOnClickListener {
            if (selectedOfficials.size > 0) {
                val returnIntent = Intent()
                returnIntent.putExtras(intent.extras!!)
                returnIntent.putExtra("selected_official", selectedOfficials[0])
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            } else {
                g.A(
                    this,
                    getString(R.string.error_select_live_streamer)
                )
            }

        }
    }

    fun searchPlayer() {
        val dialog = v.O3(this, true)

        val text = binding.d.text.toString().trim { it <= ' ' }
        val searchType = if (TextUtils.isDigitsOnly(text))
            "mobile"
        else
            "email"

        val callObj: Call<JsonObject> =
            if (AssociationMainActivity.isAssociationFlow) {
                NorviRex.apiService.searchAssociationOfficialsAlt(
                    v.m4(this),
                    NorviRex.instance.accessToken2,
                    q.a, 5, searchType, text, null, null, 12
                )
            } else {
                NorviRex.apiService.searchOfficialsAlt(
                    v.m4(this),
                    NorviRex.instance.accessToken2, 5, searchType, text, null, null, 12
                )
            }

        a.b(
            "getPlayerProfileByMobile",
            callObj,
            SearchOfficialCallback(dialog, this)
        )
    }

    /**
     * A nested class that keeps a reference to the activity, so it can write the activity's
     * selectedOfficials and call setupAdapter.
     */
    class SearchOfficialCallback(
        private val dialog: Dialog?, private val activity: SearchLiveStreamerActivity
    ) : n() {
        override fun a(
            errorResponse: ErrorResponse?,
            baseResponse: BaseResponse?
        ) {
            // v.b2 receives the dialog before either branch runs. On an error response, the
            // message goes to g.A and the list is left as it was.
            v.b2(dialog)
            if (errorResponse != null) {
                g.A(
                    activity,
                    errorResponse.message
                )
            } else {
                val data = baseResponse!!.data as JsonArray
                val element: JsonElement = data

                e.b("JSON " + element)
                try {
                    // Cleared first so that a new search replaces earlier results rather than
                    // appending to them. If parsing throws partway, the entries added so far stay
                    // and setupAdapter is not called.
                    activity.selectedOfficials.clear()

                    val json = JSONArray(element.toString())
                    for (i in 0 until json.length()) {
                        val inObj = json.getJSONObject(i)
                        val officialsObj = MatchOfficials(inObj)
                        activity.selectedOfficials.add(officialsObj)
                    }
                    activity.setupAdapter()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * countryId is looked up through databaseHelper.m0, and its result is read with !!, so it must
     * return a Country. The input type is plain text, so both emails and digits can be typed,
     * which matches the phone-or-email hint.
     */
    fun setupInputForCountry() {
        countryCode = if (NorviRex.instance.currentUser != null) NorviRex.instance.currentUser!!.countryCode else "+91"
        countryId = if (NorviRex.instance.currentUser != null) NorviRex.instance.currentUser!!.countryId else 1

        country = NorviRex.instance.databaseHelper.m0(
            countryId
        )
        maxMobileLength = country!!.mobileMaxLength
        minMobileLength = country!!.mobileMinLength

        InputFilter.LengthFilter(maxMobileLength)
        binding.d.inputType = InputType.TYPE_CLASS_TEXT
        binding.d.hint = getString(R.string.add_via_phone_number_or_email)
    }

    /**
     * v.a2 is called on d first, and the outcome rests only on v.k2 for d. When that is false, the
     * full-phone-number-or-email error string goes to g.A, and returning false stops the click
     * handler before searchPlayer.
     */
    fun validateInput(): Boolean {
        v.a2(this, binding.d)
        if (!v.k2(binding.d)) {
            g.A(
                this,
                getString(R.string.error_enter_full_phone_number_email)
            )
            return false
        } else
            return true
    }

    /**
     * Returns null until setupAdapter has run once.
     */
    fun getAdapter(): AddLiveStreamerAdapter? {
        return adapter
    }
}
