package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.util.Setting;

import javax.inject.Inject;

/**
 * The launcher. With a school stored (the company and the school id that LoginSchoolActivity or
 * CaptureActivity saved) the start-up chain of ShowActivity runs; without one the user first
 * picks a school on ChoseLoginActivity.
 */
public class SplashActivity extends BaseActivity {

    @Inject
    DaoSession mDaoSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> next = hasSchool() ? ShowActivity.class : ChoseLoginActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private boolean hasSchool() {
        return Setting.getInstance(this).getSchoolId() != -1
                && mDaoSession.getCompanyDao().count() > 0;
    }
}
