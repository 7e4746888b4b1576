package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import javax.inject.Inject;

/**
 * Named only by the app component and started by no screen: it holds its injected fields.
 */
public class MeetMainTeacherTimeActivity extends BaseActivity {

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
