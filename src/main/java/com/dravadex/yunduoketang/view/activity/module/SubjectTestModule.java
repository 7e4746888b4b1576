/*
 * Builds a SubjectTestPresenter from the SubjectTestActivity kept at construction and the
 * DaoSession and NetManager that the graph supplies. The activity is read from the field and is
 * not offered as a binding.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.SubjectTestActivity;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectTestPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SubjectTestModule {

    private SubjectTestActivity mActivity;

    public SubjectTestModule(SubjectTestActivity activity) {
        mActivity = activity;
    }

    @Provides
    SubjectTestPresenter providePresenter(DaoSession daoSession, NetManager netManager) {
        return new SubjectTestPresenter(mActivity, daoSession, netManager);
    }
}
