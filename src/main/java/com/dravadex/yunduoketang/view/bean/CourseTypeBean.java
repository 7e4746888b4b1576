package com.dravadex.yunduoketang.view.bean;

/**
 * A course category choice: a second-level category (id) under a first-level one (parentId); id
 * -1 stands for "全部" under the parent.
 */
public class CourseTypeBean {
    private long id;
    private String name;
    private long parentId;

    public CourseTypeBean(long id, String name, long parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getParentId() {
        return parentId;
    }
}
