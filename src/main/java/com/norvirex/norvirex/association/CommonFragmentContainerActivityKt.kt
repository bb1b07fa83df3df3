/*
 * Shows one content screen, chosen by a ContentType extra in the launching intent. onCreate
 * inflates the layout, enables the up arrow and calls setupContent. setupContent sets the title,
 * puts the matching fragment into the container through addContentFragment, and then starts that
 * fragment's data load. The about-us fragment is filled by loadAssociationDetail's network
 * callback, while the news, association, tours and teams fragments get a refresh posted 500 ms
 * later through the companion helpers. Those helpers skip any fragment that is no longer added.
 */
package com.norvirex.norvirex.association

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.matches.MyTeamsFragment
import com.norvirex.norvirex.tournament.AssociationToursFragment
import com.norvirex.norvirex.tournament.TournamentAboutUsFragment
import com.norvirex.norvirex.tournament.TournamentNewsFragment
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.d7.q
import com.microsoft.clarity.o7.f2
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class CommonFragmentContainerActivityKt : BaseActivity() {
    lateinit var binding: f2

    enum class ContentType {
        CHILD_ASSOCIATION, NEWS, ABOUT_US, CONTACT_US, TOURS, MY_TEAMS_CRIC_PAY
    }

    /**
     * Starts as ABOUT_US, but setupContent overwrites it from the intent extra before any fragment
     * is chosen.
     */
    var contentType = ContentType.ABOUT_US

    /**
     * Runs the default back handling first and then calls v.P with this activity; the toolbar up
     * arrow also comes through here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        v.P(this@CommonFragmentContainerActivityKt)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = f2.c(layoutInflater)
        setContentView(binding.b())
        supportActionBar?.setElevation(0f)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupContent()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is handled as back, but the item is still passed on to super and its result
        // is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Requests the detail and fills the given fragment in the callback; setupContent calls this
     * right after committing the fragment, so the request starts before the fragment transaction
     * has run.
     */
    fun loadAssociationDetail(fragment: TournamentAboutUsFragment) {
        val progressDialog = v.O3(this@CommonFragmentContainerActivityKt, true)
        a.b("get_association_detail",
            NorviRex.apiService.getAssociationDetail(
                v.m4(this@CommonFragmentContainerActivityKt), NorviRex.getInstance().getAccessToken2(), q.a.toString()
            ),
            object : n() {
                override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    v.b2(progressDialog)
                    // On an error the message is logged and shown, and the fragment is left
                    // unpopulated.
                    if (err != null) {
                        e.b("err $err")
                        g.A(this@CommonFragmentContainerActivityKt, err.message)
                        return
                    }
                    // Without an error, the response and its data must both be present and the
                    // data must be a JsonObject, or this line throws.
                    val data = baseResponse!!.data as JsonObject
                    e.b("getAssociationDetail $data")
                    try {
                        // Gson's JsonObject is reparsed into an org.json JSONObject because that
                        // is the type populateTournament takes.
                        val jsonObject = JSONObject(data.toString())
                        fragment?.populateTournament(jsonObject, resources.getString(R.string.association_about_blank_stat))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun setupContent() {
        // The launching intent must put a ContentType under the key "Content Type"; a missing
        // extra or a value of another type makes this cast throw and onCreate fail.
        contentType = intent.extras?.get("Content Type") as ContentType
        when (contentType) {
            ContentType.CHILD_ASSOCIATION -> {
                if ("1".equals("1", ignoreCase = true) && NorviRex.getInstance().getYourAppConfig() != null) {
                    title = NorviRex.getInstance().getYourAppConfig().leaguesOptionText
                } else {
                    title = getString(R.string.tab_title_child_association)
                }
                AssociationFragment().apply {
                    addContentFragment(this)
                    // commit() is asynchronous, so the fragment is not yet attached here; the
                    // refresh is posted 500 ms later and does nothing if isAdded is still false at
                    // that time.
                    Handler().postDelayed({ refreshAssociationFragment(this) }, 500)
                }
            }
            ContentType.NEWS -> {
                title = getString(R.string.cricket_news)
                TournamentNewsFragment().apply {
                    addContentFragment(this)
                    Handler().postDelayed({ refreshTournamentNewsFragment(this) }, 500)
                }
            }
            ContentType.ABOUT_US -> {
                title = getString(R.string.tab_title_about_us)
                TournamentAboutUsFragment().apply {
                    addContentFragment(this)
                    // Unlike the cases that post a refresh, this one starts its load immediately,
                    // without waiting for the transaction to run.
                    loadAssociationDetail(this)
                }
            }
            ContentType.CONTACT_US -> {
                title = getString(R.string.contact_us)
                // This case only adds the fragment and starts no load from the activity.
                YourAppContactUsFragment()
                    .apply {
                        addContentFragment(this)
                    }
            }
            ContentType.MY_TEAMS_CRIC_PAY -> {
                title = getString(R.string.title_activity_select_team)
                MyTeamsFragment().apply {
                    addContentFragment(this)
                    Handler().postDelayed({ refreshMyTeamsFragment(this) }, 500)
                }

            }
            ContentType.TOURS -> {
                title = getString(R.string.tours)
                AssociationToursFragment().apply {
                    addContentFragment(this)
                    Handler().postDelayed({ refreshAssociationToursFragment(this) }, 500)
                }
            }
        }
    }

    /**
     * replace removes whatever fragment the container held, so only one content fragment is shown
     * at a time; the tag is the fragment's simple class name, and a null fragment adds nothing.
     */
    fun addContentFragment(fragment: Fragment?) {
        fragment?.let {
            supportFragmentManager.beginTransaction().replace(binding.c.id, it, it.javaClass.simpleName).commit()
        }
    }

    /**
     * The helpers receive the fragment as a parameter and use no activity state; each acts only
     * while its fragment is attached, so a screen closed within the 500 ms delay starts no load.
     */
    companion object {
        private fun refreshAssociationFragment(fragment: AssociationFragment) {
            if (fragment.isAdded) {
                // q.a is the same value that loadAssociationDetail passes to the detail request.
                fragment.setFilter(true, q.a.toString())
            }
        }

        private fun refreshTournamentNewsFragment(fragment: TournamentNewsFragment) {
            if (fragment.isAdded) {
                fragment.reloadNews(true)
            }
        }

        private fun refreshMyTeamsFragment(fragment: MyTeamsFragment) {
            if (fragment.isAdded) {
                fragment.loadMyTeams(null, null, false)
            }
        }

        private fun refreshAssociationToursFragment(fragment: AssociationToursFragment) {
            if (fragment.isAdded) {
                fragment.setAssociationId(q.a.toString(), null)
            }
        }
    }
}
