package com.dravadex.yunduoketang.net.response;

import com.dravadex.yunduoketang.net.response.bean.CategoryBean;

import java.util.List;

/**
 * Answer of coursePackage/queryCategory; data is mutable (the caller inserts the "all" entry).
 */
public class CategoryResponse extends BasicResponse {

    private List<CategoryBean> data;

    public CategoryResponse(int flag, String msg, List<CategoryBean> data) {
        super(flag, msg);
        this.data = data;
    }

    public List<CategoryBean> getData() {
        return data;
    }
}
