/*
 * Shows the mock exam screen. It binds views, then reads a TestDetail from the launching intent,
 * copies its category and subject ids into the inherited mTikuId and mSubjectId, and asks the
 * injected presenter to check the tiku version. progressOver simply finishes the activity.
 */
package com.dravadex.yunduoketang.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.TestDetail;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.view.activity.module.SubjectTestModule;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectTestPresenter;

import javax.inject.Inject;

/**
 * 模拟考试
 */

public class SubjectTestActivity extends SubjectBaseActivity {

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;

    @Inject
    public SubjectTestPresenter mPresenter;
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    TestDetail testDetail;

    /**
     * Extras key under which the caller must store the Serializable TestDetail.
     */
    public static String KEY_DETAIL = "getTestDetail";

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_test);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        // The base setup runs first; the next statement then adds a SubjectTestModule subcomponent
        // and injects this activity, filling the presenter, NetManager and DaoSession fields.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().plus(new SubjectTestModule(this)).inject(this);
    }

    private void initView() {
        Drawable leftDrawable = getResources().getDrawable(R.mipmap.fanhui);
        // setCompoundDrawables draws with the drawable's own bounds, so without setting them to
        // its minimum size the back icon would have zero size and not show.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(leftDrawable, null, null, null);
        Bundle bd = getIntent().getExtras();
        // A null result here would fail on the next line.
        testDetail = (TestDetail) BundleUtil.getSerializableFormBundle(bd, KEY_DETAIL);
        mTikuId = testDetail.getCategoryId();
        mSubjectId = testDetail.getSubjectId();
        // Needs mPresenter already injected by createComponent and the two ids set just above.
        mPresenter.checkTikuVersion();
    }

    public void progressOver() {
        finish();
    }
}
