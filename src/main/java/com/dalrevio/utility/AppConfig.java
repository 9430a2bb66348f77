/*
 * Holds the SDK settings parsed from the properties asset; init must run before any getter. Until
 * init succeeds, every lookup falls back to the empty default.
 */
package com.dalrevio.utility;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import stub.oaid.OaidService;

/**
 * The SDK's settings, read once from the asset dalrevio_config.properties.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    private final Properties config = new Properties();
    private boolean loaded = false;
    private Context context;

    public static AppConfig getInstance() {
        return instance;
    }

    public synchronized void init(Context ctx) {
        // The context is kept on every call, even once loaded, so getOaid uses the latest one. A
        // failed load leaves loaded false, so a later init tries again.
        this.context = ctx;
        if (loaded) {
            return;
        }
        try (InputStream in = ctx.getAssets().open("dalrevio_config.properties")) {
            // Read as UTF-8 through a Reader; Properties.load(InputStream) would assume ISO-8859-1
            // and garble non-Latin values.
            config.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            loaded = true;
        } catch (Exception e) {
            Log.e("BaseLib", "AppConfig init error " + e);
        }
    }

    /** The value, or "" when the key is absent. */
    public String getConfigValue(String key) {
        return config.getProperty(key, "");
    }

    public int getChannelType() {
        // An absent or non-numeric channelcode makes parseInt throw NumberFormatException.
        return Integer.parseInt(getConfigValue("channelcode"));
    }

    public int getCheckChannelType() {
        String check = getConfigValue("check_channelcode");
        // For example, check_channelcode unset with channelcode=9 gives 9, and
        // check_channelcode=12 gives 12.
        return check.equals("") ? getChannelType() : Integer.parseInt(check);
    }

    public String getOaid() {
        return OaidService.getOaid(context);
    }
}
