/*
 * Checks the start sequence that launch records: the application class, the channel splash, each
 * splash image with the clock time it appeared, then the game with the launcher finished.
 */
package com.briviro.ybdmx.aiya;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void channelSplashThenEachImageInTurnThenTheGame() {
        List<String> steps = new ArrayList<>();
        // Each time is launch's clock from before the frame step in which that image was first
        // seen.
        AppStart.launch(steps);
        // splash_img_0 and splash_img_1 exist, so exactly two play, each for 2 s.
        assertEquals(Arrays.asList(
                "application: com.dalrevio.GameApplication",
                "channel splash asked for: stub.uc.ChannelSplashActivity",
                "splash image shown: splash_img_0 at 0 ms",
                "splash image shown: splash_img_1 at 2010 ms",
                "game activity started: stub.unity.UnityPlayerActivity, splash finished"), steps);
    }
}
