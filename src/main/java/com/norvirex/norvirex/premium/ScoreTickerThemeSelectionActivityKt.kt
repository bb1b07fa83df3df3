/*
 * Fetches the ticker themes for a match, lets the user pick one, and either returns it to the
 * caller or opens the how-to-use screen with it. The selection lives in the themes themselves:
 * selectTheme sets each theme's selected flag, and selectedTheme reads the first one that is set.
 * Both buttons therefore act on whatever the last tap chose. A RESULT_OK from the how-to-use
 * screen closes this screen with RESULT_OK as well.
 */
package com.norvirex.norvirex.premium

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.MobileStreamTheme

/**
 * The score ticker's themes for a match ("match_id"; "afterPaymentScreen" 1 when opened after a
 * ticker plan was bought). The chosen theme either goes back to the opener to stream with
 * ("extra_is_start_streaming", "extra_mobile_stream_theme"), or opens how to use the ticker's link
 * with that theme ("tickerTheme", "afterSelectionScreenFlag" 1), whose OK closes this screen too.
 */
class ScoreTickerThemeSelectionActivityKt : BaseActivity() {

    var matchId = 0
    /**
     * Passed on unchanged to the how-to-use screen.
     */
    var afterPaymentScreen = 0
    /**
     * Backing list of the adapter. loadThemes replaces its contents, and selectTheme changes flags
     * in place.
     */
    val themes = ArrayList<MobileStreamTheme>()
    private var adapter: ThemeAdapter? = null
    /**
     * Only results under this code close the screen.
     */
    private val howToUseRequestCode = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score_ticker_theme_selection)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        matchId = intent.getIntExtra("match_id", 0)
        afterPaymentScreen = intent.getIntExtra("afterPaymentScreen", 0)
        title = getString(R.string.score_ticker_theme_title)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.score_ticker_theme_title)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ThemeAdapter(themes)
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selectTheme(position)
            }
        })
        findViewById<View>(R.id.btnStartStreaming).setOnClickListener { startStreaming() }
        findViewById<View>(R.id.btnHowToUse).setOnClickListener { openHowToUse() }
        loadThemes()
    }

    private fun loadThemes() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        // Registers the request under the tag getScoreTickerThemes. The progress bar is hidden on
        // every reply.
        com.microsoft.clarity.d7.a.b("getScoreTickerThemes",
            NorviRex.apiService.getScoreTickerThemes(v.m4(this), NorviRex.getInstance().accessToken2, matchId),
            object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    progressBar.visibility = View.GONE
                    // On an error, the message goes into tvDetail and the themes already shown
                    // stay as they were.
                    if (errorResponse != null) {
                        findViewById<TextView>(R.id.tvDetail).text = errorResponse.message
                        return
                    }
                    // A reply without an array returns before clearing, so earlier themes remain
                    // as well.
                    val jsonArray = response?.jsonArray ?: return
                    themes.clear()
                    for (i in 0 until jsonArray.length()) {
                        // Gson maps each element onto MobileStreamTheme from its JSON text.
                        themes.add(Gson().fromJson(jsonArray.optJSONObject(i).toString(), MobileStreamTheme::class.java))
                    }
                    adapter?.notifyDataSetChanged()
                }
            })
    }

    fun selectTheme(position: Int) {
        // Exactly one flag is set when position is in range; for example, with three themes,
        // tapping position 1 gives 0, 1, 0. An out-of-range position clears them all.
        themes.forEachIndexed { index, theme -> theme.setSelected(if (index == position) 1 else 0) }
        // The whole list is redrawn, because the row that was ticked before also changes.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Null when nothing has been picked. Both buttons report that case with the same error
     * message.
     */
    fun selectedTheme(): MobileStreamTheme? = themes.firstOrNull { it.isSelected() == 1 }

    private fun startStreaming() {
        val theme = selectedTheme()
        if (theme == null) {
            g.A(this, getString(R.string.error_select_ticker_theme))
            return
        }
        // The result carries the start flag and the chosen theme under these two keys.
        val data = Intent()
        data.putExtra("extra_is_start_streaming", true)
        data.putExtra("extra_mobile_stream_theme", theme)
        setResult(RESULT_OK, data)
        finish()
    }

    private fun openHowToUse() {
        val theme = selectedTheme()
        if (theme == null) {
            g.A(this, getString(R.string.error_select_ticker_theme))
            return
        }
        val intent = Intent(this, HowToUseScoreTickerActivityKt::class.java)
        intent.putExtra("match_id", matchId)
        // Only the theme's tickerId is passed, converted to a string.
        intent.putExtra("tickerTheme", theme.tickerId.toString())
        intent.putExtra("afterSelectionScreenFlag", 1)
        intent.putExtra("afterPaymentScreen", afterPaymentScreen)
        startActivityForResult(intent, howToUseRequestCode)
        v.e(this, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // OK on the how-to-use screen closes this screen too, with RESULT_OK and no data. The
        // opener therefore gets no start-streaming flag from this path.
        if (requestCode == howToUseRequestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A theme: its picture, name, the premium mark and the chosen tick.
     */
    class ThemeAdapter(data: List<MobileStreamTheme>) :
        BaseQuickAdapter<MobileStreamTheme, BaseViewHolder>(R.layout.raw_ticker_theme, data) {
        override fun convert(helper: BaseViewHolder, item: MobileStreamTheme) {
            helper.setText(R.id.tvThemeName, item.name)
            // setGone shows the premium mark only when isPremium is 1.
            helper.setGone(R.id.tvPremium, item.isPremium() == 1)
            helper.setImageResource(R.id.imgTick,
                if (item.isSelected() == 1) R.drawable.ic_selected_slot else R.drawable.ic_un_selected_slot)
            val imageView = helper.getView<ImageView>(R.id.ivTheme)
            // Rows are recycled, so when v.l2 rejects this image, the else branch clears the
            // picture left behind by an earlier theme.
            if (!v.l2(item.image)) {
                v.q3(mContext, item.image, imageView, true, true, -1, false, null, "", "")
            } else {
                imageView.setImageDrawable(null)
            }
        }
    }
}
