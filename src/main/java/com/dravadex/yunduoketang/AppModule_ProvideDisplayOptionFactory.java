/*
 * Returns the result of AppModule.provideDisplayOption on every get(); the
 * ImageLoaderConfiguration factory consumes it and makes it the loader's default options.
 */
package com.dravadex.yunduoketang;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.Factory;

/**
 * Supplies the default DisplayImageOptions of the image loader configuration.
 */
public final class AppModule_ProvideDisplayOptionFactory implements Factory<DisplayImageOptions> {
  private final AppModule module;

  public AppModule_ProvideDisplayOptionFactory(AppModule module) {
    // This check applies only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public DisplayImageOptions get() {
    DisplayImageOptions result = module.provideDisplayOption();
    // A null from the module ends in a NullPointerException here.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<DisplayImageOptions> create(AppModule module) {
    return new AppModule_ProvideDisplayOptionFactory(module);
  }
}
