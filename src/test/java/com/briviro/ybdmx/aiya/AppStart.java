/*
 * Robolectric harness that drives the app's start from end to end. launch builds the launcher,
 * starts the channel splash it asks for and returns that splash's result. It then steps the paused
 * frame clock while the image splash plays, and starts the game activity the launcher launches.
 * The start test, the example test and SplashActivityTest all use launch; view looks up the
 * privacy dialog's views.
 */
package com.briviro.ybdmx.aiya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.briviro.channel.game.bhprivacy.FairBHPrivacy;
import com.dalrevio.Extend;
import com.dalrevio.FuncType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric (README: mvn -B -q test -Dtest='AppStart#start'): launches the
 * launcher activity as Android would, plays the host's part that Robolectric leaves out (hands the
 * channel splash's result back, lets the animations run) and prints each step it sees.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        List<String> steps = new ArrayList<>();
        launch(steps);
        steps.forEach(System.out::println);
    }

    /**
     * The README's example: in the game's activity, the game's scripts (off the main thread, as
     * Unity's are) open the privacy page and call Extend; then the player closes the page.
     */
    @Test
    public void example() throws InterruptedException {
        // The recorded steps are not needed here, only the game activity.
        Activity game = launch(new ArrayList<>());
        // join lets all four calls finish; idling then runs the main-thread work the popup queued.
        Thread script = new Thread(() -> {
            FairBHPrivacy.getInstance().showPopup(game, "https://example.com/privacy", "隐私政策");
            Extend extend = Extend.getInstance();
            System.out.println("channel " + extend.getChannelType() + ", OAID " + extend.getOAID(game));
            System.out.println("signed in: " + extend.callFunction(game, FuncType.SWITCH_ACCOUNT));
            extend.uploadNode(game, "enter_game", "{\"level\":1}", "device-1");
        });
        script.start();
        script.join();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = view(dialog, "fair_bh_dialogTitle");
        WebView page = view(dialog, "fair_bh_webView");
        Button close = view(dialog, "fair_bh_closeButton");
        System.out.println("privacy dialog: " + title.getText() + ", page " + shadowOf(page).getLastLoadedUrl() + ", button " + close.getText());
        close.performClick();
        System.out.println("privacy dialog showing after " + close.getText() + ": " + dialog.isShowing());
        // uploadNode works on its own thread and logs under "quick" for both a reply and a
        // failure. This loop waits up to 50 × 100 ms for either; with no server at node_url, the
        // failure is what gets printed.
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("quick").isEmpty(); i++) {
            Thread.sleep(100);
        }
        ShadowLog.getLogsForTag("quick").forEach(log -> System.out.println(log.msg));
    }

    /** A view of the privacy dialog, by its id's name in the host app's package, as FairBHPrivacy looks it up. */
    public static <T extends View> T view(Dialog dialog, String name) {
        Context context = dialog.getContext();
        // getIdentifier resolves the id name in the host app's package. Because the cast to T is
        // unchecked, a wrong type fails only where the caller assigns the result, with
        // ClassCastException.
        return dialog.findViewById(context.getResources().getIdentifier(name, "id", context.getPackageName()));
    }

    /** Runs the app from its launcher to the game's activity, which it returns. */
    static Activity launch(List<String> steps) {
        // Frames run only as the clock moves on, so that each image's 2 s can be watched.
        ShadowChoreographer.setPaused(true);
        // setup() drives create, start and resume as Android would; the launcher then asks for the
        // channel splash with startActivityForResult.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        steps.add("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // Robolectric records started activities without running them. The harness therefore
        // starts the channel splash itself and feeds its result code and intent back into the
        // launcher's onActivityResult.
        ShadowActivity.IntentForResult channel = shadowOf(splash).getNextStartedActivityForResult();
        steps.add("channel splash asked for: " + channel.intent.getComponent().getClassName());
        Activity channelSplash = start(channel.intent);
        shadowOf(splash).receiveResult(channel.intent, shadowOf(channelSplash).getResultCode(),
                shadowOf(channelSplash).getResultIntent());
        ViewGroup content = splash.findViewById(android.R.id.content);
        // Assumes the splash layout's first child holds the image as its own first child.
        ImageView image = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // 0 is never a valid resource id, so the first image is always recorded.
        int shown = 0;
        Duration frame = ShadowChoreographer.getFrameDelay();
        // Advances one frame per step for at most 20 s of clock time and stops once the launcher
        // calls finish(). Each image change is logged with the clock time from before that step.
        for (long ms = 0; ms < 20_000 && !splash.isFinishing(); ms += frame.toMillis()) {
            shadowOf(Looper.getMainLooper()).idleFor(frame);
            int resId = shadowOf(image.getDrawable()).getCreatedFromResId();
            if (resId != shown) {
                shown = resId;
                steps.add("splash image shown: " + splash.getResources().getResourceEntryName(resId) + " at " + ms + " ms");
            }
        }
        // Back to Robolectric's default: paused frames would hold the main queue behind a layout.
        ShadowChoreographer.setPaused(false);
        // One more frame lets the unpaused main queue run before the launcher's started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(frame);
        // The intent that onSplashStop started becomes the game activity.
        Activity game = start(shadowOf(splash).getNextStartedActivity());
        steps.add("game activity started: " + game.getClass().getName() + (splash.isFinishing() ? ", splash finished" : ""));
        return game;
    }

    /** Creates and shows the activity that an intent names, as Android would. */
    static Activity start(Intent intent) {
        try {
            // asSubclass throws ClassCastException if the component is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Wrapped as an unchecked exception, so launch and the tests need not declare
            // ClassNotFoundException.
            throw new IllegalStateException(e);
        }
    }
}
