/*
 * Receives every PluginManager dispatch; node says which PluginNode point fired.
 */
package com.dalrevio.plugin;

import com.dalrevio.BaseCallBack;

/**
 * A plugin that the config's "plugins" names. callBack is null for calls that carry none.
 */
public interface IPlugin {
    void onNode(int node, BaseCallBack callBack, Object... args);
}
