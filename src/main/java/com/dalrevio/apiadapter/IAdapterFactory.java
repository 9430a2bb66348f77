/*
 * Gives one channel's activity adapter and extend adapter.
 */
package com.dalrevio.apiadapter;

/**
 * A channel's adapters. Each channel of the SDK ships one factory.
 */
public interface IAdapterFactory {
    IActivityAdapter adtActivity();

    IExtendAdapter adtExtend();
}
