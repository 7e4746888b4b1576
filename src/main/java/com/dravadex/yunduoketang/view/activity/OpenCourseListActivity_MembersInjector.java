/*
 * Fills OpenCourseListActivity's injected fields for Dagger. injectMembers rejects null, runs the
 * BaseActivity injector so inherited fields are set, then takes a DaoSession and a NetManager from
 * their providers. create is a static factory over the same three dependencies.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenCourseListActivity_MembersInjector
    implements MembersInjector<OpenCourseListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<NetManager> mNetManagerProvider;

  public OpenCourseListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    // These asserts only run when assertions are enabled, so a null argument otherwise passes
    // through and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(OpenCourseListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first so the base class's fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the providers again, so whether instances are shared depends on the
    // providers' scope.
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<OpenCourseListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new OpenCourseListActivity_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mNetManagerProvider);
  }
}
