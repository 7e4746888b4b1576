/*
 * Keeps the page views itself, adds one to the pager when its page is needed and removes it when
 * not. Each view is its own key.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for the pages at the top of the home page, one view per page.
 */
public class HomeTopPagerAdapter extends PagerAdapter {

    private final List<View> mViews = new ArrayList<>();

    public void setViews(List<View> views) {
        mViews.clear();
        mViews.addAll(views);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only its own view object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // The same stored view is added again each time its page returns.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
