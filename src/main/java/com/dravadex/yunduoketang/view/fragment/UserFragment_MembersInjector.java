/*
 * Supplies a UserFragment with its dependencies through Dagger's MembersInjector contract. The
 * constructor, or the static create factory, stores the injector for BaseFragment and one Provider
 * for each injected field. injectMembers later fills the fragment from them. The base-class
 * injector always runs first, and then each of the five fields is assigned from its own Provider's
 * get(). Whether a field gets a shared object or a new one therefore depends only on how that
 * Provider was bound.
 */
package com.dravadex.yunduoketang.view.fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.fragment.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  /**
   * Fills the fields declared on BaseFragment; injectMembers calls it before setting this class's
   * own fields, so base members are ready first.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<UserPresenter> mUserPresenterProvider;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<DisplayImageOptions> mDisplayImageOptionsProvider;
  private final Provider<NetManager> mNetManagerProvider;

  public UserFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserPresenter> mUserPresenterProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<DisplayImageOptions> mDisplayImageOptionsProvider,
      Provider<NetManager> mNetManagerProvider) {
    // These asserts only check for null when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails with a NullPointerException at the first injectMembers
    // call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mUserPresenterProvider != null;
    this.mUserPresenterProvider = mUserPresenterProvider;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
    assert mDisplayImageOptionsProvider != null;
    this.mDisplayImageOptionsProvider = mDisplayImageOptionsProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // A null fragment fails fast here with this message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mUserPresenter = mUserPresenterProvider.get();
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mDisplayImageOptions = mDisplayImageOptionsProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<UserFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserPresenter> mUserPresenterProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<DisplayImageOptions> mDisplayImageOptionsProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new UserFragment_MembersInjector(
        supertypeInjector,
        mUserPresenterProvider,
        mDaoSessionProvider,
        mImageLoaderProvider,
        mDisplayImageOptionsProvider,
        mNetManagerProvider);
  }
}
