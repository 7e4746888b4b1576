package com.dravadex.yunduoketang.net.response.bean;

/**
 * A product's protocol and whether the user has agreed to it (agree 1).
 */
public class GetProtocalBean {
    private ProtocalBean protocal;
    private int agree;

    public ProtocalBean getProtocal() {
        return protocal;
    }

    public int getAgree() {
        return agree;
    }
}
