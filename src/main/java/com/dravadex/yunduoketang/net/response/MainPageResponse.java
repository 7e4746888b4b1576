/*
 * Wraps the company/index answer, adding the home page lists as one MainPageBean to
 * BasicResponse's flag and msg.
 */
package com.dravadex.yunduoketang.net.response;

import com.dravadex.yunduoketang.net.response.bean.MainPageBean;

/**
 * Answer of company/index: the home page lists.
 */
public class MainPageResponse extends BasicResponse {

    private MainPageBean data;

    public MainPageResponse(int flag, String msg, MainPageBean data) {
        super(flag, msg);
        this.data = data;
    }

    public MainPageBean getData() {
        return data;
    }
}
