package com.baidu.platform.comapi.map.event;

/**
 * Stand-in for the Baidu map SDK's multi-touch-move event, posted by ScaleRotateGestureHandler.
 */
public class MultiTouchMoveEvent {
}
