package com.dravadex.yunduoketang.view.zs.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.dravadex.yunduoketang.R;

/**
 * Public chat of a live room: one row per message with its sender ("我" for the user's own) and
 * text. init(userId) starts the chat for the user who joined the room.
 */
public class OnChatAdapter extends BaseAdapter {

    private final Context mContext;
    private final String mNickName;
    private long mUserId = -1;
    private final List<ChatMsg> mMsgs = new ArrayList<>();

    public OnChatAdapter(Context context, String nickName) {
        mContext = context;
        mNickName = nickName;
    }

    /**
     * Starts an empty chat for this user; messages sent under this id show as the user's own.
     */
    public void init(long userId) {
        mUserId = userId;
        mMsgs.clear();
        notifyDataSetChanged();
    }

    public void add(ChatMsg msg) {
        mMsgs.add(msg);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMsgs.size();
    }

    @Override
    public ChatMsg getItem(int position) {
        return mMsgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_zs_chat, parent, false);
        ChatMsg msg = mMsgs.get(position);
        boolean mine = msg.senderId == mUserId;
        ((TextView) view.findViewById(R.id.chat_name)).setText(mine ? "我(" + mNickName + ")" : msg.senderName);
        ((TextView) view.findViewById(R.id.chat_content)).setText(msg.content);
        return view;
    }

    /**
     * One chat message: who sent it and what.
     */
    public static class ChatMsg {
        final long senderId;
        final String senderName;
        final String content;

        public ChatMsg(long senderId, String senderName, String content) {
            this.senderId = senderId;
            this.senderName = senderName;
            this.content = content;
        }
    }
}
