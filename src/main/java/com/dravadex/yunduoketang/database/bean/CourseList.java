package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class CourseList {
    @Id
    private Long id;
    private String itemName;
    private int parentId;

    @Generated(hash = -436668139)
    public CourseList(Long id, String itemName, int parentId) {
        this.id = id;
        this.itemName = itemName;
        this.parentId = parentId;
    }

    @Generated(hash = 1465006987)
    public CourseList() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemName() {
        return this.itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getParentId() {
        return this.parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

}
