/*
 * Fills a MyDownloadActivity's ImageLoader, DaoSession and NetManager. injectMembers runs the
 * BaseActivity injector first, then takes a value from each stored Provider and assigns it to the
 * matching package-visible field, in the order the constructor receives them.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyDownloadActivity's ImageLoader, DaoSession and NetManager after BaseActivity's members.
 */
public final class MyDownloadActivity_MembersInjector implements MembersInjector<MyDownloadActivity> {
  /**
   * Injects inherited members; it always runs before this class's own three fields are set.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * Here the ImageLoader comes first in both the constructor and injectMembers, unlike the order
   * in the other activity injectors.
   */
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<NetManager> mNetManagerProvider;

  public MyDownloadActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails later, at get().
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
  public void injectMembers(MyDownloadActivity instance) {
    // Refuses a null activity before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass first, so BaseActivity's members are in place before the subclass fields.
    supertypeInjector.injectMembers(instance);
    // Each get() call goes to the provider; its binding decides whether a shared instance is
    // returned.
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
  }

  /**
   * Static factory whose argument order, loader first, matches the constructor.
   */
  public static MembersInjector<MyDownloadActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new MyDownloadActivity_MembersInjector(
        supertypeInjector, mImageLoaderProvider, mDaoSessionProvider, mNetManagerProvider);
  }
}
