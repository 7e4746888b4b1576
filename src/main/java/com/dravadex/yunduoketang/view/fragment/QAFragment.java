/*
 * Fragment whose factory passes a string in its arguments under the key "course". Each lifecycle
 * hook it overrides is empty.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;

public class QAFragment extends BaseFragment {
    /**
     * The value goes into arguments rather than a field, so the system restores it when it
     * re-creates the fragment.
     */
    public static QAFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("course", content);
        QAFragment mInstance = new QAFragment();
        mInstance.setArguments(args);
        return  mInstance;
    }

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
