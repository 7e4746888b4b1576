package com.dravadex.yunduoketang;

/**
 * Build switches and app-wide constants.
 */
public class Common {

    /** Development build: the developer settings (environment switch) can be opened. */
    public static boolean IS_DEVELOP = true;

    /**
     * Build for a single company: a start-up failure stops at a message instead of going back to
     * the school login.
     */
    public static boolean IS_PRIVATE = false;

    /** HomeSchoolChangEvent flags: the current school changed / the school list changed. */
    public static final Integer SCHOOL_CHANGED = 1001;
    public static final Integer SCHOOLS_CHANGED = 1002;
}
