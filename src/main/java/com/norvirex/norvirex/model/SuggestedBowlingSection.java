package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * An entry of a sectioned list: a bowler suggested for a spell or the header of the spell.
 */
public class SuggestedBowlingSection extends SectionEntity<SuggestedBowlingOrderData> {

    public SuggestedBowlingSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SuggestedBowlingSection(SuggestedBowlingOrderData item) {
        super(item);
    }
}
