/*
 * Robolectric tests of Extend as the game calls it, against the config asset and the stub channel,
 * ad plugin and SDK. They cover config lookups, device ids, node uploads to a local HTTP server,
 * plugin dispatch and channel functions. Answers records each callback call so the shape of its
 * arguments can be checked.
 */
package com.dalrevio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import com.dalrevio.utility.AppConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stub.unity.UnityPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class ExtendTest {
    /**
     * A new activity for each test, but Extend and User are process-wide and keep their state
     * between tests.
     */
    private final Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    private final Extend extend = Extend.getInstance();

    /** Records what a callback is told: "success" or "failed", then what it was given. */
    private static class Answers implements BaseCallBack {
        final List<Object[]> got = new ArrayList<>();

        @Override
        public void onSuccess(Object... o) {
            // o is the varargs array itself, so got.get(i)[1] is the Object[] the callee passed.
            got.add(new Object[]{"success", o});
        }

        @Override
        public void onFailed(Object... o) {
            got.add(new Object[]{"failed", o});
        }
    }

    @Test
    public void channelCodesAndExtrasComeFromTheConfig() {
        // check_channelcode and parent_channelcode are not set: both fall back to channelcode.
        assertEquals(9, extend.getChannelType());
        assertEquals(9, extend.getParentChannelType());
        assertEquals("aiya", extend.getExtrasConfig("game_name"));
        assertEquals("", extend.getExtrasConfig("no_such_key"));
    }

    @Test
    public void deviceIdIsAndroidIdAndOaidIsKept() {
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // The id is read at call time, so the value just put is what comes back.
        assertEquals("a1b2c3", extend.getDeviceID(game));
        String oaid = extend.getOAID(game);
        assertFalse(oaid.isEmpty());
        assertEquals(oaid, extend.getOAID(game));
    }

    @Test
    public void uploadNodePostsEachNodeToTheNodeUrl() throws Exception {
        URI nodeUrl = URI.create(AppConfig.getInstance().getConfigValue("node_url"));
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", nodeUrl.getPort()), 0);
        server.createContext(nodeUrl.getPath(), exchange -> {
            // The whole body is URL-decoded at once, so the expected strings below are in plain
            // form.
            received.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8));
            // -1 sends a 200 reply with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
            extend.uploadNode(game, "login", "{\"lv\":1}", "given-id");
            // The upload runs on its own thread, so the test waits up to 10 s for it to arrive; an
            // explicit device id wins over ANDROID_ID.
            assertEquals("code=login&params={\"lv\":1}&device_id=given-id&channel=9", received.poll(10, TimeUnit.SECONDS));
            // No device id given, so the ANDROID_ID a1b2c3 set above fills it.
            extend.uploadNode(game, "pay", "6");
            assertEquals("code=pay&params=6&device_id=a1b2c3&channel=9", received.poll(10, TimeUnit.SECONDS));
        } finally {
            // Frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void adAndPluginCallsWithACallbackGetThePluginsAnswer() {
        Answers answers = new Answers();
        extend.callAD(game, 3, "{\"slot\":\"reward\"}", answers, "info");
        extend.callPluginAD(game, 4, answers, "info");
        assertEquals(2, answers.got.size());
        // callAD's plugin args are the activity, funcType and adParams, then the trailing varargs
        // as one nested array, as PluginManager packs them.
        assertArrayEquals(new Object[]{game, 3, "{\"slot\":\"reward\"}", new Object[]{"info"}}, (Object[]) answers.got.get(0)[1]);
        // callPluginAD's args carry no adParams.
        assertArrayEquals(new Object[]{game, 4, new Object[]{"info"}}, (Object[]) answers.got.get(1)[1]);
        assertEquals("success", answers.got.get(1)[0]);
    }

    @Test
    public void callPluginWithoutACallbackHandsOnSeparateArguments() {
        extend.callPlugin(game, 7, "a", "b");
        List<ShadowLog.LogItem> told = ShadowLog.getLogsForTag("AdPlugin");
        // The last entry is checked because the application's start has already logged node 1
        // under this tag. The extra strings arrive as one nested array.
        assertEquals("node 2 [" + game + ", 7, [a, b]]", told.get(told.size() - 1).msg);
    }

    @Test
    public void onlyTheChannelsFunctionsAreSupported() {
        assertTrue(extend.isFunctionSupported(FuncType.SPLASH));
        assertTrue(extend.isFunctionSupported(FuncType.REAL_NAME_REGISTER));
        // SHARE is outside the uc channel's set, so it is unsupported and callFunction answers
        // with the empty default.
        assertFalse(extend.isFunctionSupported(FuncType.SHARE));
        assertEquals("", extend.callFunction(game, FuncType.SHARE));
    }

    @Test
    public void realNameRegisterNeedsTheAccountThatSwitchAccountSignsIn() {
        // User is process-wide, so any sign-in left by another test is cleared first.
        User.getInstance().setUserInfo(null);
        Answers answers = new Answers();
        extend.callFunctionWithParamsCallBack(game, FuncType.REAL_NAME_REGISTER, answers);
        // No account yet, so the callback gets onFailed.
        assertEquals("failed", answers.got.get(0)[0]);

        // SWITCH_ACCOUNT signs in through the stub SDK and stores the account in User.
        String uid = extend.callFunction(game, FuncType.SWITCH_ACCOUNT);
        User.UserInfo user = User.getInstance().getUserInfo();
        assertNotNull(user);
        assertEquals(uid, user.uid);
        extend.callFunctionWithParamsCallBack(game, FuncType.REAL_NAME_REGISTER, answers);
        assertEquals("success", answers.got.get(1)[0]);
        // onSuccess receives the stored UserInfo object itself.
        assertSame(user, ((Object[]) answers.got.get(1)[1])[0]);
        List<ShadowLog.LogItem> told = ShadowLog.getLogsForTag("AdPlugin");
        // The extend call also reached the plugin as node 2, with the account as its trailing
        // argument.
        assertEquals("node 2 [" + game + ", 10087, [" + user + "]]", told.get(told.size() - 1).msg);
    }
}
