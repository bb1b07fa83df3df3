/*
 * Names the table of super-over balls and builds its CREATE TABLE statement from the column
 * constants. Most column names reuse constants of n7.d, so changing one there renames both the
 * column here and the JSON key at once; super_over_number, wagon_height, fk_DAP1_playerID and
 * fk_DAP2_playerID are spelled out only in this class. CREATE_TABLE lists the columns in
 * declaration order, and IF NOT EXISTS leaves an already created table untouched, so a column
 * added here does not reach a table built before.
 */
package com.microsoft.clarity.database;

import com.microsoft.clarity.n7.d;

/**
 * Table of the balls of super overs (see model.BallByBallSuperOver): its name and its columns, which
 * are the ball table's (n7.d) with the super over's number, and also the keys of a ball's JSON.
 */
public final class BallByBallSuperOverTable {

    /**
     * CREATE_TABLE creates the table under this name, so changing it makes the statement build a
     * new, empty table.
     */
    public static final String TABLE = "ball_by_ball_super_over";

    /**
     * Declared INTEGER PRIMARY KEY without AUTOINCREMENT, so in SQLite it is the rowid alias: if
     * the row with the highest key is deleted, that key can be given again, unlike
     * match_audit_log's AUTOINCREMENT key.
     */
    public static final String BBB_ID = "pk_ballID";
    /**
     * These values are read from n7.d, so each of these columns has the same name as in the ball
     * table.
     */
    public static final String FK_MATCH_ID = d.d;
    public static final String FK_TEAM_ID = d.c;
    public static final String INNING = d.e;
    public static final String SUPER_OVER_NUMBER = "super_over_number";
    public static final String BALL = d.f;
    public static final String BALLS = d.g;
    public static final String CURRENT_OVER = d.s;
    public static final String FK_BOWLER_PLAYER_ID = d.h;
    public static final String FK_SB_PLAYER_ID = d.i;
    public static final String FK_NSB_PLAYER_ID = d.j;
    public static final String RUN = d.k;
    public static final String FK_CREATED_BY = d.l;
    public static final String FK_EXTRA_TYPE_ID = d.m;
    public static final String FK_DISMISS_TYPE_ID = d.n;
    public static final String FK_DISMISS_PLAYER_ID = d.o;
    public static final String EXTRA_TYPE_RUN = d.p;
    public static final String EXTRA_RUN = d.q;
    public static final String IS_OUT = d.r;
    public static final String IS_BOUNDARY = d.t;
    public static final String IS_COUNT_BALL = d.u;
    /**
     * Stored as TEXT, like BALL, while every other column except the two dates is INTEGER.
     */
    public static final String BALL_TYPE = d.v;
    public static final String WAGON_PART = d.w;
    public static final String WAGON_DEGREES = d.x;
    public static final String WAGON_PERCENTAGE = d.y;
    public static final String WAGON_HEIGHT = "wagon_height";
    public static final String FK_DROP_PLAYER_ID = d.z;
    public static final String FK_RS_PLAYER_ID = d.A;
    public static final String SAVED_RUNS = d.B;
    public static final String FK_RM_PLAYER_ID = d.C;
    public static final String MISSED_RUNS = d.D;
    public static final String BOWLING_SIDE = d.E;
    public static final String FK_WICKETKEEPER_PLAYER_ID = d.F;
    public static final String IS_BRILLIANT_CATCH = d.G;
    public static final String FK_DIRECT_AS_PLAYER1_ID = "fk_DAP1_playerID";
    public static final String FK_DIRECT_AS_PLAYER2_ID = "fk_DAP2_playerID";
    /**
     * Dates are stored as TEXT; SQLite has no date type, so their sort order depends on how the
     * writer formats them.
     */
    public static final String BBB_CREATEDDATE = d.M;
    public static final String BBB_MODIFIEDDATE = d.N;

    /**
     * Creates the table; a ball without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
            + BBB_ID + " INTEGER PRIMARY KEY, " + FK_MATCH_ID + " INTEGER, "
            + FK_TEAM_ID + " INTEGER, " + INNING + " INTEGER, " + SUPER_OVER_NUMBER + " INTEGER, "
            + BALL + " TEXT, " + BALLS + " INTEGER, " + CURRENT_OVER + " INTEGER, "
            + FK_BOWLER_PLAYER_ID + " INTEGER, " + FK_SB_PLAYER_ID + " INTEGER, "
            + FK_NSB_PLAYER_ID + " INTEGER, " + RUN + " INTEGER, " + FK_CREATED_BY + " INTEGER, "
            + FK_EXTRA_TYPE_ID + " INTEGER, " + FK_DISMISS_TYPE_ID + " INTEGER, "
            + FK_DISMISS_PLAYER_ID + " INTEGER, " + EXTRA_TYPE_RUN + " INTEGER, "
            + EXTRA_RUN + " INTEGER, " + IS_OUT + " INTEGER, " + IS_BOUNDARY + " INTEGER, "
            + IS_COUNT_BALL + " INTEGER, " + BALL_TYPE + " TEXT, " + WAGON_PART + " INTEGER, "
            + WAGON_DEGREES + " INTEGER, " + WAGON_PERCENTAGE + " INTEGER, "
            + WAGON_HEIGHT + " INTEGER, " + FK_DROP_PLAYER_ID + " INTEGER, "
            + FK_RS_PLAYER_ID + " INTEGER, " + SAVED_RUNS + " INTEGER, "
            + FK_RM_PLAYER_ID + " INTEGER, " + MISSED_RUNS + " INTEGER, "
            + BOWLING_SIDE + " INTEGER, " + FK_WICKETKEEPER_PLAYER_ID + " INTEGER, "
            + IS_BRILLIANT_CATCH + " INTEGER, " + FK_DIRECT_AS_PLAYER1_ID + " INTEGER, "
            + FK_DIRECT_AS_PLAYER2_ID + " INTEGER, " + BBB_CREATEDDATE + " TEXT, "
            + BBB_MODIFIEDDATE + " TEXT)";

    /**
     * Private so the class stays a holder of constants.
     */
    private BallByBallSuperOverTable() {
    }
}
