package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class UserInfo {
    @Id
    private Long userId;
    private Long stuId;
    private Integer vipFlag;
    private String username;
    private String password;
    private String name;
    private String nickName;
    private String headPicMax;
    private String sign;
    private String email;
    private String address;

    @Generated(hash = 1366479366)
    public UserInfo(Long userId, Long stuId, Integer vipFlag, String username, String password, String name, String nickName, String headPicMax,
            String sign, String email, String address) {
        this.userId = userId;
        this.stuId = stuId;
        this.vipFlag = vipFlag;
        this.username = username;
        this.password = password;
        this.name = name;
        this.nickName = nickName;
        this.headPicMax = headPicMax;
        this.sign = sign;
        this.email = email;
        this.address = address;
    }

    @Generated(hash = -1986805237)
    public UserInfo() {
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getStuId() {
        return this.stuId;
    }

    public void setStuId(Long stuId) {
        this.stuId = stuId;
    }

    public Integer getVipFlag() {
        return this.vipFlag;
    }

    public void setVipFlag(Integer vipFlag) {
        this.vipFlag = vipFlag;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPicMax() {
        return this.headPicMax;
    }

    public void setHeadPicMax(String headPicMax) {
        this.headPicMax = headPicMax;
    }
    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
