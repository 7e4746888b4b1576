/*
 * On each get(), returns the PayActivity stored in the PayActivityModule it wraps, or throws
 * NullPointerException when the module holds null.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.view.activity.PayActivity;

import dagger.internal.Factory;

/**
 * Supplies the PayActivity held by PayActivityModule.
 */
public final class PayActivityModule_PrividePayContractViewFactory implements Factory<PayActivity> {
  private final PayActivityModule module;

  public PayActivityModule_PrividePayContractViewFactory(PayActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PayActivity get() {
    PayActivity result = module.prividePayContractView();
    // A module built with a null activity fails here, on the first get(), and not when it is
    // constructed.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<PayActivity> create(PayActivityModule module) {
    return new PayActivityModule_PrividePayContractViewFactory(module);
  }
}
