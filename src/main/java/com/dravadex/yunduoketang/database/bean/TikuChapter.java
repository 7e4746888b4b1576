package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Generated;

@Entity(nameInDb = "tiku_chapter")
public class TikuChapter {
    @Id
    @Property(nameInDb = "id")
    private Long id;
    @Property(nameInDb = "remote_id")
    private Integer remote_id;
    @Property(nameInDb = "chapter_name")
    private String chapter_name;
    @Property(nameInDb = "chapter_order")
    private Integer chapter_order;
    @Property(nameInDb = "tiku_subject_id")
    private Integer tiku_subject_id;
    @Property(nameInDb = "del_flag")
    private String del_flag;

    @Generated(hash = 1092345290)
    public TikuChapter(Long id, Integer remote_id, String chapter_name, Integer chapter_order, Integer tiku_subject_id, String del_flag) {
        this.id = id;
        this.remote_id = remote_id;
        this.chapter_name = chapter_name;
        this.chapter_order = chapter_order;
        this.tiku_subject_id = tiku_subject_id;
        this.del_flag = del_flag;
    }

    @Generated(hash = 1560894820)
    public TikuChapter() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRemote_id() {
        return this.remote_id;
    }

    public void setRemote_id(Integer remote_id) {
        this.remote_id = remote_id;
    }

    public String getChapter_name() {
        return this.chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public Integer getChapter_order() {
        return this.chapter_order;
    }

    public void setChapter_order(Integer chapter_order) {
        this.chapter_order = chapter_order;
    }

    public Integer getTiku_subject_id() {
        return this.tiku_subject_id;
    }

    public void setTiku_subject_id(Integer tiku_subject_id) {
        this.tiku_subject_id = tiku_subject_id;
    }

    public String getDel_flag() {
        return this.del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

}
