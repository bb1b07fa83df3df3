package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * An entry of a sectioned list: a batter suggested for a batting position or the header of the position.
 */
public class SuggestedBattingSection extends SectionEntity<SuggestedPlayerData> {

    public SuggestedBattingSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SuggestedBattingSection(SuggestedPlayerData item) {
        super(item);
    }
}
