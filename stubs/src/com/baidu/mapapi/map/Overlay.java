package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's Overlay: what addOverlay returns and the map keeps until
 * clear().
 */
public abstract class Overlay {

    Overlay() {
    }
}
