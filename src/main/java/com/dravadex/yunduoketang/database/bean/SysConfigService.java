package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class SysConfigService {
    @Id
    private Long id;
    private Integer serviceMember;
    private Integer serviceTiKu;
    private Integer serviceClassPackage;
    private Integer serviceSchoolIndependence;
    private Integer serviceVideoDownLoad;

    @Generated(hash = 415955004)
    public SysConfigService(Long id, Integer serviceMember, Integer serviceTiKu, Integer serviceClassPackage, Integer serviceSchoolIndependence, Integer serviceVideoDownLoad) {
        this.id = id;
        this.serviceMember = serviceMember;
        this.serviceTiKu = serviceTiKu;
        this.serviceClassPackage = serviceClassPackage;
        this.serviceSchoolIndependence = serviceSchoolIndependence;
        this.serviceVideoDownLoad = serviceVideoDownLoad;
    }

    @Generated(hash = -1844457794)
    public SysConfigService() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getServiceMember() {
        return this.serviceMember;
    }

    public void setServiceMember(Integer serviceMember) {
        this.serviceMember = serviceMember;
    }

    public Integer getServiceTiKu() {
        return this.serviceTiKu;
    }

    public void setServiceTiKu(Integer serviceTiKu) {
        this.serviceTiKu = serviceTiKu;
    }

    public Integer getServiceClassPackage() {
        return this.serviceClassPackage;
    }

    public void setServiceClassPackage(Integer serviceClassPackage) {
        this.serviceClassPackage = serviceClassPackage;
    }

    public Integer getServiceSchoolIndependence() {
        return this.serviceSchoolIndependence;
    }

    public void setServiceSchoolIndependence(Integer serviceSchoolIndependence) {
        this.serviceSchoolIndependence = serviceSchoolIndependence;
    }

    public Integer getServiceVideoDownLoad() {
        return this.serviceVideoDownLoad;
    }

    public void setServiceVideoDownLoad(Integer serviceVideoDownLoad) {
        this.serviceVideoDownLoad = serviceVideoDownLoad;
    }

}
