package com.dravadex.yunduoketang.view.fragment.component;

import com.dravadex.yunduoketang.view.adapter.CourseSortAdapter;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule;
import com.dravadex.yunduoketang.view.fragment.scope.CourseScope;

import javax.inject.Named;

import dagger.Subcomponent;

/**
 * CourseFragment's graph: its presenter and the two filter panel adapters, one of each per
 * component.
 */
@CourseScope
@Subcomponent(modules = CourseModule.class)
public interface CourseComponent {

    void inject(CourseFragment fragment);

    @Named("sort")
    CourseSortAdapter provideSortAdapter();

    @Named("type")
    CourseSortAdapter provideTypeAdapter();
}
