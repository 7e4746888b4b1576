package com.dravadex.yunduoketang.net.response.bean;

/**
 * A home-page banner. cycleType "1".."6" decides what id, categoryCode or clickUrl mean on a click.
 */
public class CycleBean {
    private int id;
    private String cycleType;
    private String categoryCode;
    private String clickUrl;
    private String picUrl;

    public int getId() {
        return id;
    }

    public String getCycleType() {
        return cycleType;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
