// Stand-in for the Gensee live SDK's IChatCallBack (outside SDK, not rebuilt): the room's chat events.
package com.gensee.callback;

public interface IChatCallBack {
    void onChatWithPublic(long userId, String userName, int userRole, String text, String richText, int chatId);
}
