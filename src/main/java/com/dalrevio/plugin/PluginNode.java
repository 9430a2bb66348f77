/*
 * Node codes that PluginManager passes to each IPlugin.onNode to say which point of the app fired.
 */
package com.dalrevio.plugin;

/**
 * The points at which plugins are called.
 */
public class PluginNode {
    public final static int ONAPPLICATION_ONCREATE = 1;
    public final static int AT_CALL_EXTEND_FUNCTION = 2;
    public final static int CALL_AD = 3;
}
