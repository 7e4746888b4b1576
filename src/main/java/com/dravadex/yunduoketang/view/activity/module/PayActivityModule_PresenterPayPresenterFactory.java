/*
 * On each get(), asks the view provider and then the NetManager provider, and passes both values
 * to PayActivityModule.presenterPayPresenter. Nothing is cached here, so every call returns
 * whatever the module builds, which is a new presenter in the shown module.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.PayActivity;
import com.dravadex.yunduoketang.view.activity.presenter.PayPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a PayPresenter for the module's PayActivity and the shared NetManager.
 */
public final class PayActivityModule_PresenterPayPresenterFactory implements Factory<PayPresenter> {
  private final PayActivityModule module;

  private final Provider<PayActivity> viewProvider;

  private final Provider<NetManager> netManagerProvider;

  public PayActivityModule_PresenterPayPresenterFactory(
      PayActivityModule module,
      Provider<PayActivity> viewProvider,
      Provider<NetManager> netManagerProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert netManagerProvider != null;
    this.netManagerProvider = netManagerProvider;
  }

  @Override
  public PayPresenter get() {
    PayPresenter result =
        module.presenterPayPresenter(
            viewProvider.get(), netManagerProvider.get());
    // A null from the module becomes a NullPointerException here, so it is never handed to the
    // caller.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<PayPresenter> create(
      PayActivityModule module,
      Provider<PayActivity> viewProvider,
      Provider<NetManager> netManagerProvider) {
    return new PayActivityModule_PresenterPayPresenterFactory(
        module, viewProvider, netManagerProvider);
  }
}
