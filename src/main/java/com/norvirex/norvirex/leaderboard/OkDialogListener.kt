/*
 * Implements the `a.e` callback by calling `c()` on the `a` instance it is given.
 */
package com.norvirex.norvirex.leaderboard

import com.microsoft.clarity.n6.a

class OkDialogListener : a.e {
    override fun a(bar: a) {
        bar.c()
    }
}
