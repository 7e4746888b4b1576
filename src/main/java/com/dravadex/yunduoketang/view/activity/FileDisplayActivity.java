package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;

import javax.inject.Inject;

/**
 * Named only by the app component and started by no screen: it holds its injected field.
 */
public class FileDisplayActivity extends BaseActivity {

    @Inject
    NetManager mNetManager;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
