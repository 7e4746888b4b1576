package com.dravadex.yunduoketang.view.fragment;

/**
 * A page inside a scrolling header layout: the host asks it whether its content can still scroll
 * and hands it the rest of a fling.
 */
public abstract class ScrollBaseFragment extends BaseFragment {

    public abstract boolean canScrollVertically(int direction);

    public abstract void onFlingOver(int y, long duration);
}
