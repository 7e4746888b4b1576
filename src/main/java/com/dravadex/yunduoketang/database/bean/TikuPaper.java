package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Generated;

@Entity(nameInDb = "tiku_paper")
public class TikuPaper {
    @Id
    @Property(nameInDb = "id")
    private Long id;
    @Property(nameInDb = "remote_id")
    private Integer remote_id;
    @Property(nameInDb = "paper_name")
    private String paper_name;
    @Property(nameInDb = "paper_type")
    private String paper_type;
    @Property(nameInDb = "paper_status")
    private String paper_status;
    @Property(nameInDb = "tku_subject_id")
    private Integer tku_subject_id;
    @Property(nameInDb = "create_time")
    private String create_time;

    @Generated(hash = 306431671)
    public TikuPaper(Long id, Integer remote_id, String paper_name, String paper_type, String paper_status, Integer tku_subject_id, String create_time) {
        this.id = id;
        this.remote_id = remote_id;
        this.paper_name = paper_name;
        this.paper_type = paper_type;
        this.paper_status = paper_status;
        this.tku_subject_id = tku_subject_id;
        this.create_time = create_time;
    }

    @Generated(hash = 934875205)
    public TikuPaper() {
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

    public String getPaper_name() {
        return this.paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPaper_type() {
        return this.paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public String getPaper_status() {
        return this.paper_status;
    }

    public void setPaper_status(String paper_status) {
        this.paper_status = paper_status;
    }

    public Integer getTku_subject_id() {
        return this.tku_subject_id;
    }

    public void setTku_subject_id(Integer tku_subject_id) {
        this.tku_subject_id = tku_subject_id;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

}
