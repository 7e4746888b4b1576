package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.gensee.callback.IChatCallBack;
import com.gensee.rtlib.ChatResource;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.zs.chat.adapter.OnChatAdapter;

public class ZSChatFragment extends BaseFragment implements IChatCallBack {

    private ListView mContextListView;
    private OnChatAdapter mOnChatAdapter;
    String nickName;

    public ZSChatFragment() {

    }

    /**
     * nickName is set directly, not through arguments. It must be set before initView passes it to
     * the adapter; a fragment the system recreates through the default constructor takes the nick
     * its activity was started with.
     */
    public static ZSChatFragment newInstance(String arg) {
        ZSChatFragment fragment = new ZSChatFragment();
        fragment.nickName=arg;
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mutvideo_chat);
        ChatResource.initChatResource(context);
        mContextListView = mContentView.findViewById(R.id.chat_context_listview);
        if (nickName == null) {
            nickName = getActivity().getIntent().getStringExtra("nick");
        }
        mOnChatAdapter = new OnChatAdapter(context,nickName);
        mContextListView.setAdapter(mOnChatAdapter);
    }

    /**
     * Needs initView to have run first; before that, mOnChatAdapter and mContextListView are null.
     */
    public void initChat(long mUserID){
        mOnChatAdapter.init(mUserID);
        mContextListView.setSelection(mOnChatAdapter.getCount() - 1);
    }

    /**
     * The room's public chat: each message joins the list, on the main thread.
     */
    @Override
    public void onChatWithPublic(final long userId, final String userName, int userRole, final String text, String richText, int chatId) {
        mContextListView.post(new Runnable() {
            @Override
            public void run() {
                mOnChatAdapter.add(new OnChatAdapter.ChatMsg(userId, userName, text));
            }
        });
    }

    @Override
    protected void setListener() {

    }


    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }
}
