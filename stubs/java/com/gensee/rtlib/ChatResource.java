// Stand-in for the Gensee live SDK's ChatResource (outside SDK, not rebuilt): the SDK loads its chat emoticons here; the stand-in has none to load.
package com.gensee.rtlib;

import android.content.Context;

public class ChatResource {
    private ChatResource() {
    }

    public static void initChatResource(Context context) {
    }
}
