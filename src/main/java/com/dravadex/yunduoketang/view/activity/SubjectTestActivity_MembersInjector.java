/*
 * Injects a SubjectTestActivity's fields with Dagger. The base-class injector runs first, then the
 * presenter, NetManager and DaoSession fields are set from their providers. The constructor or the
 * static create factory keeps the four dependencies for every later injection.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectTestActivity_MembersInjector implements MembersInjector<SubjectTestActivity> {
  private final MembersInjector<SubjectBaseActivity> supertypeInjector;

  private final Provider<SubjectTestPresenter> mPresenterProvider;

  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public SubjectTestActivity_MembersInjector(
      MembersInjector<SubjectBaseActivity> supertypeInjector,
      Provider<SubjectTestPresenter> mPresenterProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {  
    // These checks run only when assertions are enabled; without them a null argument is stored as
    // is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  @Override
  public void injectMembers(SubjectTestActivity instance) {  
    // A null activity is rejected before any injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields come first so SubjectBaseActivity's own injected state exists before the
    // subclass fields are set.
    supertypeInjector.injectMembers(instance);
    // get is called on each injection, so whether instances are shared depends on the component's
    // scoping.
    instance.mPresenter = mPresenterProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
    instance.mDaoSession = mDaoSessionProvider.get();
  }

  public static MembersInjector<SubjectTestActivity> create(
      MembersInjector<SubjectBaseActivity> supertypeInjector,
      Provider<SubjectTestPresenter> mPresenterProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {  
    return new SubjectTestActivity_MembersInjector(supertypeInjector, mPresenterProvider, mNetManagerProvider, mDaoSessionProvider);
  }
}
