/*
 * Fills SubjectHistoryActivity's injected field. injectMembers first runs the SubjectBaseActivity
 * injector so inherited fields are set, then takes one DaoSession from the provider on each call.
 * A null activity is rejected with a NullPointerException, and create is a static factory with the
 * same arguments as the constructor.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectHistoryActivity_MembersInjector
        implements MembersInjector<SubjectHistoryActivity> {
    private final MembersInjector<SubjectBaseActivity> supertypeInjector;
    private final Provider<DaoSession> mDaoSessionProvider;

    public SubjectHistoryActivity_MembersInjector(
            MembersInjector<SubjectBaseActivity> supertypeInjector,
            Provider<DaoSession> mDaoSessionProvider) {
        // Checked only when Java assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mDaoSessionProvider != null;
        this.mDaoSessionProvider = mDaoSessionProvider;
    }

    @Override
    public void injectMembers(SubjectHistoryActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled before mDaoSession.
        supertypeInjector.injectMembers(instance);
        instance.mDaoSession = mDaoSessionProvider.get();
    }

    public static MembersInjector<SubjectHistoryActivity> create(
            MembersInjector<SubjectBaseActivity> supertypeInjector,
            Provider<DaoSession> mDaoSessionProvider) {
        return new SubjectHistoryActivity_MembersInjector(
                supertypeInjector, mDaoSessionProvider);
    }
}
