/*
 * Shows a list of recent live open courses grouped under pinned date headers, and decides on a tap
 * whether a course can be played. onCreate binds the views and calls initView, which sets up the
 * toolbar, list and adapter and then calls getData. getData posts the token and school id and
 * hands a successful result to initData, which groups courses by start date into header and item
 * rows. Taps reach the listener, which checks login and course status before calling liveCanPlay.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.OpenCourceBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.adapter.OpenCourseAdapter;
import com.dravadex.yunduoketang.view.bean.PinnedHeaderEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class OpenCourseListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.my_favorite_empty)
    View  emptyView;

    @OnClick(R.id.toolbar_left) void back(){
        this.finish();
    }

    /**
     * Filled by the app component in createComponent; getData uses mNetManager, so injection has
     * to have run before initView.
     */
    @Inject DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    OpenCourseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_course_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView(){
        mTitle.setText(R.string.openCourse);
        Drawable backImg = getResources().getDrawable(R.mipmap.fanhui);
        // setCompoundDrawables draws a drawable at the bounds it already has, so they are set to
        // its minimum size first or the icon would have no visible size.
        backImg.setBounds(0, 0, backImg.getMinimumWidth(), backImg.getMinimumHeight());
        mBack.setCompoundDrawables(backImg, null, null, null);

        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // header item type 1 stays pinned
        recyclerview.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).create());
        // The adapter and listener are attached before getData so that initData has an adapter to
        // fill when the response arrives.
        adapter = new OpenCourseAdapter(mCtx);
        adapter.setListener(listener);
        recyclerview.setAdapter(adapter);

        getData();
    }

    OpenCourseAdapter.OpenCourseAdapterListener listener = new OpenCourseAdapter.OpenCourseAdapterListener() {

        @Override
        public void playLive(OpenCourceBean cb) {
            // A stored user id of -1 is treated as not logged in: the login screen opens and
            // nothing else happens.
            if(Setting.getInstance(OpenCourseListActivity.this.mCtx).getUserId()==-1L) {
                startActivity(new Intent(OpenCourseListActivity.this.mCtx,LoginActivity.class));
                return;
            }

            boolean canBack=false;
            // Status 3 only shows the not-started message; status 2 goes through the replay checks
            // below; any other status calls liveCanPlay with canBack false.
            if(cb.getStatus()==3) {
                OpenCourseListActivity.this.noticeError("尚未开始");
            }else {
                if (cb.getStatus() == 2) {// 回看
                    // For "zs" replay needs getHasReplay() == 1; otherwise the cannot-replay
                    // message is shown and liveCanPlay is not called.
                    if (cb.getLiveCompanyType().equals("zs")) {
                        if (cb.getHasReplay() == 1) {
                            canBack = true;
                        }else {
                            OpenCourseListActivity.this.noticeError("无法回看");
                            return;
                        }

                    } else if (cb.getLiveCompanyType().equals("gh")) {
                        // For "gh" the end time is read as "HH:mm" and compared with the current
                        // hour and minute; a string without a colon or with non-numeric parts
                        // lands in the catch and counts as no replay.
                        String endTime = cb.getEndTime();
                        try {
                            int ehour = Integer.parseInt(endTime.split(":")[0]);
                            int eminute = Integer.parseInt(endTime.split(":")[1]);

                            Calendar c = Calendar.getInstance();
                            int nh = c.get(Calendar.HOUR_OF_DAY);
                            int nm = c.get(Calendar.MINUTE);

                            boolean canBackByTime = false;

                            if (nh < ehour) {
                                canBackByTime = true;
                            }else if (nh == ehour) {
                                // Same hour: replay opens only when more than 40 minutes have
                                // passed since the end minute.
                                if(nm - eminute > 40) {// 40分钟后才可回看
                                    canBackByTime = true;
                                }
                            }else if (nh - ehour == 1) {
                                // One hour later the minutes wrap by adding 60; with an end time
                                // of 10:30, at 11:05 this gives 5+60-30 = 35, which is refused,
                                // and at 11:15 it gives 45, which is allowed.
                                if(nm + 60 - eminute > 40) {//40分钟后才可回看
                                    canBackByTime = true;
                                }
                            }else if (nh - ehour > 1) {
                                // Two or more hours after the end hour, replay is allowed with no
                                // minute check.
                                canBackByTime = true;
                            }

                            if (canBackByTime){
                                canBack=true;
                            }else {
                                OpenCourseListActivity.this.noticeError("无法回看");
                                return;
                            }

                        } catch (Exception e) {
                            OpenCourseListActivity.this.noticeError("无法回看");
                            return;
                        }
                    } else if (cb.getLiveCompanyType().equals("ht")) {
                        // "ht" allows replay with no check; any other company type leaves canBack
                        // false.
                        canBack = true;
                    }

                    liveCanPlay(cb, canBack);

                }else{
                    liveCanPlay(cb, canBack);
                }
            }
        }
    };

    private void liveCanPlay(OpenCourceBean live, boolean canBack){
    }

    private void getData(){
        final JsonObject params = BasicBean.newInstance(mCtx);
        params.addProperty("token", Setting.getInstance(mCtx).getToken());
        params.addProperty("schoolId", Setting.getInstance(mCtx).getSchoolId());
        // Posts the token and school id to system/queryRecentlive; the subscriber is given this
        // activity, and only its success callback is overridden here.
        mNetManager.getApiDataFirstNet("system/queryRecentlive",params).subscribe(new YunduoProgressSubscriber<Response<String>>(this){
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<OpenCourceBean> apiListResult = JsonUtil.json2Bean(response.body(),new TypeToken<YunduoApiListResult<OpenCourceBean>>(){});
                // A flag of 0 means success and the data is shown; any other flag shows the
                // server's message and leaves the list as it was.
                if(apiListResult.getFlag()==0){
                    initData(apiListResult.getData());
                }else {
                    OpenCourseListActivity.this.noticeError(apiListResult.getMsg());
                }
            }
        });
    }

    private  void initData(List<OpenCourceBean> list){
        // An empty result shows the empty view in place of the list.
        if(CheckUtil.isEmpty(list)) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            // TreeMap keeps the date keys in ascending string order, so sections are sorted by the
            // text of getStartOpenData, and courses sharing a key keep their order from the
            // response.
            TreeMap<String, ArrayList<OpenCourceBean>> treeMap = new TreeMap<>();
            for (OpenCourceBean cb : list) {
                ArrayList<OpenCourceBean> al = treeMap.get(cb.getStartOpenData());
                if (CheckUtil.isEmpty(al)) {
                    al = new ArrayList<>();
                }
                al.add(cb);
                treeMap.put(cb.getStartOpenData(), al);
            }
            // Flattens the groups into rows: a type 1 header carrying the date and no course, then
            // one type 2 row per course. For courses A and B with key "b" and C with key "a" the
            // rows are header a, C, header b, A, B. Type 1 matches the type given to
            // PinnedHeaderItemDecoration, so the date rows pin.
            Iterator<Map.Entry<String, ArrayList<OpenCourceBean>>> iter = treeMap.entrySet().iterator();
            List<PinnedHeaderEntity<OpenCourceBean>> data = new ArrayList<>();
            while (iter.hasNext()) {
                Map.Entry<String, ArrayList<OpenCourceBean>> entry = iter.next();
                String startTime = entry.getKey();
                ArrayList<OpenCourceBean> crs = entry.getValue();
                PinnedHeaderEntity<OpenCourceBean> pinnedHeaderEntity = new PinnedHeaderEntity<>(null, 1, startTime);
                data.add(pinnedHeaderEntity);// 日期
                if (CheckUtil.isNotEmpty(crs)) {
                    for (OpenCourceBean c : crs) {
                        pinnedHeaderEntity = new PinnedHeaderEntity<>(c, 2,startTime);

                        data.add(pinnedHeaderEntity);
                    }
                }
            }
            adapter.setNewData(data);
        }
    }

}
