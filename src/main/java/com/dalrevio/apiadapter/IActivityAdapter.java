/*
 * Hook through which a channel sets up its SDK at application start.
 */
package com.dalrevio.apiadapter;

import android.app.Application;

/**
 * The channel's part in the app's life cycle.
 */
public interface IActivityAdapter {
    void onApplicationInit(Application application);
}
