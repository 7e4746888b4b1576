/*
 * Obtains the DaoSession by passing the Context to AppModule.provideSession, which opens the
 * writable database through YunduoOpenHelper and starts a new session on it.
 */
package com.dravadex.yunduoketang;

import android.content.Context;

import com.dravadex.yunduoketang.database.dao.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the DaoSession that AppModule opens from the given Context.
 */
public final class AppModule_ProvideSessionFactory implements Factory<DaoSession> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSessionFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DaoSession get() {
    // Each call opens the database again, so all users share one session only if this factory sits
    // behind a single-instance provider; the first call also does disk work on the calling thread.
    DaoSession result = module.provideSession(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<DaoSession> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSessionFactory(module, contextProvider);
  }
}
