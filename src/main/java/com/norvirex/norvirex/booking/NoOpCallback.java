/*
 * Implements both r2 methods as empty bodies that ignore their argument.
 */
package com.norvirex.norvirex.booking;

import com.microsoft.clarity.c8.r2;

public final class NoOpCallback implements r2 {
    @Override
    public void a(Object o) {}

    @Override
    public void b(Object o) {}
}
