package com.dravadex.yunduoketang.net.response.bean;

/**
 * Data of user/sendSms: the code sent to the phone and the uuid that register/changePwd send back.
 */
public class SmsCode {
    private String smsCode;
    private String uuid;

    public String getSmsCode() {
        return smsCode;
    }

    public String getUuid() {
        return uuid;
    }
}
