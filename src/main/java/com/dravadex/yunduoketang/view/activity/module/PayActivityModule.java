/*
 * Keeps the PayActivity it is built with and offers it to the graph, so the PayPresenter binding
 * pairs that same activity with the graph's NetManager.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.PayActivity;
import com.dravadex.yunduoketang.view.activity.presenter.PayPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PayActivityModule {

    private PayActivity mView;

    public PayActivityModule(PayActivity view) {
        mView = view;
    }

    @Provides
    PayActivity prividePayContractView() {
        return mView;
    }

    @Provides
    PayPresenter presenterPayPresenter(PayActivity view, NetManager netManager) {
        return new PayPresenter(view, netManager);
    }
}
