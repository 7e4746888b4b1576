/*
 * Fills the injected fields of a PayActivity with Dagger's MembersInjector contract. injectMembers
 * first runs BaseActivity's injector on the same instance, then sets mNetManager and presenter
 * from their providers, calling get() once on each provider per call.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PayActivity's NetManager and PayPresenter after BaseActivity's members.
 */
public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetManager> mNetManagerProvider;
  private final Provider<PayPresenter> presenterProvider;

  public PayActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider,
      Provider<PayPresenter> presenterProvider) {
    // These checks only run when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // A null activity is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are filled first, so BaseActivity's fields are already set when this
    // class's fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory that takes the same three arguments as the constructor.
   */
  public static MembersInjector<PayActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider,
      Provider<PayPresenter> presenterProvider) {
    return new PayActivity_MembersInjector(
        supertypeInjector, mNetManagerProvider, presenterProvider);
  }
}
