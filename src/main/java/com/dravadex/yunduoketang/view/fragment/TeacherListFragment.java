/*
 * Loads the school's teachers a page at a time and shows them in a pull-to-refresh list, sorted by
 * the order that matches this fragment's place in its host pager. The first time the fragment
 * becomes visible it resolves orderBy and loads page 1. Pulling down reloads page 1, and pulling
 * up asks for page + 1. getData's success callback replaces the rows for page 1 and appends them
 * for later pages. It records page only when the flag is 0 and turns load-more off once a page
 * comes back short. Both callbacks stop the refresh and load-more spinners.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.TeacherBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.TeacherListActivity;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.imagetransform.GlideCircleTransform;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of TeacherListActivity: the school's teachers (company/queryTeachers), 20 a page, in
 * the order of the tab it is shown in: 综合, 人气 (most students) or 好评 (best score).
 */
public class TeacherListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Sent as pageSize and also used to guess whether more rows exist: a page of exactly 20 keeps
     * load-more on, while 13 rows turn it off. With exactly 40 teachers, the third request returns
     * 0 rows and only then switches load-more off.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The server's order for each of TeacherListActivity's tabs, in tab order.
     */
    private static final String[] ORDERS = {"sequence", "studentNum desc", "score desc"};

    /**
     * Set only through newInstance; getData passes it to BasicBean and Setting for the base
     * parameters and the token.
     */
    TeacherListActivity activity;

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private EmptyHintView emptyView;
    private TeacherAdapter adapter;
    private NetManager mNetManager;
    /**
     * Stays at the first order until onFirstUserVisible resolves the tab, so any request made
     * before then uses "sequence".
     */
    private String orderBy = ORDERS[0];
    /**
     * The last page loaded.
     */
    private int page;

    /**
     * Takes the host activity directly rather than through arguments, because getData needs it for
     * its request parameters.
     */
    public static TeacherListFragment newInstance(TeacherListActivity activity) {
        TeacherListFragment fragment = new TeacherListFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_teacher_list);
        // Views come from mContentView, which setContentView fills just above, so these lookups
        // must follow it.
        swipeToLoadLayout = mContentView.findViewById(R.id.swipeToLoadLayout);
        recyclerView = mContentView.findViewById(R.id.swipe_target);
        emptyView = mContentView.findViewById(R.id.my_course_empty);
        // The host keeps its net manager to itself; the net manager holds no state, a new one serves.
        mNetManager = new NetManager(context);
        adapter = new TeacherAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Draws a gray_five divider of size 1 between teacher rows.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(context.getResources().getColor(R.color.gray_five))
                .size(1)
                .build());
    }

    @Override
    protected void setListener() {
        // Both gestures route back to this fragment: onRefresh reloads page 1, and onLoadMore
        // requests the next page.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        // Resolved here rather than at creation, because tabPosition needs the view already
        // attached to the pager. For example, if this fragment is the pager's second page,
        // tabPosition returns 1 and the list sorts by "studentNum desc".
        orderBy = ORDERS[tabPosition()];
        getData(1);
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onRefresh() {
        // Page 1 makes the success callback replace the rows instead of appending.
        getData(1);
    }

    @Override
    public void onLoadMore() {
        // page changes only after a successful response, so after a failed load-more the next pull
        // asks for the same page again.
        getData(page + 1);
    }

    /**
     * This fragment's page in the pager that shows it (0 when it is not in one).
     */
    private int tabPosition() {
        // A fragment's view inside a ViewPager has the pager as its parent. Any other parent, or
        // no view yet, falls through to 0.
        if (getView() != null && getView().getParent() instanceof ViewPager) {
            PagerAdapter pagerAdapter = ((ViewPager) getView().getParent()).getAdapter();
            if (pagerAdapter instanceof FragmentPagerAdapter) {
                // Matches by identity with ==, and stops at ORDERS.length so the returned index
                // can always index ORDERS, even when the pager has more pages.
                for (int i = 0; i < pagerAdapter.getCount() && i < ORDERS.length; i++) {
                    if (((FragmentPagerAdapter) pagerAdapter).getItem(i) == this) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    private void getData(final int pageNo) {
        // The base parameters come from the host activity, not from this fragment's context.
        JsonObject params = BasicBean.newInstanceIncludeMore(activity);
        params.addProperty("token", Setting.getInstance(activity).getToken());
        params.addProperty("orderBy", orderBy);
        params.addProperty("pageNo", pageNo);
        params.addProperty("pageSize", PAGE_SIZE);
        mNetManager.getApiDataFirstNet("company/queryTeachers", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // Spinners stop before the flag check, so they end even when the server
                        // rejects the request.
                        stopLoading();
                        YunduoApiListResult<TeacherBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiListResult<TeacherBean>>() {
                                });
                        // A nonzero flag shows the server's message and leaves the rows and page
                        // as they were.
                        if (result.getFlag() != 0) {
                            notice(result.getMsg());
                            return;
                        }
                        page = pageNo;
                        // A null data field counts as an empty page, so the size check and the
                        // adapter calls below never get null.
                        List<TeacherBean> teachers = result.getData() == null ? new ArrayList<TeacherBean>() : result.getData();
                        // A refresh after three loaded pages resets the list to the first 20 rows
                        // and sets page back to 1.
                        if (pageNo == 1) {
                            adapter.setNewData(teachers);
                        } else {
                            adapter.addData(teachers);
                        }
                        swipeToLoadLayout.setLoadMoreEnabled(teachers.size() == PAGE_SIZE);
                        // Emptiness is judged on all the adapter's rows, not this page, so an
                        // empty later page keeps the earlier rows on screen.
                        showEmpty(CheckUtil.isEmpty(adapter.getData()));
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        // Runs the base subscriber's error handling first, then stops the
                        // spinners; page stays unchanged.
                        super.onHandleError(e);
                        stopLoading();
                    }
                });
    }

    /**
     * One shared request path serves both gestures, so both spinners are reset whichever one
     * started it.
     */
    private void stopLoading() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * The hint text is set only when showing the empty view. INVISIBLE keeps the list's layout
     * space while the hint shows.
     */
    private void showEmpty(boolean empty) {
        if (empty) {
            SimplifySpanBuild hint = new SimplifySpanBuild();
            hint.append(new SpecialTextUnit("暂无老师."));
            emptyView.setHintContent(hint.build());
        }
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * A teacher row: round photo, name and introduction.
     */
    private class TeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

        TeacherAdapter() {
            // Each row inflates item_meet_teacher.
            super(R.layout.item_meet_teacher);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeacherBean item) {
            helper.setText(R.id.item_teacher_name, item.getTeacherName());
            helper.setText(R.id.item_teacher_desc, item.getDescription());
            ImageView image = helper.getView(R.id.item_teacher_image);
            // Uses img_default while the photo loads and when it fails, and crops the result to a
            // circle.
            GlideApp.with(context)
                    .load(item.getTeacherPic())
                    .placeholder(R.mipmap.img_default)
                    .error(R.mipmap.img_default)
                    .transform(new GlideCircleTransform())
                    .into(image);
        }
    }
}
