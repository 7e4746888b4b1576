/*
 * Shows the signed-in user's messages and keeps them in step with the server. onCreate builds the
 * toolbar and places MyMsgFragment over mAllData. Every onResume refetches the list with
 * user/queryMyMsg and hands a fresh list to the fragment. readMsg and deleteMsg post a single
 * message id, and only a successful delete changes the local list, by filtering out that id. Every
 * request starts from newParams, which adds the stored token and user id to the base params.
 * mNetManager comes from the app component in createComponent, and all three requests go through
 * it.
 */
package com.dravadex.yunduoketang.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.BasicResponse;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.MyMsgBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.fragment.MyMsgFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 我的消息: keeps the user's messages on the server (list, read, delete) and shows them in
 * MyMsgFragment.
 */
public class MyMsgActivity extends BaseActivity {

    @Inject
    ImageLoader mImageLoader;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    /**
     * Created once in onCreate; the load and delete callbacks push new lists into it through
     * setNewData.
     */
    private MyMsgFragment mMsgFragment;

    /**
     * Each load and each delete builds a new list and assigns it here rather than editing the old
     * one, then passes that list to the fragment.
     */
    private ArrayList<MyMsgBean> mAllData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_msg);
        Button back = (Button) findViewById(R.id.toolbar_left);
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to its minimum
        // size first; without bounds nothing would be drawn.
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(R.string.my_msg);
        // mAllData is still empty at this point; the messages arrive with the load that onResume
        // starts.
        mMsgFragment = MyMsgFragment.newInstance(this, mAllData);
        getSupportFragmentManager().beginTransaction().replace(R.id.msg_container, mMsgFragment).commit();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Reloaded on every return, so a message read in the detail screen shows as read.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getOnlineData();
    }

    public void getOnlineData() {
        JsonObject params = newParams();
        mNetManager.getApiData("user/queryMyMsg", params).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<MyMsgBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiListResult<MyMsgBean>>() {
                        });
                // A flag of 0 means success; any other flag shows the server's msg and leaves the
                // list already on screen unchanged.
                if (result.getFlag() == 0) {
                    mAllData = new ArrayList<>();
                    // A null data field counts as no messages, so the fragment receives an empty
                    // list and never null.
                    if (result.getData() != null) {
                        mAllData.addAll(result.getData());
                    }
                    mMsgFragment.setNewData(mAllData);
                } else {
                    noticeError(result.getMsg());
                }
            }
        });
    }

    /**
     * Marks the message read on the server; the list shows it on the next load.
     */
    public void readMsg(long msgId) {
        JsonObject params = newParams();
        params.addProperty("msgId", msgId);
        // Nothing local changes on success; the user only hears about a non-zero flag, through an
        // error notice.
        mNetManager.getApiData("user/readMsg", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                BasicResponse result = JsonUtil.json2Bean(response.body(), new TypeToken<BasicResponse>() {
                });
                if (result.getFlag() != 0) {
                    noticeError(result.getMsg());
                }
            }
        });
    }

    /**
     * Once the server has removed the message it leaves the list; the others stay.
     */
    public void deleteMsg(final long msgId) {
        JsonObject params = newParams();
        params.addProperty("msgId", msgId);
        mNetManager.getApiData("user/deleteMsg", params).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                BasicResponse result = JsonUtil.json2Bean(response.body(), new TypeToken<BasicResponse>() {
                });
                if (result.getFlag() == 0) {
                    ArrayList<MyMsgBean> left = new ArrayList<>();
                    // Keeps every message whose id differs from msgId. For ids 3, 7 and 9 with
                    // msgId 7, the list becomes 3 and 9. All duplicates of the id are removed, and
                    // an id that isn't in the list leaves it as it was.
                    for (MyMsgBean msg : mAllData) {
                        if (msg.getId() != msgId) {
                            left.add(msg);
                        }
                    }
                    mAllData = left;
                    mMsgFragment.setNewData(mAllData);
                    noticeError("删除成功");
                } else {
                    noticeError(result.getMsg());
                }
            }
        });
    }

    /**
     * The token and userId are read from Setting on each call, so a change of login is picked up
     * by the next request.
     */
    private JsonObject newParams() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        return params;
    }
}
