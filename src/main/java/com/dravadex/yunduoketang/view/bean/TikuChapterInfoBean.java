/*
 * Copies a stored chapter's id and name into the shape the chapter list uses. The topic count is
 * set separately.
 */
package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.database.bean.TikuChapter;

/**
 * A chapter as the chapter list shows it: its remote id, name and number of topics.
 */
public class TikuChapterInfoBean {
    private int remote_id;
    private String chapter_name;
    private int topic_num;

    /**
     * Only the id and name are copied, so topic_num stays 0 until setTopic_num is called.
     */
    public static TikuChapterInfoBean fromTikuChapter(TikuChapter tc) {
        TikuChapterInfoBean bean = new TikuChapterInfoBean();
        bean.setRemote_id(tc.getRemote_id());
        bean.setChapter_name(tc.getChapter_name());
        return bean;
    }

    public int getRemote_id() {
        return remote_id;
    }

    public void setRemote_id(int remote_id) {
        this.remote_id = remote_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public int getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(int topic_num) {
        this.topic_num = topic_num;
    }
}
