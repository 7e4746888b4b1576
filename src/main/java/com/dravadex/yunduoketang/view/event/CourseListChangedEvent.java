package com.dravadex.yunduoketang.view.event;

/**
 * The course categories were reloaded; the course list re-reads its selection.
 */
public class CourseListChangedEvent {
}
