/*
 * Dagger module for the home screen that keeps the HomeFragment given at construction, exposes it
 * as a binding, and builds the home presenter and top pager adapter.
 */
package com.dravadex.yunduoketang.view.fragment.module;

import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.data.HomePageManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.adapter.HomeTopPagerAdapter;
import com.dravadex.yunduoketang.view.fragment.HomeFragment;
import com.dravadex.yunduoketang.view.fragment.presenter.HomePresenter;
import com.dravadex.yunduoketang.view.fragment.scope.HomeScope;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {

    private HomeFragment mHomeFragment;

    public HomeModule(HomeFragment homeFragment) {
        mHomeFragment = homeFragment;
    }

    /**
     * Lets other home-scoped bindings depend on the same fragment instance this module was built
     * with.
     */
    @HomeScope
    @Provides
    HomeFragment provideHomeFragment() {
        return mHomeFragment;
    }

    /**
     * The fragment comes from the field, not a parameter, while Dagger resolves the three data
     * dependencies.
     */
    @HomeScope
    @Provides
    HomePresenter providePresenter(CourseManager courseManager, DaoSession daoSession, HomePageManager homePageManager) {
        return new HomePresenter(mHomeFragment, courseManager, daoSession, homePageManager);
    }

    @HomeScope
    @Provides
    HomeTopPagerAdapter provideTopPagerAdapter() {
        return new HomeTopPagerAdapter();
    }
}
