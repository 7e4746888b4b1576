/*
 * Fills the five injected fields of a ModifyUserInfoActivity. injectMembers runs the BaseActivity
 * injector, then calls get() on each stored Provider in turn and assigns the DaoSession,
 * NetManager, ImageLoader and DisplayImageOptions to the activity's package-visible fields.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ModifyUserInfoActivity's session, net manager, image loader and avatar options after
 * BaseActivity's members.
 */
public final class ModifyUserInfoActivity_MembersInjector implements MembersInjector<ModifyUserInfoActivity> {
  /**
   * Handles inherited members; it is called before any of the fields below are set.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<NetManager> mNetManagerProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<DisplayImageOptions> mOptionProvider;

  public ModifyUserInfoActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<DisplayImageOptions> mOptionProvider) {
    // Enforced only with assertions enabled; otherwise a null provider fails at its first get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
    assert mOptionProvider != null;
    this.mOptionProvider = mOptionProvider;
  }

  @Override
  public void injectMembers(ModifyUserInfoActivity instance) {
    // A null activity is refused before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's members must be set first, ahead of the subclass's own fields.
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    // The avatar options are set last; showUser needs them when it loads the head picture.
    instance.mOption = mOptionProvider.get();
  }

  /**
   * Static factory with the same five arguments, in constructor order.
   */
  public static MembersInjector<ModifyUserInfoActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<DisplayImageOptions> mOptionProvider) {
    return new ModifyUserInfoActivity_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mNetManagerProvider, mImageLoaderProvider, mOptionProvider);
  }
}
