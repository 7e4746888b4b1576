package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class MenuBarBean {
    @Id
    private Long id;
    private String name;
    private String ico;
    private String pageType;
    private int sequence;
    private int pageCode;
    private int navBarType;
    private int itemOneId;
    private int itemSecondId;
    private String categoryCode;
    private String url;

    @Generated(hash = 1856689411)
    public MenuBarBean(Long id, String name, String ico, String pageType, int sequence, int pageCode, int navBarType, int itemOneId, int itemSecondId, String categoryCode, String url) {
        this.id = id;
        this.name = name;
        this.ico = ico;
        this.pageType = pageType;
        this.sequence = sequence;
        this.pageCode = pageCode;
        this.navBarType = navBarType;
        this.itemOneId = itemOneId;
        this.itemSecondId = itemSecondId;
        this.categoryCode = categoryCode;
        this.url = url;
    }

    @Generated(hash = -81977266)
    public MenuBarBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIco() {
        return this.ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getPageType() {
        return this.pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getPageCode() {
        return this.pageCode;
    }

    public void setPageCode(int pageCode) {
        this.pageCode = pageCode;
    }

    public int getNavBarType() {
        return this.navBarType;
    }

    public void setNavBarType(int navBarType) {
        this.navBarType = navBarType;
    }

    public int getItemOneId() {
        return this.itemOneId;
    }

    public void setItemOneId(int itemOneId) {
        this.itemOneId = itemOneId;
    }

    public int getItemSecondId() {
        return this.itemSecondId;
    }

    public void setItemSecondId(int itemSecondId) {
        this.itemSecondId = itemSecondId;
    }

    public String getCategoryCode() {
        return this.categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
