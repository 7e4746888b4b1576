/*
 * Fills MyTimeTableActivity's DaoSession and NetManager fields. The constructor keeps the
 * BaseActivity injector and two providers. injectMembers runs the BaseActivity injector and then
 * assigns both fields from their providers. create returns a new injector built from the same
 * three arguments.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyTimeTableActivity's DaoSession and NetManager after BaseActivity's members.
 */
public final class MyTimeTableActivity_MembersInjector implements MembersInjector<MyTimeTableActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<NetManager> mNetManagerProvider;

  public MyTimeTableActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    // These asserts are checked only when Java assertions are enabled, so a null argument may pass
    // here and fail at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(MyTimeTableActivity instance) {
    // A null instance is rejected up front, before the superclass injector sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected first, then the two fields declared by
    // MyTimeTableActivity.
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<MyTimeTableActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new MyTimeTableActivity_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mNetManagerProvider);
  }
}
