/*
 * Represents a chapter row in an expandable list whose children are YunduoLecture items.
 * getItemType reports MeetVideoAdapter.TYPE_CHAPTER and getLevel reports 0, so the adapter treats
 * the row as a top-level chapter header. The chapter also carries a module id, a name and its own
 * lectures list.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.view.adapter.MeetVideoAdapter;

import java.util.List;

public class VideoCourseBean extends AbstractExpandableItem<YunduoLecture>
        implements MultiItemEntity {
    /**
     * setLectures only stores this list; nothing in this class copies it into the sub-item list
     * inherited from AbstractExpandableItem.
     */
    private List<YunduoLecture> lectures;
    private int moduleId;
    /**
     * Package-private, so code in the same package can set it without the setter; this class only
     * stores it.
     */
    int expandablePosition;
    private String chapterName;

    public int getExpandablePosition() {
        return expandablePosition;
    }

    public void setExpandablePosition(int expandablePosition) {
        this.expandablePosition = expandablePosition;
    }

    @Override
    public int getItemType() {
        return MeetVideoAdapter.TYPE_CHAPTER;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public List<YunduoLecture> getLectures() {
        return lectures;
    }

    public void setLectures(List<YunduoLecture> lectures) {
        this.lectures = lectures;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
