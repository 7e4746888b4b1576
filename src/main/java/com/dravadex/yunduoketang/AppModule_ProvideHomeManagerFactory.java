/*
 * Creates a HomePageManager each time get() runs, drawing the Context and NetManager from their
 * providers and handing both to AppModule.provideHomeManager. It receives whatever
 * netManagerProvider yields, so it shares a NetManager with CourseManager only if that provider is
 * the scoped one.
 */
package com.dravadex.yunduoketang;

import android.content.Context;

import com.dravadex.yunduoketang.data.HomePageManager;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies HomePageManager from the Context and the NetManager.
 */
public final class AppModule_ProvideHomeManagerFactory implements Factory<HomePageManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetManager> netManagerProvider;

  public AppModule_ProvideHomeManagerFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<NetManager> netManagerProvider) {
    // These asserts fire only when assertions are enabled; otherwise a null provider fails later,
    // inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert netManagerProvider != null;
    this.netManagerProvider = netManagerProvider;
  }

  @Override
  public HomePageManager get() {
    HomePageManager result =
        module.provideHomeManager(
            contextProvider.get(), netManagerProvider.get());
    // The module must not return null, because its method carries no @Nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<HomePageManager> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<NetManager> netManagerProvider) {
    return new AppModule_ProvideHomeManagerFactory(module, contextProvider, netManagerProvider);
  }
}
