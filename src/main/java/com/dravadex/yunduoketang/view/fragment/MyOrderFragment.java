/*
 * Shows the user's orders in a list, or an empty-hint view with a fixed message when the list has
 * no items. initData stores the list it is given and calls refreshData. refreshData does nothing
 * until initView has bound the views, built the adapter and set initViewed. initView then calls
 * refreshData itself, so a list delivered before the layout exists is still shown once it is
 * ready. The adapter also decides the paint, visibility and margin of each divider.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.OrderBean;
import com.dravadex.yunduoketang.view.activity.MyOrderActivity;
import com.dravadex.yunduoketang.view.adapter.MyOrderAdapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;

public class MyOrderFragment extends BaseFragment {
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    MyOrderActivity activity;
    MyOrderAdapter mOrderAdapter;
    ArrayList<OrderBean> orders = new ArrayList<>();
    /**
     * Set only by initView, after the views are bound; refreshData checks it so it never touches
     * the adapter or views while they are still null.
     */
    boolean initViewed = false;

    /**
     * The activity is kept on the instance rather than in arguments. initView takes it again from
     * the host, since the system re-creates the fragment without this factory, and uses it for the
     * layout manager and the divider.
     */
    public static MyOrderFragment newInstance(MyOrderActivity activity) {
        MyOrderFragment mInstance = new MyOrderFragment();
        mInstance.activity = activity;
        return  mInstance;
    }

    public boolean isInitViewed() {
        return  initViewed;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        activity = (MyOrderActivity) getActivity();
        setContentView(R.layout.fragment_myorder);
        ButterKnife.bind(this, mContentView);
        initViewed =true;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mOrderAdapter = new MyOrderAdapter(context);
        recyclerView.setAdapter(mOrderAdapter);

        // The adapter serves as paint, visibility and margin provider, so each row's divider is
        // styled by the adapter rather than by fixed values here.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .paintProvider(mOrderAdapter)
                .visibilityProvider(mOrderAdapter)
                .marginProvider(mOrderAdapter)
                .build());

        // Shows any list that initData stored before the view existed.
        refreshData();
    }

    @Override
    protected void setListener() {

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

    /**
     * Keeps the caller's list by reference, not as a copy; before initView this only stores it.
     */
    public void initData(ArrayList<OrderBean> orders) {
        this.orders = orders;
        refreshData();
    }

    /**
     * Picks which view is visible from the adapter's count after loading, e.g. an empty list hides
     * the RecyclerView and shows the hint; three orders show the list and hide the hint.
     */
    private void refreshData() {
        if (isInitViewed()) {
            mOrderAdapter.setData(orders);
            if (mOrderAdapter.getItemCount() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                showEmptyHintView();
            }
        }

    }
    /**
     * Builds the hint text as a single span unit each time the empty state is shown.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("您还没有下单哦!"));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }
}
