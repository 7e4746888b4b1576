package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.view.adapter.MeetVideoAdapter;

/**
 * A video lecture, the sub row (item type 1) of a VideoCourseBean chapter; studyStatus 1 = not
 * studied yet. parentPosition and showBottomLine are set locally when the list is built.
 */
public class YunduoLecture implements MultiItemEntity {
    private long lessonId;
    private String lessonName;
    private String vid;
    private int studyStatus;
    private transient int parentPosition;
    private transient boolean showBottomLine;

    @Override
    public int getItemType() {
        return MeetVideoAdapter.TYPE_LECTURE;
    }

    public long getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getVid() {
        return vid;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }
}
