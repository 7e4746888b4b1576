package com.dravadex.yunduoketang.net.response;

import com.dravadex.yunduoketang.database.bean.UserInfo;

/**
 * Answer of user/login and user/register: the logged-in user.
 */
public class LoginResponse extends BasicResponse {

    private UserInfo data;

    public LoginResponse(int flag, String msg, UserInfo data) {
        super(flag, msg);
        this.data = data;
    }

    public UserInfo getData() {
        return data;
    }
}
