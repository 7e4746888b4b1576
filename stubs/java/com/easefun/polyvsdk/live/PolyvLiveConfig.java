// Stand-in for the Polyv live helper PolyvLiveConfig (outside SDK, not rebuilt): toPolyPlay opens the stand-in PolyvLivePlayerActivity with the channel and users it was handed.
package com.easefun.polyvsdk.live;

import android.content.Context;
import android.content.Intent;

public class PolyvLiveConfig {
    private static PolyvLiveConfig instance;

    private PolyvLiveConfig() {
    }

    public static synchronized PolyvLiveConfig getInstance(Context context) {
        if (instance == null) {
            instance = new PolyvLiveConfig();
        }
        return instance;
    }

    public void toPolyPlay(Context context, String userId, String channelId, String chatUserId, String userName) {
        Intent intent = new Intent(context, PolyvLivePlayerActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("channelId", channelId);
        intent.putExtra("chatUserId", chatUserId);
        intent.putExtra("userName", userName);
        context.startActivity(intent);
    }
}
