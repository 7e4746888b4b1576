/*
 * Wraps the company/getCurrtCompany answer: BasicResponse's flag and msg plus the current company
 * as a Mechanism in data.
 */
package com.dravadex.yunduoketang.net.response;

import com.dravadex.yunduoketang.net.response.bean.Mechanism;

/**
 * Answer of company/getCurrtCompany.
 */
public class MechanismResponse extends BasicResponse {

    private Mechanism data;

    public MechanismResponse(int flag, String msg, Mechanism data) {
        super(flag, msg);
        this.data = data;
    }

    public Mechanism getData() {
        return data;
    }
}
