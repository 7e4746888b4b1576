/*
 * Built in two steps: newInstance copies a menu-bar row's server values, then callers fill the
 * local display fields through the setters. Only the local fields have setters, so the copied
 * values stay fixed after creation.
 */
package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.database.bean.MenuBarBean;

/**
 * An entry of the home page's top menu: the menu-bar row it comes from, plus what the app
 * decides locally for nav type 1 (icon, tab to switch to, screen to open). imgResId -1 hides it.
 */
public class HomeTopTabBean {
    /**
     * Copied from the menu-bar row by newInstance and read-only afterwards.
     */
    private String name;
    private String ico;
    private int pageCode;
    private int navBarType;
    private int itemOneId;
    private int itemSecondId;
    private String categoryCode;
    private String url;

    /**
     * Local display and navigation fields, set by callers after creation; until then they hold 0,
     * null or false.
     */
    private int imgResId;
    private int tabPosition;
    private int tag;
    private Class clazz;
    private boolean requireLogin;

    /**
     * Copies eight values from the row. imgResId stays 0, clazz stays null and requireLogin stays
     * false until the setters are called.
     */
    public static HomeTopTabBean newInstance(MenuBarBean bean) {
        HomeTopTabBean tab = new HomeTopTabBean();
        tab.name = bean.getName();
        tab.ico = bean.getIco();
        tab.pageCode = bean.getPageCode();
        tab.navBarType = bean.getNavBarType();
        tab.itemOneId = bean.getItemOneId();
        tab.itemSecondId = bean.getItemSecondId();
        tab.categoryCode = bean.getCategoryCode();
        tab.url = bean.getUrl();
        return tab;
    }

    public String getName() {
        return name;
    }

    public String getIco() {
        return ico;
    }

    public int getPageCode() {
        return pageCode;
    }

    public int getNavBarType() {
        return navBarType;
    }

    public int getItemOneId() {
        return itemOneId;
    }

    public int getItemSecondId() {
        return itemSecondId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getUrl() {
        return url;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public Class getClazz() {
        return clazz;
    }

    /**
     * The screen class to open for this entry; it stays null unless a caller sets it.
     */
    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public boolean isRequireLogin() {
        return requireLogin;
    }

    public void setRequireLogin(boolean requireLogin) {
        this.requireLogin = requireLogin;
    }
}
