package com.dravadex.yunduoketang.net.response.bean;

import java.util.ArrayList;

/**
 * A course-package category from coursePackage/queryCategory; nextLeve holds its sub categories.
 */
public class CategoryBean {
    private int id;
    private String name;
    private String code;
    private ArrayList<CategoryBean> nextLeve;

    /**
     * The "全部" entry put before the server's categories: id -1 and an empty code, so the package
     * list is asked for without a category.
     */
    public static CategoryBean createALLCategoryBean() {
        CategoryBean cb = new CategoryBean();
        cb.id = -1;
        cb.name = "全部";
        cb.code = "";
        return cb;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public ArrayList<CategoryBean> getNextLeve() {
        return nextLeve;
    }
}
