/*
 * Contract a channel implements for optional functions chosen by a FuncType code; callers can ask
 * isFunctionSupported before calling one.
 */
package com.dalrevio.apiadapter;

import android.app.Activity;

import com.dalrevio.BaseCallBack;

/**
 * The channel's side of Extend's functions (FuncType).
 */
public interface IExtendAdapter {
    boolean isFunctionSupported(int funcType);

    String callFunction(Activity activity, int funcType);

    void callFunctionWithParams(Activity activity, int funcType, Object... objects);

    /**
     * callBack may be null: ExtendAdapter.callFunctionWithParams passes null here.
     */
    void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... objects);
}
