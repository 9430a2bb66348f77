/*
 * Maps FuncType codes onto the uc channel SDK. SPLASH shows the channel's splash, SWITCH_ACCOUNT
 * signs in through ChannelSdk.login and stores the account in User, and REAL_NAME_REGISTER answers
 * from that stored account. The callback entry runs plain functions through callFunction and
 * answers only for supported ones.
 */
package com.dalrevio.apiadapter.uc;

import android.app.Activity;

import com.dalrevio.BaseCallBack;
import com.dalrevio.FuncType;
import com.dalrevio.User;
import com.dalrevio.apiadapter.IExtendAdapter;

import stub.uc.ChannelSdk;

/**
 * The uc channel supports its splash screen, account switching and real-name registration.
 */
public class ExtendAdapter implements IExtendAdapter {
    @Override
    public boolean isFunctionSupported(int funcType) {
        return funcType == FuncType.SPLASH || funcType == FuncType.SWITCH_ACCOUNT
                || funcType == FuncType.REAL_NAME_REGISTER;
    }

    @Override
    public String callFunction(Activity activity, int funcType) {
        switch (funcType) {
            case FuncType.SPLASH:
                ChannelSdk.showSplash(activity, FuncType.SPLASH);
                return "";
            case FuncType.SWITCH_ACCOUNT:
                // The uid from the channel login becomes the shared account and replaces any
                // earlier one; REAL_NAME_REGISTER reads it later.
                User.UserInfo userInfo = new User.UserInfo(ChannelSdk.login(activity));
                User.getInstance().setUserInfo(userInfo);
                return userInfo.uid;
            default:
                return "";
        }
    }

    @Override
    public void callFunctionWithParams(Activity activity, int funcType, Object... objects) {
        callFunctionWithParamsCallBack(activity, funcType, null, objects);
    }

    @Override
    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... objects) {
        // Every code but REAL_NAME_REGISTER goes through callFunction. An unsupported code such as
        // SHARE therefore runs nothing, and its callback gets neither success nor failure.
        if (funcType != FuncType.REAL_NAME_REGISTER) {
            String result = callFunction(activity, funcType);
            if (callBack != null && isFunctionSupported(funcType)) {
                callBack.onSuccess(result);
            }
            return;
        }
        User.UserInfo userInfo = User.getInstance().getUserInfo();
        if (callBack == null) {
            return;
        }
        // Without a prior SWITCH_ACCOUNT there is no account, so registration fails; success
        // passes the UserInfo object itself, not its uid.
        if (userInfo == null) {
            callBack.onFailed("not signed in");
        } else {
            callBack.onSuccess(userInfo);
        }
    }
}
