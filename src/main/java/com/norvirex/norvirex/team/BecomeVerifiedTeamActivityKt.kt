package com.norvirex.norvirex.team

import android.os.Bundle
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R

/** How a team becomes a verified team (the tick on its profile). */
class BecomeVerifiedTeamActivityKt : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_become_verified_team)
        title = getString(R.string.become_verified_team)
    }
}
