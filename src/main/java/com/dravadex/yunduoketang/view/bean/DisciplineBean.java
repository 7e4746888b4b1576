/*
 * A plain holder for three per-subject counts; each is 0 until its setter is called.
 */
package com.dravadex.yunduoketang.view.bean;

/**
 * The user's counts in a subject: finished exercises, wrong and collected topics.
 */
public class DisciplineBean {
    private int studyNum;
    private int wrongNum;
    private int collectNum;

    public int getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(int studyNum) {
        this.studyNum = studyNum;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }
}
