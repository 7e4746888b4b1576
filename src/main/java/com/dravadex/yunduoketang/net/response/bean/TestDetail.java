package com.dravadex.yunduoketang.net.response.bean;

import java.io.Serializable;

/**
 * The question bank (categoryId = tiku id) and subject a test screen opens with.
 */
public class TestDetail implements Serializable {
    private int categoryId;
    private int subjectId;

    public TestDetail(int categoryId, int subjectId) {
        this.categoryId = categoryId;
        this.subjectId = subjectId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getSubjectId() {
        return subjectId;
    }
}
