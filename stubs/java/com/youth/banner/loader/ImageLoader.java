// Small working replacement for youth Banner 1.4's ImageLoader (served 2.x has another API): the app loads each banner item into the ImageView the banner made.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
