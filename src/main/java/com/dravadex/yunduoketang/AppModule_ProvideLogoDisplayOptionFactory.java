/*
 * Hands out the round avatar options from AppModule.provideLogoDisplayOption, which builds a new
 * options object on every get().
 */
package com.dravadex.yunduoketang;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.Factory;

/**
 * Supplies the DisplayImageOptions qualified @Named("headLogo") for user avatars.
 */
public final class AppModule_ProvideLogoDisplayOptionFactory implements Factory<DisplayImageOptions> {
  private final AppModule module;

  public AppModule_ProvideLogoDisplayOptionFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DisplayImageOptions get() {
    // Unlike the default options, these carry the placeholder image and the circle displayer.
    DisplayImageOptions result = module.provideLogoDisplayOption();
    // A null result is turned into a NullPointerException here.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<DisplayImageOptions> create(AppModule module) {
    return new AppModule_ProvideLogoDisplayOptionFactory(module);
  }
}
