// Stand-in for the Gensee live SDK's IRoomCallBack (outside SDK, not rebuilt): the room's events.
package com.gensee.callback;

public interface IRoomCallBack {
    void onRoomJoin(int result, long selfUserId);

    void onRoomLeave(int reason);

    void onRoomRollcall(int timeout);

    void onCardPublish(int type, String[] items);

    void onCardResultPublish(int[] counts, int answered, int[] rights);

    void onCardEnd();
}
