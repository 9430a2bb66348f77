/*
 * Lazily creates, under the class lock, the one uc adapter factory the process uses, so every
 * caller gets the same adapters.
 */
package com.dalrevio.utility;

import com.dalrevio.apiadapter.IAdapterFactory;
import com.dalrevio.apiadapter.uc.AdapterFactory;

/**
 * The adapter factory of this build's channel (uc), created once.
 */
public class a {
    private static IAdapterFactory factory;

    public static synchronized IAdapterFactory a() {
        if (factory == null) {
            factory = new AdapterFactory();
        }
        return factory;
    }
}
