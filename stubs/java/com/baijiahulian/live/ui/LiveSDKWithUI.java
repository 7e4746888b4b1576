// Stand-in for the Baijia live UI's LiveSDKWithUI (outside SDK, not rebuilt): enterRoom opens the stand-in LiveRoomActivity with the room, sign and user it was handed.
package com.baijiahulian.live.ui;

import android.content.Context;
import android.content.Intent;

import com.baijiahulian.livecore.context.LPConstants;

public class LiveSDKWithUI {
    private static boolean speakQueuePlaceholder = true;

    private LiveSDKWithUI() {
    }

    public static void disableSpeakQueuePlaceholder() {
        speakQueuePlaceholder = false;
    }

    /** listener hears of a failure to enter; the stand-in room always opens. */
    public static void enterRoom(Context context, long roomId, String sign, LiveRoomUserModel user,
                                 LiveSDKEnterRoomListener listener) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("sign", sign);
        intent.putExtra("userName", user.userName);
        intent.putExtra("userAvatar", user.userAvatar);
        intent.putExtra("userNumber", user.userNumber);
        intent.putExtra("userType", String.valueOf(user.userType));
        intent.putExtra("speakQueuePlaceholder", speakQueuePlaceholder);
        context.startActivity(intent);
    }

    public static class LiveRoomUserModel {
        final String userName;
        final String userAvatar;
        final String userNumber;
        final LPConstants.LPUserType userType;

        public LiveRoomUserModel(String userName, String userAvatar, String userNumber, LPConstants.LPUserType userType) {
            this.userName = userName;
            this.userAvatar = userAvatar;
            this.userNumber = userNumber;
            this.userType = userType;
        }
    }

    public interface LiveSDKEnterRoomListener {
        void onError(String msg);
    }
}
