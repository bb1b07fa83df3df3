package com.microsoft.clarity.n7;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.microsoft.clarity.database.BallByBallSuperOverTable;
import com.microsoft.clarity.database.MatchAuditLogColumns;
import com.microsoft.clarity.database.TeamContract;
import com.microsoft.clarity.database.UserTable;
import com.microsoft.clarity.dbtables.currentFile;
import com.microsoft.clarity.utils.AppUtils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.model.AppAdsSettings;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BowlingType;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.DismissType;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchAuditLog;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.PlayingRole;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.model.State;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's local SQLite database, which keeps the scoring data of matches (innings scores,
 * balls, overs, partnerships, batters and bowlers) and the server's lists (countries, cities,
 * grounds, dismissal types...) on the device.
 */
public class DataStore extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "norvirex.db";
    public static final int DATABASE_VERSION = 1;

    /**
     * The database file and its tables are created when it is first opened (getWritableDatabase or
     * getReadableDatabase), not here.
     */
    public DataStore(Context context) throws IOException, JSONException {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(d.CREATE_TABLE);
        db.execSQL(i.CREATE_TABLE);
        for (String table : new String[]{a.CREATE_TABLE, f.CREATE_TABLE, g.CREATE_TABLE, h.CREATE_TABLE,
                j.CREATE_TABLE, k.CREATE_TABLE, l.CREATE_TABLE, m.CREATE_TABLE, o.CREATE_TABLE, p.CREATE_TABLE,
                q.CREATE_TABLE, r.CREATE_TABLE, s.CREATE_TABLE, t.CREATE_TABLE, u.CREATE_TABLE, v.CREATE_TABLE,
                w.CREATE_TABLE, x.CREATE_TABLE, y.CREATE_TABLE, z.CREATE_TABLE, a0.CREATE_TABLE, b0.CREATE_TABLE,
                c0.CREATE_TABLE, d0.CREATE_TABLE, e0.CREATE_TABLE, f0.CREATE_TABLE, g0.CREATE_TABLE,
                InningsFowTable.CREATE_TABLE, BallByBallSuperOverTable.CREATE_TABLE, InningsExtraTable.CREATE_TABLE,
                MatchCommentaryTable.CREATE_TABLE, MatchInningTable.CREATE_TABLE, ScorerTable.CREATE_TABLE,
                MatchAuditLogColumns.CREATE_TABLE}) {
            db.execSQL(table);
        }
    }

    /**
     * Only version 1 exists, so an upgrade just creates any table that is missing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /**
     * Inserts one row and gives its key (-1 when it failed).
     */
    public long insert(String table, ContentValues values) {
        return getWritableDatabase().insert(table, null, values);
    }

    public void insert(String table, ContentValues[] rows) {
        bulkInsert(table, rows);
    }

    /**
     * Stores rows in one transaction; a row whose key is already stored replaces it.
     */
    public void bulkInsert(String table, ContentValues[] rows) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (ContentValues row : rows) {
                if (row != null) {
                    db.insertWithOnConflict(table, null, row, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void x2(String table, ContentValues[] rows) {
        bulkInsert(table, rows);
    }

    public void insertOrUpdate(String table, ContentValues[] rows) {
        bulkInsert(table, rows);
    }

    public void insertAll(String table, ContentValues[] rows) {
        bulkInsert(table, rows);
    }

    public void insertContentValues(String table, ContentValues[] rows) {
        bulkInsert(table, rows);
    }

    public void bulkReplace(String table, ContentValues[] rows) {
        bulkInsert(table, rows);
    }

    public int update(String table, ContentValues values, String where, String[] whereArgs) {
        return getWritableDatabase().update(table, values, where, whereArgs);
    }

    /**
     * Deletes every row of the table.
     */
    public void z(String table) {
        getWritableDatabase().delete(table, null, null);
    }

    /**
     * Stores one row, replacing the row of the same key.
     */
    public void Z2(String table, ContentValues values) {
        bulkInsert(table, new ContentValues[]{values});
    }

    /**
     * Takes a player out of a team's squad for a match.
     */
    public void x(int teamId, int matchId, int playerId) {
        getWritableDatabase().delete(v.a, v.d + " = ? AND " + v.c + " = ? AND " + v.e + " = ?",
                new String[]{String.valueOf(teamId), String.valueOf(matchId), String.valueOf(playerId)});
    }

    /**
     * Deletes a team and its players' places in it.
     */
    public void deleteTeam(int teamId) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(c0.a, TeamContract.COLUMN_TEAM_ID + " = ?", new String[]{String.valueOf(teamId)});
        db.delete(d0.a, d0.b + " = ?", new String[]{String.valueOf(teamId)});
    }

    /**
     * Deletes the server's lists (countries, states, cities, grounds and the scoring types) so
     * that the next metadata answer fills them afresh.
     */
    public void clearMetaData() {
        for (String table : new String[]{i.a, b0.a, h.a, m.a, k.a, g.a, y.a, j.a, r.a, a0.a}) {
            z(table);
        }
    }

    public void clearMetadata() {
        clearMetaData();
    }

    /**
     * Updates the team innings score of key pkMatchDetId (n7.w).
     */
    public int y3(long pkMatchDetId, ContentValues values) {
        return update(w.a, values, w.b + " = ?", new String[]{String.valueOf(pkMatchDetId)});
    }

    /**
     * Updates the match of key matchId (n7.p).
     */
    public int x3(int matchId, ContentValues values) {
        return update(p.a, values, p.b + " = ?", new String[]{String.valueOf(matchId)});
    }

    /**
     * The key of the match note type of typeCode, 0 when it is not stored.
     */
    public int m1(String typeCode) {
        return intOf("SELECT " + r.b + " FROM " + r.a + " WHERE " + r.c + " = ?", typeCode);
    }

    /**
     * The balls of one over of a team's innings, in the order they were bowled.
     */
    public List<BallStatistics> getBallsOfOver(int matchId, int teamId, int over, int inning) {
        List<BallStatistics> balls = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(d.a, null,
                d.d + " = ? AND " + d.c + " = ? AND " + d.s + " = ? AND " + d.e + " = ?",
                new String[]{String.valueOf(matchId), String.valueOf(teamId), String.valueOf(over), String.valueOf(inning)},
                null, null, d.b)) {
            while (cursor.moveToNext()) {
                balls.add(new BallStatistics(cursor));
            }
        }
        return balls;
    }

    /**
     * The balls of an innings of a match as JSON rows, for the match sync.
     */
    public JSONArray getBallEventsArray(int matchId, int inning) {
        return rowsOf(d.a, d.d + " = ? AND " + d.e + " = ?", matchId, inning);
    }

    public JSONArray getOversArray(int matchId, int inning) {
        return rowsOf(s.a, s.c + " = ? AND " + s.e + " = ?", matchId, inning);
    }

    public JSONArray getInningsPartnershipArray(int matchId, int inning) {
        return rowsOf(x.a, x.c + " = ? AND " + x.e + " = ?", matchId, inning);
    }

    public JSONArray getInningsBatsmanArray(int matchId, int inning) {
        return rowsOf(t.a, t.d + " = ? AND " + t.f + " = ?", matchId, inning);
    }

    public JSONArray getInningsBowlersArray(int matchId, int inning) {
        return rowsOf(u.a, u.d + " = ? AND " + u.f + " = ?", matchId, inning);
    }

    public JSONArray getMatchTeamInningArray(int matchId, int inning) {
        return rowsOf(w.a, w.c + " = ? AND " + w.e + " = ?", matchId, inning);
    }

    public JSONArray getInningsFowArray(int matchId, int inning) {
        return rowsOf(InningsFowTable.TABLE_NAME, currentFile.FK_MATCH_ID + " = ? AND " + currentFile.INNING + " = ?", matchId, inning);
    }

    /**
     * The match's events (its notes of play: new ball, reduced overs...) as JSON rows.
     */
    public JSONArray getMatchEventArray(int matchId) {
        return rowsOf(q.a, q.c + " = ?", matchId);
    }

    public JSONArray getMatchSquadArray(int matchId) {
        return rowsOf(v.a, v.c + " = ?", matchId);
    }

    /**
     * The players of the match's squads as JSON rows.
     */
    public JSONArray getPlayerArray(int matchId) {
        return rowsOf(f0.a, f0.b + " IN (SELECT " + v.e + " FROM " + v.a + " WHERE " + v.c + " = ?)", matchId);
    }

    /**
     * How many players of a team are in the match's squad (substitutes left out).
     */
    public int getPlayerCount(int matchId, int teamId) {
        return intOf("SELECT COUNT(*) FROM " + v.a + " WHERE " + v.c + " = ? AND " + v.d + " = ? AND " + v.i + " = 0",
                String.valueOf(matchId), String.valueOf(teamId));
    }

    /**
     * The name of the dismissal type of that key ("Bowled", "Caught"...), without the fielder.
     */
    public String getWicketsTextWithoutOppName(int dismissTypeId) {
        return textOf("SELECT " + j.c + " FROM " + j.a + " WHERE " + j.b + " = ?", String.valueOf(dismissTypeId));
    }

    public String getPlayerName(int playerId) {
        return textOf("SELECT " + f0.d + " FROM " + f0.a + " WHERE " + f0.b + " = ?", String.valueOf(playerId));
    }

    public String getPlayerNameFromId(int playerId) {
        return getPlayerName(playerId);
    }

    /**
     * The name of the city with that key, "" when it is not stored (the callers show a blank name,
     * as Explore's location label does).
     */
    public String getCityName(int cityId) {
        String name = textOf("SELECT " + h.e + " FROM " + h.a + " WHERE " + h.b + " = ?", String.valueOf(cityId));
        return name == null ? "" : name;
    }

    public String h0(int cityId) {
        return getCityName(cityId);
    }

    public String getCityNameById(int cityId) {
        return getCityName(cityId);
    }

    /**
     * The key of the city of that name (case ignored), 0 when it is not stored.
     */
    public int getCityIdByName(String cityName) {
        return intOf("SELECT " + h.b + " FROM " + h.a + " WHERE " + h.e + " = ? COLLATE NOCASE", cityName);
    }

    public int i0(String cityName) {
        return getCityIdByName(cityName);
    }

    public int getCityIdFromName(String cityName) {
        return getCityIdByName(cityName);
    }

    public int getCityId(String cityName) {
        return getCityIdByName(cityName);
    }

    /**
     * The cities of a country by name, with the key also as "_id" for a cursor adapter.
     */
    public Cursor getCitiesCursor(int countryId) {
        return d0("", countryId);
    }

    /**
     * The cities of a country whose name starts with text, as getCitiesCursor gives them.
     */
    public Cursor searchCities(String text, int countryId) {
        return d0(text, countryId);
    }

    public int getStateIdByCityId(int cityId) {
        return intOf("SELECT " + h.d + " FROM " + h.a + " WHERE " + h.b + " = ?", String.valueOf(cityId));
    }

    public int getStateIdFromCityId(int cityId) {
        return getStateIdByCityId(cityId);
    }

    public int getCityIdByGroundId(int groundId) {
        return intOf("SELECT " + m.c + " FROM " + m.a + " WHERE " + m.b + " = ?", String.valueOf(groundId));
    }

    /**
     * The stored country of that key, or null.
     */
    public Country getCountryById(int countryId) {
        try (Cursor cursor = getReadableDatabase().query(i.a, null, i.b + " = ?",
                new String[]{String.valueOf(countryId)}, null, null, null)) {
            return cursor.moveToFirst() ? new Country(cursor) : null;
        }
    }

    public Country getCountry(int countryId) {
        return getCountryById(countryId);
    }

    public Country r1(int countryId) {
        return getCountryById(countryId);
    }

    public Country getCountryFromId(int countryId) {
        return getCountryById(countryId);
    }

    public Country getCountryByID(int countryId) {
        return getCountryById(countryId);
    }

    public String getCountryCode(int countryId) {
        return textOf("SELECT " + i.c + " FROM " + i.a + " WHERE " + i.b + " = ?", String.valueOf(countryId));
    }

    /**
     * The currency symbol of the logged-in user's country, empty when either is unknown.
     */
    public String getCurrencySymbol() {
        User user = NorviRex.getInstance().getCurrentUser();
        String symbol = user == null ? null
                : textOf("SELECT " + i.h + " FROM " + i.a + " WHERE " + i.b + " = ?", String.valueOf(user.getCountryId()));
        return symbol == null ? "" : symbol;
    }

    public String x0() {
        return getCurrencySymbol();
    }

    /**
     * The stored name of the logged-in user (the user's own name when the players hold none), null
     * when no user is logged in.
     */
    public String getUserName() {
        User user = NorviRex.getInstance().getCurrentUser();
        if (user == null) {
            return null;
        }
        String name = getPlayerName(user.getUserId());
        return name != null ? name : user.getName();
    }

    /**
     * Records a note of the match's play (new ball, reduced overs, DLS target...) of the note type
     * fkMatchNoteTypeID (see m1), for the batting innings score at the over it has reached; data is
     * the note's JSON. Gives the note's key.
     */
    public long M2(Match match, MatchScore battingScore, String data, int fkMatchNoteTypeID) {
        User user = NorviRex.getInstance().getCurrentUser();
        String now = AppUtils.getCurrentDateTime();
        ContentValues values = new ContentValues();
        values.put(q.c, match.getPkMatchId());
        values.put(q.d, battingScore.getFkTeamId());
        values.put(q.f, battingScore.getInning());
        values.put(q.i, battingScore.getOversPlayed());
        values.put(q.j, fkMatchNoteTypeID);
        values.put(q.k, data);
        values.put(q.m, user == null ? 0 : user.getUserId());
        values.put(q.n, now);
        values.put(q.o, now);
        return insert(q.a, values);
    }

    /**
     * Records an event of the match's play that the server accepted (lunch, drinks, "End Of Day"
     * for stumps...) as a note of the innings; closeOfPlay is 1 for stumps, which ends the day.
     */
    public long matchUpdateDatabase(int matchId, int inning, String type, int closeOfPlay) {
        User user = NorviRex.getInstance().getCurrentUser();
        String now = AppUtils.getCurrentDateTime();
        ContentValues values = new ContentValues();
        values.put(q.c, matchId);
        values.put(q.f, inning);
        values.put(q.j, m1(type));
        values.put(q.k, type);
        values.put(q.l, closeOfPlay);
        values.put(q.m, user == null ? 0 : user.getUserId());
        values.put(q.n, now);
        values.put(q.o, now);
        return insert(q.a, values);
    }

    /**
     * The team innings scores of a match, in the order of the innings.
     */
    public ArrayList<MatchScore> getMatchScores(int matchId) {
        ArrayList<MatchScore> scores = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(w.a, null, w.c + " = ?",
                new String[]{String.valueOf(matchId)}, null, null, w.e + ", " + w.b)) {
            while (cursor.moveToNext()) {
                scores.add(new MatchScore(cursor));
            }
        }
        return scores;
    }

    /**
     * A batter's innings in a match (the pair too, for pair cricket), or null when none is stored.
     */
    public PlayerBattingInfo getPlayerBattingInfo(int matchId, int teamId, int inning, int playerId, int pair) {
        try (Cursor cursor = getReadableDatabase().query(t.a, null,
                t.d + " = ? AND " + t.c + " = ? AND " + t.f + " = ? AND " + t.e + " = ? AND " + t.F + " = ?",
                new String[]{String.valueOf(matchId), String.valueOf(teamId), String.valueOf(inning),
                        String.valueOf(playerId), String.valueOf(pair)}, null, null, null)) {
            return cursor.moveToFirst() ? new PlayerBattingInfo(cursor) : null;
        }
    }

    /**
     * The logged scoring events of a match, oldest first.
     */
    public ArrayList<MatchAuditLog> getMatchAuditLogs(int matchId) {
        ArrayList<MatchAuditLog> logs = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(MatchAuditLogColumns.TABLE_NAME, null,
                MatchAuditLogColumns.FK_MATCH_ID + " = ?", new String[]{String.valueOf(matchId)}, null, null,
                MatchAuditLogColumns.PK_MATCH_AUDIT_LOG_ID)) {
            while (cursor.moveToNext()) {
                logs.add(new MatchAuditLog(cursor));
            }
        }
        return logs;
    }

    public JSONArray getInningsExtraArray(int matchId, int inning) {
        return rowsOf(InningsExtraTable.TABLE_NAME, InningsExtraTable.FK_MATCH_ID + " = ? AND " + InningsExtraTable.INNING + " = ?", matchId, inning);
    }

    public JSONArray getMatchCommentaryArray(int matchId, int inning) {
        return rowsOf(MatchCommentaryTable.TABLE_NAME, MatchCommentaryTable.FK_MATCH_ID + " = ? AND " + MatchCommentaryTable.INNING + " = ?", matchId, inning);
    }

    public JSONArray getMatchInningArray(int matchId) {
        return rowsOf(MatchInningTable.TABLE_NAME, MatchInningTable.FK_MATCH_ID + " = ?", matchId);
    }

    public JSONArray getScorerArray(int matchId) {
        return rowsOf(ScorerTable.TABLE_NAME, ScorerTable.FK_MATCH_ID + " = ?", matchId);
    }

    /**
     * A bowler's spell in an innings of a match, or null when none is stored.
     */
    public PlayerBowlingInfo getPlayerBowlingInfo(int matchId, int teamId, int inning, int playerId) {
        try (Cursor cursor = getReadableDatabase().query(u.a, null, u.d + " = ? AND " + u.c + " = ? AND " + u.f + " = ? AND " + u.e + " = ?",
                new String[]{String.valueOf(matchId), String.valueOf(teamId), String.valueOf(inning), String.valueOf(playerId)},
                null, null, null)) {
            return cursor.moveToFirst() ? new PlayerBowlingInfo(cursor) : null;
        }
    }

    /**
     * The last partnership of a team's innings, or null when none is stored.
     */
    public Partnership getLastPartnership(int matchId, int teamId, int inning) {
        try (Cursor cursor = getReadableDatabase().query(x.a, null, x.c + " = ? AND " + x.d + " = ? AND " + x.e + " = ?",
                new String[]{String.valueOf(matchId), String.valueOf(teamId), String.valueOf(inning)}, null, null, x.b + " DESC", "1")) {
            return cursor.moveToFirst() ? new Partnership(cursor) : null;
        }
    }

    /**
     * The key of the dismissal type of that code ("bowled", "caught_out"...), 0 when it is not stored.
     */
    public int getDismissTypeIdByCode(String typeCode) {
        return intOf("SELECT " + j.b + " FROM " + j.a + " WHERE " + j.d + " = ?", typeCode);
    }

    /**
     * The keeper of a team's playing squad in the match: the one marked as keeping now, else the squad's keeper; null
     * when neither is marked.
     */
    public Player getWicketKeeper(int matchId, int teamId) {
        for (String flag : new String[]{v.j, v.h}) {
            ArrayList<Player> keepers = squadPlayers("s." + v.c + " = ? AND s." + v.d + " = ? AND s." + flag + " = 1", true,
                    String.valueOf(matchId), String.valueOf(teamId));
            if (!keepers.isEmpty()) {
                return keepers.get(0);
            }
        }
        return null;
    }

    /**
     * The dismissal type of that key, or null.
     */
    public DismissType N0(Integer dismissTypeId) {
        try (Cursor cursor = getReadableDatabase().query(j.a, null, j.b + " = ?",
                new String[]{String.valueOf(dismissTypeId)}, null, null, null)) {
            return cursor.moveToFirst() ? new DismissType(cursor) : null;
        }
    }

    /**
     * The active dismissal types, by key.
     */
    public ArrayList<DismissType> getActiveDismissTypes() {
        ArrayList<DismissType> types = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(j.a, null, j.f + " = ?",
                new String[]{"1"}, null, null, j.b)) {
            while (cursor.moveToNext()) {
                types.add(new DismissType(cursor));
            }
        }
        return types;
    }

    /**
     * The name of the dismissal type of that key, as a ball's label shows it.
     */
    public String O0(Integer dismissTypeId) {
        return getWicketsTextWithoutOppName(dismissTypeId);
    }

    /**
     * The name of the player of that key.
     */
    public String E1(Integer playerId) {
        return getPlayerName(playerId);
    }

    /**
     * The shot type of that key, or null.
     */
    public ShotType getShotType(Integer shotTypeId) {
        try (Cursor cursor = getReadableDatabase().query(a0.a, null, a0.b + " = ?",
                new String[]{String.valueOf(shotTypeId)}, null, null, null)) {
            return cursor.moveToFirst() ? new ShotType(cursor) : null;
        }
    }

    /**
     * The bowling types in key order: every stored one when all is true (a player's profile), the
     * active ones only when false (the scoring screen).
     */
    public ArrayList<BowlingType> getBowlingTypes(boolean all) {
        ArrayList<BowlingType> types = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(g.a, null, all ? null : g.e + " = ?",
                all ? null : new String[]{"1"}, null, null, g.b)) {
            while (cursor.moveToNext()) {
                BowlingType type = new BowlingType();
                type.setPkBowlingTypeId(cursor.getInt(cursor.getColumnIndex(g.b)));
                type.setTypeCode(cursor.getString(cursor.getColumnIndex(g.c)));
                type.setType(cursor.getString(cursor.getColumnIndex(g.d)));
                type.setIsActive(cursor.getInt(cursor.getColumnIndex(g.e)));
                types.add(type);
            }
        }
        return types;
    }

    /**
     * The cities of a country, as getCitiesCursor gives them.
     */
    public Cursor getCitiesByCountry(int countryId) {
        return getCitiesCursor(countryId);
    }

    /**
     * Every stored city by name.
     */
    public ArrayList<City> getCities() {
        ArrayList<City> cities = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(h.a, null, null, null, null, null, h.e)) {
            while (cursor.moveToNext()) {
                cities.add(new City(cursor));
            }
        }
        return cities;
    }

    /**
     * The stored cities of a state, by name.
     */
    public ArrayList<City> getCities(int stateId) {
        ArrayList<City> cities = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(h.a, null, h.d + " = ?",
                new String[]{String.valueOf(stateId)}, null, null, h.e)) {
            while (cursor.moveToNext()) {
                cities.add(new City(cursor));
            }
        }
        return cities;
    }

    /**
     * Every stored country by name.
     */
    public ArrayList<Country> getCountries() {
        ArrayList<Country> countries = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(i.a, null, null, null, null, null, i.d)) {
            while (cursor.moveToNext()) {
                countries.add(new Country(cursor));
            }
        }
        return countries;
    }

    public ArrayList<Country> k0() {
        return getCountries();
    }

    public Country m0(int countryId) {
        return getCountryById(countryId);
    }

    public ArrayList<City> c0() {
        return getCities();
    }

    /**
     * The stored grounds of a city by name.
     */
    public ArrayList<Ground> U0(int cityId) {
        ArrayList<Ground> grounds = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(m.a, null, m.c + " = ?",
                new String[]{String.valueOf(cityId)}, null, null, m.d)) {
            while (cursor.moveToNext()) {
                grounds.add(new Ground(cursor));
            }
        }
        return grounds;
    }

    /**
     * The stored ground of the given name, or null when none is stored.
     */
    public Ground T0(String groundName) {
        try (Cursor cursor = getReadableDatabase().query(m.a, null, m.d + " = ?",
                new String[]{groundName}, null, null, null, "1")) {
            return cursor.moveToFirst() ? new Ground(cursor) : null;
        }
    }

    /**
     * The totals of a bowler's over in an innings (runs off the bat, extra-type runs, extra runs,
     * wickets and counted balls), or null when no ball of it is stored.
     */
    public EndOverSummary getEndOverSummary(int matchId, int teamId, int bowlerId, int over, int inning) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT SUM(" + d.k + ") AS " + d.k + ", SUM(" + d.p + ") AS " + d.p
                + ", SUM(" + d.r + ") AS " + d.r + ", SUM(" + d.u + ") AS balls, SUM(" + d.q + ") AS " + d.q + ", COUNT(*) AS stored FROM "
                + d.a + " WHERE " + d.d + " = ? AND " + d.c + " = ? AND " + d.h + " = ? AND " + d.s + " = ? AND " + d.e + " = ?",
                new String[]{String.valueOf(matchId), String.valueOf(teamId), String.valueOf(bowlerId), String.valueOf(over), String.valueOf(inning)})) {
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("stored")) > 0 ? new EndOverSummary(cursor) : null;
        }
    }

    /**
     * The score of a super over so far, from the side of the team that batted on ball: its runs
     * (off the bat, extra-type and extra runs), extras, wickets and counted balls, and against it
     * the other team's runs in the same super over as the target run and its wickets.
     */
    public ScoringSummaryData getSuperOverSummary(BallByBallSuperOver ball) {
        ScoringSummaryData summary = new ScoringSummaryData();
        summary.setBattingTeamId(ball.getFkTeamId());
        String total = "SUM(" + BallByBallSuperOverTable.RUN + " + " + BallByBallSuperOverTable.EXTRA_TYPE_RUN + " + "
                + BallByBallSuperOverTable.EXTRA_RUN + ")";
        String where = " FROM " + BallByBallSuperOverTable.TABLE + " WHERE " + BallByBallSuperOverTable.FK_MATCH_ID + " = ? AND "
                + BallByBallSuperOverTable.SUPER_OVER_NUMBER + " = ? AND " + BallByBallSuperOverTable.FK_TEAM_ID;
        String[] args = {String.valueOf(ball.getFkMatchId()), String.valueOf(ball.getSuperOverNumber()), String.valueOf(ball.getFkTeamId())};
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT " + total + ", SUM(" + BallByBallSuperOverTable.EXTRA_TYPE_RUN + " + "
                + BallByBallSuperOverTable.EXTRA_RUN + "), SUM(" + BallByBallSuperOverTable.IS_OUT + "), SUM("
                + BallByBallSuperOverTable.IS_COUNT_BALL + ")" + where + " = ?", args)) {
            if (cursor.moveToFirst()) {
                summary.setTotalRun(cursor.getInt(0));
                summary.setTotalExtraRun(cursor.getInt(1));
                summary.setBattingTeamWickets(cursor.getInt(2));
                summary.setBalls(cursor.getInt(3));
            }
        }
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT " + BallByBallSuperOverTable.FK_TEAM_ID + ", " + total + ", SUM("
                + BallByBallSuperOverTable.IS_OUT + ")" + where + " != ? GROUP BY " + BallByBallSuperOverTable.FK_TEAM_ID, args)) {
            if (cursor.moveToFirst()) {
                summary.setBowlingTeamId(cursor.getInt(0));
                summary.setTargetRun(cursor.getInt(1));
                summary.setBowlingTeamWickets(cursor.getInt(2));
                summary.setRequiredRun(Math.max(0, summary.getTargetRun() + 1 - summary.getTotalRun()));
            }
        }
        return summary;
    }

    public ScoringSummaryData getSuperOverScoringSummary(BallByBallSuperOver ball) {
        return getSuperOverSummary(ball);
    }

    /**
     * The stored teams a player is in, by name; with adminOnly 1 only those the player runs.
     */
    public ArrayList<Team> getPlayerTeams(int playerId, int adminOnly) {
        ArrayList<Team> teams = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + c0.a + " WHERE " + TeamContract.COLUMN_TEAM_ID
                + " IN (" + teamIdsOf() + ") ORDER BY " + TeamContract.COLUMN_NAME, teamArgs(playerId, adminOnly))) {
            while (cursor.moveToNext()) {
                teams.add(new Team(cursor));
            }
        }
        return teams;
    }

    /**
     * The keys of the teams a player is in, as getPlayerTeams picks them.
     */
    public ArrayList<String> getTeamIds(int playerId, int adminOnly) {
        ArrayList<String> ids = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(teamIdsOf(), teamArgs(playerId, adminOnly))) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }

    private String teamIdsOf() {
        return "SELECT " + d0.b + " FROM " + d0.a + " WHERE " + d0.c + " = ? AND (CAST(? AS INTEGER) = 0 OR " + d0.d + " = 1)";
    }

    private String[] teamArgs(int playerId, int adminOnly) {
        return new String[]{String.valueOf(playerId), String.valueOf(adminOnly)};
    }

    /**
     * The ads settings the app keeps (see NorviRex.getAppAdsSettings).
     */
    public AppAdsSettings getAppAdsSettings() {
        return NorviRex.getInstance().getAppAdsSettings();
    }

    /**
     * Every stored city by name, with its key as "_id" and its name as "cityName", for a city
     * autocomplete's cursor adapter.
     */
    public Cursor I() {
        return d0("", -1);
    }

    /**
     * The cities whose name starts with text, as I gives them; of the country countryId, or of
     * every country when it is -1.
     */
    public Cursor d0(String text, int countryId) {
        return getReadableDatabase().rawQuery("SELECT " + h.b + " AS _id, " + h.e + " AS cityName, * FROM " + h.a
                + " WHERE " + h.e + " LIKE ? AND (CAST(? AS INTEGER) = -1 OR " + h.c + " = ?) ORDER BY " + h.e,
                new String[]{text + "%", String.valueOf(countryId), String.valueOf(countryId)});
    }

    /**
     * The stored city of that key, or null.
     */
    public City g0(int cityId) {
        try (Cursor cursor = getReadableDatabase().query(h.a, null, h.b + " = ?",
                new String[]{String.valueOf(cityId)}, null, null, null)) {
            return cursor.moveToFirst() ? new City(cursor) : null;
        }
    }

    /**
     * The country of a city, or null (also when there is no city).
     */
    public Country l0(City city) {
        return city == null ? null : getCountryById(city.getFkCountryId());
    }

    public String getCityFromId(int cityId) {
        return getCityName(cityId);
    }

    /**
     * The name of the ground of that key.
     */
    public String S0(int groundId) {
        return textOf("SELECT " + m.d + " FROM " + m.a + " WHERE " + m.b + " = ?", String.valueOf(groundId));
    }

    /**
     * The playing roles in key order.
     */
    public ArrayList<PlayingRole> getPlayingRoles() {
        ArrayList<PlayingRole> roles = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(y.a, null, null, null, null, null, y.b)) {
            while (cursor.moveToNext()) {
                PlayingRole role = new PlayingRole();
                role.setPkPlayingRoleId(cursor.getInt(cursor.getColumnIndex(y.b)));
                role.setRole(cursor.getString(cursor.getColumnIndex(y.c)));
                role.setIsActive(cursor.getInt(cursor.getColumnIndex(y.d)));
                roles.add(role);
            }
        }
        return roles;
    }

    /**
     * Every stored state by name.
     */
    public ArrayList<State> getStates() {
        ArrayList<State> states = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(b0.a, null, null, null, null, null, b0.d)) {
            while (cursor.moveToNext()) {
                states.add(new State(cursor));
            }
        }
        return states;
    }

    /**
     * The shots of a part of the wagon wheel for a bowling type, in key order.
     */
    public ArrayList<ShotType> getShotTypes(int wagonPart, int bowlingTypeId) {
        ArrayList<ShotType> shots = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(a0.a, null, a0.d + " = ? AND " + a0.c + " = ?",
                new String[]{String.valueOf(wagonPart), String.valueOf(bowlingTypeId)}, null, null, a0.b)) {
            while (cursor.moveToNext()) {
                shots.add(new ShotType(cursor));
            }
        }
        return shots;
    }

    /**
     * Stores the logged-in user's row in the player table, replacing the stored one.
     */
    public void D(User user) {
        Z2(UserTable.TABLE, user.getContentValue());
    }

    /**
     * The player of that key from the player table (without squad flags), or null when none is
     * stored.
     */
    public Player D1(Integer playerId) {
        try (Cursor cursor = getReadableDatabase().query(f0.a, null, f0.b + " = ?",
                new String[]{String.valueOf(playerId)}, null, null, null)) {
            return cursor.moveToFirst() ? new Player(cursor, false) : null;
        }
    }

    /**
     * The players of a team in the match's playing squad (substitutes left out) whose name holds
     * the search text ("" for all), by name; with the squad flags (captain, keeper) when isSquad.
     */
    public ArrayList<Player> M1(int matchId, int teamId, String search, boolean isSquad) {
        return squadPlayers("s." + v.c + " = ? AND s." + v.d + " = ? AND s." + v.i + " = 0 AND p." + f0.d + " LIKE ?",
                isSquad, String.valueOf(matchId), String.valueOf(teamId), "%" + (search == null ? "" : search) + "%");
    }

    /**
     * The match's substitutes whose keys are not in the comma-separated list (the squad M1 gave).
     */
    public ArrayList<Player> K1(int matchId, String playerIds) {
        ArrayList<String> args = new ArrayList<>();
        args.add(String.valueOf(matchId));
        StringBuilder notIn = new StringBuilder();
        for (String id : playerIds.split(",")) {
            if (!id.trim().isEmpty()) {
                notIn.append(notIn.length() == 0 ? "?" : ", ?");
                args.add(id.trim());
            }
        }
        String where = "s." + v.c + " = ? AND s." + v.i + " = 1";
        if (notIn.length() > 0) {
            where += " AND p." + f0.b + " NOT IN (" + notIn + ")";
        }
        return squadPlayers(where, true, args.toArray(new String[0]));
    }

    /**
     * The team's playing squad in the match (substitutes left out) that the player is in, or an
     * empty list when he is not in it; a list of one means he is its only member.
     */
    public ArrayList<Player> G1(int matchId, int teamId, String playerId) {
        return squadPlayers("s." + v.c + " = ? AND s." + v.d + " = ? AND s." + v.i + " = 0 AND EXISTS (SELECT 1 FROM "
                        + v.a + " WHERE " + v.c + " = s." + v.c + " AND " + v.d + " = s." + v.d + " AND " + v.e + " = ? AND "
                        + v.i + " = 0)", true, String.valueOf(matchId), String.valueOf(teamId), playerId);
    }

    /**
     * Puts a substitute into the team's playing squad for the match: his squad row, or a new one,
     * no longer marks him as a substitute.
     */
    public void a(int matchId, int teamId, Player player) {
        ContentValues values = squadValues(matchId, teamId, player);
        values.put(v.i, 0);
        if (update(v.a, values, v.c + " = ? AND " + v.d + " = ? AND " + v.e + " = ?", new String[]{String.valueOf(matchId),
                String.valueOf(teamId), String.valueOf(player.getPkPlayerId())}) == 0) {
            insert(v.a, values);
        }
    }

    /**
     * Saves an edited squad player: his row of the player table and his flags (captain, keeper,
     * substitute) in the team's squad for the match.
     */
    public void u3(int matchId, int teamId, Player player) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues playerValues = player.getContentValue();
            if (db.update(f0.a, playerValues, f0.b + " = ?", new String[]{String.valueOf(player.getPkPlayerId())}) == 0) {
                db.insert(f0.a, null, playerValues);
            }
            ContentValues squad = squadValues(matchId, teamId, player);
            squad.put(v.i, player.isSubstitute() ? 1 : 0);
            if (db.update(v.a, squad, v.c + " = ? AND " + v.d + " = ? AND " + v.e + " = ?", new String[]{String.valueOf(matchId),
                    String.valueOf(teamId), String.valueOf(player.getPkPlayerId())}) == 0) {
                db.insert(v.a, null, squad);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The keys of the team's players who have batted or bowled for it, comma-separated ("" when
     * none has).
     */
    public String A1(int teamId) {
        String played = textOf("SELECT GROUP_CONCAT(" + t.e + ") FROM (SELECT " + t.e + " FROM " + t.a + " WHERE " + t.c
                + " = ? UNION SELECT " + u.e + " FROM " + u.a + " WHERE " + u.c + " = ?)", String.valueOf(teamId), String.valueOf(teamId));
        return played == null ? "" : played;
    }

    private ContentValues squadValues(int matchId, int teamId, Player player) {
        ContentValues values = new ContentValues();
        values.put(v.c, matchId);
        values.put(v.d, teamId);
        values.put(v.e, player.getPkPlayerId());
        values.put(v.f, player.getName());
        values.put(v.g, player.getIsCaptain());
        values.put(v.h, player.getIsWicketKeeper());
        return values;
    }

    private ArrayList<Player> squadPlayers(String where, boolean isSquad, String... args) {
        ArrayList<Player> players = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT p.*, s." + v.g + ", s." + v.h + ", s." + v.i + " FROM "
                + f0.a + " p JOIN " + v.a + " s ON s." + v.e + " = p." + f0.b + " WHERE " + where + " ORDER BY p." + f0.d, args)) {
            while (cursor.moveToNext()) {
                players.add(new Player(cursor, isSquad));
            }
        }
        return players;
    }

    /**
     * The result when the innings just ended finishes a one-innings match: the bowling side has
     * batted already, so the chase is over ("Team A won by 3 wickets", "Team B won by 12 runs",
     * "Match tied"); "" while the other side has still to bat.
     */
    public String getMatchEndMessage(MatchScore bowlingScore) {
        if (bowlingScore == null || (bowlingScore.getTotalRun() == 0 && bowlingScore.getBallsPlayed() == 0
                && bowlingScore.getIsAllOut() == 0 && bowlingScore.getIsDeclare() == 0)) {
            return "";
        }
        MatchScore battingScore = null;
        for (MatchScore score : getMatchScores(bowlingScore.getFkMatchId())) {
            if (score.getFkTeamId() != bowlingScore.getFkTeamId() && score.getInning() >= bowlingScore.getInning()) {
                battingScore = score;
            }
        }
        if (battingScore == null) {
            return "";
        }
        int target = battingScore.getRevisedTarget() > 0 ? battingScore.getRevisedTarget() - 1 : bowlingScore.getTotalRun();
        if (battingScore.getTotalRun() > target) {
            int wickets = getPlayerCount(battingScore.getFkMatchId(), battingScore.getFkTeamId()) - 1 - battingScore.getTotalWicket();
            return teamName(battingScore.getFkTeamId()) + " won by " + wickets + (wickets == 1 ? " wicket" : " wickets");
        }
        if (battingScore.getTotalRun() < target) {
            int runs = target - battingScore.getTotalRun();
            return teamName(bowlingScore.getFkTeamId()) + " won by " + runs + (runs == 1 ? " run" : " runs");
        }
        return "Match tied";
    }

    private String teamName(int teamId) {
        return textOf("SELECT " + TeamContract.COLUMN_NAME + " FROM " + c0.a + " WHERE " + TeamContract.COLUMN_TEAM_ID + " = ?",
                String.valueOf(teamId));
    }

    /**
     * The code the server knows a stored city by (its key, as text), "" when the city is not
     * stored.
     */
    public String getCityCodeById(int cityId) {
        String code = textOf("SELECT " + h.b + " FROM " + h.a + " WHERE " + h.b + " = ?", String.valueOf(cityId));
        return code == null ? "" : code;
    }

    private JSONArray rowsOf(String table, String where, Object... args) {
        String[] values = new String[args.length];
        for (int n = 0; n < args.length; n++) {
            values[n] = String.valueOf(args[n]);
        }
        JSONArray rows = new JSONArray();
        try (Cursor cursor = getReadableDatabase().query(table, null, where, values, null, null, null)) {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int c = 0; c < cursor.getColumnCount(); c++) {
                    switch (cursor.getType(c)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            row.put(cursor.getColumnName(c), cursor.getLong(c));
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row.put(cursor.getColumnName(c), cursor.getDouble(c));
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            break;
                        default:
                            row.put(cursor.getColumnName(c), cursor.getString(c));
                    }
                }
                rows.put(row);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private int intOf(String sql, String... args) {
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
        }
    }

    private String textOf(String sql, String... args) {
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
