package com.baidu.platform.comapi.map;

/**
 * Stand-in for the Baidu map SDK's engine status, as ScaleRotateGestureHandler reads and writes
 * it: level, rotation and overlooking in degrees, and the point (centerPtX longitude, centerPtY
 * latitude) shown xOffset pixels right of and yOffset pixels above the view's centre. The
 * stand-in does not animate, so hasAnimation and animationTime are not used.
 */
public class MapStatus {

    public float level;
    public int rotation;
    public int overlooking;
    public double centerPtX;
    public double centerPtY;
    public float xOffset;
    public float yOffset;
    public int hasAnimation;
    public int animationTime;
}
