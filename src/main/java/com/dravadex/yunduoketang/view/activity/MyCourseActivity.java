/*
 * Lists the courses the signed-in user owns and supports pull-to-refresh. onCreate binds the
 * views, then initView attaches MyCourseAdapter to a RecyclerView with an empty list, then
 * getOnlineData requests "user/queryMyCourse" with the stored token and user id. A successful
 * reply with flag 0 replaces mDatas and passes it to the adapter. An empty list shows a hint whose
 * tap sends the user to the course list. Each pull-to-refresh repeats the same request, and both
 * the success and error paths stop the refresh spinner. The right toolbar button opens the
 * timetable screen.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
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
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.MyCourseAdapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.event.ToCourseListEvent;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyCourseActivity extends BaseActivity {

    /**
     * The pull-to-refresh container; its refresh listener re-runs getOnlineData.
     */
    @BindView(R.id.swipeToLoadLayout)//下拉刷新控件，
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mMenu;
    @BindView(R.id.my_course_empty)
    EmptyHintView empty;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    /**
     * Filled by the dependency injector; getOnlineData needs it to make the course request.
     */
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    private MyCourseAdapter mCourseAdapter;
    /**
     * Starts as an empty list so the adapter has data before the first reply, and is replaced by
     * the server's list on success.
     */
    private List<CourseBean> mDatas = new ArrayList<>();

    @OnClick(R.id.toolbar_left)
    void back(){
        finish();
    }

    @OnClick(R.id.toolbar_right)
    void toTimeTablePage(){
        Intent intent = new Intent(mCtx,MyTimeTableActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        ButterKnife.bind(this);
        initView();
        // The first load runs only after initView, because the success path calls mCourseAdapter
        // and empty, which initView sets up.
        getOnlineData();
    }

    /**
     * 在线数据获取
     */
    private void getOnlineData(){
        // Starts from the common request body and adds the token and user id from Setting, which
        // the endpoint uses to find this user's courses.
        JsonObject object = BasicBean.newInstance(this);
        object.addProperty("token", Setting.getInstance(this).getToken());
        object.addProperty("userId",Setting.getInstance(this).getUserId());
        mNetManager.getApiData("user/queryMyCourse",object)
        .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                // Stops the spinner first, so it stops even if parsing or the flag check fails
                // later.
                refreshComplete();
                // The TypeToken keeps the generic CourseBean type, so getData returns a typed
                // list.
                YunduoApiListResult<CourseBean> courseResponse = JsonUtil.json2Bean(stringResponse.body(),new TypeToken<YunduoApiListResult<CourseBean>>(){});
                // Flag 0 counts as success; any other flag shows the server's message and leaves
                // the current list as it is.
                if (courseResponse.getFlag() == 0 ){
                    mDatas = courseResponse.getData();
                    // With zero courses the hint is shown; otherwise the hint is hidden, so a
                    // refresh after buying a course removes the hint.
                    if (mDatas.size() == 0){
                        showEmptyHintView();
                    }else{
                        empty.setVisibility(View.GONE);
                    }
                    // The adapter is given the new list, because mDatas now points to a different
                    // object than the one set in initView.
                    mCourseAdapter.setData(mDatas);
                }else {
                    noticeError(courseResponse.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // The base handling runs first, then the refresh spinner is stopped.
                super.onHandleError(e);
                refreshComplete();
            }
        });
    }

    /**
     * Builds the hint text from three pieces, with the middle word "课程" in green, then shows the
     * hint and makes it tappable.
     */
    private void showEmptyHintView(){
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("亲，您还没有购买课程，不如去"))
                .append(new SpecialTextUnit("课程").setTextColor(getResources().getColor(R.color.green))).append("看看吧.");
        empty.setHintContent(simplifySpanBuild.build());
        empty.setVisibility(View.VISIBLE);
        empty.addClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts ToCourseListEvent for the course-list screen to react to, then closes this
                // screen so that screen is visible.
                EventBus.getDefault().post(new ToCourseListEvent());
                finish();
            }
        });
    }
    /**
     * 关闭下拉刷新
     */
    public void refreshComplete(){
        // Guards against the layout not being bound yet, for example if refreshComplete is called
        // from outside.
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)){
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    private void initView(){
        Drawable dra = getResources().getDrawable(R.mipmap.fanhui);
        // setCompoundDrawables draws a drawable only inside the bounds it already has, so each
        // icon's bounds are set to its minimum size first.
        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
        Drawable dr = getResources().getDrawable(R.mipmap.kechengbiao_right);
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        mBack.setCompoundDrawables(dra,null,null,null);//左上右下
        mMenu.setCompoundDrawables(null,null,dr,null);
        ((FrameLayout.LayoutParams)mMenu.getLayoutParams()).setMargins(0,0,26,0);
        mTitle.setText(R.string.my_course);
        mCourseAdapter = new MyCourseAdapter(this);
        mCourseAdapter.setData(mDatas);
        mRecyclerView.setAdapter(mCourseAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // The adapter also acts as the divider's paint, visibility and margin provider, so the
        // divider look is decided per item by the adapter.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paintProvider(mCourseAdapter).visibilityProvider(mCourseAdapter).marginProvider(mCourseAdapter).build());

        // Load-more is turned off, because the endpoint returns the whole list at once and only
        // pull-to-refresh is needed.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        //刷新监听
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOnlineData();
            }
        });
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }
}
