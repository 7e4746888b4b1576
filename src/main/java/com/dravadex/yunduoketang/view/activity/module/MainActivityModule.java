package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.view.activity.MainActivity;

import dagger.Module;

/**
 * Binds nothing itself: MainActivityComponent hands out the app graph's values to MainActivity and
 * the tab fragments' subcomponents.
 */
@Module
public class MainActivityModule {

    private MainActivity mMainActivity;

    public MainActivityModule(MainActivity mainActivity) {
        mMainActivity = mainActivity;
    }
}
