/*
 * Fills HomeFragment's injected fields from Dagger providers. The base class fields are filled
 * first through the supertype injector, and then the presenter and DAO session are each taken from
 * their own provider. The static create method builds the injector from these three dependencies.
 */
package com.dravadex.yunduoketang.view.fragment;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.fragment.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<HomePresenter> mHomePresenterProvider;
  private final Provider<DaoSession> mDaoSessionProvider;

  public HomeFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    // Each dependency is checked before it is stored; the check only runs when assertions are
    // enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mHomePresenterProvider != null;
    this.mHomePresenterProvider = mHomePresenterProvider;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment is rejected with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment is injected before this class's own fields, matching the order of the class
    // hierarchy.
    supertypeInjector.injectMembers(instance);
    // A value is taken from each provider on every call, so every injected fragment gets whatever
    // that provider returns.
    instance.mHomePresenter = mHomePresenterProvider.get();
    instance.mDaoSession = mDaoSessionProvider.get();
  }

  public static MembersInjector<HomeFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new HomeFragment_MembersInjector(
        supertypeInjector, mHomePresenterProvider, mDaoSessionProvider);
  }
}
