package com.baidu.platform.comapi.map.event;

/**
 * Stand-in for the Baidu map SDK's compass-rotate event, posted by ScaleRotateGestureHandler.
 */
public class CompassRotateEvent {
}
