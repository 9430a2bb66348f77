/*
 * A singleton front for channel extension features. Config reads go to AppConfig, and capability
 * checks and extension calls go to the adapter factory's adtExtend(), which the constructor
 * obtains once. Each callFunction method first passes the activity, funcType and arguments to
 * PluginManager and only then to the adapter. Plugin and ad calls go only to PluginManager. The
 * device ID and OAID lookups log any exception and return an empty string.
 */
package com.dalrevio;

import android.app.Activity;
import android.util.Log;

import com.dalrevio.apiadapter.IAdapterFactory;
import com.dalrevio.plugin.PluginManager;
import com.dalrevio.plugin.PluginNode;
import com.dalrevio.utility.AppConfig;
import com.dalrevio.utility.a;
import com.dalrevio.utility.f;
import com.dalrevio.utility.k;

/**
 * 功能扩展接口
 */
public class Extend {
    private static Extend instance = null;

    private IAdapterFactory adapterFactory = null;

    private Extend() {
        adapterFactory = a.a();
    }

    public static Extend getInstance() {
        if (instance == null) {
            instance = new Extend();
        }
        return instance;
    }

    /**
     * Uses AppConfig's check channel type, while getParentChannelType falls back to its plain
     * channel type.
     */
    public int getChannelType(){
        return AppConfig.getInstance().getCheckChannelType();
    }

    /**
     * 获取父渠道号，如果配置中没有则返回当前渠道号
     *
     * @return
     */
    public int getParentChannelType(){
        // For example parent_channelcode "12" gives 12 and "" gives the current channel type; a
        // non-numeric value makes Integer.valueOf throw NumberFormatException.
        return AppConfig.getInstance().getConfigValue("parent_channelcode").equals("") ?
                AppConfig.getInstance().getChannelType() : Integer.valueOf(AppConfig.getInstance().getConfigValue("parent_channelcode"));
    }

    /**
     * 获取配置信息
     *         @param key ExtrasConfig
     * @return
     */
    public String getExtrasConfig(String key){
        // Returns AppConfig's value unchanged; an empty string is what getParentChannelType treats
        // as not set.
        return AppConfig.getInstance().getConfigValue(key);
    }


    public String getDeviceID(Activity activity){
        String result = "";
        // Any exception leaves result as "" after logging, so callers see an empty ID rather than
        // an error.
        try {
            result = f.a(activity).a();
        } catch (Exception e) {
            Log.e("quick", "getDeviceID erro" + e.toString());
        }
        return result ;
    }

    public String getOAID(Activity activity){
        String result = "";
        try {
            result = AppConfig.getInstance().getOaid();
        } catch (Exception e) {
            Log.e("quick", "getOaid erro" + e.toString());
        }
        return result ;
    }


    /**
     * 是否支持指定的扩展功能
     *         @param funcType@return
     */
    public boolean isFunctionSupported(int funcType) {
        // Answered here without asking the adapter; the adapter decides every other type.
        if (funcType == FuncType.REAL_NAME_REGISTER) {
            // 实名认证始终支持
            return true;
        }
        return this.adapterFactory.adtExtend().isFunctionSupported(funcType);
    }

    public void uploadNode(Activity activity,String eventCode,String eventPrams){
        // Same as the four-argument overload with a null device ID.
        k.a(activity, eventCode, eventPrams, null);
    }

    public void uploadNode(Activity activity,String eventCode,String eventPrams,String deviceID){
        k.a(activity, eventCode, eventPrams, deviceID);
    }

    /**
     * 调用插件 不需要回掉的地方调用
     * @param activity
     * @param funcType
     * @param infos
     */
    public void callPlugin(Activity activity,int funcType,Object... infos){
        Log.d("BaseLib1", "callPlugin  funcType : " + funcType);
        // Passes activity, funcType and infos as separate arguments, while the callback overloads
        // pack them into one Object[] after the callback.
        PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, funcType, infos);
    }

    /**
     * 调用插件
     * @param activity
     * @param funcType
     * @param callBack
     * @param infos
     */
    public void callPlugin(Activity activity,int funcType,BaseCallBack callBack,Object... infos){
        Log.d("BaseLib2", "callPlugin  funcType : " + funcType);
        PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, callBack, new Object[]{activity, funcType, infos});
    }

    /**
     * 调用插件
     * @param activity
     * @param funcType
     * @param callBack
     * @param infos
     */
    public void callPluginAD(Activity activity,int funcType,BaseCallBack callBack,Object... infos){
        Log.d("BaseLib3", "callPlugin  funcType : " + funcType);
        // Makes exactly the same PluginManager call as callPlugin with a callback.
        PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, callBack, new Object[]{activity, funcType, infos});
    }

    /**
     * 调用插件广告
     * @param activity
     * @param funcType
     * @param adParams
     * @param callBack
     * @param infos
     */
    public void callAD(Activity activity,int funcType,String adParams,BaseCallBack callBack,Object... infos){
        Log.d("BaseLib3", "callPlugin  funcType : " + funcType);
        PluginManager.a().a(activity, PluginNode.CALL_AD, funcType, adParams, callBack, infos);
    }

    /**
     * 调用没有参数的扩展功能 eg:切换账号
     * @param activity
     * @param funcType FuncType
     * @return
     */
    public String callFunction(Activity activity, int funcType) {
        // The plugin call comes first; the returned string is only the adapter's.
        PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, funcType);
        return adapterFactory.adtExtend().callFunction(activity, funcType);
    }

    /**
     * 调用带参数的扩展功能
     * @param activity
     * @param funcType FuncType
     * @param objects
     */
    public void callFunctionWithParams(Activity activity, int funcType, Object... objects) {
        PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, funcType, objects);
        adapterFactory.adtExtend().callFunctionWithParams(activity, funcType, objects);
    }


    /**
     * 调用带回调的扩展功能
     * @param activity
     * @param funcType
     * @param callBack
     * @param objects
     */
    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... objects) {
        PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, funcType, objects);
        if (funcType == FuncType.REAL_NAME_REGISTER) {
            // Real-name requests also send a second plugin call with code 10087 carrying the
            // current user info from User.
            PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, 10087, new Object[]{User.getInstance().getUserInfo()});
        }

        // The callback goes only to the adapter; neither plugin call above receives it.
        this.adapterFactory.adtExtend().callFunctionWithParamsCallBack(activity, funcType, callBack, objects);

    }

}
