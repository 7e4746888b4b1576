/*
 * Dagger member injector for ProtocolActivity. It holds one provider for each injected field plus
 * the injector for BaseActivity, and injectMembers fills them, base members first.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.ProtocolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProtocolActivity_MembersInjector implements MembersInjector<ProtocolActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<DaoSession> mDaoSessionProvider;
    private final Provider<NetManager> mNetManagerProvider;
    private final Provider<ProtocolPresenter> presenterProvider;

    public ProtocolActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<DaoSession> mDaoSessionProvider,
            Provider<NetManager> mNetManagerProvider,
            Provider<ProtocolPresenter> presenterProvider) {
        // These null checks only run when Java assertions are enabled; otherwise a null argument
        // is stored as is.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mDaoSessionProvider != null;
        this.mDaoSessionProvider = mDaoSessionProvider;
        assert mNetManagerProvider != null;
        this.mNetManagerProvider = mNetManagerProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ProtocolActivity instance) {
        // A null instance fails at once, before any member is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class members are injected before this class's fields. Each field gets whatever its
        // provider returns on this call, so the provider decides whether an instance is shared.
        supertypeInjector.injectMembers(instance);
        instance.mDaoSession = mDaoSessionProvider.get();
        instance.mNetManager = mNetManagerProvider.get();
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static factory taking the same arguments as the constructor.
     */
    public static MembersInjector<ProtocolActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<DaoSession> mDaoSessionProvider,
            Provider<NetManager> mNetManagerProvider,
            Provider<ProtocolPresenter> presenterProvider) {
        return new ProtocolActivity_MembersInjector(
                supertypeInjector, mDaoSessionProvider, mNetManagerProvider, presenterProvider);
    }
}
