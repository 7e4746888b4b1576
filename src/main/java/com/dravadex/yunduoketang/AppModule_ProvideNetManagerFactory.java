/*
 * Turns the Context from contextProvider into a NetManager through AppModule.provideNetManager.
 * Each get() makes one more NetManager, so sharing one instance depends on the scoped provider
 * that wraps this factory.
 */
package com.dravadex.yunduoketang;

import android.content.Context;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the NetManager that AppModule builds from the given Context.
 */
public final class AppModule_ProvideNetManagerFactory implements Factory<NetManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideNetManagerFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetManager get() {
    // The Context here is the application context that AppModule kept, never an Activity.
    NetManager result = module.provideNetManager(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<NetManager> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideNetManagerFactory(module, contextProvider);
  }
}
