package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.map.MapController;
import com.baidu.platform.comapi.map.gesture.ScaleRotateGestureHandler;
import com.baidu.platform.comapi.map.gesture.detector.MultiTouchDetector;

/**
 * Stand-in for the Baidu map SDK's MapView (a renderer: it draws no tiles). It owns one BaiduMap,
 * reports it loaded once attached, and feeds two-finger touches through a MultiTouchDetector to
 * ScaleRotateGestureHandler, which zooms, rotates and moves the map through the MapController.
 */
public class MapView extends FrameLayout {

    private final MapController controller;
    private final BaiduMap map;
    private final MultiTouchDetector detector;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new MapController(this);
        map = new BaiduMap(controller);
        detector = new MultiTouchDetector(new ScaleRotateGestureHandler(controller));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * The stand-in draws no zoom controls.
     */
    public void showZoomControls(boolean show) {
    }

    /**
     * The stand-in holds no render surface to pause, resume or free.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted, so whoever attached the view sets its callback first.
        post(new Runnable() {
            @Override
            public void run() {
                map.onLoaded();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean wasPinching = detector.isActive();
        detector.onTouchEvent(event);
        if (!wasPinching && detector.isActive() && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (wasPinching && !detector.isActive()) {
            controller.mapStatusChangeFinish();
        }
        return true;
    }
}
