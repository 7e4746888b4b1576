/*
 * Supplies the app-wide objects: the application Context, a DAO session over the app database, the
 * network manager, the image loader with its configuration, two display option sets, and the home
 * and course managers. The methods feed one another: Context goes into the session and the net
 * manager, and those go into HomePageManager and CourseManager.
 */
package com.dravadex.yunduoketang;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.data.HomePageManager;
import com.dravadex.yunduoketang.data.database.YunduoOpenHelper;
import com.dravadex.yunduoketang.database.dao.DaoMaster;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * App-wide bindings. Every one is a singleton of the component, so all screens share one session,
 * one net manager and one image loader.
 */
@Module
public class AppModule {

    /**
     * Always the application context and never an Activity, so the singletons built from it do not
     * keep a screen alive.
     */
    private Context mContext;

    public AppModule(Context context) {
        mContext = context.getApplicationContext();
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mContext;
    }

    /**
     * YunduoOpenHelper keeps the stored rows across schema upgrades.
     */
    @Provides
    @Singleton
    DaoSession provideSession(Context context) {
        // getWritableDb opens or creates the database on the calling thread, so the first request
        // for the session does disk work.
        return new DaoMaster(new YunduoOpenHelper(context).getWritableDb()).newSession();
    }

    @Provides
    @Singleton
    NetManager provideNetManager(Context context) {
        return new NetManager(context);
    }

    /**
     * Default options of the image loader configuration.
     */
    @Provides
    @Singleton
    DisplayImageOptions provideDisplayOption() {
        // RGB_565 uses two bytes per pixel instead of four and drops alpha; images are cached in
        // memory and on disk, and EXIF orientation is applied.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Provides
    @Singleton
    ImageLoaderConfiguration provideShowImageLoaderConfiguration(Context context, DisplayImageOptions options) {
        // Runs loads at priority NORM_PRIORITY − 2, i.e. 3. Keeps one decoded size per URI in
        // memory, names disk files by the MD5 of the URI, and serves the newest queued request
        // first.
        return new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(options)
                .build();
    }

    @Provides
    @Singleton
    ImageLoader provideImageLoader(ImageLoaderConfiguration configuration) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // ImageLoader is one object per process, so only the first configuration reaches init;
        // later configurations are built but not applied.
        if (!imageLoader.isInited()) {
            imageLoader.init(configuration);
        }
        return imageLoader;
    }

    /**
     * Round user avatar; the default head picture stands in while loading and on failure.
     */
    @Provides
    @Singleton
    @Named("headLogo")
    DisplayImageOptions provideLogoDisplayOption() {
        // No bitmapConfig is set here, so avatars use the library default rather than the RGB_565
        // of the unqualified options.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.head_big2)
                .showImageForEmptyUri(R.mipmap.head_big2)
                .showImageOnFail(R.mipmap.head_big2)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer())
                .build();
    }

    @Provides
    @Singleton
    HomePageManager provideHomeManager(Context context, NetManager netManager) {
        return new HomePageManager(context, netManager);
    }

    @Provides
    @Singleton
    CourseManager provideCourseManager(Context context, NetManager netManager, DaoSession daoSession) {
        return new CourseManager(context, netManager, daoSession);
    }
}
