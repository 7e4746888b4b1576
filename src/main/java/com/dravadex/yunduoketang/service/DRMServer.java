// Stand-in for the video SDK's local DRM server (an outside component): in the product the SDK's
// player reads encrypted downloaded videos through it. Nothing served does that work, so this only
// keeps whether the server is running for the signed-in user.
package com.dravadex.yunduoketang.service;

public class DRMServer {

    private boolean mRunning;

    public void start() {
        mRunning = true;
    }

    public void stop() {
        mRunning = false;
    }
}
