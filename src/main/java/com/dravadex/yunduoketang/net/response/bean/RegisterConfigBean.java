/*
 * Holds three registration switches as nullable Integer flags, where 1 means enabled (or closed,
 * for closeFlag), and turns each into a boolean check.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.io.Serializable;

public class RegisterConfigBean implements Serializable {
    private Integer mobileFlag;     // 0 否，1 是启用手机号注册
    private Integer usernameFlag;   //  0 否，1 是启用用户名注册
    private Integer closeFlag;      // 0 否，1 是关闭注册


    public RegisterConfigBean(Integer mobileFLag, Integer usernameFlag, Integer closeFlag) {
        this.mobileFlag = mobileFLag;
        this.usernameFlag = usernameFlag;
        this.closeFlag = closeFlag;
    }

    public Integer getMobileFlag() {
        return mobileFlag;
    }

    public void setMobileFlag(Integer mobileFlag) {
        this.mobileFlag = mobileFlag;
    }

    public Integer getUsernameFlag() {
        return usernameFlag;
    }

    public void setUsernameFlag(Integer usernameFlag) {
        this.usernameFlag = usernameFlag;
    }

    public Integer getCloseFlag() {
        return closeFlag;
    }

    public void setCloseFlag(Integer closeFlag) {
        this.closeFlag = closeFlag;
    }

    /**
     * Comparing the Integer to the literal 1 unboxes it, so a null flag throws
     * NullPointerException; any value other than 1, such as 0 or 2, gives false. The same holds
     * for the two checks below.
     */
    public boolean isMobileRegister() {
        return mobileFlag == 1;
    }

    public boolean isUsernameRegister() {
        return usernameFlag == 1;
    }

    public boolean isCloseRegister() {
        return closeFlag == 1;
    }
}
