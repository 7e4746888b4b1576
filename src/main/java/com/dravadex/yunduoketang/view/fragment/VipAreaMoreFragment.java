/*
 * Shows a two-column grid of member courses inside VipAreaMoreActivity, with pull-to-refresh and
 * an empty-state hint. The host activity fetches the data: a pull calls activity.getData(), and
 * the list comes back through initData, which stores it and calls fillData. fillData also runs at
 * the end of initView. It does nothing while isPrepared is false, so a list that arrives then is
 * only kept in vipCourses until a later fillData call. Tapping a course opens
 * MeetCourseDetailActivity with that course's id.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.VipAreaMoreActivity;
import com.dravadex.yunduoketang.view.adapter.HomeCourseAdapter;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

public class VipAreaMoreFragment extends BaseFragment {


    VipAreaMoreActivity activity;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.my_course_empty)
    EmptyHintView emptyView;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    List<CourseBean> vipCourses;
    HomeCourseAdapter mHomeCourseAdapter;
    /**
     * Becomes true once initData has run, even with an empty list; the host reads it through
     * isInitData.
     */
    boolean initData=false;

    public VipAreaMoreFragment() {
    }

    /**
     * activity is set here, not through fragment arguments, and again in initView from the host,
     * since the system re-creates the fragment without this factory.
     */
    public static VipAreaMoreFragment newInstance(VipAreaMoreActivity activity) {
        VipAreaMoreFragment fragment = new VipAreaMoreFragment();
        fragment.activity=activity;
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // VipAreaMoreActivity.
        activity = (VipAreaMoreActivity) getActivity();
        setContentView(R.layout.fragment_viparea_more);
        ButterKnife.bind(this, mContentView);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // showVip stays true when no SysConfigService row is stored. Otherwise it is true only
        // when the first row's getServiceMember() equals 1, so 0 or null gives false.
        // Integer.valueOf(1).equals avoids unboxing a null value.
        boolean showVip = true;
        List<SysConfigService> syslist = activity.mDaoSession.getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(syslist)) {
            if (Integer.valueOf(1).equals(syslist.get(0).getServiceMember())){
                showVip = true;
            } else {
                showVip = false;
            }
        }
        // The adapter starts with an empty list; fillData later replaces it through setNewData.
        mHomeCourseAdapter = new HomeCourseAdapter(getActivity(), showVip, R.layout.item_home_course, R.layout.item_home_title, new ArrayList<>());
        mHomeCourseAdapter.setShowCurrentPrice(true);
        recyclerView.setAdapter(mHomeCourseAdapter);
        mHomeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBeanSection cs = (CourseBeanSection) adapter.getItem(position);
                // Header rows do nothing on tap; only course rows open the detail screen, with the
                // course id passed as COURSE_ID.
                if (!cs.isHeader) {
                    CourseBean cb = cs.t;
                    Intent intent = new Intent(getActivity(), MeetCourseDetailActivity.class);
                    intent.putExtra("COURSE_ID", cb.getId());
                    getActivity().startActivity(intent);
                }
            }
        });
        fillData();
    }

    @Override
    protected void setListener() {
        // Only pull-to-refresh is used: each pull asks the host to reload the whole list, with no
        // paging.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                activity.getData();
            }
        });
    }





    /**
     * Stops the refresh indicator. fillData calls it on every update, so a pull ends whether or
     * not any courses came back.
     */
    public void refreshComplete() {
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.setRefreshing(false);
        }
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

    public boolean isInitData() {
        return initData;
    }

    /**
     * The host calls this with the fetched courses; the list reference is stored as given, and
     * initData is set before drawing.
     */
    public void initData(List<CourseBean> vipCourses){
        initData=true;
        this.vipCourses=vipCourses;
        fillData();
    }

    public void fillData() {
        if (isPrepared) {
            refreshComplete();
            if (CheckUtil.isNotEmpty(vipCourses)) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                List<CourseBeanSection> list = new ArrayList<>();
                // Each course is wrapped together with its 1-based position, i + 1, so three
                // courses get 1, 2 and 3.
                for (int i = 0; i < vipCourses.size(); i++) {
                    list.add(new CourseBeanSection(vipCourses.get(i), i + 1, true));
                }
                mHomeCourseAdapter.setNewData(list);
            } else {
                // A null or empty list hides the grid and shows the hint text instead.
                recyclerView.setVisibility(View.GONE);
                showEmptyHintView();
            }
        }
    }
    private void showEmptyHintView(){
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("还没有添加会员课程,请耐心等待."));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }
}
