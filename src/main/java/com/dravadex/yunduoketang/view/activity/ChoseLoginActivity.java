/*
 * Lets the user enter the school either by scanning, which opens CaptureActivity, or by logging
 * in, which opens LoginSchoolActivity. Both handlers close this screen right after starting the
 * next one, so Back does not return here.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;

public class ChoseLoginActivity extends BaseActivity {

    @BindView(R.id.title)
    protected TextView mTitle;

    @OnClick(R.id.scan)
    void scan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivity(intent);
        // finish after startActivity removes this chooser from the back stack.
        finish();
    }

    @OnClick(R.id.login)
    void login() {
        Intent intent = new Intent(this, LoginSchoolActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_login);
        // Binding must follow setContentView, since the views are only there after inflation.
        ButterKnife.bind(this);
        mTitle.setText("进入网校");
    }
}
