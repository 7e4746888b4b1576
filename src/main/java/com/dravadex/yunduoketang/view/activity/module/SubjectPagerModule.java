/*
 * Builds a SubjectPagerPresenter from the SubjectPaperTypeActivity kept at construction and the
 * DaoSession and NetManager that the graph supplies. The activity is not offered as a binding of
 * its own; it is read straight from the field.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeActivity;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectPagerPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SubjectPagerModule {

    private SubjectPaperTypeActivity mActivity;

    public SubjectPagerModule(SubjectPaperTypeActivity activity) {
        mActivity = activity;
    }

    @Provides
    SubjectPagerPresenter providePresenter(DaoSession daoSession, NetManager netManager) {
        return new SubjectPagerPresenter(mActivity, daoSession, netManager);
    }
}
