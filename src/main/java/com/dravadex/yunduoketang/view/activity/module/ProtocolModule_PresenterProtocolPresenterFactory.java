/*
 * On each get(), takes the view and the NetManager from their providers and hands them to
 * ProtocolModule.presenterProtocolPresenter. Nothing is kept between calls, so every call returns
 * a new presenter built by the shown module.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.ProtocolActivity;
import com.dravadex.yunduoketang.view.activity.presenter.ProtocolPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a ProtocolPresenter for the module's ProtocolActivity and the shared NetManager.
 */
public final class ProtocolModule_PresenterProtocolPresenterFactory implements Factory<ProtocolPresenter> {
  private final ProtocolModule module;

  private final Provider<ProtocolActivity> viewProvider;

  private final Provider<NetManager> netManagerProvider;

  public ProtocolModule_PresenterProtocolPresenterFactory(
      ProtocolModule module,
      Provider<ProtocolActivity> viewProvider,
      Provider<NetManager> netManagerProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert netManagerProvider != null;
    this.netManagerProvider = netManagerProvider;
  }

  @Override
  public ProtocolPresenter get() {
    // Both providers are asked on every call, the view first and then the NetManager, in the order
    // of the module method's parameters.
    ProtocolPresenter result =
        module.presenterProtocolPresenter(
            viewProvider.get(), netManagerProvider.get());
    // A null result is turned into a NullPointerException at once, so it is never returned.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<ProtocolPresenter> create(
      ProtocolModule module,
      Provider<ProtocolActivity> viewProvider,
      Provider<NetManager> netManagerProvider) {
    return new ProtocolModule_PresenterProtocolPresenterFactory(
        module, viewProvider, netManagerProvider);
  }
}
