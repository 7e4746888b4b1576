package com.dravadex.yunduoketang.view.event;

/**
 * Asks the main screen to show its course tab.
 */
public class ToCourseListEvent {
}
