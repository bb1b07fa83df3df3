package com.microsoft.clarity.u8;

/**
 * A five-wicket hauls story page (StoryCommonActivityKt, story type 3): the story item's title and
 * its players with their bowling figures.
 */
public final class k1 extends e1 {

    @Override
    public boolean showsBowlingStats() {
        return true;
    }
}
