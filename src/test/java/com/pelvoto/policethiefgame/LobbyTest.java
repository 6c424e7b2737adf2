/*
 * Drives the lobby screen under Robolectric, once as the host and once as a joining player, while
 * the other players' apps are played by direct writes under games/ in the database. The host test
 * checks the six-digit code, the clipboard and share intent, and the bounds of the rounds counter.
 * It then refuses a start with two players and starts with three. The join test first tries an
 * unknown code, then joins a game the host's app made and follows the host's started flag into the
 * game. Both tests end with assertSlots, which compares the stored slot preferences with the
 * database.
 */
package com.pelvoto.policethiefgame;

import static com.pelvoto.policethiefgame.Devices.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LobbyTest extends Devices {

    /**
     * Reads the shown text of a view on the lobby screen as a plain String.
     */
    private static String text(StartGame lobby, int id) {
        return ((TextView) lobby.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper after the click, so that the click's database writes and their
     * listeners have taken effect before the next assertion or tap.
     */
    private static void tap(StartGame lobby, int id) {
        lobby.findViewById(id).performClick();
        pass(0);
    }

    /** Every device stores the players in key order as the slots, with their pictures. */
    private static void assertSlots(String code, String... names) {
        // The code of the game that was started must be the one the player stored.
        assertEquals(code, prefs().getString("code", null));
        assertEquals(names.length, prefs().getInt("playersCount", 0));
        for (int n = 1; n <= names.length; n++) {
            // Slots are numbered from 1, so slot n holds names[n - 1].
            assertEquals(names[n - 1], prefs().getString("player" + n, null));
            // The database returns whole numbers as Long, so the picture id is narrowed before it
            // is compared with the stored int; the default of -1 makes a missing key fail.
            assertEquals(((Long) read(code + "/players/" + names[n - 1])).intValue(), prefs().getInt("player" + n + "picid", -1));
            assertEquals(0, prefs().getInt("player" + n + "score", -1));
        }
    }

    @Test
    public void hostCreatesSharesAndStartsAGame() {
        // Picture number 5 is preset so that the host's player entry in the database can be
        // checked for exactly 5.
        prefs().edit().putInt("PropicNum", 5).apply();
        StartGame lobby = Devices.fromStart("Maya", R.id.create_game, StartGame.class);
        String code = text(lobby, R.id.code);
        assertTrue(code.matches("\\d{6}"));
        assertEquals(5L, read(code + "/players/Maya"));
        // A new game shows 2 rounds and also stores that default.
        assertEquals("2", text(lobby, R.id.roundsvalue));
        assertEquals(2L, read(code + "/rounds"));

        tap(lobby, R.id.copy_code);
        ClipboardManager clipboard = (ClipboardManager) lobby.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(lobby, R.id.share_code);
        Intent chooser = shadowOf(lobby).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));

        // One increment takes the rounds from 2 to 3.
        tap(lobby, R.id.incrementbtn);
        assertEquals("3", text(lobby, R.id.roundsvalue));
        for (int i = 0; i < 3; i++) {
            tap(lobby, R.id.decrementbtn);
        }
        // Three decrements from 3 would reach 0, so seeing 1 shows that the counter stops at 1,
        // and that the stored value follows it.
        assertEquals("1", text(lobby, R.id.roundsvalue));
        assertEquals(1L, read(code + "/rounds"));

        // Another player's app joins the game.
        Devices.games(code + "/players/Ben").setValue(3);
        pass(0);
        RecyclerView players = lobby.findViewById(R.id.list_players);
        // Ben sorts before Maya and is listed first, so the list is ordered by name rather than by
        // join time.
        assertEquals(2, players.getAdapter().getItemCount());
        assertEquals("Ben", ((TextView) players.getChildAt(0).findViewById(R.id.list_name)).getText().toString());
        // With only two players the play button shows a toast, writes no started flag and opens
        // nothing.
        tap(lobby, R.id.play_game);
        assertEquals("A game needs 3 to 10 players", ShadowToast.getTextOfLatestToast());
        assertNull(read(code + "/started"));
        assertNull(shadowOf(lobby).getNextStartedActivity());

        Devices.games(code + "/players/Ada").setValue(7);
        pass(0);
        tap(lobby, R.id.play_game);
        assertEquals(true, read(code + "/started"));
        assertEquals(PlayActivity.class.getName(), shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
        // The slots are Ada, Ben and Maya in key order, not in the order the players joined.
        assertSlots(code, "Ada", "Ben", "Maya");
    }

    /** The start screen's join: a name and a code typed, then the join button. */
    private static StartGame join(String name, String code) {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) start.findViewById(R.id.name)).setText(name);
        ((EditText) start.findViewById(R.id.join_code)).setText(code);
        start.findViewById(R.id.join_game).performClick();
        // Lets the work that the click posts run before the started screen is looked up.
        pass(0);
        return Devices.follow(start, StartGame.class);
    }

    @Test
    public void playerJoinsByCodeAndStartsWithTheHost() {
        // No game exists under code 11, so the lobby shows the toast and finishes itself.
        StartGame wrong = join("Omar", "11");
        assertEquals("No game with the code 11", ShadowToast.getTextOfLatestToast());
        assertTrue(wrong.isFinishing());

        // The host's app made the game.
        Devices.games("424242/players/Zoe").setValue(2);
        Devices.games("424242/rounds").setValue(2);
        StartGame lobby = join("Omar", "424242");
        assertEquals("424242", text(lobby, R.id.code));
        // A player who joined cannot start the game, because the play button is hidden.
        assertEquals(View.GONE, lobby.findViewById(R.id.play_game).getVisibility());
        // No picture was chosen in this test, so the joining player is stored with picture 0.
        assertEquals(0L, read("424242/players/Omar"));
        assertEquals(2, ((RecyclerView) lobby.findViewById(R.id.list_players)).getAdapter().getItemCount());

        Devices.games("424242/players/Eli").setValue(4);
        // The host's app starts the game, and the joiner's lobby opens PlayActivity on its own,
        // without a tap.
        Devices.games("424242/started").setValue(true);
        pass(0);
        assertEquals(PlayActivity.class.getName(), shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
        assertSlots("424242", "Eli", "Omar", "Zoe");
    }
}
