/*
 * Dagger factory that builds a CoursePresenter through its @Inject constructor, taking the
 * fragment, course manager and session from three providers on every get call. Unlike the module
 * factories, it has no null check, because a constructor call cannot return null.
 */
package com.dravadex.yunduoketang.view.fragment.presenter;

import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursePresenter_Factory implements Factory<CoursePresenter> {
  private final Provider<CourseFragment> courseFragmentProvider;

  private final Provider<CourseManager> courseManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public CoursePresenter_Factory(
      Provider<CourseFragment> courseFragmentProvider,
      Provider<CourseManager> courseManagerProvider,
      Provider<DaoSession> daoSessionProvider) {
    // These asserts guard against null providers only when the runtime has assertions enabled.
    assert courseFragmentProvider != null;
    this.courseFragmentProvider = courseFragmentProvider;
    assert courseManagerProvider != null;
    this.courseManagerProvider = courseManagerProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public CoursePresenter get() {
    // No scoping is applied here, so every get returns a new presenter.
    return new CoursePresenter(
        courseFragmentProvider.get(), courseManagerProvider.get(), daoSessionProvider.get());
  }

  public static Factory<CoursePresenter> create(
      Provider<CourseFragment> courseFragmentProvider,
      Provider<CourseManager> courseManagerProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new CoursePresenter_Factory(
        courseFragmentProvider, courseManagerProvider, daoSessionProvider);
  }
}
