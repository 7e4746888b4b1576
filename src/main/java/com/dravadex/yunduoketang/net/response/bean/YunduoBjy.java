/*
 * Holds the values a client needs to enter a BJY live room as a given user, all kept as strings.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * BJY live-room parameters of a lesson; roomId and userRole are numeric strings.
 */
public class YunduoBjy {
    /**
     * Numeric values arrive as strings, so callers must parse them and must handle null when a key
     * is missing.
     */
    private String roomId;
    private String userRole;
    private String userName;
    private String userAvatar;
    private String userNumber;
    private String sign;
    private String token;

    public String getRoomId() {
        return roomId;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }
}
