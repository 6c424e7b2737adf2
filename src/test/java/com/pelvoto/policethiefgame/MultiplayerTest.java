/*
 * Plays games on PlayActivity with the local player Amy as host, while every other player's app is
 * simulated by writes to the chits and selection under the game's code. step advances one
 * simulated second. Depending on which layout is visible, it deals or guesses, and on the first
 * second the result list appears it counts a turn and adds each row's points to sums. The other
 * tests script single deals to check that idle players are removed, that a police who lets the
 * time run out is scored, that stickers and chat travel, and that the score sheet, the sound
 * switch and quitting work. host must run first, because it sets game and code.
 */
package com.pelvoto.policethiefgame;

import static com.pelvoto.policethiefgame.Devices.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelvoto.policethiefgame.Models.Message;
import com.pelvoto.policethiefgame.Models.Propic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The local player hosts; the other players' apps are played by writes to the database. */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest extends Devices {
    /**
     * These are the names shown for a common role, indexed by the digit after "Common" in a chit
     * key. There are eight of them, which is why step takes the index modulo 8.
     */
    private static final String[] COMMON = {"Actor", "Athlete", "Businessman", "Engineer", "Doctor", "Soldier", "Teacher", "Farmer"};
    private PlayActivity game;
    private String code;
    /**
     * Each player's points, added up from every turn's result list as the game shows it.
     */
    private final Map<String, Integer> sums = new HashMap<>();
    private int turns;
    /**
     * Whether the result layout was visible on the previous step, so that each turn's results are
     * counted only once.
     */
    private boolean resultsShown;

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return game.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void tap(int id) {
        game.findViewById(id).performClick();
        pass(0);
    }

    /** Hosts a game from the start screen, other players join, and the host plays. */
    private void host(String... others) {
        StartGame lobby = Devices.fromStart("Amy", R.id.create_game, StartGame.class);
        code = ((TextView) lobby.findViewById(R.id.code)).getText().toString();
        for (String other : others) {
            // Every other player joins with picture 1, and one looper pass before the tap lets the
            // lobby see all of them.
            Devices.games(code + "/players/" + other).setValue(1);
        }
        pass(0);
        lobby.findViewById(R.id.play_game).performClick();
        pass(0);
        game = Devices.follow(lobby, PlayActivity.class);
    }

    /** The chit of the slot holding a role in this turn's deal. */
    private String holder(Map<?, ?> chits, String role) {
        for (Map.Entry<?, ?> chit : chits.entrySet()) {
            // Chit keys are a one-character slot index followed by the role, so "1Police" matches
            // "Police". For "Common" this returns the first match in the map's iteration order,
            // and it returns null when no key matches.
            if (((String) chit.getKey()).substring(1).startsWith(role)) {
                return (String) chit.getValue();
            }
        }
        return null;
    }

    /**
     * One second of the game: the dealer deals, the police guesses (the local player by a tap,
     * the others by what their app writes), and a new turn's results are added to the sums.
     */
    private void step(int s) {
        // The deal layout is visible, so the turn waits for its dealer.
        if (shown(R.id.distributelv)) {
            // The distribute button is visible only when the local player has to deal; otherwise
            // the deal is written as the remote dealer's app would write it.
            if (shown(R.id.distributebutton)) {
                tap(R.id.distributebutton);
            } else {
                // A remote dealer's app deals: the roles move round the slots from turn to turn.
                int n = prefs().getInt("playersCount", 0);
                Map<String, String> chits = new HashMap<>();
                for (int i = 0; i < n; i++) {
                    // Each turn the roles move one slot round the table. For example, with n=3 and
                    // turns=1, slot 1 is Police, slot 2 is Thief and slot 0 is Common1, because
                    // (0+1)%8 is 1.
                    String role = i == turns % n ? "Police" : i == (turns + 1) % n ? "Thief" : "Common" + (i + turns) % 8;
                    // The slot i in the key is 0-based, while the player preference keys start at
                    // 1.
                    chits.put(i + role, prefs().getString("player" + (i + 1), null));
                }
                Devices.games(code + "/chits").setValue(chits);
            }
        } else if (shown(R.id.lvtext)) {
            Map<?, ?> chits = (Map<?, ?>) Devices.read(code + "/chits");
            String police = holder(chits, "Police");
            String thief = holder(chits, "Thief");
            String mine = null;
            for (Map.Entry<?, ?> chit : chits.entrySet()) {
                String role = ((String) chit.getKey()).substring(1);
                if (chit.getValue().equals("Amy")) {
                    // The line Amy must see for her chit; for example, "2Common3" gives "You're
                    // the Engineer", because COMMON[3] is "Engineer".
                    mine = role.equals("Police") ? "Who is thief?" : role.equals("Thief") ? "You're the thief"
                            : "You're the " + COMMON[Integer.parseInt(role.substring("Common".length()))];
                }
            }
            assertEquals(mine, text(R.id.thief));
            assertEquals(police.equals("Amy") ? "Police: You" : "Police: " + police, text(R.id.police));
            if (police.equals("Amy")) {
                RecyclerView suspects = game.findViewById(R.id.my_recycler_guess);
                // A suspect is tapped only once the list has children laid out, and s rotates
                // which one is tapped.
                if (suspects.getChildCount() > 0) {
                    suspects.getChildAt(s % suspects.getChildCount()).performClick();
                }
            } else {
                // The police's app: right on even turns, wrong on odd ones.
                String guess = turns % 2 == 0 ? thief : holder(chits, "Common");
                // Writing an empty value first means the selection changes even when the same name
                // was picked last turn.
                Devices.games(code + "/selection").setValue("");
                Devices.games(code + "/selection").setValue(guess);
            }
        }
        pass(1);
        if (shown(R.id.rvlayout) && !resultsShown) {
            turns++;
            for (Map.Entry<String, String> row : Devices.results(game.findViewById(R.id.my_recycler_view)).entrySet()) {
                // A row's value looks like "+points role", so dropping the "+" and splitting on
                // the space gives the points; for example, "+100 Police" adds 100.
                sums.merge(row.getKey(), Integer.parseInt(row.getValue().substring(1).split(" ")[0]), Integer::sum);
            }
        }
        resultsShown = shown(R.id.rvlayout);
    }

    /** A remote dealer's app writes the chits, given as key and name pairs. */
    private void deal(String... chitsAndNames) {
        Map<String, String> chits = new HashMap<>();
        // Takes the arguments in pairs: each even index is a chit key and the next one is the name
        // that holds it.
        for (int i = 0; i < chitsAndNames.length; i += 2) {
            chits.put(chitsAndNames[i], chitsAndNames[i + 1]);
        }
        Devices.games(code + "/chits").setValue(chits);
    }

    private boolean ended() {
        // peek leaves the started intent in place, so the test can still consume it afterwards
        // with getNextStartedActivity.
        return shadowOf(game).peekNextStartedActivity() != null;
    }

    @Test
    public void fullGameOfThreePlayersReachesWinnerWithTheShownTotals() {
        host("Bob", "Cy");
        // The loop allows up to 600 simulated seconds and stops as soon as any activity has been
        // started.
        for (int s = 0; s < 6 * 100 && !ended(); s++) {
            step(s);
        }
        assertEquals(6, turns);
        assertEquals(Winner.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        for (int n = 1; n <= 3; n++) {
            String name = prefs().getString("player" + n, null);
            // Each slot's final stored score must equal the total of the points its results
            // showed; the player's name serves as the assertion message.
            assertEquals(name, (int) sums.get(name), prefs().getInt("player" + n + "score", -1));
        }
    }

    @Test
    public void idleDealerAndIdlePoliceAreRemovedUntilTooFewAreLeft() {
        host("Bob", "Cy", "Dee");
        // In key order Bob holds slot 2, so the loop plays until it is his turn to deal.
        for (int s = 0; s < 200 && !text(R.id.status1).equals("Bob turn"); s++) {
            step(s);
        }
        // Bob's app has gone: nothing is dealt.
        pass(36);
        assertEquals("Bob disconnected from the game", ShadowToast.getTextOfLatestToast());
        assertEquals(3, prefs().getInt("playersCount", 0));
        assertEquals("Cy", prefs().getString("player2", null));
        assertEquals("Dee", prefs().getString("player3", null));
        assertEquals("Cy turn", text(R.id.status1));
        assertFalse(ended());

        // Cy's app deals with Dee as police, then Dee's app goes.
        deal("0Common1", "Amy", "1Thief", "Cy", "2Police", "Dee");
        pass(1);
        assertEquals("Police: Dee", text(R.id.police));
        // Dee picks no one for 96 seconds, so Dee is dropped too, and with only two players left
        // the game ends on Winner.
        pass(96);
        assertEquals("Dee disconnected from the game", ShadowToast.getTextOfLatestToast());
        assertEquals(Winner.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policeWhoLetsTimeRunOutIsScoredThoughPickedLastTurn() {
        host("Bob", "Cy");
        // Amy's deal makes Bob police, and Bob's app picks Amy.
        deal("0Thief", "Amy", "1Police", "Bob", "2Common0", "Cy");
        pass(1);
        Devices.games(code + "/selection").setValue("");
        Devices.games(code + "/selection").setValue("Amy");
        pass(8);
        // Bob's app deals with Amy as police, and Amy lets the time run out.
        deal("0Police", "Amy", "1Thief", "Bob", "2Common0", "Cy");
        // In the next turn Amy is police and picks no one, so the selection still holds Bob's
        // "Amy" from the last turn, and the result line reports that pick.
        pass(91);
        assertEquals("Amy selected Amy", text(R.id.result));
        assertTrue(shown(R.id.rvlayout));
        assertFalse(shown(R.id.lvtext));
    }

    @Test
    public void stickersAndChatReachEveryPlayer() {
        host("Bob", "Cy");
        LottieAnimationView sticker = game.findViewById(R.id.stickers);
        // A sticker value is the sender's name and a sticker index, separated by a colon; index 4
        // sets the repeat count from Propic.repeats[4].
        Devices.games(code + "/sticker").setValue("Bob:4");
        pass(0);
        assertEquals("Bob", text(R.id.playername));
        assertEquals(Propic.repeats[4], sticker.getRepeatCount());
        tap(R.id.fab);
        // Choosing the third sticker in the picker writes the local player's name with index 2.
        tap(R.id.animationView3);
        assertEquals("Amy:2", Devices.read(code + "/sticker"));
        assertEquals("Amy", text(R.id.playername));
        assertNotNull(sticker.getComposition());

        Devices.games(code + "/chat").push().setValue(new Message("Bob", "hello"));
        pass(0);
        // A message from another player raises the unread count on the chat button and shows a
        // snackbar.
        assertEquals("CHAT(1)", text(R.id.see_chat));
        TextView snackbar = game.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Bob: hello", snackbar.getText().toString());
        game.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Tapping the snackbar's action resets the count and opens ChatActivity, which lists the
        // one stored message.
        assertEquals("CHAT", text(R.id.see_chat));
        ChatActivity chat = Devices.follow(game, ChatActivity.class);
        ListView messages = chat.findViewById(R.id.chatlist);
        assertEquals(1, messages.getAdapter().getCount());

        EditText field = chat.findViewById(R.id.message);
        field.setText("  ");
        chat.findViewById(R.id.send).performClick();
        pass(0);
        // A message of spaces alone is not stored, so the chat still holds one entry.
        assertEquals(1, ((Map<?, ?>) Devices.read(code + "/chat")).size());
        field.setText("hi all");
        chat.findViewById(R.id.send).performClick();
        pass(0);
        Map<?, ?> stored = (Map<?, ?>) Devices.read(code + "/chat");
        assertEquals(2, stored.size());
        // The second entry in the stored chat map is taken as the new message.
        Map<?, ?> last = (Map<?, ?>) stored.values().toArray()[1];
        assertEquals("Amy", last.get("name"));
        assertEquals("hi all", last.get("msg"));
        assertEquals(2, messages.getAdapter().getCount());
        assertEquals("", field.getText().toString());
        // The player's own message raises nothing in the game.
        assertEquals("CHAT", text(R.id.see_chat));
    }

    @Test
    public void scoreSheetSoundAndQuitWork() {
        host("Bob", "Cy");
        tap(R.id.sound);
        // Tapping the sound button once stores "off" under "sound".
        assertEquals("off", prefs().getString("sound", null));
        tap(R.id.see_score);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(game.findViewById(R.id.bottom_sheet2)).getState());
        // The score sheet has one row for each of the three players.
        assertEquals(3, ((TableLayout) game.findViewById(R.id.tablelayout)).getChildCount());
        tap(R.id.close2);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(game.findViewById(R.id.bottom_sheet2)).getState());
        game.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(0);
        assertTrue(game.isFinishing());
        // A game that was left hears nothing more.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(game);
        Devices.games(code + "/chat").push().setValue(new Message("Bob", "bye"));
        Devices.games(code + "/sticker").setValue("Bob:4");
        pass(0);
        assertEquals("CHAT", text(R.id.see_chat));
        assertFalse(text(R.id.playername).equals("Bob"));
    }
}
