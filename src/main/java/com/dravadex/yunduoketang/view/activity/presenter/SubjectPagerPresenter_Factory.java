/*
 * Dagger factory that builds SubjectPagerPresenter. Each get() call creates a new presenter and
 * passes it the current values of the activity, DaoSession and NetManager providers.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectPagerPresenter_Factory implements Factory<SubjectPagerPresenter> {
  private final Provider<SubjectPaperTypeActivity> subjectPaperTypeActivityProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<NetManager> netManagerProvider;

  public SubjectPagerPresenter_Factory(
      Provider<SubjectPaperTypeActivity> subjectPaperTypeActivityProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<NetManager> netManagerProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider fails
    // later, inside get().
    assert subjectPaperTypeActivityProvider != null;
    this.subjectPaperTypeActivityProvider = subjectPaperTypeActivityProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert netManagerProvider != null;
    this.netManagerProvider = netManagerProvider;
  }

  @Override
  public SubjectPagerPresenter get() {
    return new SubjectPagerPresenter(
        subjectPaperTypeActivityProvider.get(),
        daoSessionProvider.get(),
        netManagerProvider.get());
  }

  /**
   * Static entry point for the injection graph. It simply wraps the constructor.
   */
  public static Factory<SubjectPagerPresenter> create(
      Provider<SubjectPaperTypeActivity> subjectPaperTypeActivityProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<NetManager> netManagerProvider) {
    return new SubjectPagerPresenter_Factory(subjectPaperTypeActivityProvider, daoSessionProvider, netManagerProvider);
  }
}
