package com.dravadex.yunduoketang.view.bean;

/**
 * The viewer's identity for a 展视 live room, from the live permission check.
 */
public class ZsAuthBean {
    private String nickname;
    private String uid;
    private String k;

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public String getK() {
        return k;
    }
}
