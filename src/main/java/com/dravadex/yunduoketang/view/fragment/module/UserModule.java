/*
 * Dagger module that keeps the UserFragment passed to its constructor, binds that fragment for
 * user-scoped injection, and builds UserPresenter with it.
 */
package com.dravadex.yunduoketang.view.fragment.module;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.fragment.UserFragment;
import com.dravadex.yunduoketang.view.fragment.presenter.UserPresenter;
import com.dravadex.yunduoketang.view.fragment.scope.UserScope;

import dagger.Module;
import dagger.Provides;

@Module
public class UserModule {
    private UserFragment mUserFragment;

    public UserModule(UserFragment userFragment) {
        mUserFragment = userFragment;
    }

    @UserScope
    @Provides
    UserFragment provideFragment() {
        return mUserFragment;
    }

    /**
     * Dagger resolves only DaoSession; the fragment comes from the module's own field.
     */
    @UserScope
    @Provides
    UserPresenter providePresenter(DaoSession daoSession) {
        return new UserPresenter(mUserFragment, daoSession);
    }
}
