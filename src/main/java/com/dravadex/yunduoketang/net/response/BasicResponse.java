package com.dravadex.yunduoketang.net.response;

import java.io.Serializable;

/**
 * The frame of every api answer: {"flag":..,"msg":..,"data":..}. flag 0 = success, otherwise msg
 * says what went wrong. The subclasses add the typed data.
 */
public class BasicResponse implements Serializable {
    private int flag;
    private String msg;

    public BasicResponse(int flag, String msg) {
        this.flag = flag;
        this.msg = msg;
    }

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
