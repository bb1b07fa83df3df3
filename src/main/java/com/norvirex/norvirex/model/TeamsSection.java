package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * An entry of a sectioned list: a team or the header of a group of teams.
 */
public class TeamsSection extends SectionEntity<Team> {

    public TeamsSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TeamsSection(Team item) {
        super(item);
    }
}
