/*
 * Generic answer frame whose data is a list of T, read alongside BasicResponse's flag and msg.
 */
package com.dravadex.yunduoketang.net.response;

import java.util.List;

/**
 * A list of T as data.
 */
public class YunduoApiListResult<T> extends BasicResponse {

    private List<T> data;

    public YunduoApiListResult(int flag, String msg, List<T> data) {
        super(flag, msg);
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }
}
