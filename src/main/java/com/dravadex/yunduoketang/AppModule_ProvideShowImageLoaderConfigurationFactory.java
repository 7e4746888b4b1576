/*
 * Builds the ImageLoaderConfiguration from the Context and the default DisplayImageOptions,
 * handing both to AppModule.provideShowImageLoaderConfiguration. Its value feeds the ImageLoader
 * factory, which initialises the process-wide loader with it only if nothing has initialised the
 * loader first.
 */
package com.dravadex.yunduoketang;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the ImageLoaderConfiguration, built from the Context and the default options.
 */
public final class AppModule_ProvideShowImageLoaderConfigurationFactory implements Factory<ImageLoaderConfiguration> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DisplayImageOptions> displayImageOptionsProvider;

  public AppModule_ProvideShowImageLoaderConfigurationFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<DisplayImageOptions> displayImageOptionsProvider) {
    // These assert checks run only with assertions on.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert displayImageOptionsProvider != null;
    this.displayImageOptionsProvider = displayImageOptionsProvider;
  }

  @Override
  public ImageLoaderConfiguration get() {
    // Every get() builds a new configuration, including a new Md5FileNameGenerator; only the first
    // one that reaches ImageLoader.init takes effect.
    ImageLoaderConfiguration result =
        module.provideShowImageLoaderConfiguration(
            contextProvider.get(), displayImageOptionsProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static Factory<ImageLoaderConfiguration> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<DisplayImageOptions> displayImageOptionsProvider) {
    return new AppModule_ProvideShowImageLoaderConfigurationFactory(
        module, contextProvider, displayImageOptionsProvider);
  }
}
