package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class Company {
    @Id
    private Long id;
    private String companyNameShort;

    @Generated(hash = -773744151)
    public Company(Long id, String companyNameShort) {
        this.id = id;
        this.companyNameShort = companyNameShort;
    }

    @Generated(hash = -533869131)
    public Company() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCompanyNameShort() {
        return this.companyNameShort;
    }

    public void setCompanyNameShort(String companyNameShort) {
        this.companyNameShort = companyNameShort;
    }

}
