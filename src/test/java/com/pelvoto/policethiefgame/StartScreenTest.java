/*
 * Checks the start screen's own rules: it refuses a missing name, it moves the picture on with
 * each tap and stores it, and it stores the name trimmed. Every button opens its screen, and only
 * the join button passes the typed code as the "code" extra. A fresh start screen then shows the
 * stored name.
 */
package com.pelvoto.policethiefgame;

import static com.pelvoto.policethiefgame.Devices.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelvoto.policethiefgame.Models.Propic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest extends Devices {

    @Test
    public void nameAndPictureAreStoredAndEachButtonOpensItsScreen() {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a name the button shows a toast and opens nothing.
        start.findViewById(R.id.play_computer).performClick();
        pass(0);
        assertEquals("Enter your name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());

        start.findViewById(R.id.propic).performClick();
        pass(0);
        // Two taps on the picture move the picture number to 2, and the image shown is
        // Propic.propics[2].
        start.findViewById(R.id.propic).performClick();
        pass(0);
        assertEquals(2, prefs().getInt("PropicNum", -1));
        assertEquals(Propic.propics[2], shadowOf(((ImageView) start.findViewById(R.id.propic)).getDrawable()).getCreatedFromResId());

        ((EditText) start.findViewById(R.id.name)).setText(" Ravi ");
        int[] buttons = {R.id.play_computer, R.id.create_game, R.id.leaderboard, R.id.scores, R.id.join_game};
        Class<?>[] screens = {ComputerPlay.class, StartGame.class, LeaderBoard.class, ScoreActivity.class, StartGame.class};
        ((EditText) start.findViewById(R.id.join_code)).setText("555");
        for (int i = 0; i < buttons.length; i++) {
            // The same start screen is used for every button; getNextStartedActivity consumes each
            // intent, so every check sees only the latest click.
            start.findViewById(buttons[i]).performClick();
            pass(0);
            Intent next = shadowOf(start).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("Ravi", prefs().getString("playerName", null));
            // Only the join button carries the typed code; the other screens get no "code" extra.
            assertEquals(buttons[i] == R.id.join_game ? "555" : null, next.getStringExtra("code"));
        }

        // A new start screen shows what was stored.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Ravi", ((EditText) again.findViewById(R.id.name)).getText().toString());
    }
}
