package com.dravadex.yunduoketang.net.response;

/**
 * A single object of type T as data, e.g. a token String or a JsonObject.
 */
public class YunduoApiResult<T> extends BasicResponse {

    private T data;

    public YunduoApiResult(int flag, String msg, T data) {
        super(flag, msg);
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
