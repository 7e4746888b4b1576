/*
 * Dagger factory that builds SubjectTestPresenter. Each get() call creates a new presenter from
 * the current values of the activity, DaoSession and NetManager providers.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.SubjectTestActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectTestPresenter_Factory implements Factory<SubjectTestPresenter> {
  private final Provider<SubjectTestActivity> subjectTestActivityProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<NetManager> netManagerProvider;

  public SubjectTestPresenter_Factory(
      Provider<SubjectTestActivity> subjectTestActivityProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<NetManager> netManagerProvider) {
    // Checked only when JVM assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException in get().
    assert subjectTestActivityProvider != null;
    this.subjectTestActivityProvider = subjectTestActivityProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert netManagerProvider != null;
    this.netManagerProvider = netManagerProvider;
  }

  @Override
  public SubjectTestPresenter get() {
    return new SubjectTestPresenter(
        subjectTestActivityProvider.get(),
        daoSessionProvider.get(),
        netManagerProvider.get());
  }

  /**
   * Static creation method used by the injection graph. It delegates directly to the constructor.
   */
  public static Factory<SubjectTestPresenter> create(
      Provider<SubjectTestActivity> subjectTestActivityProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<NetManager> netManagerProvider) {
    return new SubjectTestPresenter_Factory(subjectTestActivityProvider, daoSessionProvider, netManagerProvider);
  }
}
