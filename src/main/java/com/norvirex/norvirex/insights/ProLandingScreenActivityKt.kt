package com.norvirex.norvirex.insights

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.TitleDetailCallback
import java.util.Locale

/**
 * The Pro landing screen: what the Pro plan offers, from the server. Buying is not offered here:
 * the purchase goes through the payment screens.
 */
class ProLandingScreenActivityKt : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pro_landing_screen)

        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.pro_landing_title)
        loadData()
    }

    private fun loadData() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        com.microsoft.clarity.d7.a.b("get_purchase_pro_screen_data", NorviRex.apiClient.getPurchaseProScreenData(v.m4(this), NorviRex.getApp().accessToken, null, Locale.getDefault().language), TitleDetailCallback(this, progressBar))
    }
}
