package com.dalrevio;

/**
 * 已实现功能接口适用于 Extend.getInstance().callFunction()
 */
public class FuncType {

    /**
     * These int values are passed as funcType to Extend.
     */
    public final static int UNDEFIEND = 0;

    /** 进入论坛 */
    public final static int ENTER_BBS = 101;
    /** 进入用户中心 */
    public final static int ENTER_PLATFORM = 102;
    /** 显示悬浮框 */
    public final static int SHOW_TOOLBAR = 103;
    /** 隐藏悬浮框 */
    public final static int HIDE_TOOLBAR = 104;
    /** 开启实名认证 */
    public final static int REAL_NAME_REGISTER = 105;
    /** 开启防沉迷查询 */
    public final static int ANTI_ADDICTION_QUERY = 106;
    /** 切换账号 */
    public final static int SWITCH_ACCOUNT = 107;
    /** 分享 */
    public final static int SHARE = 108;
    /** 自定义 不一定有 */
    public final static int CUSTOM = 109;
    /** 开屏 */
    public final static int SPLASH = 120;
}
