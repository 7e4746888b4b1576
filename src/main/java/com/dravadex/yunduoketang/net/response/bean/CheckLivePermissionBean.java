/*
 * Holds the data of course/checkLivePermission, which carries its own flag next to the one in the
 * outer answer. Its fields are only read through getters.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.view.bean.ZsAuthBean;

/**
 * Data of course/checkLivePermission. flag 0 lets the user in; otherwise reason says why not.
 */
public class CheckLivePermissionBean {
    /**
     * Separate from the answer's flag in BasicResponse, so the request can succeed while this flag
     * still refuses entry.
     */
    private int flag;
    private String reason;
    private String assessToken;
    private ZsAuthBean zsAuth;
    private String replayUrl;
    private String tkyAccount;
    private String publicUserName;

    public int getFlag() {
        return flag;
    }

    public String getReason() {
        return reason;
    }

    public String getAssessToken() {
        return assessToken;
    }

    public ZsAuthBean getZsAuth() {
        return zsAuth;
    }

    public String getReplayUrl() {
        return replayUrl;
    }

    public String getTkyAccount() {
        return tkyAccount;
    }

    public String getPublicUserName() {
        return publicUserName;
    }
}
