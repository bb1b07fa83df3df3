package com.norvirex.norvirex.booking

import android.os.Bundle
import android.widget.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R

/**
 * Registration in the cricket eco-system (opened with "ecosystemType", or "ecosystemId" to edit
 * an entry): the tree holds no request to register with, so the screen only names what is
 * registered.
 */
class RegisterGroundActivityKt : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_ground)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.register_ground_title)
    }
}
