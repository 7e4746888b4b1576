/*
 * Pairs the flag and message handled by BasicResponse with an SmsCode payload. The constructor
 * passes the first two to the superclass and stores the payload itself.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.net.response.BasicResponse;

public class SmsCodeResponse extends BasicResponse {

    /**
     * The payload may be null, because neither the constructor nor setData checks its argument.
     */
    private SmsCode data;

    public SmsCode getData() {
        return data;
    }

    public void setData(SmsCode data) {
        this.data = data;
    }

    public SmsCodeResponse(int flag, String msg, SmsCode data) {
        super(flag, msg);
        this.data = data;
    }

}
