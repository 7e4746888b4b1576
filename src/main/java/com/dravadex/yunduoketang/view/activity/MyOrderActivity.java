/*
 * Lists the signed-in user's orders from the server. onCreate sets up the toolbar and adds
 * MyOrderFragment primed with an empty list. Each onResume posts user/queryMyOrder with the base
 * params plus the stored token and user id. On success it passes a newly built list to the
 * fragment's initData. A non-zero flag shows the server's msg and leaves the orders already shown
 * as they were. mNetManager is filled by the app component in createComponent before it is used.
 */
package com.dravadex.yunduoketang.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.OrderBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.fragment.MyOrderFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 我的订单: the user's orders from the server, shown in MyOrderFragment; an unpaid or failed one
 * opens PayActivity from its row.
 */
public class MyOrderActivity extends BaseActivity {

    @Inject
    ImageLoader mImageLoader;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    /**
     * Created once in onCreate; each successful load calls its initData again with the fresh list.
     */
    private MyOrderFragment mOrderFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        Button back = (Button) findViewById(R.id.toolbar_left);
        // setCompoundDrawables draws only within the bounds already set, so they are sized to the
        // drawable's minimum width and height first.
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(R.string.my_order);
        mOrderFragment = MyOrderFragment.newInstance(this);
        // The fragment's adapter takes the list as it is, so it starts with an empty one.
        mOrderFragment.initData(new ArrayList<OrderBean>());
        // replace on order_container swaps out any fragment already in that container, such as one
        // restored after recreation, for this new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.order_container, mOrderFragment).commit();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Reloaded on every return, so an order paid meanwhile shows its new status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getOnlineData();
    }

    private void getOnlineData() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        mNetManager.getApiData("user/queryMyOrder", params).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<OrderBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiListResult<OrderBean>>() {
                        });
                // A flag of 0 is success; any other flag is reported to the user and changes
                // nothing on screen.
                if (result.getFlag() == 0) {
                    ArrayList<OrderBean> orders = new ArrayList<>();
                    // A null data field becomes an empty list, so initData always receives a list
                    // and never null.
                    if (result.getData() != null) {
                        orders.addAll(result.getData());
                    }
                    mOrderFragment.initData(orders);
                } else {
                    noticeError(result.getMsg());
                }
            }
        });
    }
}
