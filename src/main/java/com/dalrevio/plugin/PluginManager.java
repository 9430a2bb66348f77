/*
 * Loads plugins by reflection, then fans each node out to all of them in list order. The loader
 * needs AppConfig.init to have run first: an unread config gives no class names to load.
 */
package com.dalrevio.plugin;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.dalrevio.BaseCallBack;
import com.dalrevio.utility.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the plugins that the config's "plugins" lists (class names, comma separated) and hands
 * each call to every one of them.
 */
public class PluginManager {
    private static final PluginManager instance = new PluginManager();

    /**
     * The loader replaces the list as a whole, so a dispatch already running keeps iterating the
     * old list.
     */
    private volatile List<IPlugin> plugins = new ArrayList<>();

    public static PluginManager a() {
        return instance;
    }

    public void a(Application application) {
        List<IPlugin> created = new ArrayList<>();
        for (String name : AppConfig.getInstance().getConfigValue("plugins").split(",")) {
            try {
                // A name needs an accessible no-argument constructor. A missing class, a failing
                // constructor or a class that isn't an IPlugin is logged and skipped, and the
                // other plugins still load.
                created.add((IPlugin) Class.forName(name.trim()).getDeclaredConstructor().newInstance());
            } catch (Exception e) {
                Log.e("BaseLib", "plugin " + name + " not loaded: " + e);
            }
        }
        plugins = created;
    }

    public void a(int node, Object... args) {
        a(node, (BaseCallBack) null, args);
    }

    public void a(int node, BaseCallBack callBack, Object... args) {
        for (IPlugin plugin : plugins) {
            plugin.onNode(node, callBack, args);
        }
    }

    public void a(Activity activity, int node, int funcType, String adParams, BaseCallBack callBack, Object... infos) {
        // The plugin receives args [activity, funcType, adParams, infos], with infos as one nested
        // array; for example [game, 3, "{\"slot\":\"reward\"}", ["info"]].
        a(node, callBack, activity, funcType, adParams, infos);
    }
}
