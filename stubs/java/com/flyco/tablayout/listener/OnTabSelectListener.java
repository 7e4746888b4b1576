// Small working replacement for FlycoTabLayout's OnTabSelectListener (served build is AndroidX): a tap on a new tab or on the current one.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
