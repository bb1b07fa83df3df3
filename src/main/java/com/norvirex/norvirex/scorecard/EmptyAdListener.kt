/*
 * Implements b, with bodies that do nothing for both callbacks.
 */
package com.norvirex.norvirex.scorecard

import com.microsoft.clarity.c7.b

class EmptyAdListener : b {
    override fun onAdLoaded() {
    }

    override fun a() {
    }
}
