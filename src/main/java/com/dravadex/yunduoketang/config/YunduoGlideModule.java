package com.dravadex.yunduoketang.config;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; Glide's annotation processor generates GlideApp (and its request
 * classes) in this package from it.
 */
@GlideModule
public final class YunduoGlideModule extends AppGlideModule {

    /**
     * No manifest-declared Glide modules are used.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
