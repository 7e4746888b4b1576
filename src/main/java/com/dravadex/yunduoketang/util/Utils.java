package com.dravadex.yunduoketang.util;

import com.dravadex.yunduoketang.view.bean.CourseTypeBean;

/**
 * What the home page hands to the course tab when it switches to it: the category to show and the
 * search word; null means none.
 */
public class Utils {

    public static CourseTypeBean mCourseTypeBean;

    public static String mCoursesearchKey;
}
