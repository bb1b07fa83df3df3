package com.microsoft.clarity.u8;

/**
 * A fifties story page (StoryCommonActivityKt, story type 2): the story item's title and its players
 * with their runs and balls, as e1 shows them.
 */
public final class h1 extends e1 {
}
