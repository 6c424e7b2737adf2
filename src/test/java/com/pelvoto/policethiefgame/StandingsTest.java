/*
 * Plays short games against the computer as Lena and checks every screen that shows totals. These
 * are Winner's table and winner line, the running playerPoints and its lboard entry,
 * ScoreActivity's table, and LeaderBoard's order, size and own points. playOneTurnAndQuit produces
 * a Winner screen. assertStandings checks a table against the slot preferences and returns Lena's
 * score, which the test adds to the points it expects.
 */
package com.pelvoto.policethiefgame;

import static com.pelvoto.policethiefgame.Devices.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Winner, the leaderboard and the score table, after games against the computer. */
@RunWith(RobolectricTestRunner.class)
public class StandingsTest extends Devices {

    /**
     * Returns the text of one cell, with both row and column counted from 0.
     */
    private static String cell(TableLayout table, int row, int column) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    /** Plays one turn against the computer, quits with YES and returns the Winner it opens. */
    private static Winner playOneTurnAndQuit() {
        ComputerPlay game = Devices.fromStart("Lena", R.id.play_computer, ComputerPlay.class);
        game.findViewById(R.id.distributebutton).performClick();
        // By then the police has guessed, or as the player let the time run out.
        pass(95);
        game.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(0);
        return Devices.follow(game, Winner.class);
    }

    /** The table holds every slot's name and total, highest first; returns the local total. */
    private static int assertStandings(TableLayout table, int nameColumn) {
        int count = prefs().getInt("playersCount", 0);
        // A game against the computer always fills four slots.
        assertEquals(4, count);
        assertEquals(count, table.getChildCount());
        int mine = 0;
        for (int row = 0; row < count; row++) {
            int score = Integer.parseInt(cell(table, row, nameColumn + 1));
            // Each row's score is at most the score of the row above, so the table runs from
            // highest to lowest.
            assertTrue(row == 0 || score <= Integer.parseInt(cell(table, row - 1, nameColumn + 1)));
            boolean found = false;
            for (int n = 1; n <= count; n++) {
                // A row passes if its name and score match any one slot, so the row order need not
                // follow the slot order.
                found |= cell(table, row, nameColumn).equals(prefs().getString("player" + n, null))
                        && score == prefs().getInt("player" + n + "score", -1);
            }
            assertTrue(found);
            mine += cell(table, row, nameColumn).equals("Lena") ? score : 0;
        }
        return mine;
    }

    @Test
    public void winnerAddsToThePointsAndTheLeaderboardAndScoreTableShowThem() {
        // 250 existing points are preset so the test can check that Winner adds to them instead of
        // replacing them.
        prefs().edit().putInt("playerPoints", 250).apply();
        Winner winner = playOneTurnAndQuit();
        TableLayout table = winner.findViewById(R.id.tablelayout);
        // If Lena scored 400 in this game, first would be 650.
        int first = 250 + assertStandings(table, 1);
        assertEquals(cell(table, 0, 1) + " wins", ((TextView) winner.findViewById(R.id.wname)).getText().toString());
        assertEquals(first, prefs().getInt("playerPoints", -1));
        pass(0);
        // The new total is also written under lboard/Lena, and the database reads it back as a
        // Long.
        assertEquals((long) first, Devices.read("lboard/Lena"));
        // The cgame button goes back to the start screen and finishes Winner.
        winner.findViewById(R.id.cgame).performClick();
        pass(0);
        Intent back = shadowOf(winner).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(winner.isFinishing());

        Winner second = playOneTurnAndQuit();
        int total = first + assertStandings(second.findViewById(R.id.tablelayout), 1);
        assertEquals(total, prefs().getInt("playerPoints", -1));
        pass(0);
        assertEquals((long) total, Devices.read("lboard/Lena"));

        ScoreActivity scores = Devices.fromStart("Lena", R.id.scores, ScoreActivity.class);
        assertStandings(scores.findViewById(R.id.tablelayout), 1);

        // Two other players' apps wrote their points.
        Devices.games("lboard").setValue(null);
        Devices.games("lboard/Zed").setValue(500);
        Devices.games("lboard/Yan").setValue(total + 900);
        for (int n = 1; n <= 9; n++) Devices.games("lboard/P" + n).setValue(n);
        LeaderBoard board = Devices.fromStart("Lena", R.id.leaderboard, LeaderBoard.class);
        pass(0);
        TableLayout rows = board.findViewById(R.id.tablelayoutlb);
        // All eleven entries are shown, with Yan first and Zed second, while the own points still
        // come from the local total even though Lena's entry was removed.
        assertEquals(11, rows.getChildCount());
        assertEquals("Yan", cell(rows, 0, 0));
        assertEquals(String.valueOf(total + 900), cell(rows, 0, 1));
        assertEquals("Zed", cell(rows, 1, 0));
        assertEquals(String.valueOf(total), ((TextView) board.findViewById(R.id.your_points)).getText().toString());
        board.findViewById(R.id.back).performClick();
        pass(0);
        assertTrue(board.isFinishing());
        // A screen that was left shows no later entries.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(board);
        Devices.games("lboard/Xia").setValue(1);
        pass(0);
        assertEquals(11, rows.getChildCount());
    }
}
