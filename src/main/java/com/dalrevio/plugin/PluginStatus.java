/*
 * Status code sent as an argument with the application-start plugin node.
 */
package com.dalrevio.plugin;

public class PluginStatus {
    public final static int ONAPPLICATION_ONCREATE = 1;
}
