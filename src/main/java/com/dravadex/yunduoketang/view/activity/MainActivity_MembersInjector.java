/*
 * Dagger member injector for MainActivity. injectMembers first runs the BaseActivity injector on
 * the instance, then fills its DaoSession and NetManager fields from the providers given at
 * construction. create is a static factory that builds the same object.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<NetManager> mNetManagerProvider;

  /**
   * The asserts only run when JVM assertions are enabled; otherwise null arguments are stored
   * without complaint.
   */
  public MainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected first, so its fields are set before this class's fields.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again; whether that returns a shared object depends on the
    // binding's scope.
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new MainActivity_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mNetManagerProvider);
  }
}
