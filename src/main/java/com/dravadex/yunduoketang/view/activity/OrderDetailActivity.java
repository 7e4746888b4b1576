/*
 * Order detail screen: onCreate sets the layout, binds the title, number, cost, info and pay
 * views, and sets the title text before calling initData and initView. createComponent injects a
 * DaoSession through the application's component; the toolbar back button finishes the activity
 * and the pay button calls pay().
 */
package com.dravadex.yunduoketang.view.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;

import javax.inject.Inject;

public class OrderDetailActivity extends BaseActivity{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.order_detail_num)
    TextView num;
    @BindView(R.id.order_detail_cost)
    TextView cost;
    @BindView(R.id.order_detail_info)
    TextView info;
    @BindView(R.id.order_detail_pay)
    Button pay;
    @Inject
    DaoSession mDaoSession;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        title.setText(R.string.order_detail);
        initData();
        initView();
    }

    private void initData(){
        getIntent().getStringExtra("data");
    }

    @Override
    protected void createComponent() {
        // The base class's setup runs before this activity asks the app component to fill
        // mDaoSession.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView(){

    }

    @OnClick(R.id.toolbar_back)
    void back(){
        finish();
    }

    @OnClick(R.id.order_detail_pay)
    void pay(){

    }
}
