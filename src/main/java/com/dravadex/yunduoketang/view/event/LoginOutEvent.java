package com.dravadex.yunduoketang.view.event;

/**
 * The user logged out.
 */
public class LoginOutEvent {
}
