package com.microsoft.clarity.s0;

import androidx.core.util.Pair;

/**
 * AndroidX's Pair under the short name the screens use.
 */
public class d<F, S> extends Pair<F, S> {

    public d(F first, S second) {
        super(first, second);
    }

    public static <A, B> d<A, B> a(A first, B second) {
        return new d<>(first, second);
    }
}
