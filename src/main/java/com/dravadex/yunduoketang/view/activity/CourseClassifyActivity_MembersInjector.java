/*
 * Fills the injected fields of a CourseClassifyActivity. injectMembers first runs the BaseActivity
 * injector for inherited members, then sets mCourseManager and mNetManager from their providers,
 * in that order. create builds the same injector as the constructor. The providers are asked again
 * on each injectMembers call, so one shared instance or a new one per activity is up to them.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseClassifyActivity_MembersInjector implements MembersInjector<CourseClassifyActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CourseManager> mCourseManagerProvider;
  private final Provider<NetManager> mNetManagerProvider;

  public CourseClassifyActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseManager> mCourseManagerProvider,
      Provider<NetManager> mNetManagerProvider) {
    // All three arguments must be non-null; these asserts are checked only when assertions are
    // enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCourseManagerProvider != null;
    this.mCourseManagerProvider = mCourseManagerProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(CourseClassifyActivity instance) {
    // A null activity throws here, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's members are filled first, so inherited fields are ready before this class's
    // own.
    supertypeInjector.injectMembers(instance);
    instance.mCourseManager = mCourseManagerProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<CourseClassifyActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseManager> mCourseManagerProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new CourseClassifyActivity_MembersInjector(
        supertypeInjector, mCourseManagerProvider, mNetManagerProvider);
  }
}
