package com.dalrevio.apiadapter.uc;

import android.app.Application;

/**
 * The uc channel's application. The channel SDK is set up from GameApplication.onCreate through
 * ActivityAdapter.onApplicationInit.
 */
public class ChannelApplication extends Application {
}
