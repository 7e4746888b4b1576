/*
 * Fills the injected field of a CourseSearchActivity. The BaseActivity injector runs on the
 * instance first, then a DaoSession is taken from its provider and stored in mDaoSession. create
 * is a static factory around the constructor, which keeps both collaborators and asserts each is
 * non-null when assertions are on.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseSearchActivity_MembersInjector implements MembersInjector<CourseSearchActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;

  public CourseSearchActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<DaoSession> mDaoSessionProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  @Override
  public void injectMembers(CourseSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
  }

  public static MembersInjector<CourseSearchActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<DaoSession> mDaoSessionProvider) {
    return new CourseSearchActivity_MembersInjector(supertypeInjector, mDaoSessionProvider);
  }
}
