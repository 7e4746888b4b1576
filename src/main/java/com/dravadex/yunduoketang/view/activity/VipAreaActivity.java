/*
 * Shows the member courses in a two-column grid, with a title row above them. onCreate reads the
 * `mDaoSession` and `mNetManager` fields right after super.onCreate; those fields are filled by
 * the inject call in createComponent. onCreate sets the toolbar title from the stored menu rows
 * and uses the stored system config to decide whether member pricing is shown. It then wires the
 * click handlers and pull-to-refresh, and starts the first load. getData requests page 1 from
 * course/queryVipCourse and, when the result flag is 0, passes the list to fillData. fillData
 * either shows an empty hint or replaces the adapter data with one header section followed by one
 * section per course.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.adapter.HomeCourseAdapter;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The member area (home icon tab with page code 9): the first member courses under a 会员课
 * title whose "more" opens VipAreaMoreActivity with all of them; prices are the ones this user
 * pays.
 */
public class VipAreaActivity extends BaseActivity {

    /**
     * How many member courses the area shows before "more".
     */
    private static final int SHOWN_COURSES = 6;

    /**
     * Source of the locally stored system config and menu bar rows read in onCreate and initTitle.
     */
    @Inject
    DaoSession mDaoSession;
    /**
     * Runs the course/queryVipCourse request in getData.
     */
    @Inject
    NetManager mNetManager;

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private EmptyHintView emptyView;
    /**
     * Holds the header and course sections; fillData replaces its whole list on each successful
     * load.
     */
    private HomeCourseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_area);
        initTitle();
        findViewById(R.id.toolbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        emptyView = (EmptyHintView) findViewById(R.id.my_course_empty);

        List<SysConfigService> syslist = mDaoSession.getSysConfigServiceDao().loadAll();
        // Member display is on when no config row is stored, or when the first row's service
        // member value equals 1. Calling equals on Integer.valueOf(1) avoids unboxing, so a null
        // value gives false instead of throwing.
        boolean showVip = CheckUtil.isEmpty(syslist) || Integer.valueOf(1).equals(syslist.get(0).getServiceMember());
        mAdapter = new HomeCourseAdapter(this, showVip, R.layout.item_home_course, R.layout.item_home_title,
                new ArrayList<CourseBeanSection>());
        mAdapter.setShowCurrentPrice(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBeanSection cs = mAdapter.getItem(position);
                // Header rows are built with only a title, so only course rows open the detail
                // page, keyed by the course's class type id.
                if (!cs.isHeader) {
                    Intent intent = new Intent(VipAreaActivity.this, MeetCourseDetailActivity.class);
                    intent.putExtra("COURSE_ID", cs.t.getClassTypeId());
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the "more" button in the title row reacts; it opens the full member list.
                if (view.getId() == R.id.item_home_title_more) {
                    startActivity(new Intent(VipAreaActivity.this, VipAreaMoreActivity.class));
                }
            }
        });
        // Only the first SHOWN_COURSES courses are ever requested, so there is no next page to
        // load here.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // First load; later loads come only from pull-to-refresh, and each one asks for page 1
        // again.
        getData();
    }

    @Override
    protected void createComponent() {
        // Fills the @Inject fields through the application's component.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * The name of the school's member tab in the home menu, else 会员专区.
     */
    private void initTitle() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("会员专区");
        // Matches menu rows whose page type is "head" and page code is 9; only the first match's
        // name is used, and an empty name keeps the default title.
        List<MenuBarBean> headers = mDaoSession.getMenuBarBeanDao().queryBuilder()
                .where(MenuBarBeanDao.Properties.PageType.eq("head"), MenuBarBeanDao.Properties.PageCode.eq(9))
                .list();
        if (CheckUtil.isNotEmpty(headers) && CheckUtil.isNotEmpty(headers.get(0).getName())) {
            TextViewUtils.setText(title, headers.get(0).getName());
        }
    }

    private void getData() {
        // Base request parameters, extended with the user's token and paging.
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("page", 1);
        // With page 1 and pageSize 6, the response holds at most six courses if the server honours
        // the size.
        params.addProperty("pageSize", SHOWN_COURSES);
        mNetManager.getApiDataFirstNet("course/queryVipCourse", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // The refresh spinner is stopped before the flag is checked, so it also
                        // stops when the server reports a failure.
                        swipeToLoadLayout.setRefreshing(false);
                        YunduoApiListResult<CourseBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiListResult<CourseBean>>() {
                                });
                        // Flag 0 is treated as success; any other flag shows the server's message
                        // and leaves the grid as it was.
                        if (result.getFlag() == 0) {
                            fillData(result.getData());
                        } else {
                            noticeError(result.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        // Without this the spinner would keep turning after a failed request.
                        swipeToLoadLayout.setRefreshing(false);
                    }
                });
    }

    private void fillData(List<CourseBean> courses) {
        // A null or empty list hides the grid and shows the hint in its place.
        if (CheckUtil.isEmpty(courses)) {
            recyclerView.setVisibility(View.GONE);
            SimplifySpanBuild hint = new SimplifySpanBuild();
            hint.append(new SpecialTextUnit("还没有添加会员课程,请耐心等待."));
            emptyView.setHintContent(hint.build());
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        List<CourseBeanSection> list = new ArrayList<>();
        // The header goes first, so course i sits at adapter position i + 1. For example, the
        // third course (i = 2) is at position 3.
        list.add(new CourseBeanSection(true, "会员课"));
        for (int i = 0; i < courses.size(); i++) {
            // Each course is also given a one-based number, so the first course gets 1 and the
            // sixth gets 6.
            list.add(new CourseBeanSection(courses.get(i), i + 1, true));
        }
        // The old list is replaced, not appended to, so repeated refreshes never duplicate rows.
        mAdapter.setNewData(list);
    }
}
