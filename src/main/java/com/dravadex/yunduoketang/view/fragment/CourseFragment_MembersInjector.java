/*
 * Dagger member injector for CourseFragment: it first runs the BaseFragment injector and then sets
 * mCoursePresenter from its provider. The create factory only passes both dependencies to the
 * constructor.
 */
package com.dravadex.yunduoketang.view.fragment;

import com.dravadex.yunduoketang.view.fragment.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseFragment_MembersInjector implements MembersInjector<CourseFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CoursePresenter> mCoursePresenterProvider;

  public CourseFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CoursePresenter> mCoursePresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null dependency surfaces
    // later as a NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCoursePresenterProvider != null;
    this.mCoursePresenterProvider = mCoursePresenterProvider;
  }

  @Override
  public void injectMembers(CourseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected before the subclass field, so those values already exist
    // when the presenter is set.
    supertypeInjector.injectMembers(instance);
    // A presenter is taken from the provider on each injection; whether it is the same instance
    // each time depends on the provider's scope.
    instance.mCoursePresenter = mCoursePresenterProvider.get();
  }

  public static MembersInjector<CourseFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CoursePresenter> mCoursePresenterProvider) {
    return new CourseFragment_MembersInjector(supertypeInjector, mCoursePresenterProvider);
  }
}
