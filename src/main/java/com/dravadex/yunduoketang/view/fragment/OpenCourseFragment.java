/*
 * Fragment that overrides each BaseFragment hook with an empty body, so it sets no content view
 * and registers no listeners here.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;

public class OpenCourseFragment extends BaseFragment {
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

}
