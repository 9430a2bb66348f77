/*
 * Reads the device's ANDROID_ID through the given context's content resolver on each call. Nothing
 * is cached, and an unset value comes back null.
 */
package com.dalrevio.utility;

import android.content.Context;
import android.provider.Settings;

/**
 * The device id: Settings.Secure.ANDROID_ID.
 */
public class f {
    private final Context context;

    private f(Context context) {
        this.context = context;
    }

    public static f a(Context context) {
        return new f(context);
    }

    public String a() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
