/*
 * Dagger factory for UserFragment. Each get returns UserModule.provideFragment, which UserFragment
 * fills by passing itself to new UserModule(this).
 */
package com.dravadex.yunduoketang.view.fragment.module;

import com.dravadex.yunduoketang.view.fragment.UserFragment;

import dagger.internal.Factory;

/**
 * Supplies the UserFragment held by UserModule.
 */
public final class UserModule_ProvideFragmentFactory implements Factory<UserFragment> {
  private final UserModule module;

  public UserModule_ProvideFragmentFactory(UserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserFragment get() {
    UserFragment result = module.provideFragment();
    // The provider is not marked @Nullable, so a null fragment is rejected here rather than
    // injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<UserFragment> create(UserModule module) {
    return new UserModule_ProvideFragmentFactory(module);
  }
}
