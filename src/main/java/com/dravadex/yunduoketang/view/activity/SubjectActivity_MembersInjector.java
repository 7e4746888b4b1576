/*
 * Fills SubjectActivity's injected fields from three dependencies given to its constructor.
 * injectMembers first runs the BaseActivity injector so inherited fields are set, then takes one
 * DaoSession and one NetManager from the providers on each call. create is a static factory that
 * takes the same arguments as the constructor.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectActivity_MembersInjector
        implements MembersInjector<SubjectActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<DaoSession> mDaoSessionProvider;
    private final Provider<NetManager> mNetManagerProvider;

    public SubjectActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<DaoSession> mDaoSessionProvider,
            Provider<NetManager> mNetManagerProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // fails later, inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mDaoSessionProvider != null;
        this.mDaoSessionProvider = mDaoSessionProvider;
        assert mNetManagerProvider != null;
        this.mNetManagerProvider = mNetManagerProvider;
    }

    @Override
    public void injectMembers(SubjectActivity instance) {
        // A null activity is rejected with a NullPointerException before any provider is asked for
        // a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are set first, so those of BaseActivity are filled before this class's
        // own fields.
        supertypeInjector.injectMembers(instance);
        instance.mDaoSession = mDaoSessionProvider.get();
        instance.mNetManager = mNetManagerProvider.get();
    }

    public static MembersInjector<SubjectActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<DaoSession> mDaoSessionProvider,
            Provider<NetManager> mNetManagerProvider) {
        return new SubjectActivity_MembersInjector(
                supertypeInjector, mDaoSessionProvider, mNetManagerProvider);
    }
}
