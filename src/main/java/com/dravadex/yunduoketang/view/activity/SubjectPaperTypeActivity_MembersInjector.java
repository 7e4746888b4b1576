/*
 * Fills SubjectPaperTypeActivity's injected fields from four dependencies given to its
 * constructor. injectMembers first runs the SubjectBaseActivity injector so inherited fields are
 * set. It then sets mDaoSession, mSubjectPagerPresenter and mNetManager, taking one value from
 * each provider on each call. Whether repeated calls get the same objects depends on the providers
 * passed in. create is a static factory with the same arguments as the constructor.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectPagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectPaperTypeActivity_MembersInjector
        implements MembersInjector<SubjectPaperTypeActivity> {
    private final MembersInjector<SubjectBaseActivity> supertypeInjector;
    private final Provider<DaoSession> mDaoSessionProvider;
    private final Provider<SubjectPagerPresenter> mSubjectPagerPresenterProvider;
    private final Provider<NetManager> mNetManagerProvider;

    public SubjectPaperTypeActivity_MembersInjector(
            MembersInjector<SubjectBaseActivity> supertypeInjector,
            Provider<DaoSession> mDaoSessionProvider,
            Provider<SubjectPagerPresenter> mSubjectPagerPresenterProvider,
            Provider<NetManager> mNetManagerProvider) {
        // These null checks run only when Java assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mDaoSessionProvider != null;
        this.mDaoSessionProvider = mDaoSessionProvider;
        assert mSubjectPagerPresenterProvider != null;
        this.mSubjectPagerPresenterProvider = mSubjectPagerPresenterProvider;
        assert mNetManagerProvider != null;
        this.mNetManagerProvider = mNetManagerProvider;
    }

    @Override
    public void injectMembers(SubjectPaperTypeActivity instance) {
        // A null activity is rejected with a NullPointerException before any provider is asked for
        // a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled first, then the three fields of this class in the order
        // shown.
        supertypeInjector.injectMembers(instance);
        instance.mDaoSession = mDaoSessionProvider.get();
        instance.mSubjectPagerPresenter = mSubjectPagerPresenterProvider.get();
        instance.mNetManager = mNetManagerProvider.get();
    }

    public static MembersInjector<SubjectPaperTypeActivity> create(
            MembersInjector<SubjectBaseActivity> supertypeInjector,
            Provider<DaoSession> mDaoSessionProvider,
            Provider<SubjectPagerPresenter> mSubjectPagerPresenterProvider,
            Provider<NetManager> mNetManagerProvider) {
        return new SubjectPaperTypeActivity_MembersInjector(
                supertypeInjector, mDaoSessionProvider, mSubjectPagerPresenterProvider, mNetManagerProvider);
    }
}
