/*
 * Builds a new UserGridAdapter on each get call. It takes a UserFragment from the provider, passes
 * it to the @Inject constructor, and then runs the members injector on the new instance. The
 * static create method wires up the two dependencies.
 */
package com.dravadex.yunduoketang.view.adapter;

import com.dravadex.yunduoketang.view.fragment.UserFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserGridAdapter_Factory implements Factory<UserGridAdapter> {
  private final MembersInjector<UserGridAdapter> membersInjector;

  private final Provider<UserFragment> userFragmentProvider;

  public UserGridAdapter_Factory(
      MembersInjector<UserGridAdapter> membersInjector, Provider<UserFragment> userFragmentProvider) {
    // These null checks are assert statements, so they run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userFragmentProvider != null;
    this.userFragmentProvider = userFragmentProvider;
  }

  @Override
  public UserGridAdapter get() {
    UserGridAdapter instance = new UserGridAdapter(userFragmentProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserGridAdapter> create(
      MembersInjector<UserGridAdapter> membersInjector, Provider<UserFragment> userFragmentProvider) {
    return new UserGridAdapter_Factory(membersInjector, userFragmentProvider);
  }
}
