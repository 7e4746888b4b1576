/*
 * Holds one user message as the server sends it, with its read state kept as an int flag.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * A message of the user; readFlag 0 = unread.
 */
public class MyMsgBean {
    private long id;
    private String title;
    private String content;
    /**
     * The creation time stays the server's string, and nothing here parses it.
     */
    private String createTime;
    private int readFlag;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getReadFlag() {
        return readFlag;
    }
}
