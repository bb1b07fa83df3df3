package com.lanbeto.ads.util;

/**
 * A piece of work handed to {@link Utils#runOnUi(Action)}.
 */
public interface Action {
    void doAction();
}
