package com.dravadex.yunduoketang.view.event;

/**
 * A user logged in or registered.
 */
public class RegisterLoginEvent {
}
