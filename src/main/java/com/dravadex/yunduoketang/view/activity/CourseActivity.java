/*
 * Pages through course/queryCourseNew into a swipe-to-refresh list. getData(true) resets to page 1
 * and getData(false) asks for the next page. setData replaces or appends the items and tells the
 * adapter whether more pages follow. mNextPage is the only paging state: it moves forward on every
 * successful reply and goes back to 1 on refresh.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.Utils;
import com.dravadex.yunduoketang.view.adapter.CourseListAdapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

/**
 * The course list on a screen of its own, for a school whose bottom menu has no course tab
 * (HomePresenter.jumpCourseListPart). It lists the courses of the category in
 * Utils.mCourseTypeBean and the word in Utils.mCoursesearchKey (all when unset), 20 a page.
 */
public class CourseActivity extends BaseActivity {

    private static final int PAGE_SIZE = 20;

    /**
     * Built in onCreate, not injected; see the note there.
     */
    private NetManager mNetManager;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView mCourseList;
    private EmptyHintView emptyView;
    private CourseListAdapter mAdapter;
    /**
     * The page the next request asks for.
     */
    private int mNextPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        // This screen is not in the app component; the net manager is stateless, a new one serves.
        mNetManager = new NetManager(this);
        ((TextView) findViewById(R.id.title)).setText(R.string.course);
        findViewById(R.id.toolbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        mCourseList = (RecyclerView) findViewById(R.id.swipe_target);
        emptyView = (EmptyHintView) findViewById(R.id.my_course_empty);

        // The adapter is also the divider's paint, visibility and margin provider, so it decides
        // per row how each divider looks.
        mAdapter = new CourseListAdapter(YunApplation.getMDaoSession());
        mCourseList.setLayoutManager(new LinearLayoutManager(this));
        mCourseList.setAdapter(mAdapter);
        mCourseList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .paintProvider(mAdapter).visibilityProvider(mAdapter).marginProvider(mAdapter).build());
        // Opens the course detail using the course's class type id, not a course id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean cb = mAdapter.getItem(position);
                Intent intent = new Intent(CourseActivity.this, MeetCourseDetailActivity.class);
                intent.putExtra("COURSE_ID", cb.getClassTypeId());
                startActivity(intent);
            }
        });
        // The adapter's own load-more drives paging; the swipe layout's load-more is switched off
        // below, so the two never both fire.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, mCourseList);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        getData(true);
    }

    /**
     * Called with true from onCreate and pull-to-refresh, and with false from load-more.
     */
    private void getData(final boolean refresh) {
        if (refresh) {
            // Load-more is disabled during a refresh, so a next-page request cannot race page 1.
            mNextPage = 1;
            mAdapter.setEnableLoadMore(false);
        }
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("type", 1001);
        params.addProperty("sortType", 10);
        params.addProperty("page", mNextPage);
        params.addProperty("pageSize", PAGE_SIZE);
        // The category filter sends its parent as itemOneId. Its own id is sent as itemSecondId
        // only when above 0, so id 0 filters by the parent category alone.
        if (Utils.mCourseTypeBean != null) {
            params.addProperty("itemOneId", Utils.mCourseTypeBean.getParentId());
            if (Utils.mCourseTypeBean.getId() > 0) {
                params.addProperty("itemSecondId", Utils.mCourseTypeBean.getId());
            }
        }
        // No name is sent when the search key is empty, which lists every course in the filter.
        if (CheckUtil.isNotEmpty(Utils.mCoursesearchKey)) {
            params.addProperty("name", Utils.mCoursesearchKey);
        }
        // With REQUEST_FAILED_READ_CACHE, OkGo reads the cached reply for these params if the
        // network request fails.
        mNetManager.getApiData("course/queryCourseNew ", params, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        swipeToLoadLayout.setRefreshing(false);
                        YunduoApiListResult<CourseBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiListResult<CourseBean>>() {
                                });
                        // A non-zero flag keeps the old items and lets the user retry. After a
                        // refresh, load-more is enabled again; after a page, the adapter shows its
                        // failed state.
                        if (result.getFlag() != 0) {
                            noticeError(result.getMsg());
                            if (refresh) {
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreFail();
                            }
                            return;
                        }
                        setData(refresh, result.getData());
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        swipeToLoadLayout.setRefreshing(false);
                        // Only a failed page needs loadMoreFail; a failed refresh just stops the
                        // spinner.
                        if (!refresh) {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void setData(boolean refresh, List<CourseBean> data) {
        // The page number moves forward even on a refresh: after page 1 is shown, mNextPage is 2.
        mNextPage++;
        // A null list counts as empty, so a refresh shows the empty hint and a page adds nothing.
        int size = data == null ? 0 : data.size();
        if (refresh) {
            mAdapter.setNewData(data);
            if (size == 0) {
                SimplifySpanBuild hint = new SimplifySpanBuild();
                hint.append(new SpecialTextUnit("暂无课程."));
                emptyView.setHintContent(hint.build());
                emptyView.setVisibility(View.VISIBLE);
                mCourseList.setVisibility(View.INVISIBLE);
            } else {
                emptyView.setVisibility(View.INVISIBLE);
                mCourseList.setVisibility(View.VISIBLE);
            }
        } else if (size > 0) {
            mAdapter.addData(data);
        }
        // A short page ends paging. For example, 45 courses arrive as 20, 20 and 5, and the 5 ends
        // it. A page of exactly 20 asks once more and ends on the empty reply.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(refresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
