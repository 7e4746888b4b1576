/*
 * Groups the home page lists (cycle, recommended, hot, open and vip courses, recommended class
 * packages and teachers) and converts them to and from a HomePage record. getData serializes each
 * list to a JSON string with Gson and builds a HomePage with the fixed id 1L. setData reverses
 * this by parsing each string back with a TypeToken, so the element types are restored. The
 * @Expose annotations take effect only with a Gson built with
 * excludeFieldsWithoutExposeAnnotation; the plain new Gson() used here ignores them.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.dravadex.yunduoketang.database.bean.HomePage;

import java.util.ArrayList;

public class MainPageBean {

    @Expose
    private ArrayList<CycleBean> cycle;
    @Expose
    private ArrayList<CourseBean> recomCourse;
    @Expose
    private ArrayList<CourseBean> hotCourse;
    @Expose
    private ArrayList<OpenCourseBean> openCourse;
    @Expose
    private ArrayList<CourseBean> vipCourse;

    @Expose
    private ArrayList<CoursePackageBean> recomClassPackage;

    @Expose
    private ArrayList<TeacherBean> teachers;

    /**
     * The parameter order differs from the field order, with vipCourse before open. hotCourse and
     * vipCourse share the same list type, so swapping those two arguments still compiles but
     * stores them in the wrong fields.
     */
    public MainPageBean(ArrayList<CycleBean> cycle, ArrayList<CourseBean> recomCourse, ArrayList<CourseBean> hotCourse, ArrayList<CourseBean> vipCourse , ArrayList<OpenCourseBean> open, ArrayList<CoursePackageBean> coursePackage, ArrayList<TeacherBean> teachers) {
        this.cycle = cycle;
        this.recomCourse = recomCourse;
        this.hotCourse = hotCourse;
        this.vipCourse = vipCourse;
        this.openCourse = open;
        recomClassPackage = coursePackage;
        this.teachers = teachers;
    }

    /**
     * vipCourse, recomClassPackage and teachers stay null here; getData then writes each of them
     * as the JSON string "null".
     */
    public MainPageBean(ArrayList<CycleBean> cycle, ArrayList<CourseBean> recomCourse, ArrayList<CourseBean> hotCourse, ArrayList<OpenCourseBean> open) {
        this.cycle = cycle;
        this.recomCourse = recomCourse;
        this.hotCourse = hotCourse;
        this.openCourse = open;
    }


    public ArrayList<TeacherBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(ArrayList<TeacherBean> teachers) {
        this.teachers = teachers;
    }

    public ArrayList<CourseBean> getVipCourse() {
        return vipCourse;
    }

    public void setVipCourse(ArrayList<CourseBean> vipCourse) {
        this.vipCourse = vipCourse;
    }

    public ArrayList<CourseBean> getRecomCourse() {
        return recomCourse;
    }

    public void setRecomCourse(ArrayList<CourseBean> recomCourse) {
        this.recomCourse = recomCourse;
    }

    public ArrayList<CourseBean> getHotCourse() {
        return hotCourse;
    }

    public void setHotCourse(ArrayList<CourseBean> hotCourse) {
        this.hotCourse = hotCourse;
    }

    public ArrayList<CycleBean> getCycle() {
        return cycle;
    }

    public void setCycle(ArrayList<CycleBean> cycle) {
        this.cycle = cycle;
    }

    public ArrayList<OpenCourseBean> getOpenCourse() {
        return openCourse;
    }

    public void setOpenCourse(ArrayList<OpenCourseBean> openCourse) {
        this.openCourse = openCourse;
    }

    public ArrayList<CoursePackageBean> getRecomClassPackage() {
        return recomClassPackage;
    }

    public void setRecomClassPackage(ArrayList<CoursePackageBean> recomClassPackage) {
        this.recomClassPackage = recomClassPackage;
    }

    public MainPageBean() {
    }


    /**
     * Gson writes a null list as "null" and an empty list as "[]", so every one of the seven
     * strings is non-null.
     */
    public HomePage getData() {
        Gson gson = new Gson();
        // The argument order must match HomePage's constructor: id, cycle, recommended, hot, vip,
        // class packages, teachers, and openCourse last.
        return new HomePage(1L, gson.toJson(cycle), gson.toJson(recomCourse), gson.toJson(hotCourse), gson.toJson(vipCourse),gson.toJson(recomClassPackage),gson.toJson(teachers),gson.toJson(openCourse));
    }

    /**
     * Replaces all seven lists. The anonymous TypeToken subclasses carry the full generic type, so
     * Gson builds CycleBean, CourseBean and similar elements instead of generic maps. A stored
     * "null" string or a null column gives back a null list.
     */
    public void setData(HomePage homePage) {

        Gson gson = new Gson();
        cycle = gson.fromJson(homePage.getCycle(), new TypeToken<ArrayList<CycleBean>>() {
        }.getType());
        recomCourse = gson.fromJson(homePage.getRecomCourse(), new TypeToken<ArrayList<CourseBean>>() {
        }.getType());
        hotCourse = gson.fromJson(homePage.getHotCourse(), new TypeToken<ArrayList<CourseBean>>() {
        }.getType());
        vipCourse = gson.fromJson(homePage.getVipCourse(), new TypeToken<ArrayList<CourseBean>>() {
        }.getType());
        recomClassPackage = gson.fromJson(homePage.getRecomClassPackage(), new TypeToken<ArrayList<CoursePackageBean>>() {
        }.getType());
        teachers = gson.fromJson(homePage.getTeachers(), new TypeToken<ArrayList<TeacherBean>>() {
        }.getType());
        openCourse = gson.fromJson(homePage.getOpenCourse(), new TypeToken<ArrayList<OpenCourseBean>>() {
        }.getType());

    }
}
