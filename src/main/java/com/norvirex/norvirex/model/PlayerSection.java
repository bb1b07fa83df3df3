package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A squad list entry: either a section header (its title in header, the team it heads in id)
 * or an item wrapping one Player.
 */
public class PlayerSection extends SectionEntity<Player> {

    private int id;

    public PlayerSection(boolean isHeader, String header, int id) {
        super(isHeader, header);
        this.id = id;
    }

    public PlayerSection(Player player) {
        super(player);
    }

    public int getId() {
        return id;
    }
}
