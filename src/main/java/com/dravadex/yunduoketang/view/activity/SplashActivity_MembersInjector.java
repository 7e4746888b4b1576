/*
 * Fills SplashActivity's injected fields: the BaseActivity members first, then mDaoSession from
 * its provider. The provider is kept, so each injectMembers call takes a DaoSession from it again.
 * A null instance is rejected before anything is set, and the asserts on the constructor arguments
 * take effect only when Java assertions are enabled.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<DaoSession> mDaoSessionProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
  }

  public static MembersInjector<SplashActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<DaoSession> mDaoSessionProvider) {
    return new SplashActivity_MembersInjector(supertypeInjector, mDaoSessionProvider);
  }
}
