package com.dravadex.yunduoketang.net.response;

import com.dravadex.yunduoketang.net.response.bean.RegisterConfigBean;

/**
 * The school's register options; Serializable so it can travel as an Intent extra.
 */
public class RegisterConfigResponse extends BasicResponse {

    private RegisterConfigBean data;

    public RegisterConfigResponse(int flag, String msg, RegisterConfigBean data) {
        super(flag, msg);
        this.data = data;
    }

    public RegisterConfigBean getData() {
        return data;
    }
}
