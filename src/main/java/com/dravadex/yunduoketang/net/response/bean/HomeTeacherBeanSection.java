package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the home teacher list: a section header or a teacher with its index in the section.
 */
public class HomeTeacherBeanSection extends SectionEntity<TeacherBean> {
    private int index;

    public HomeTeacherBeanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public HomeTeacherBeanSection(TeacherBean t, int index) {
        super(t);
        this.index = index;
    }
}
