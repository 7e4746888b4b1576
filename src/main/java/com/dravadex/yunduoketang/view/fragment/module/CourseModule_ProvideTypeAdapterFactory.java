/*
 * Dagger factory for the "type" CourseSortAdapter. Each get calls CourseModule.provideTypeAdapter
 * and returns its result. It caches nothing, so each call gives whatever the module returns.
 */
package com.dravadex.yunduoketang.view.fragment.module;

import com.dravadex.yunduoketang.view.adapter.CourseSortAdapter;

import dagger.internal.Factory;

/**
 * Supplies the @Named("type") CourseSortAdapter of CourseModule.
 */
public final class CourseModule_ProvideTypeAdapterFactory implements Factory<CourseSortAdapter> {
  private final CourseModule module;

  public CourseModule_ProvideTypeAdapterFactory(CourseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CourseSortAdapter get() {
    CourseSortAdapter result = module.provideTypeAdapter();
    // The provider is not marked @Nullable, so a null from the module is rejected here rather than
    // injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<CourseSortAdapter> create(CourseModule module) {
    return new CourseModule_ProvideTypeAdapterFactory(module);
  }
}
