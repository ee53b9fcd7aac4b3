package com.baidu.platform.comapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's projection: the map point under a pixel of the map view.
 */
public interface Projection {

    GeoPoint fromPixels(int x, int y);
}
