// Stand-in for the Gensee live SDK's RtSdk (outside SDK, not rebuilt): joined to no room, it offers no data centres, keeps the chosen one and the chat callback, logs what the app sends and answers each task as done.
package com.gensee.room;

import android.util.Log;

import com.gensee.callback.IChatCallBack;
import com.gensee.callback.IQACallback;
import com.gensee.callback.IRoomCallBack;
import com.gensee.entity.InitParam;
import com.gensee.routine.IDCInfo;
import com.gensee.taskret.OnTaskRet;

import java.util.Arrays;

public class RtSdk {
    private static final String TAG = "RtSdk";
    private String curIDC;

    private IRoomCallBack room;
    private IChatCallBack chat;

    /** Joins at once: the stand-in has no room server, so it answers joined (0) with the user's id. */
    public void join(InitParam param, IRoomCallBack callback) {
        Log.i(TAG, "join " + param);
        room = callback;
        long self = 0;
        try {
            self = Long.parseLong(param.uid);
        } catch (NumberFormatException ignored) {
        }
        callback.onRoomJoin(0, self);
    }

    public void leave(OnTaskRet ret) {
        Log.i(TAG, "leave");
        if (room != null) {
            room.onRoomLeave(0);
            room = null;
        }
        done(ret);
    }

    public IDCInfo[] getIDCs() {
        return new IDCInfo[0];
    }

    public String getCurIDC() {
        return curIDC;
    }

    public void setCurIDC(String id, OnTaskRet ret) {
        curIDC = id;
        Log.i(TAG, "setCurIDC " + id);
        done(ret);
    }

    /** options are the chosen answers, 1-based. */
    public void cardSubmit(int[] options, OnTaskRet ret) {
        Log.i(TAG, "cardSubmit " + Arrays.toString(options));
        done(ret);
    }

    public void roomRollcallAck(OnTaskRet ret) {
        Log.i(TAG, "roomRollcallAck");
        done(ret);
    }

    /** Q&A events would arrive through the callback; with no room joined none do. */
    public void setQACallback(IQACallback callback) {
        Log.i(TAG, "setQACallback " + callback);
    }

    /** The room's chat messages would arrive through the callback; the stand-in sends none of its own. */
    public void setChatCallback(IChatCallBack callback) {
        Log.i(TAG, "setChatCallback " + callback);
        chat = callback;
    }

    private void done(OnTaskRet ret) {
        if (ret != null) {
            ret.onTaskRet(true, 0, null);
        }
    }
}
