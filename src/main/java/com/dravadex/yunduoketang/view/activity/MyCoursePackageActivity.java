/*
 * Shows the signed-in user's course packages as a list that is fetched from the server and
 * refreshed by pulling down. onCreate binds the views. initView then sets up the toolbar, adapter,
 * click handlers and refresh listener, and makes the first request. getOnlineData posts the user's
 * identifiers, wraps each returned package in a section and replaces the adapter's data. An empty
 * result swaps the list for a hint whose click opens CoursePackageActivity. Tapping an item opens
 * that package's detail screen, and tapping a child view inside an item opens a protocol screen
 * for the package.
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

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.HomeCourseFooterAdapter;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的课程包 Activity
 *
 */
public class MyCoursePackageActivity extends BaseActivity {


    /**
     * Filled by the application component in createComponent; mNetManager issues the list request
     * in getOnlineData.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;

    @BindView(R.id.commontablayout)
    CommonTabLayout commontablayout;

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Holds the sections shown in recyclerview; each successful response replaces its whole list.
     */
    HomeCourseFooterAdapter footAdapter;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initView, because initView reads every bound
        // view.
        setContentView(R.layout.activity_my_course_package);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {

        // The tab strip is hidden because this screen shows a single list.
        commontablayout.setVisibility(View.GONE);
        mTitle.setText(R.string.my_coursepackage);
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);

        recyclerview.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        //适配器
        footAdapter = new HomeCourseFooterAdapter(this, R.layout.item_home_footer_course, R.layout.item_home_title, new ArrayList<CoursePackageBeanSection>());
        footAdapter.setVisAgreement(true);
        footAdapter.setType(HomeCourseFooterAdapter.TYPE_MY);
        recyclerview.setAdapter(footAdapter);
        //条目点击
        footAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                // Each entry is a section built in getOnlineData around one package bean, which is
                // read back through t.
                CoursePackageBeanSection cs = (CoursePackageBeanSection) adapter.getItem(position);
                CoursePackageBean cpb = cs.t;

                Intent intent = new Intent(mCtx, CoursePackageDetailActivity.class);
                // The detail screen receives only the package id, under the key classPackageId.
                intent.putExtra("classPackageId", cpb.getId());

                mCtx.startActivity(intent);
            }
        });

        //条目中的按钮点击
        footAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                CoursePackageBeanSection cs = (CoursePackageBeanSection) adapter.getItem(position);
                CoursePackageBean cb = cs.t;

                Intent nextIntent = new Intent(mCtx, ProtocolActivity.class);
                nextIntent.putExtra("key_protocolId", cb.getProtocolId());
                // The id is stored as a long extra, next to the package's protocol id and the
                // fixed product type classPackage.
                nextIntent.putExtra("key_productid", (long)cb.getId());
                nextIntent.putExtra("key_producttype", "classPackage");

                mCtx.startActivity(nextIntent);
            }
        });

        //刷新加载
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOnlineData();
            }
        });

        // First load; every later load comes from pull-to-refresh.
        getOnlineData();
    }

    /**
     * 获取网络数据
     */
    private void getOnlineData() {

        // Common request fields from BasicBean, plus the user, student and school ids and the
        // token saved in Setting.
        JsonObject params = BasicBean.newInstance(mCtx);
        params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        params.addProperty("stuId", Setting.getInstance(mCtx).getStuId());
        params.addProperty("token", Setting.getInstance(mCtx).getToken());
        params.addProperty("schoolId", Setting.getInstance(mCtx).getSchoolId());

        mNetManager.getApiData("coursePackage/queryMyClassPackage",params)
            .subscribe(new YunduoProgressSubscriber<Response<String>>(this){
                @Override
                protected void onHandleSuccess(Response<String> stringResponse) {

                    // A flag of 0 marks success; any other flag shows the server's message and
                    // leaves the current list untouched.
                    YunduoApiListResult<CoursePackageBean> response = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<CoursePackageBean>>(){});
                    if (response.getFlag()==0) {

                        List<CoursePackageBean> data = response.getData();

                        List<CoursePackageBeanSection> footerlist = new ArrayList<>();
                        for (CoursePackageBean cb : data) {
                            footerlist.add(new CoursePackageBeanSection(cb));
                        }

                        // setNewData replaces rather than appends, so a refresh never duplicates
                        // entries.
                        footAdapter.setNewData(footerlist);

                        // The list and the hint are toggled together so that exactly one of them
                        // is visible after each successful load.
                        if (CheckUtil.isNotEmpty(footerlist)) {
                            emptyView.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                        } else {
                            showEmptyHintView();
                            recyclerview.setVisibility(View.GONE);
                        }

                    } else {
                        noticeError(response.getMsg());
                    }
                }

                @Override
                protected void onHandleComplete() {
                    super.onHandleComplete();
                    refreshComplete();
                }
            });
    }

    private void showEmptyHintView(){

        // The hint reads as one sentence with the words 课程包 in green; tapping the hint view opens
        // CoursePackageActivity.
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("亲，您还没有购买课程包，不如去"));
        simplifySpanBuild.append(new SpecialTextUnit("课程包").setTextColor(getResources().getColor(R.color.green)));
        simplifySpanBuild.append("看看吧.");
        emptyView.setHintContent(simplifySpanBuild.build());

        emptyView.setVisibility(View.VISIBLE);

        emptyView.addClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mCtx, CoursePackageActivity.class);
                mCtx.startActivity(intent);

            }
        });

    }

    /**
     * Ends the pull-to-refresh animation; called from the request's completion hook.
     */
    public void refreshComplete() {
        swipeToLoadLayout.setRefreshing(false);
    }
}
