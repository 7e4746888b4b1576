package com.dravadex.yunduoketang.net.subsciber;

/**
 * A screen (activity or fragment) that shows a request's progress and its errors.
 */
public interface IProgressView {

    IProgressDialog getIProgressDialog();

    void noticeError(String msg);
}
