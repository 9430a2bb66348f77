package stub.uc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the uc channel's SDK, a sign-in service that can't be had here. It shows a splash
 * screen that ends at once and signs in guest accounts.
 */
public class ChannelSdk {
    public static void init(Application app) {
        Log.d("ChannelSdk", "init " + app.getClass().getName());
    }

    public static void showSplash(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChannelSplashActivity.class), requestCode);
    }

    /** Signs in a new guest account and returns its uid. */
    public static String login(Activity activity) {
        String uid = "guest-" + UUID.randomUUID().toString().substring(0, 8);
        Log.d("ChannelSdk", "signed in " + uid);
        return uid;
    }
}
