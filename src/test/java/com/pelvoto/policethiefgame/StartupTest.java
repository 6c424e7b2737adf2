/*
 * Starts each screen with the stored slots and a game's rounds in place, and requires that no
 * toast appears. Any binding exception would show as a toast.
 */
package com.pelvoto.policethiefgame;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Each screen starts with every view bound: a failed binding would show its exception as a toast. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest extends Devices {

    @Test
    public void screensStartWithoutAnExceptionToast() {
        // The slots and the code are stored beforehand, and the rounds are written, because
        // PlayActivity reads them when it starts.
        prefs().edit().putString("code", "31337").putInt("playersCount", 3)
                .putString("player1", "Ann").putString("player2", "Ben").putString("player3", "Cat").apply();
        Devices.games("31337/rounds").setValue(2);
        for (Class<? extends Activity> screen : new Class[]{ComputerPlay.class, LeaderBoard.class, ScoreActivity.class, PlayActivity.class}) {
            Robolectric.buildActivity(screen).setup();
            // The screen's simple name is the assertion message, so a failure names the screen
            // that failed.
            assertNull(screen.getSimpleName(), ShadowToast.getTextOfLatestToast());
        }
    }
}
