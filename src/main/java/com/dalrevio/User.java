/*
 * Process-wide holder of the signed-in account: one shared instance whose UserInfo the channel's
 * sign-in replaces whole and real-name registration reads; null until someone signs in.
 */
package com.dalrevio;

/**
 * The account that the channel signed in; null before anyone has.
 */
public class User {
    private static final User instance = new User();

    /**
     * Volatile so a UserInfo set on one thread, such as a script thread, is seen by readers on
     * other threads.
     */
    private volatile UserInfo userInfo;

    public static User getInstance() {
        return instance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfo {
        public final String uid;

        public UserInfo(String uid) {
            this.uid = uid;
        }

        @Override
        public String toString() {
            return "UserInfo{uid=" + uid + "}";
        }
    }
}
