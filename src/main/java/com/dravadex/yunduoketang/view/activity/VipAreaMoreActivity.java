/*
 * Screen listing member courses. onCreate sets the title and back button, adds a
 * VipAreaMoreFragment to fl_content and starts getData. getData posts the token to
 * course/queryVipCourse through NetManager. A zero flag hands the course list to the fragment; a
 * nonzero flag or a network error calls refreshComplete instead. mFragment is shared between
 * onCreate and the callbacks, so getData must not run before onCreate assigns it.
 */
package com.dravadex.yunduoketang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.fragment.VipAreaMoreFragment;

import javax.inject.Inject;

/**
 * All member courses (the home page's 会员课 "more"), shown by VipAreaMoreFragment; the fragment's
 * pull to refresh asks getData again.
 */
public class VipAreaMoreActivity extends BaseActivity {

    @Inject
    public DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    /**
     * Set once in onCreate and read by every network callback; a response arriving after the
     * activity ends still calls into it.
     */
    private VipAreaMoreFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_area_more);
        ((TextView) findViewById(R.id.title)).setText("会员课程");
        findViewById(R.id.toolbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mFragment = VipAreaMoreFragment.newInstance(this);
        // The callbacks reach the fragment through mFragment, which is assigned on the line above
        // rather than by this transaction.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mFragment).commit();
        getData();
    }

    /**
     * Adds this screen to the application component, which fills mDaoSession and mNetManager;
     * mNetManager must be set before getData runs.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    public void getData() {
        // newInstanceIncludeMore builds the base request body, and the stored token is added on
        // top of it.
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        mNetManager.getApiDataFirstNet("course/queryVipCourse", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // The anonymous TypeToken keeps the full generic type, so the parser
                        // builds CourseBean items rather than untyped maps.
                        YunduoApiListResult<CourseBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiListResult<CourseBean>>() {
                                });
                        // Flag 0 is the server's success code; on success only initData is called,
                        // and on any other value getMsg carries the text shown.
                        if (result.getFlag() == 0) {
                            mFragment.initData(result.getData());
                        } else {
                            noticeError(result.getMsg());
                            // Every failure path calls refreshComplete, so a pull to refresh ends
                            // even when no data arrives.
                            mFragment.refreshComplete();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        // The subscriber's default error handling runs first, then the fragment's
                        // refresh is ended.
                        super.onHandleError(e);
                        mFragment.refreshComplete();
                    }
                });
    }
}
