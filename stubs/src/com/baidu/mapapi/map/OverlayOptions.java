package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's OverlayOptions: makes the overlay the map keeps.
 */
public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}
