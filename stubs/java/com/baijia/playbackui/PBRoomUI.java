// Stand-in for the Baijia playback UI's PBRoomUI (outside SDK, not rebuilt): enterPBRoom opens the stand-in PBRoomActivity with the room, token and session it was handed.
package com.baijia.playbackui;

import android.content.Context;
import android.content.Intent;

import com.baijiahulian.livecore.context.LPConstants;

public class PBRoomUI {

    private PBRoomUI() {
    }

    /** listener hears of a failure to enter; the stand-in room always opens. */
    public static void enterPBRoom(Context context, String roomId, String token, String sessionId,
                                   LPConstants.LPDeployType deployType, OnEnterPBRoomFailedListener listener) {
        Intent intent = new Intent(context, PBRoomActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("token", token);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("deployType", String.valueOf(deployType));
        context.startActivity(intent);
    }

    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String msg);
    }
}
