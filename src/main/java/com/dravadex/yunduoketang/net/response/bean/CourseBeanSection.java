package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of a course list: a section header or a course with its 1-based index in the section;
 * vip marks a course listed in the member area.
 */
public class CourseBeanSection extends SectionEntity<CourseBean> {
    private int index;
    private boolean vip;

    public CourseBeanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CourseBeanSection(CourseBean t, int index) {
        this(t, index, false);
    }

    public CourseBeanSection(CourseBean t, int index, boolean vip) {
        super(t);
        this.index = index;
        this.vip = vip;
    }
}
