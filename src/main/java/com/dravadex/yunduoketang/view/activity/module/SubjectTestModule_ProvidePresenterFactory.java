/*
 * Takes a DaoSession and a NetManager from its providers and passes them to
 * SubjectTestModule.providePresenter, which adds the activity it holds. The module and both
 * providers are fixed at construction.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectTestPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SubjectTestPresenter through SubjectTestModule; a new one on every get().
 */
public final class SubjectTestModule_ProvidePresenterFactory implements Factory<SubjectTestPresenter> {
  private final SubjectTestModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<NetManager> netManagerProvider;

  public SubjectTestModule_ProvidePresenterFactory(
      SubjectTestModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<NetManager> netManagerProvider) {
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert netManagerProvider != null;
    this.netManagerProvider = netManagerProvider;
  }

  @Override
  public SubjectTestPresenter get() {
    // DaoSession is fetched before NetManager, in the order of the module method's parameters.
    SubjectTestPresenter result =
        module.providePresenter(
            daoSessionProvider.get(), netManagerProvider.get());
    // A null from the module is turned into a NullPointerException here, so it is never handed to
    // the caller.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<SubjectTestPresenter> create(
      SubjectTestModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<NetManager> netManagerProvider) {
    return new SubjectTestModule_ProvidePresenterFactory(
        module, daoSessionProvider, netManagerProvider);
  }
}
