/*
 * Sets up the SDK before the game runs. It loads AppConfig and calls ExCollector.a before the base
 * context is attached, then installs MultiDex. In onCreate it lets the channel adapter and
 * PluginManager start before super.onCreate, then loads an optional native library.
 */
package com.dalrevio;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.dalrevio.apiadapter.IAdapterFactory;
import com.dalrevio.apiadapter.uc.ChannelApplication;
import com.dalrevio.ex.ExCollector;
import com.dalrevio.plugin.PluginManager;
import com.dalrevio.plugin.PluginNode;
import com.dalrevio.plugin.PluginStatus;
import com.dalrevio.utility.AppConfig;
import com.dalrevio.utility.a;

import java.io.File;

public class GameApplication extends ChannelApplication {
    private IAdapterFactory adapterFactory = null;

    @Override
    protected void attachBaseContext(Context ctx) {
        Log.d("BaseLib", "QuickSdkApplication attachBaseContext");
        AppConfig.getInstance().init(ctx);
        ExCollector.a(ctx);
        super.attachBaseContext(ctx);
        try {
            // MultiDex.install needs the base context, so it follows super.attachBaseContext.
            MultiDex.install(this);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("BaseLib", "QuickSdkApplication attachBaseContext");
        }

    }

    @Override
    public void onCreate() {
        Log.d("BaseLib", "QuickSdkApplication onCreate");
        this.adapterFactory = a.a();
        this.adapterFactory.adtActivity().onApplicationInit(this);
        PluginManager.a().a(this);
        PluginManager.a().a(PluginNode.ONAPPLICATION_ONCREATE, this, PluginStatus.ONAPPLICATION_ONCREATE);
        super.onCreate();
        this.loadLib();
    }

    public void loadLib() {
        File file = new File(this.getApplicationInfo().nativeLibraryDir + File.separator + "libqkcheck.so");
        // Loaded only when the file is packaged, since System.loadLibrary throws
        // UnsatisfiedLinkError for a missing library.
        if (file.exists()) {
            System.loadLibrary("qkcheck");
        }
    }
}
