/*
 * Fills ChoseSchoolDialog's injected field. injectMembers first runs the BasicDialog injector and
 * then sets mDaoSession from its provider, and create builds this injector from those two parts.
 */
package com.dravadex.yunduoketang.view.dialog;

import com.dravadex.yunduoketang.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoseSchoolDialog_MembersInjector implements MembersInjector<ChoseSchoolDialog> {
  private final MembersInjector<BasicDialog> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;

  public ChoseSchoolDialog_MembersInjector(
      MembersInjector<BasicDialog> supertypeInjector, Provider<DaoSession> mDaoSessionProvider) {
    // These asserts only check anything when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  @Override
  public void injectMembers(ChoseSchoolDialog instance) {
    // A null instance is rejected before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
  }

  public static MembersInjector<ChoseSchoolDialog> create(
      MembersInjector<BasicDialog> supertypeInjector, Provider<DaoSession> mDaoSessionProvider) {
    return new ChoseSchoolDialog_MembersInjector(supertypeInjector, mDaoSessionProvider);
  }
}
