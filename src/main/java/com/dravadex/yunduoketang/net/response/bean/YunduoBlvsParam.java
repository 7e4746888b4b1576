/*
 * Holds the ids needed to join a lesson's BLVS live channel and its chat, all kept as strings.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * BLVS live-channel parameters of a lesson.
 */
public class YunduoBlvsParam {
    private String blvsUserId;
    private String channelId;
    private String chatUserId;

    public String getBlvsUserId() {
        return blvsUserId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChatUserId() {
        return chatUserId;
    }
}
