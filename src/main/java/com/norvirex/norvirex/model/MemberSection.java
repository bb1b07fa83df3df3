package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * An entry of a sectioned list: a team's member (a player) or the header of a group of them.
 */
public class MemberSection extends SectionEntity<TeamPlayers> {

    public MemberSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MemberSection(TeamPlayers item) {
        super(item);
    }
}
