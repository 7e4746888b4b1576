/*
 * Dagger factory that obtains a CoursePresenter by pulling a CourseManager and a DaoSession from
 * their providers and passing them to CourseModule.providePresenter. Instances come from create,
 * and callers use them through get.
 */
package com.dravadex.yunduoketang.view.fragment.module;

import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.fragment.presenter.CoursePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseModule_ProvidePresenterFactory implements Factory<CoursePresenter> {
    private final CourseModule module;

    private final Provider<CourseManager> courseManagerProvider;

    private final Provider<DaoSession> daoSessionProvider;

    public CourseModule_ProvidePresenterFactory(
            CourseModule module,
            Provider<CourseManager> courseManagerProvider,
            Provider<DaoSession> daoSessionProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
        // stored unchecked.
        assert module != null;
        this.module = module;
        assert courseManagerProvider != null;
        this.courseManagerProvider = courseManagerProvider;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public CoursePresenter get() {
        // Each call asks both providers again, so any reuse of instances depends on how those
        // providers are scoped.
        CoursePresenter result =
                module.providePresenter(courseManagerProvider.get(), daoSessionProvider.get());
        // A null from the module method becomes an immediate NullPointerException instead of being
        // injected.
        if (result == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<CoursePresenter> create(
            CourseModule module,
            Provider<CourseManager> courseManagerProvider,
            Provider<DaoSession> daoSessionProvider) {
        return new CourseModule_ProvidePresenterFactory(
                module, courseManagerProvider, daoSessionProvider);
    }
}
