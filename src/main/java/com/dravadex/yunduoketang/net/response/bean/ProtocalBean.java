package com.dravadex.yunduoketang.net.response.bean;

/**
 * A purchase protocol; content is HTML. useTime 0 means it needs no agreement.
 */
public class ProtocalBean {
    private long id;
    private String title;
    private String content;
    private int useTime;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getUseTime() {
        return useTime;
    }
}
