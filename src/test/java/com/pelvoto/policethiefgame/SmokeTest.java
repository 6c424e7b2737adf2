package com.pelvoto.policethiefgame;

import static org.junit.Assert.*;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void computerPlayStarts() {
        ComputerPlay a = Robolectric.buildActivity(ComputerPlay.class).setup().get();
        assertNull(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast());
    }
}
