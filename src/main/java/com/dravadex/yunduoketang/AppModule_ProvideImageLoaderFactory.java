/*
 * Obtains the ImageLoader from AppModule.provideImageLoader, passing it the configuration from
 * configurationProvider.
 */
package com.dravadex.yunduoketang;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the ImageLoader, initialised with the configuration on first use.
 */
public final class AppModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final AppModule module;

  private final Provider<ImageLoaderConfiguration> configurationProvider;

  public AppModule_ProvideImageLoaderFactory(
      AppModule module,
      Provider<ImageLoaderConfiguration> configurationProvider) {
    assert module != null;
    this.module = module;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ImageLoader get() {
    // configurationProvider.get() runs before the module method, so a configuration is built even
    // when the loader is already initialised and the module leaves it unused.
    ImageLoader result = module.provideImageLoader(configurationProvider.get());
    // The module returns ImageLoader.getInstance(), so this check fails only if that returns null.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Does the same as calling the constructor.
   */
  public static Factory<ImageLoader> create(
      AppModule module,
      Provider<ImageLoaderConfiguration> configurationProvider) {
    return new AppModule_ProvideImageLoaderFactory(module, configurationProvider);
  }
}
