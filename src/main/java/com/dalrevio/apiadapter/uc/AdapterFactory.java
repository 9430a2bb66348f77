/*
 * The uc channel's factory builds its two adapters once, when the factory is created, and returns
 * the same instances on every call; utility.a keeps one factory for the whole process.
 */
package com.dalrevio.apiadapter.uc;

import com.dalrevio.apiadapter.IActivityAdapter;
import com.dalrevio.apiadapter.IAdapterFactory;
import com.dalrevio.apiadapter.IExtendAdapter;

public class AdapterFactory implements IAdapterFactory {
    private final IActivityAdapter activityAdapter = new ActivityAdapter();
    private final IExtendAdapter extendAdapter = new ExtendAdapter();

    @Override
    public IActivityAdapter adtActivity() {
        return activityAdapter;
    }

    @Override
    public IExtendAdapter adtExtend() {
        return extendAdapter;
    }
}
