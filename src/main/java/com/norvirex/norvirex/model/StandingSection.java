package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * An entry of a sectioned list: a team's standing or the header of its group.
 */
public class StandingSection extends SectionEntity<Standing> {

    public StandingSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public StandingSection(Standing item) {
        super(item);
    }
}
