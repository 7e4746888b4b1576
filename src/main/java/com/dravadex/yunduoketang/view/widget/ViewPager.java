package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's swipeable pager for tabbed and question pages; behaves as the support ViewPager.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
