/*
 * Hands out the Context that AppModule keeps, calling provideContext again on every get(); this
 * class caches nothing.
 */
package com.dravadex.yunduoketang;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Supplies the application Context held by AppModule.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context result = module.provideContext();
    // A null from the module fails here at once, rather than later in a consumer.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }
}
