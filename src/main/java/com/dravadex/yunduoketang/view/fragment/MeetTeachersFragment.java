/*
 * Shows a paged list of teachers for the course held by the host MeetCourseDetailActivity, fetched
 * from the course/queryNotBuyMeetCourseTeachers endpoint. Pull-to-refresh is switched off, so data
 * arrives only from the first visible call and from later load-more gestures. Each request carries
 * the page it wants, and the page field moves to it only when the server answers with flag 0, so a
 * failed page is asked for again on the next load-more. Rows from every page are appended to one
 * adapter, and the empty hint is recomputed after every response handled as a success, whatever
 * its flag.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.MeetDataTeacherBean;
import com.dravadex.yunduoketang.net.response.bean.MeetTeacherBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.adapter.MeetTeacherAdapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

public class MeetTeachersFragment extends ScrollBaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.my_course_empty)
    EmptyHintView empty;

    /**
     * Set by newInstance and then replaced in initView with the attached host, which also supplies
     * the class type id and the network manager used by the query.
     */
    MeetCourseDetailActivity activity;
    MeetTeacherAdapter adapter;

    /**
     * The activity is kept in a field rather than in arguments; initView takes it again from the
     * host, since the system re-creates the fragment without this factory.
     */
    public static MeetTeachersFragment newInstance(MeetCourseDetailActivity activity) {
        MeetTeachersFragment fragment = new MeetTeachersFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        activity = (MeetCourseDetailActivity) getActivity();
        setContentView(R.layout.fragment_meet_tearchers);
        ButterKnife.bind(this, mContentView);

        // With refresh disabled, onRefresh has nothing to do and hideSwipeLoad is only ever called
        // with false.
        swipeToLoadLayout.setRefreshEnabled(false);

        // The list starts empty; rows arrive only through addData in the query callback.
        adapter = new MeetTeacherAdapter(activity, new ArrayList(), 1000, activity.getClassTypeId());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        //item加分割线处理
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(context.getResources().getColor(R.color.gray_five))
                .margin((int) getResources().getDimension(R.dimen.home_space), (int) getResources().getDimension(R.dimen.home_space))
                .size(1)
                .build());
    }

    @Override
    protected void setListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * The last page loaded with flag 0. It starts at 1 and changes only inside the success branch
     * of the query callback.
     */
    int page = 1;

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        // A load starts from page 1 only the first time the user sees the fragment; later
        // visibility changes load nothing.
        if (isFirstUserVisible) {
            page = 1;
            queryNotBuyMeetCourseTeachers(page);
        }
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * Builds the base parameters from BasicBean and adds the token, the class type id, queryType 2
     * and the requested page. The request then runs under a progress subscriber tied to this
     * fragment.
     */
    protected void queryNotBuyMeetCourseTeachers(final int pageno) {
        JsonObject detailParams = BasicBean.newInstance(activity);
        detailParams.addProperty("token", Setting.getInstance(activity).getToken());
        detailParams.addProperty("classTypeId", activity.getClassTypeId());
        detailParams.addProperty("queryType", 2);
        detailParams.addProperty("pageNo", pageno);
        activity.getMNetManager().getApiDataFirstNet("course/queryNotBuyMeetCourseTeachers", detailParams)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<MeetDataTeacherBean> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<MeetDataTeacherBean>>() {
                        });
                        // Stops the load-more indicator before the flag is checked, so it is
                        // cleared whether or not the server reports success.
                        hideSwipeLoad(false);
                        if (apiResult.getFlag() == 0) {
                            // Committing pageno only here means a failed request leaves page
                            // unchanged, so onLoadMore asks for the same number again.
                            page = pageno;
                            MeetDataTeacherBean mb = apiResult.getData();
                            // Load-more stays enabled while pages remain: pageNo 2 of totalPage 3
                            // enables it, and pageNo 3 of 3 disables it.
                            if (mb.getPageNo() < mb.getTotalPage()) {
                                swipeToLoadLayout.setLoadMoreEnabled(true);
                            } else {
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                            }
                            List<MeetTeacherBean> list = mb.getTeachers();
                            // Appends rather than replaces, so each page adds to the rows from
                            // earlier pages.
                            adapter.addData(list);
                        } else {
                            // A non-zero flag shows the server message and keeps the rows already
                            // loaded.
                            notice(apiResult.getMsg());
                        }
                        initEmpty();
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        // Errors also stop the load-more indicator after the base handler has run.
                        hideSwipeLoad(false);
                    }
                });
    }

    private void initEmpty() {
        // The hint depends only on the adapter's row count, so a failed later page still leaves
        // the earlier teachers visible.
        if (adapter.getItemCount() > 0) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports false until the list has been bound.
        return recyclerView != null && recyclerView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (recyclerView != null) {
            recyclerView.smoothScrollBy(0, y);
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one loaded: with page 2 loaded, this requests 3.
        queryNotBuyMeetCourseTeachers(page + 1);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * The flag picks which indicator to stop: true stops refreshing and false stops loading more.
     */
    private void hideSwipeLoad(boolean isRefresh) {
        if (isRefresh) {
            swipeToLoadLayout.setRefreshing(false);
        } else {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
