package com.baidu.platform.comapi.map;

/**
 * Stand-in for the Baidu map SDK's engine view interface: its projection.
 */
public interface MapViewInterface {

    Projection getProjection();
}
