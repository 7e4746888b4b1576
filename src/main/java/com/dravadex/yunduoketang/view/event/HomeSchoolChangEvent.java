/*
 * Event subclass that only passes its flag to BaseEvent.
 */
package com.dravadex.yunduoketang.view.event;

/**
 定义首页切换学校完成事件
 */
public class HomeSchoolChangEvent extends BaseEvent {

    public HomeSchoolChangEvent(int msgflg) { super(msgflg); }

}
