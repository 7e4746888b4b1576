package com.dravadex.yunduoketang.view.activity;

import android.os.Bundle;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.fragment.TimeTableFragment;

import javax.inject.Inject;

/**
 * 课程表 opened from my courses: hosts TimeTableFragment, whose back button finishes this screen.
 */
public class MyTimeTableActivity extends BaseActivity {

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_timetable);
        // The fragment holds its dependencies in plain fields, so a new one replaces any restored one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.timetable_container, TimeTableFragment.newInstance(this, mDaoSession, mNetManager,
                        getString(R.string.my_timetable)))
                .commit();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
