/*
 * Dagger factory that creates a new UserPresenter from the fragment and DAO session providers on
 * each get() call. create wraps the two providers, and their null check applies only with
 * assertions enabled.
 */
package com.dravadex.yunduoketang.view.fragment.presenter;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.fragment.UserFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<UserFragment> userFragmentProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public UserPresenter_Factory(
      Provider<UserFragment> userFragmentProvider, Provider<DaoSession> daoSessionProvider) {
    assert userFragmentProvider != null;
    this.userFragmentProvider = userFragmentProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public UserPresenter get() {
    // Both providers are read again on every call.
    return new UserPresenter(userFragmentProvider.get(), daoSessionProvider.get());
  }

  public static Factory<UserPresenter> create(
      Provider<UserFragment> userFragmentProvider, Provider<DaoSession> daoSessionProvider) {
    return new UserPresenter_Factory(userFragmentProvider, daoSessionProvider);
  }
}
