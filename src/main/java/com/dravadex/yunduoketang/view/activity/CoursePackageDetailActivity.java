/*
 * Loads a course package by id and fills the header and both tab fragments from one reply.
 * getPackageDetail runs in onCreate and again on every onRestart, and each reply replaces mPackage
 * and mCollected. The reply may arrive before or after the fragment views exist, so the fragments
 * are filled from two places: the lifecycle callback and showDetail. Collecting and buying require
 * a loaded package and a logged-in user.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.BasicResponse;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.fragment.CoursePackageDetailFragment;
import com.dravadex.yunduoketang.view.fragment.CoursePackageStageFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * A course package's detail (extra classPackageId): cover, name, price, then two tabs, its
 * description and teachers (CoursePackageDetailFragment) and its stages with their courses
 * (CoursePackageStageFragment). The user can collect it and buy it (order, then PayActivity).
 */
public class CoursePackageDetailActivity extends BaseActivity {

    public static final String KEY_PACKAGE_ID = "classPackageId";

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    /**
     * Read once from the intent; every request on this screen uses it.
     */
    private long classPackageId;
    private CoursePackageBean mPackage;
    /**
     * Taken from collectFlag in the reply, then flipped locally after each successful collect or
     * uncollect request.
     */
    private boolean mCollected;

    private ImageView mCover;
    private TextView mName;
    private TextView mInfo;
    private TextView mPrice;
    private TextView mCollect;
    private Button mBuy;

    private CoursePackageDetailFragment mDetailFragment;
    private CoursePackageStageFragment mStageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_package_detail);
        // BundleUtil reads the long package id from the intent extras.
        classPackageId = BundleUtil.getLongFormBundle(getIntent().getExtras(), KEY_PACKAGE_ID);
        ((TextView) findViewById(R.id.title)).setText("课程包详情");
        findViewById(R.id.toolbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCover = (ImageView) findViewById(R.id.package_cover);
        mName = (TextView) findViewById(R.id.package_name);
        mInfo = (TextView) findViewById(R.id.package_info);
        mPrice = (TextView) findViewById(R.id.package_price);
        mCollect = (TextView) findViewById(R.id.package_collect);
        mBuy = (Button) findViewById(R.id.package_buy);
        mCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });
        mBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        // The tabs are set up before the request, so both fragments exist by the time showDetail
        // checks their views.
        initTabs();
        getPackageDetail();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Back from paying or logging in: the buy and collect state may have changed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getPackageDetail();
    }

    private void initTabs() {
        mDetailFragment = CoursePackageDetailFragment.newInstance(this);
        mStageFragment = CoursePackageStageFragment.newInstance(this);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(mDetailFragment);
        fragments.add(mStageFragment);
        // The fragments show the package once their views exist, whichever comes first.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // mPackage is null until the first reply. Until then the callback does nothing and
                // showDetail fills the fragment later.
                if (mPackage != null) {
                    fillFragment(f);
                }
            }
        }, false);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_content);
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
        ((SlidingTabLayout) findViewById(R.id.slidingtablayout)).setViewPager(viewPager, new String[]{"详情", "课程"});
    }

    /**
     * Any other fragment from this manager is ignored.
     */
    private void fillFragment(Fragment f) {
        if (f == mDetailFragment) {
            mDetailFragment.initData(mPackage);
        } else if (f == mStageFragment) {
            mStageFragment.initData(mPackage);
        }
    }

    private void getPackageDetail() {
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("classPackageId", classPackageId);
        // getApiDataFirstNet is used because this reply changes after a purchase or collect, and
        // the data is refetched on every restart.
        mNetManager.getApiDataFirstNet("coursePackage/queryClassPackageDetail", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<JsonObject>>() {
                                });
                        if (result.getFlag() == 0) {
                            showDetail(result.getData());
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }

    private void showDetail(JsonObject data) {
        // The same JSON object is parsed into the bean and also read for collectFlag and buyNum.
        mPackage = JsonUtil.getGson().fromJson(data, CoursePackageBean.class);
        JsonElement collectFlag = data.get("collectFlag");
        // Only a present, non-null collectFlag equal to 1 counts as collected; a missing flag
        // means not collected.
        mCollected = collectFlag != null && !collectFlag.isJsonNull() && collectFlag.getAsInt() == 1;
        JsonElement buyNum = data.get("buyNum");

        mName.setText(mPackage.getName());
        // A missing or null buyNum shows as 0 buyers.
        mInfo.setText((buyNum == null || buyNum.isJsonNull() ? 0 : buyNum.getAsInt()) + "人购买");
        double price = CommonUtil.covertYuanToUp(mPackage.getRealPrice());
        // A converted price of exactly 0 shows the free label; any other price is shown with the
        // yuan sign.
        mPrice.setText(price == 0 ? "免费" : "￥" + CommonUtil.covertYuanToString(price));
        GlideApp.with(this)
                .load(mPackage.getCover())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(mCover);
        // Fills the fragments whose views already exist; the others are filled by the lifecycle
        // callback once their views are created.
        if (mDetailFragment.getView() != null) {
            fillFragment(mDetailFragment);
        }
        if (mStageFragment.getView() != null) {
            fillFragment(mStageFragment);
        }
        refreshOptionViews();
    }

    private boolean isBought() {
        // Only hasBuy equal to 1 counts as bought. Before the first reply nothing is bought.
        return mPackage != null && mPackage.getHasBuy() == 1;
    }

    private void refreshOptionViews() {
        mCollect.setText(mCollected ? "已收藏" : "收藏");
        mCollect.setSelected(mCollected);
        // Buying is disabled once the package is owned, and the label changes with it.
        mBuy.setEnabled(!isBought());
        mBuy.setText(isBought() ? "已购买" : "立即购买");
    }

    /**
     * A stage's buy button (CoursePackageStageFragment). Stages are sold with their package, so
     * this buys the package.
     */
    public void buyStageAndClassTypes(StageAndClassTypesBean bean) {
        buy();
    }

    /**
     * True when a user is logged in; else the login screen opens.
     */
    private boolean checkLogin() {
        // A user id of -1 means no one is logged in. The login screen opens, and onRestart
        // refetches the package when the user comes back.
        if (Setting.getInstance(this).getUserId() == -1) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return true;
    }

    private void collect() {
        // Does nothing before the package has loaded or when the login screen was opened instead.
        if (mPackage == null || !checkLogin()) {
            return;
        }
        // The request does the opposite of the current state, and mCollected changes only when the
        // server replies with flag 0.
        final boolean collect = !mCollected;
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("classPackageId", classPackageId);
        // The same package id is sent under both classPackageId and cpId.
        params.addProperty("cpId", classPackageId);
        String path = collect ? "coursePackage/collClassPackage" : "coursePackage/delCollClassPackage";
        mNetManager.getApiData(path, params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        BasicResponse result = JsonUtil.json2Bean(response.body(), BasicResponse.class);
                        if (result.getFlag() == 0) {
                            // Updates the label and selection state without refetching the
                            // package.
                            mCollected = collect;
                            refreshOptionViews();
                            noticeError(collect ? "收藏成功" : "已取消收藏");
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }

    /**
     * PayActivity makes the order and takes it to payment (a free one is paid at once).
     */
    private void buy() {
        // The same guard as collect: no package or no login means no PayActivity.
        if (mPackage == null || !checkLogin()) {
            return;
        }
        Intent intent = new Intent(this, PayActivity.class);
        // PayActivity gets the package id together with the package commodity type.
        intent.putExtra(PayActivity.KEY_COM_ID, classPackageId);
        intent.putExtra(PayActivity.KEY_COMMODITY_TYPE, PayActivity.COMMODITY_PACKAGE);
        startActivity(intent);
    }
}
