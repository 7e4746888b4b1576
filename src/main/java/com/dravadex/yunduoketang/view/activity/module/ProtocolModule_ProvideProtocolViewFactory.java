/*
 * On each get(), returns the ProtocolActivity kept by the wrapped ProtocolModule, and throws
 * NullPointerException when the module holds null.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.view.activity.ProtocolActivity;

import dagger.internal.Factory;

/**
 * Supplies the ProtocolActivity held by ProtocolModule.
 */
public final class ProtocolModule_ProvideProtocolViewFactory implements Factory<ProtocolActivity> {
  private final ProtocolModule module;

  public ProtocolModule_ProvideProtocolViewFactory(ProtocolModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProtocolActivity get() {
    ProtocolActivity result = module.provideProtocolView();
    // A module built with a null activity fails here, on the first get(), and not when it is
    // constructed.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ProtocolActivity> create(ProtocolModule module) {
    return new ProtocolModule_ProvideProtocolViewFactory(module);
  }
}
