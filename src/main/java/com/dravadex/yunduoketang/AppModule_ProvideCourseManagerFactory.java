/*
 * Builds a CourseManager by asking the three providers for their values, in the order Context,
 * NetManager, DaoSession, and passing them to AppModule.provideCourseManager. Nothing is cached
 * here, so each get() calls the module method again.
 */
package com.dravadex.yunduoketang;

import android.content.Context;

import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies CourseManager from the Context, the NetManager and the DaoSession.
 */
public final class AppModule_ProvideCourseManagerFactory implements Factory<CourseManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetManager> netManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public AppModule_ProvideCourseManagerFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<NetManager> netManagerProvider,
      Provider<DaoSession> daoSessionProvider) {
    // Assertions run only when enabled on the VM, so these null checks usually do nothing at run
    // time.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert netManagerProvider != null;
    this.netManagerProvider = netManagerProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public CourseManager get() {
    // If the session has not been built yet, resolving it runs AppModule.provideSession, which
    // opens the writable database on this thread.
    CourseManager result =
        module.provideCourseManager(
            contextProvider.get(), netManagerProvider.get(), daoSessionProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<CourseManager> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<NetManager> netManagerProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new AppModule_ProvideCourseManagerFactory(
        module, contextProvider, netManagerProvider, daoSessionProvider);
  }
}
