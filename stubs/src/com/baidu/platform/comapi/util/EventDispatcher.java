package com.baidu.platform.comapi.util;

/**
 * Stand-in for the Baidu map SDK's internal event bus. Nothing in the stand-in subscribes to the
 * gesture events posted to it, so a post reaches no one.
 */
public class EventDispatcher {

    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
    }
}
