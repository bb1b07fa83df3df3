package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * An entry of a sectioned list: a match of a schedule or the header of its round.
 */
public class MatchItemSection extends SectionEntity<MultipleMatchItem> {

    public MatchItemSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MatchItemSection(MultipleMatchItem item) {
        super(item);
    }
}
