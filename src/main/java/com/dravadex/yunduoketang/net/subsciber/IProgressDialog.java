package com.dravadex.yunduoketang.net.subsciber;

/**
 * The progress indicator of a screen.
 */
public interface IProgressDialog {

    void show();

    void dismiss();
}
