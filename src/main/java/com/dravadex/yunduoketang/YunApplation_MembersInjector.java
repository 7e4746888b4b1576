/*
 * Fills the @Inject fields of a YunApplation: first whatever the Application injector sets, then
 * mDaoSession from its provider. It runs through AppComponent.inject(YunApplation), which
 * YunApplation calls in onCreate right after building the component.
 */
package com.dravadex.yunduoketang;

import android.app.Application;

import com.dravadex.yunduoketang.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills YunApplation's DaoSession.
 */
public final class YunApplation_MembersInjector implements MembersInjector<YunApplation> {
  private final MembersInjector<Application> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;

  public YunApplation_MembersInjector(
      MembersInjector<Application> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  @Override
  public void injectMembers(YunApplation instance) {
    // A null target fails here, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, so the subclass's own field is set last.
    supertypeInjector.injectMembers(instance);
    // mDaoSession is package-private, which lets this class, in the same package, write it
    // directly.
    instance.mDaoSession = mDaoSessionProvider.get();
  }

  public static MembersInjector<YunApplation> create(
      MembersInjector<Application> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider) {
    return new YunApplation_MembersInjector(supertypeInjector, mDaoSessionProvider);
  }
}
