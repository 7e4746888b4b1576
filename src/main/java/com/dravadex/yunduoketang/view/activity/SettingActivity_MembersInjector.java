/*
 * Fills SettingActivity's injected fields with Dagger's MembersInjector contract. BaseActivity's
 * injector runs first on the same instance. Then the database session, image loader, display
 * options and NetManager are set, calling get() once on each provider per call.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SettingActivity's session, image loader, avatar options and net manager after
 * BaseActivity's members.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  /**
   * One provider per injected field of SettingActivity, plus the superclass injector that fills
   * BaseActivity's fields.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<DisplayImageOptions> mOptionProvider;
  private final Provider<NetManager> mNetManagerProvider;

  public SettingActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<DisplayImageOptions> mOptionProvider,
      Provider<NetManager> mNetManagerProvider) {
    // These checks only take effect when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
    assert mOptionProvider != null;
    this.mOptionProvider = mOptionProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null activity raises NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields come first, matching the order in which the classes are declared.
    supertypeInjector.injectMembers(instance);
    // Each field takes whatever its provider returns at this moment; whether that is a shared
    // instance depends on how the provider was bound.
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mOption = mOptionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
  }

  /**
   * Static factory with the same five arguments as the constructor.
   */
  public static MembersInjector<SettingActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<DisplayImageOptions> mOptionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new SettingActivity_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mImageLoaderProvider, mOptionProvider, mNetManagerProvider);
  }
}
