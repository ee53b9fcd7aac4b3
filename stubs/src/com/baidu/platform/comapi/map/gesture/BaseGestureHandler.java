package com.baidu.platform.comapi.map.gesture;

import android.util.Pair;

import com.baidu.platform.comapi.map.MapController;
import com.baidu.platform.comapi.map.gesture.detector.MultiTouchDetector;

/**
 * Stand-in for the Baidu map SDK's gesture handler base: a MultiTouchDetector calls these as a
 * two-finger gesture starts, moves and ends (with each finger's last velocity in pixels per
 * second).
 */
public abstract class BaseGestureHandler {

    protected final MapController mapController;

    public BaseGestureHandler(MapController mapController) {
        this.mapController = mapController;
    }

    public abstract void onGestureStart(MultiTouchDetector detector);

    public abstract void onGestureChange(MultiTouchDetector detector);

    public abstract void onGestureEnd(MultiTouchDetector detector, Pair<Geometry.Vector, Geometry.Vector> velocities);
}
