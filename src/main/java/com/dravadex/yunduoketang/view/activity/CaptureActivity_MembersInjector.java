/*
 * Fills the injected fields of a CaptureActivity. injectMembers runs the BaseActivity injector
 * first for inherited members, then sets mNetManager and mDaoSession from their providers. create
 * builds the same injector as the constructor. Each injectMembers call asks both providers again,
 * so whether instances are shared is decided by the providers, not here.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptureActivity_MembersInjector implements MembersInjector<CaptureActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetManager> mNetManagerProvider;
  private final Provider<DaoSession> mDaoSessionProvider;

  public CaptureActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    // None of the three arguments may be null; these checks are asserts, so they run only when
    // assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  @Override
  public void injectMembers(CaptureActivity instance) {
    // A null activity stops here with a message, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members come first, so BaseActivity's fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
    instance.mDaoSession = mDaoSessionProvider.get();
  }

  public static MembersInjector<CaptureActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new CaptureActivity_MembersInjector(
        supertypeInjector, mNetManagerProvider, mDaoSessionProvider);
  }
}
