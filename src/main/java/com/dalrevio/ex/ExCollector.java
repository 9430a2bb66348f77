/*
 * Puts a crash logger in front of whatever default uncaught-exception handler is set when a runs.
 * Each crash is logged at error level with the package name, then handed to that earlier handler,
 * if there was one.
 */
package com.dalrevio.ex;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception, then hands it on to the handler that was installed before.
 */
public class ExCollector {
    public static void a(Context context) {
        final String packageName = context.getPackageName();
        // Calling a twice chains two loggers, so each crash is then logged twice.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("ExCollector", packageName + " crashed in thread " + thread.getName(), e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
