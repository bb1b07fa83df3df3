/*
 * Implements a.e by calling c on the bar passed to a.
 */
package com.norvirex.norvirex.scorecard

import com.microsoft.clarity.n6.a

class BarActionListener : a.e {
    override fun a(bar: a) {
        bar.c()
    }
}
