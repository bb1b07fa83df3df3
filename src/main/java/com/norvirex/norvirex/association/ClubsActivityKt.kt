package com.norvirex.norvirex.association

import android.os.Bundle
import android.view.MenuItem
import com.microsoft.clarity.k7.n
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R

/**
 * The cricket clubs (the feed's and the video screen's CLUBS action): the clubs list of an association
 * ("association_id"; without it the server's clubs for every association), each club opening its
 * profile. The callers' "position" is kept as given.
 */
class ClubsActivityKt : BaseActivity() {
    var associationId: String = ""
    var position = 0
    private val clubsFragment = n()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_fragment_container)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_clubs)
        associationId = intent.getStringExtra("association_id") ?: ""
        position = intent.getIntExtra("position", 0)
        supportFragmentManager.beginTransaction()
            .replace(R.id.layContentContainer, clubsFragment, clubsFragment.javaClass.simpleName)
            .commitNow()
        clubsFragment.n0(associationId, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
