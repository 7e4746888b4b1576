package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.database.bean.DownLoadVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * One course of the download list: its downloaded videos, and whether the row is chosen in edit
 * mode.
 */
public class CourseDownloadBean {
    private List<DownLoadVideo> list = new ArrayList<>();
    private boolean selected;

    public List<DownLoadVideo> getList() {
        return list;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
