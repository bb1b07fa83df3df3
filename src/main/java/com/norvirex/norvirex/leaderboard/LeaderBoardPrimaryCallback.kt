/*
 * Implements the a.e callback by calling c() on the object it is given.
 */
package com.norvirex.norvirex.leaderboard

import com.microsoft.clarity.n6.a

class LeaderBoardPrimaryCallback : a.e {
    override fun a(bar: a) {
        bar.c()
    }
}
