package com.dravadex.yunduoketang.view.event;

/**
 * The user's access to courses changed (login, registration, payment).
 */
public class CourseStateChangeEvent {
}
