package com.baidu.platform.comapi.map.gesture.detector;

import android.util.Pair;
import android.view.MotionEvent;

import com.baidu.platform.comapi.map.gesture.BaseGestureHandler;
import com.baidu.platform.comapi.map.gesture.Geometry;

/**
 * Stand-in for the Baidu map SDK's two-finger touch detector. A gesture starts when a second
 * finger goes down and ends when a finger goes up (or the touch is cancelled); between, each move
 * shifts currentSegment to lastSegment. The handler gets both fingers' last velocities, in pixels
 * per second, at the end.
 */
public class MultiTouchDetector {

    public Geometry.Segment startSegment;
    public Geometry.Segment lastSegment;
    public Geometry.Segment currentSegment;
    public MotionEvent event;

    private final BaseGestureHandler handler;
    private boolean active;
    private int firstId;
    private int secondId;
    private long lastTime;
    private Geometry.Vector firstVelocity;
    private Geometry.Vector secondVelocity;

    public MultiTouchDetector(BaseGestureHandler handler) {
        this.handler = handler;
    }

    public boolean isActive() {
        return active;
    }

    public void onTouchEvent(MotionEvent motionEvent) {
        event = motionEvent;
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!active && motionEvent.getPointerCount() == 2) {
                    active = true;
                    firstId = motionEvent.getPointerId(0);
                    secondId = motionEvent.getPointerId(1);
                    startSegment = lastSegment = currentSegment = segmentOf(motionEvent);
                    lastTime = motionEvent.getEventTime();
                    firstVelocity = secondVelocity = new Geometry.Vector(0, 0);
                    handler.onGestureStart(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (active) {
                    Geometry.Segment next = segmentOf(motionEvent);
                    long elapsed = motionEvent.getEventTime() - lastTime;
                    if (elapsed > 0) {
                        firstVelocity = velocity(currentSegment.first, next.first, elapsed);
                        secondVelocity = velocity(currentSegment.second, next.second, elapsed);
                        lastTime = motionEvent.getEventTime();
                    }
                    lastSegment = currentSegment;
                    currentSegment = next;
                    handler.onGestureChange(this);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (active) {
                    active = false;
                    handler.onGestureEnd(this, new Pair<>(firstVelocity, secondVelocity));
                }
                break;
            default:
                break;
        }
    }

    private Geometry.Segment segmentOf(MotionEvent motionEvent) {
        int first = motionEvent.findPointerIndex(firstId);
        int second = motionEvent.findPointerIndex(secondId);
        return new Geometry.Segment(new Geometry.Point(motionEvent.getX(first), motionEvent.getY(first)),
                new Geometry.Point(motionEvent.getX(second), motionEvent.getY(second)));
    }

    private static Geometry.Vector velocity(Geometry.Point from, Geometry.Point to, long millis) {
        return new Geometry.Vector((to.x - from.x) * 1000 / millis, (to.y - from.y) * 1000 / millis);
    }
}
