/*
 * Dagger factory that supplies a UserPresenter by taking a DaoSession from its provider and
 * handing it to UserModule.providePresenter on each get call.
 */
package com.dravadex.yunduoketang.view.fragment.module;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.fragment.presenter.UserPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModule_ProvidePresenterFactory implements Factory<UserPresenter> {
  private final UserModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public UserModule_ProvidePresenterFactory(
      UserModule module, Provider<DaoSession> daoSessionProvider) {
    // These asserts are skipped unless the runtime has assertions enabled.
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public UserPresenter get() {
    UserPresenter result = module.providePresenter(daoSessionProvider.get());
    // A null result is rejected because providePresenter is not marked @Nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static entry point that wraps the module and provider in a new factory.
   */
  public static Factory<UserPresenter> create(
      UserModule module, Provider<DaoSession> daoSessionProvider) {
    return new UserModule_ProvidePresenterFactory(module, daoSessionProvider);
  }
}
