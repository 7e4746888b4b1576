/*
 * Dagger module that builds the course screen's presenter and two sort adapters around the single
 * CourseFragment passed in at construction.
 */
package com.dravadex.yunduoketang.view.fragment.module;

import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.adapter.CourseSortAdapter;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;
import com.dravadex.yunduoketang.view.fragment.presenter.CoursePresenter;
import com.dravadex.yunduoketang.view.fragment.scope.CourseScope;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class CourseModule {

    /**
     * Set once by the constructor and handed to every object this module creates.
     */
    private  CourseFragment mCourseFragment;
    public CourseModule(CourseFragment fragment) {
        mCourseFragment = fragment;
    }

    @CourseScope
    @Provides
    CoursePresenter providePresenter(CourseManager courseManager, DaoSession daoSession) {
        return new CoursePresenter(mCourseFragment, courseManager, daoSession);
    }

    @CourseScope
    @Provides
    @Named("sort")
    CourseSortAdapter provideSortAdapter() {
        return new CourseSortAdapter(mCourseFragment);
    }

    @CourseScope
    @Provides
    @Named("type")
    CourseSortAdapter provideTypeAdapter() {
        return new CourseSortAdapter(mCourseFragment);
    }
}
