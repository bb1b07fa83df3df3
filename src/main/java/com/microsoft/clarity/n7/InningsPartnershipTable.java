package com.microsoft.clarity.n7;

/**
 * The table of an innings' partnerships (n7.x) under the name the match sync uses for it.
 */
public final class InningsPartnershipTable {

    public static final String TABLE_NAME = x.a;

    private InningsPartnershipTable() {
    }
}
