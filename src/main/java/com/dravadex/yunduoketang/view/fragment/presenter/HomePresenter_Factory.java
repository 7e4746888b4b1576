/*
 * Dagger factory that builds a new HomePresenter on each get() call, pulling the fragment, course
 * manager, DAO session and home page manager from their providers at that moment. create is the
 * static entry point that wraps the four providers. The asserts reject null providers only when
 * Java assertions are enabled.
 */
package com.dravadex.yunduoketang.view.fragment.presenter;

import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.data.HomePageManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.fragment.HomeFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeFragment> homeFragmentProvider;

  private final Provider<CourseManager> courseManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<HomePageManager> homePageManagerProvider;

  public HomePresenter_Factory(
      Provider<HomeFragment> homeFragmentProvider,
      Provider<CourseManager> courseManagerProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<HomePageManager> homePageManagerProvider) {
    assert homeFragmentProvider != null;
    this.homeFragmentProvider = homeFragmentProvider;
    assert courseManagerProvider != null;
    this.courseManagerProvider = courseManagerProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert homePageManagerProvider != null;
    this.homePageManagerProvider = homePageManagerProvider;
  }

  @Override
  public HomePresenter get() {
    // Each provider is queried in constructor-argument order on every call, so whether instances
    // are shared depends on the providers, not on this factory.
    return new HomePresenter(
        homeFragmentProvider.get(),
        courseManagerProvider.get(),
        daoSessionProvider.get(),
        homePageManagerProvider.get());
  }

  public static Factory<HomePresenter> create(
      Provider<HomeFragment> homeFragmentProvider,
      Provider<CourseManager> courseManagerProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<HomePageManager> homePageManagerProvider) {
    return new HomePresenter_Factory(
        homeFragmentProvider, courseManagerProvider, daoSessionProvider, homePageManagerProvider);
  }
}
