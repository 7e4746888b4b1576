/*
 * Wraps the company/welcome answer, pairing BasicResponse's flag and msg with its data as one
 * LoadBean.
 */
package com.dravadex.yunduoketang.net.response;

import com.dravadex.yunduoketang.net.response.bean.LoadBean;

/**
 * Answer of company/welcome.
 */
public class LoadResponse extends BasicResponse {

    private LoadBean data;

    public LoadResponse(int flag, String msg, LoadBean data) {
        super(flag, msg);
        this.data = data;
    }

    public LoadBean getData() {
        return data;
    }
}
