/*
 * Implements r2 with callbacks a and b that both ignore their argument.
 */
package com.norvirex.norvirex.booking;

import com.microsoft.clarity.c8.r2;

public final class ActionCallback implements r2 {
    @Override
    public void a(Object object) {

    }

    @Override
    public void b(Object object) {

    }

}
