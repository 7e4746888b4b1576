// Small working replacement for FlycoTabLayout's CustomTabEntity (served build is AndroidX): a CommonTabLayout tab's title and icons.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
