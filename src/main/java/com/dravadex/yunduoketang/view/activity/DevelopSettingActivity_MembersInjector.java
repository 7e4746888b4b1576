/*
 * Sets the two injected fields of a DevelopSettingActivity. The BaseActivity injector runs on the
 * instance first, then a DaoSession and an ImageLoader are taken from their providers and
 * assigned. The constructor stores the three collaborators and asserts each is non-null when
 * assertions are enabled. create is a static factory around that constructor.
 */
package com.dravadex.yunduoketang.view.activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.yunduoketang.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevelopSettingActivity_MembersInjector implements MembersInjector<DevelopSettingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;

  public DevelopSettingActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<DaoSession> mDaoSessionProvider, Provider<ImageLoader> mImageLoaderProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public void injectMembers(DevelopSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static MembersInjector<DevelopSettingActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<DaoSession> mDaoSessionProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new DevelopSettingActivity_MembersInjector(supertypeInjector, mDaoSessionProvider, mImageLoaderProvider);
  }
}
