/*
 * Robolectric tests that drive ComputerPlay from the start screen as the player "Asha" and compare
 * what it shows with what it stores in shared preferences. observe() runs after each step of play.
 * It detects when a turn's results appear, checks them, and collects every row's points into sums,
 * which fullGameReachesWinnerWithTheShownTotals compares with the stored totals at the end. The
 * pause test checks that leaving and returning while a result is shown leaves the stored totals
 * unchanged. The side-controls test walks the sound, sticker, score, hide, chat and back controls
 * in one session.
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
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvoto.policethiefgame.Models.Propic;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ComputerPlayTest extends Devices {
    private ComputerPlay game;
    /**
     * Points per player name, summed from the result rows; cleared before each game.
     */
    private final Map<String, Integer> sums = new HashMap<>();
    private int turns;
    /**
     * rightGuesses and wrongGuesses are never reset, so they count across all games of the
     * full-game test.
     */
    private int rightGuesses;
    private int wrongGuesses;
    /**
     * Whether results were showing at the previous observe(), so one turn's results count once
     * however many steps they stay up.
     */
    private boolean resultsShown;

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The score cell of a score sheet row: picture, name, score. */
    private static int scoreCell(View row) {
        return Integer.parseInt(((TextView) ((TableRow) row).getChildAt(2)).getText().toString());
    }

    private String text(int id) {
        return text(game.getWindow().getDecorView(), id);
    }

    private boolean shown(int id) {
        return game.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * When a turn's results appear, checks the police and thief rows against the guess and adds
     * every row's points to the sums. The rows are read through the result list's own adapter.
     */
    private void observe() {
        if (shown(R.id.rvlayout) && !resultsShown) {
            turns++;
            Map<String, String> rows = Devices.results(game.findViewById(R.id.my_recycler_view));
            assertEquals(4, rows.size());
            // The result reads "<police> selected <suspect>": "Asha selected Ben" gives picked[0]
            // Asha and picked[1] Ben.
            String[] picked = text(R.id.result).split(" selected ");
            String thief = text(R.id.thiefwho).substring("Thief: ".length());
            boolean right = picked[1].equals(thief);
            rightGuesses += right ? 1 : 0;
            wrongGuesses += right ? 0 : 1;
            assertEquals(right ? "+1000 Police" : "+0 Police", rows.get(picked[0]));
            // Each turn, exactly one of police and thief gets 1000, depending on whether the
            // suspect was the thief.
            assertEquals(right ? "+0 Thief" : "+1000 Thief", rows.get(thief));
            assertEquals(getString(right ? R.string.rguess : R.string.wguess), text(R.id.guesstext));
            for (Map.Entry<String, String> row : rows.entrySet()) {
                // "+1000 Police" loses its sign, is split at the space and yields 1000.
                int points = Integer.parseInt(row.getValue().substring(1).split(" ")[0]);
                sums.merge(row.getKey(), points, Integer::sum);
            }
            // The leader is the first seat with the highest stored total; every turn is a twelfth.
            int lead = 1;
            for (int n = 2; n <= 4; n++) {
                lead = Devices.prefs().getInt("player" + n + "score", 0) > Devices.prefs().getInt("player" + lead + "score", 0) ? n : lead;
            }
            assertTrue(text(R.id.roundinfo).startsWith("On Lead: " + Devices.prefs().getString("player" + lead, null) + ", Round: "));
            // Integer progress: after the fifth turn, 5 * 100 / 12 = 41.
            assertEquals(turns * 100 / 12, ((ProgressBar) game.findViewById(R.id.progressBar)).getProgress());
        }
        // Updated on every call, so the results must disappear before the next turn counts.
        resultsShown = shown(R.id.rvlayout);
    }

    private String getString(int id) {
        return game.getString(id);
    }

    /** Plays a whole game from the start screen: deals on the player's turns, guesses as police. */
    private void playGame() {
        game = Devices.fromStart("Asha", R.id.play_computer, ComputerPlay.class);
        // At most 1200 steps, ending early once the game starts another activity.
        for (int s = 0; s < 12 * 100 && shadowOf(game).peekNextStartedActivity() == null; s++) {
            if (shown(R.id.distributelv) && shown(R.id.distributebutton)) {
                game.findViewById(R.id.distributebutton).performClick();
            }
            RecyclerView suspects = game.findViewById(R.id.my_recycler_guess);
            // Guesses only when the player is police and the suspects are listed; s picks a
            // different suspect from step to step.
            if (shown(R.id.lvtext) && text(R.id.police).equals("Police: You") && suspects.getChildCount() > 0) {
                suspects.getChildAt(s % suspects.getChildCount()).performClick();
                // Observed right after the tap as well, in case the guess shows its results at
                // once.
                observe();
            }
            pass(1);
            observe();
        }
    }

    @Test
    public void fullGameReachesWinnerWithTheShownTotals() {
        // A police guess is right about one time in three: a few games show both outcomes.
        for (int g = 0; g < 5 && (rightGuesses == 0 || wrongGuesses == 0); g++) {
            sums.clear();
            turns = 0;
            playGame();
            // Each game has twelve turns, matching the progress steps checked in observe().
            assertEquals(12, turns);
            assertEquals(Winner.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
            // The user always sits in slot 1.
            assertEquals("Asha", Devices.prefs().getString("player1", null));
            for (int n = 1; n <= 4; n++) {
                String name = Devices.prefs().getString("player" + n, null);
                // Each seat's stored score must equal the sum of the points its result rows
                // showed.
                assertEquals(name, (int) sums.get(name), Devices.prefs().getInt("player" + n + "score", -1));
            }
        }
        assertTrue(rightGuesses > 0 && wrongGuesses > 0);
    }

    @Test
    public void aResultShownThroughAPauseIsScoredOnce() {
        game = Devices.fromStart("Asha", R.id.play_computer, ComputerPlay.class);
        // Plays until a computer police's guess is shown, then the user leaves and comes back.
        while (!shown(R.id.rvlayout) || shown(R.id.distributelv) || text(R.id.result).startsWith("Asha ")) {
            if (shown(R.id.distributelv) && shown(R.id.distributebutton)) tap(R.id.distributebutton);
            pass(1);
        }
        int total = 0;
        // Sum of the four stored scores while the result is on screen; it is subtracted again
        // after the pause.
        for (int n = 1; n <= 4; n++) total += Devices.prefs().getInt("player" + n + "score", 0);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(game);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(game);
        // Lets the game run on after resuming; the sums must still match, so the shown result was
        // not scored a second time.
        pass(11);
        for (int n = 1; n <= 4; n++) total -= Devices.prefs().getInt("player" + n + "score", 0);
        assertEquals(0, total);
    }

    private void tap(int id) {
        game.findViewById(id).performClick();
        pass(0);
    }

    private int sheet(int id) {
        return BottomSheetBehavior.from(game.findViewById(id)).getState();
    }

    @Test
    public void sideControlsDoWhatTheySay() throws InterruptedException {
        game = Devices.fromStart("Asha", R.id.play_computer, ComputerPlay.class);
        tap(R.id.sound);
        assertEquals("off", Devices.prefs().getString("sound", null));
        // The button's image must come from the soundoff drawable.
        assertEquals(R.drawable.soundoff, shadowOf(((android.widget.ImageView) game.findViewById(R.id.sound)).getDrawable()).getCreatedFromResId());
        tap(R.id.sound);
        assertEquals("on", Devices.prefs().getString("sound", null));

        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet(R.id.bottom_sheet));
        tap(R.id.fab);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(R.id.bottom_sheet));
        // Opening the sticker sheet hides the button that opened it.
        assertFalse(shown(R.id.fab));
        tap(R.id.close);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet(R.id.bottom_sheet));
        LottieAnimationView sticker = game.findViewById(R.id.stickers);
        for (int i = 1; i <= 16; i++) {
            tap(R.id.fab);
            // Sticker views are found by name, animationView1 to animationView16.
            game.findViewById(game.getResources().getIdentifier("animationView" + i, "id", game.getPackageName())).performClick();
            assertTrue(shown(R.id.stickerlayout));
            Thread.sleep(50);
            pass(0);
            assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet(R.id.bottom_sheet));
            // Idling plays the animation through to its end, which hides the sticker again.
            assertNotNull(sticker.getComposition());
            // Each sticker's repeat count comes from Propic.repeats at its zero-based position.
            assertEquals(Propic.repeats[i - 1], sticker.getRepeatCount());
            assertFalse(shown(R.id.stickerlayout));
        }

        tap(R.id.distributebutton);
        // By then the police has guessed, or as the player let the time run out.
        pass(95);
        tap(R.id.see_score);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(R.id.bottom_sheet2));
        TableLayout table = game.findViewById(R.id.tablelayout);
        // One row per player, checked below to be in non-increasing score order.
        assertEquals(4, table.getChildCount());
        int total = 0;
        for (int r = 0; r < 4; r++) {
            int score = scoreCell(table.getChildAt(r));
            assertTrue(r == 0 || score <= scoreCell(table.getChildAt(r - 1)));
            total += score;
        }
        // After one dealt turn, somebody has scored.
        assertTrue(total > 0);
        tap(R.id.close2);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet(R.id.bottom_sheet2));

        tap(R.id.hidelayout);
        assertFalse(shown(R.id.content));
        // The toggle's label switches between the show and hide strings.
        assertEquals(game.getString(R.string.show), text(R.id.hide));
        tap(R.id.hidelayout);
        assertTrue(shown(R.id.content));
        assertEquals(game.getString(R.string.hide), text(R.id.hide));

        tap(R.id.see_chat);
        assertEquals("Chat disabled for computer play", ShadowToast.getTextOfLatestToast());

        game.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(0);
        assertEquals(Winner.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
