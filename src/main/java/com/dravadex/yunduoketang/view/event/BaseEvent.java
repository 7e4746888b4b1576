/*
 * Carries an integer flag identifying an event kind; MSG_DOWNLOAD_NUM_CHANGE is one predefined
 * flag.
 */
package com.dravadex.yunduoketang.view.event;

public class BaseEvent {

    public static final int MSG_DOWNLOAD_NUM_CHANGE = 1000;

    int  flag;

    public BaseEvent(int msgflg) {
        this.flag = msgflg;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
