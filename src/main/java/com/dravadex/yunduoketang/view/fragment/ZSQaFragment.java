/*
 * Lists the room's question-and-answer entries in a RecyclerView whose content is laid out from
 * the bottom, fed by the RtSdk QA callback. setListener registers this fragment with rtSdk,
 * falling back to the MutiVideoActivity's instance when none was passed in. onQaQuestion sends
 * each accepted question to the main thread. There the adapter inserts or updates the question and
 * the list scrolls to its last item.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.gensee.callback.IQACallback;
import com.gensee.qa.QaQuestion;
import com.gensee.room.RtSdk;
import com.gensee.rtdemo.MutiVideoActivity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.adapter.ZSQaAdpater;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/********************************************
 *  问答页
 ********************************************/

public class ZSQaFragment extends BaseFragment implements IQACallback{

    RecyclerView mRecyclerView;
    String  nickName;
    RtSdk rtSdk;
    ZSQaAdpater adapter;
    private static final int MSG_REFRESH_LIST = 1000;

    public ZSQaFragment() {

    }

    /**
     * setListener registers this fragment on rtSdk as the QA callback. A fragment the system
     * recreates through the default constructor takes the activity's.
     */
    public static ZSQaFragment newInstance(String arg,RtSdk rtSdk) {
        ZSQaFragment fragment = new ZSQaFragment();
        fragment.nickName=arg;
        fragment.rtSdk=rtSdk;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mutvideo_qa);
        mRecyclerView=mContentView.findViewById(R.id.rv_qa);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end places entries against the bottom edge, so the newest stay in view
        // even when the list is shorter than the screen.
        linearLayoutManager.setStackFromEnd(true);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter=new ZSQaAdpater(nickName,context);
        mRecyclerView.setAdapter(adapter);
        adapter.expandAll();
    }

    @Override
    protected void setListener() {
        // The cast assumes the host is MutiVideoActivity; any other host throws
        // ClassCastException.
        if (rtSdk == null) {
            rtSdk = ((MutiVideoActivity) getActivity()).getRtSdkInstance();
        }
        rtSdk.setQACallback(this);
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

    @Override
    public void onQaJoinConfirm(int i) {

    }

    @Override
    public void onQaSettingUpdate(boolean b, boolean b1, boolean b2) {

    }

    @Override
    public void onQaQuestion(final QaQuestion qaQuestion, int state) {
        // Only states 0 and 1 reach the list; any other state is ignored.
        if (1==state||state==0) {
            // observeOn runs the update on the Android main thread, where the adapter and
            // RecyclerView must be changed; the emitted value 1 is never read.
            Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    adapter.insertOrUpdateEntity(qaQuestion);
                    mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
                }
            });
        }
    }
}
