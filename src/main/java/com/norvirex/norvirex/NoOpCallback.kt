/*
 * Implements r2 with both a and b ignoring their argument.
 */
package com.norvirex.norvirex

import com.microsoft.clarity.c8.r2

class NoOpCallback : r2{
    override fun b(task: Any?) {
        //no-op
    }

    override fun a(task: Any?) {
        //no-op
    }
}
