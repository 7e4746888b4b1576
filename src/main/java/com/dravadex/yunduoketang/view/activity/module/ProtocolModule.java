/*
 * Stores the ProtocolActivity it is given and exposes it as a binding. ProtocolPresenter is built
 * from that activity and the graph's NetManager, and each request for the presenter creates a new
 * one.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.ProtocolActivity;
import com.dravadex.yunduoketang.view.activity.presenter.ProtocolPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ProtocolModule {

    private ProtocolActivity mView;

    public ProtocolModule(ProtocolActivity view) {
        mView = view;
    }

    @Provides
    ProtocolActivity provideProtocolView() {
        return mView;
    }

    @Provides
    ProtocolPresenter presenterProtocolPresenter(ProtocolActivity view, NetManager netManager) {
        return new ProtocolPresenter(view, netManager);
    }
}
