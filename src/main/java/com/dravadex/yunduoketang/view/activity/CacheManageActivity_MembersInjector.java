/*
 * Injects CacheManageActivity. BaseActivity's fields are filled first through the supertype
 * injector, and then this class's three fields. Each field takes a fresh get() from its own
 * provider on every injectMembers call.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CacheManageActivity's ImageLoader, DaoSession and NetManager after BaseActivity's members.
 */
public final class CacheManageActivity_MembersInjector implements MembersInjector<CacheManageActivity> {
  /**
   * Injects the fields that CacheManageActivity inherits from BaseActivity, and runs before any
   * field of this class is set.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<NetManager> mNetManagerProvider;

  public CacheManageActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    // These assert checks run only when assertions are enabled. Otherwise a null provider is
    // stored as given and fails later, on the first injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(CacheManageActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members come first, so a field declared in both classes ends up with the value written
    // below.
    supertypeInjector.injectMembers(instance);
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
  }

  /**
   * Factory that takes the same four arguments as the constructor, in the same order, and returns
   * the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<CacheManageActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new CacheManageActivity_MembersInjector(
        supertypeInjector, mImageLoaderProvider, mDaoSessionProvider, mNetManagerProvider);
  }
}
