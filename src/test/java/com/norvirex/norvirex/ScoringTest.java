/*
 * One Robolectric test puts an innings row for match 55 into the app's store, opens the scorer
 * with three players built in place, taps a four, a single and a wide, then undo. It checks the
 * header, the strike change, the stored innings totals and the balls stored for the over, with no
 * server involved.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Intent;

import com.microsoft.clarity.n7.DataStore;
import com.microsoft.clarity.n7.d;
import com.microsoft.clarity.n7.w;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ball-by-ball scoring screen: balls tapped in are stored and added to the batting innings. */
@RunWith(RobolectricTestRunner.class)
public class ScoringTest {

    /**
     * Players carry only an id and a name; they are passed as extras and not read from the store.
     */
    private static Player player(int id, String name) {
        Player player = new Player();
        player.setPkPlayerId(id);
        player.setName(name);
        return player;
    }

    @Test
    public void ballsAreScoredIntoTheInnings() {
        DataStore store = NorviRex.getInstance().getDatabaseHelper();
        ContentValues innings = new ContentValues();
        // The innings row is put into the store before the screen opens, so the scorer has an
        // innings to add balls to.
        innings.put(w.b, 7L);
        innings.put(w.c, 55);
        innings.put(w.d, 10);
        innings.put(w.e, 1);
        innings.put(w.k, 0);
        innings.put(w.o, 0);
        store.bulkInsert(w.a, new ContentValues[]{innings});

        Match match = new Match();
        match.setPkMatchId(55);
        match.setTeamAName("Lions");
        match.setTeamBName("Tigers");
        match.setOvers("20");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchScoreCardActivity.class);
        intent.putExtra("match", match);
        intent.putExtra("striker", player(1, "Asha"));
        intent.putExtra("non_striker", player(2, "Ben"));
        intent.putExtra("bowler", player(3, "Chen"));
        MatchScoreCardActivity screen = (MatchScoreCardActivity) StartApp.open(intent);

        // Each tap scores one ball in order: 4 off the bat, 1 off the bat, then a wide.
        LibrariesListTest.tap(screen.btnFour);
        LibrariesListTest.tap(screen.btnOne);
        LibrariesListTest.tap(screen.btnWide);

        // 4 + 1 off the bat and a wide: 6 runs in two legal balls; the single put Ben on strike.
        assertEquals("6/0", screen.tvRunStatics.getText().toString());
        assertEquals("(0.2/20)", screen.tvOverStatics.getText().toString());
        assertEquals("Ben", screen.tvStrikerName.getText().toString());
        assertEquals("Asha", screen.tvNonStrikerName.getText().toString());
        // The first stored score for match 55 is the seeded innings. It now holds 6 runs and 2
        // balls, because the wide adds a run but no legal ball.
        MatchScore stored = store.getMatchScores(55).get(0);
        assertEquals(6, stored.getTotalRun());
        assertEquals(2, stored.getBallsPlayed());
        // All three deliveries are stored, the wide included, with the four first.
        List<BallStatistics> balls = store.getBallsOfOver(55, 10, 0, 1);
        assertEquals(3, balls.size());
        assertEquals(4, balls.get(0).getRun());

        // Undo removes only the last delivery, the wide: its run comes off the header (6 to 5) and
        // its row off the over (3 to 2).
        LibrariesListTest.tap(screen.btnUndo);
        assertEquals("5/0", screen.tvRunStatics.getText().toString());
        assertEquals(2, store.getBallsOfOver(55, 10, 0, 1).size());
    }
}
