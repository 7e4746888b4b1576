/*
 * Shows the message list handed over by MyMsgActivity and passes row actions back to it. The
 * activity supplies the list through newInstance or setNewData. refreshData pushes it into the
 * adapter only after initView has run, so a list sent earlier is kept in msgs and applied when the
 * views appear. Tapping a row's content marks it read and opens the detail screen with the message
 * as JSON; tapping delete asks the activity to delete it. Tapping the empty hint asks the activity
 * to fetch the list again.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.MyMsgBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.activity.MsgDetailActivity;
import com.dravadex.yunduoketang.view.activity.MyMsgActivity;
import com.dravadex.yunduoketang.view.adapter.MyMsgAdapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;

public class MyMsgFragment extends BaseFragment {
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    MyMsgActivity activity;
    ArrayList<MyMsgBean> msgs;

    @OnClick(R.id.my_favorite_empty)
    void refresh() {
        activity.getOnlineData();
    }

    MyMsgAdapter mMsgAdapter;

    public static MyMsgFragment newInstance(MyMsgActivity activity, ArrayList<MyMsgBean> mAllData) {
        MyMsgFragment fragment = new MyMsgFragment();
        fragment.activity = activity;
        fragment.msgs = mAllData;
        return fragment;
    }

    public boolean isInitViewed() {
        return initViewed;
    }

    /**
     * Set once the views are bound. It guards refreshData so the adapter is never touched before
     * initView creates it.
     */
    boolean initViewed = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mymsg);
        ButterKnife.bind(this, mContentView);
        initViewed = true;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mMsgAdapter = new MyMsgAdapter();
        recyclerView.setAdapter(mMsgAdapter);

        //item加分割线处理
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(context.getResources().getColor(R.color.gray_five))
                .margin(CommonUtil.dip2px(context, 16), 0)
                .size(1)
                .build());

        // Applies any list that arrived before the views existed.
        refreshData();
    }

    @Override
    protected void setListener() {
        // Relies on mMsgAdapter already existing, as created in initView.
        mMsgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.content:
                        // The message is marked read before the detail screen opens, and the
                        // screen receives it serialized under KEY_MYMSG.
                        MyMsgBean msg = (MyMsgBean) adapter.getItem(position);
                        //标记已读
                        activity.readMsg(msg.getId());
                        Intent intent = new Intent(activity, MsgDetailActivity.class);
                        intent.putExtra("KEY_MYMSG", JsonUtil.bean2Json(msg));
                        activity.startActivity(intent);
                        break;
                    case R.id.tv_delete:
                        //删除
                        msg = (MyMsgBean) adapter.getItem(position);
                        long msgId = msg.getId();
                        // Only the id goes to the activity. The fragment does not remove the row
                        // itself, so the list changes only when new data is set.
                        activity.deleteMsg(msgId);
                        break;
                }
            }
        });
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

    private void refreshData() {
        if (isInitViewed()) {
            mMsgAdapter.setNewData(msgs);

            // With no rows, the list is hidden and the empty hint is shown; the hint is also the
            // tap target that reloads.
            if (mMsgAdapter.getItemCount() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                showEmptyHintView();
            }
        }
    }

    /**
     * 刷新数据
     *
     * @param msgs
     */
    public void setNewData(ArrayList<MyMsgBean> msgs) {
        // Replaces the stored list even before the views are ready; refreshData then does nothing
        // until initView runs.
        this.msgs = msgs;
        refreshData();
    }

    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("您还没有消息信息!"));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }
}
