/*
 * Shows the user's memberships, provided the school offers a member service. onCreate binds the
 * views, sets up the list, and reads the first SysConfigService row from the local database. The
 * membership load runs only when that row's serviceMember is 1; otherwise the list and empty view
 * are hidden and the disabled hint is shown. A load fills VipAdapter. No rows, a non-zero flag or
 * a network error all switch to the empty view through showEmpty, and tapping that view reruns the
 * load. The list, the empty view and the disabled hint share the screen.
 */
package com.dravadex.yunduoketang.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.MemberBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的会员: the user's memberships with their end dates, the hint when the school has no member
 * service, or the empty state.
 */
public class MyVipActivity extends BaseActivity {

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    /**
     * ButterKnife fills these fields in onCreate's bind call; they are null until then.
     */
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.li_vip_disable_hint)
    View li_vip_disable_hint;
    @BindView(R.id.li_empty)
    View emptyView;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView myEmptyView;

    private VipAdapter mAdapter;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip);
        // Binding looks up views in the content just set, so it has to come after setContentView.
        ButterKnife.bind(this);
        mTitle.setText(R.string.my_vip);
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);

        mAdapter = new VipAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setAdapter(mAdapter);
        // Tapping the empty hint reruns the load, which is how every retry offered by showEmpty
        // works.
        myEmptyView.addClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnlineData();
            }
        });

        // Only the first SysConfigService row is consulted. An empty table, or a serviceMember
        // that CheckUtil reports as empty, counts as no member service. A value of 0 or 2 likewise
        // shows the hint and sends no request.
        List<SysConfigService> syslist = mDaoSession.getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(syslist) && CheckUtil.isNotEmpty(syslist.get(0).getServiceMember())
                && syslist.get(0).getServiceMember() == 1) {
            getOnlineData();
        } else {
            // Both the list and the empty view are hidden, so only the disabled hint is visible
            // and the empty view's retry can't be reached.
            recyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            li_vip_disable_hint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void getOnlineData() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        mNetManager.getApiData("user/queryMyMember", params).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<MemberBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiListResult<MemberBean>>() {
                        });
                if (result.getFlag() == 0) {
                    // The adapter takes whatever the server returned; whether the screen shows
                    // rows or the empty view is then decided by the adapter's item count.
                    mAdapter.setNewData(result.getData());
                    if (mAdapter.getItemCount() > 0) {
                        recyclerview.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    } else {
                        // Zero memberships get a fixed hint without the retry wording, though
                        // tapping the empty view still reloads.
                        showEmpty("您还没有开通会员");
                    }
                } else {
                    // A failed flag both notifies the user and puts the server's msg, followed by
                    // the retry suffix, into the empty view.
                    noticeError(result.getMsg());
                    showEmpty(result.getMsg() + "，点击重试");
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
                showEmpty(getString(R.string.network_error) + "，点击重试");
            }
        });
    }

    /**
     * Hides the list so that only the empty view shows; li_vip_disable_hint is left as it was.
     */
    private void showEmpty(String hint) {
        recyclerview.setVisibility(View.GONE);
        myEmptyView.setHintContent(hint);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * A membership row: its icon, level, end date and whether it still holds.
     */
    private class VipAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

        VipAdapter() {
            super(R.layout.item_my_vip);
        }

        @Override
        protected void convert(BaseViewHolder helper, MemberBean item) {
            ImageView icon = helper.getView(R.id.item_vip_icon);
            // Glide shows vip_default while the icon loads and also when the load fails, so a
            // missing icon still gets an image.
            GlideApp.with(MyVipActivity.this)
                    .load(item.getIco())
                    .placeholder(R.mipmap.vip_default)
                    .error(R.mipmap.vip_default)
                    .into(icon);
            helper.setText(R.id.item_vip_name, item.getMemberLevel());
            // The end time is shown exactly as the server sent it, after a fixed label.
            helper.setText(R.id.item_vip_time, "到期时间：" + item.getEndTime());
            TextView status = helper.getView(R.id.item_vip_status);
            // Only status 1 counts as valid and is shown in green; any other value, including
            // unknown ones, is shown as expired in gray.
            if (item.getStatus() == 1) {
                status.setText("有效");
                status.setTextColor(getResources().getColor(R.color.green));
            } else {
                status.setText("已过期");
                status.setTextColor(getResources().getColor(R.color.gray_four));
            }
        }
    }
}
