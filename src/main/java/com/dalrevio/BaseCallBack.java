package com.dalrevio;

/**
 * Result callback for plugin and extension calls. Each call decides what its varargs mean.
 */
public interface BaseCallBack {
    /**
     * 成功
     * @param o
     */
    public void onSuccess(Object... o);

    /**
     * 失败
     * @param o
     */
    public void onFailed(Object... o);
}
