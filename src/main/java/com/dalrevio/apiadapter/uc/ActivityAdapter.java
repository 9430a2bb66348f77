/*
 * The uc channel's start-up hook, which passes the application to the channel SDK's init.
 */
package com.dalrevio.apiadapter.uc;

import android.app.Application;

import com.dalrevio.apiadapter.IActivityAdapter;

import stub.uc.ChannelSdk;

public class ActivityAdapter implements IActivityAdapter {
    @Override
    public void onApplicationInit(Application application) {
        ChannelSdk.init(application);
    }
}
