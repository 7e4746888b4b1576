// Stand-in for the Gensee live SDK's InitParam (outside SDK, not rebuilt): what the app hands over to join a room.
package com.gensee.entity;

public class InitParam {
    public String domain, number, joinPwd, serviceType, nickName, uid, k;

    public void setDomain(String domain) { this.domain = domain; }

    public void setNumber(String number) { this.number = number; }

    public void setJoinPwd(String joinPwd) { this.joinPwd = joinPwd; }

    public void setServiceType(String serviceType) { this.serviceType = serviceType; }

    public void setNickName(String nickName) { this.nickName = nickName; }

    public void setUid(String uid) { this.uid = uid; }

    public void setK(String k) { this.k = k; }

    @Override
    public String toString() {
        return "domain=" + domain + " number=" + number + " nickName=" + nickName + " uid=" + uid;
    }
}
