/*
 * Checks that the manifest's GameApplication, on start, loads the config, loads the listed plugin,
 * tells it about the start and inits the channel SDK. Also checks that ExCollector logs a crash
 * before handing it to the earlier handler.
 */
package com.dalrevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.dalrevio.ex.ExCollector;
import com.dalrevio.utility.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {

    @Test
    public void manifestApplicationStartsConfigPluginsAndChannel() {
        // Robolectric creates the manifest's application before each test, so its onCreate has
        // already run.
        assertEquals(GameApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertEquals(9, AppConfig.getInstance().getChannelType());
        assertEquals("stub.ad.AdPlugin", AppConfig.getInstance().getConfigValue("plugins"));
        // PluginNode.ONAPPLICATION_ONCREATE with the application and PluginStatus.ONAPPLICATION_ONCREATE
        String told = ShadowLog.getLogsForTag("AdPlugin").get(0).msg;
        assertTrue(told, told.matches("node 1 \\[com\\.dalrevio\\.GameApplication@\\w+, 1\\]"));
        // Logged by the stub SDK's init, which is reached through the uc ActivityAdapter.
        assertEquals("init com.dalrevio.GameApplication", ShadowLog.getLogsForTag("ChannelSdk").get(0).msg);
    }

    @Test
    public void crashIsLoggedThenHandedToThePreviousHandler() {
        // The default handler is global to the JVM, so it is saved here and restored in finally
        // for later tests.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        try {
            // A recording handler becomes the earlier handler that ExCollector finds and chains
            // to.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
            ExCollector.a(RuntimeEnvironment.getApplication());
            RuntimeException crash = new RuntimeException("boom");
            // Calls the installed handler directly instead of crashing a thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            // The crash must be handed on exactly once.
            assertEquals(List.of(crash), handedOn);
            ShadowLog.LogItem logged = ShadowLog.getLogsForTag("ExCollector").get(0);
            assertEquals(Log.ERROR, logged.type);
            assertSame(crash, logged.throwable);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
