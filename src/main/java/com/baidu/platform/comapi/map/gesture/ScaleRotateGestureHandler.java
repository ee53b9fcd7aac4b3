/*
 * Turns a two-finger gesture from a MultiTouchDetector into map zoom, rotation and centre changes,
 * then optionally into a fling animation when the fingers lift. onGestureStart records the
 * starting zoom, rotation and the geographic point under the fingers; each onGestureChange builds
 * a cumulative transform (start to current) and an incremental one (last to current), applies them
 * to a fresh MapStatus and pushes it back to the controller. Incremental transforms are kept in a
 * ten-entry history that onGestureEnd reads to pick a fling zoom direction and a carry-on
 * rotation. Rotation only starts once the twist passes a threshold, and compass mode changes both
 * that threshold and how the anchor is followed.
 */
package com.baidu.platform.comapi.map.gesture;

import android.util.Pair;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.MapController;
import com.baidu.platform.comapi.map.MapStatus;
import com.baidu.platform.comapi.map.MapViewInterface;
import com.baidu.platform.comapi.map.event.CompassRotateEvent;
import com.baidu.platform.comapi.map.event.MultiTouchMoveEvent;
import com.baidu.platform.comapi.map.gesture.detector.MultiTouchDetector;
import com.baidu.platform.comapi.util.EventDispatcher;
import com.baidu.platform.comapi.util.SysOSUtil;

import java.util.LinkedList;
import java.util.Queue;

public class ScaleRotateGestureHandler extends BaseGestureHandler {

    /**
     * Geographic point that should stay under the fingers' midpoint while panning; reset at each
     * gesture start and replaced in compass mode.
     */
    private GeoPoint anchorPoint;
    /**
     * Rotation the cumulative twist angle is added to; shifted when rotation starts so the map
     * does not jump.
     */
    private int startRotation;
    private float startZoom;
    /**
     * firstTranslation runs from the start segment to the current one, secondTranslation from the
     * previous segment to the current one.
     */
    private Geometry.Transform firstTranslation, secondTranslation;
    private Queue<Geometry.Transform> translationHistory = new LinkedList<>();
    private boolean zoomingIn = false;
    private boolean rotating = false;
    /**
     * Incremental scale of the previous step; 0 means no step recorded yet in this gesture.
     */
    private double lastScaleRatio = 0;
    /**
     * Set when rotation starts in compass mode so the next updateCenter re-anchors instead of
     * moving the centre.
     */
    private boolean needsRecenter = false;
    private MultiTouchDetector currentDetector;
    /**
     * Time of the last move; a fling runs only if the fingers lift within 100 ms of it.
     */
    private long lastEventTime = 0L;

    public ScaleRotateGestureHandler(MapController mapController) {
        super(mapController);
    }

    @Override
    public void onGestureStart(MultiTouchDetector detector) {
        MapViewInterface _mapView = mapController.getMapView();
        if (null == _mapView) {
        	return;
        }
        MapStatus desiredStatus = mapController.getMapStatus();

        Geometry.Point firstPointer = detector.startSegment.center();
        // The anchor is the map point under the midpoint of the two start touches.
        anchorPoint = _mapView.getProjection().fromPixels((int) firstPointer.x, (int) firstPointer.y);
        startZoom = mapController.getZoomLevel();
        startRotation = desiredStatus.rotation;
        lastScaleRatio = 0;
        // Each gesture crosses the twist threshold and fills the fling history on its own.
        rotating = false;
        translationHistory.clear();
    }

    @Override
    public void onGestureChange(MultiTouchDetector detector) {
        currentDetector = detector;
        // Built on every move, so both are ready for applyZoom, updateCenter and applyRotation
        // below.
        firstTranslation = new Geometry.Transform(detector.startSegment, detector.currentSegment);
        secondTranslation = new Geometry.Transform(detector.lastSegment, detector.currentSegment);

        MapStatus desiredStatus = mapController.getMapStatus();

        // Zoom is applied first; centre update then reads the incremental move, and rotation may
        // set needsRecenter, which takes effect in the next move's updateCenter.
        if (mapController.isEnableZoom()) {
            applyZoom(desiredStatus);
        }

        // Centre and rotation changes are skipped in STREET mode; centre tracking also needs a
        // flat map (overlooking 0) and touch moves allowed.
        if (mapController.is3DGestureEnable() && mapController.getMapControlMode() != MapController.MapControlMode.STREET) {
            if (desiredStatus.overlooking == 0 && mapController.isCanTouchMove()) {
                updateCenter(desiredStatus);
            }
            applyRotation(desiredStatus);
        }

        mapController.setMapStatus(desiredStatus);

        if (mapController.isNaviMode() && mapController.getNaviMapViewListener() != null) {
            mapController.getNaviMapViewListener().onAction(520, null);
        }

        mapController.mapStatusChangeStart();

        // Drop the oldest entry before adding so the history never exceeds ten incremental
        // transforms.
        if (translationHistory.size() >= 10) {
            translationHistory.poll();
        }
        translationHistory.offer(secondTranslation);

        EventDispatcher.getInstance().post(new MultiTouchMoveEvent());
        lastEventTime = System.currentTimeMillis();
    }

    /**
     * Sets zoom level of the desired map status accordingly.
     */
    private void applyZoom(MapStatus desiredStatus) {
        // Zoom level changes by the base-2 log of the cumulative scale: doubling the finger
        // distance (scale 2) adds one level, halving it removes one; from 4.5 a scale of 0.5 gives
        // 3.5, which the next line raises to the floor of 4.
        desiredStatus.level = startZoom + (float) (Math.log(firstTranslation.scale) / Math.log(2));
        desiredStatus.level = desiredStatus.level < 4 ? 4 : desiredStatus.level;
    }

    /**
     * Keeps the anchor point under the current focus, or re-anchors it in compass mode.
     */
    private void updateCenter(MapStatus desiredStatus) {

    	if (null == anchorPoint) {
    		return;
    	}
        // A move with no incremental translation leaves the centre as it is.
        if (!(Math.abs(secondTranslation.translation.x) > 0 || Math.abs(secondTranslation.translation.y) > 0)) {
        	return;
        }
    	
        Geometry.Point preFocus = currentDetector.startSegment.center();
        Geometry.Point currentFocus = currentDetector.currentSegment.center();
        double preDistance = Math.sqrt((currentFocus.x - preFocus.x) * (currentFocus.x - preFocus.x) + (currentFocus.y - preFocus.y) *
                (currentFocus.y - preFocus.y));

        // In compass mode the midpoint must be at least 100 pixels from where it started before
        // anything happens.
        if (MapController.isCompass && preDistance < 100) {
            return;
        }
        if (MapController.isCompass || needsRecenter) {
            // Cleared before the map view check, so a single request is consumed even if
            // re-anchoring cannot happen.
            needsRecenter = false;
            // Takes the current focus as the new anchor point.
            EventDispatcher.getInstance().post(new CompassRotateEvent());
            MapViewInterface _mapView = mapController.getMapView();
            if (null == _mapView) {
                return;
            }

            Geometry.Point focal = currentDetector.currentSegment.center();
            anchorPoint = _mapView.getProjection().fromPixels((int) focal.x, (int) focal.y);
        } else {
            // Centre the status on the anchor and offset it by the midpoint's distance from screen
            // centre, so the anchor lands under the fingers; on a 1080-wide screen a midpoint at x
            // 700 gives xOffset 160. The y offset is negated because screen y grows downwards.
            desiredStatus.centerPtX = anchorPoint.getLongitude();
            desiredStatus.centerPtY = anchorPoint.getLatitude();
            Geometry.Point currentFocus2 = currentDetector.currentSegment.center();
            desiredStatus.xOffset = (float)(currentFocus2.x - mapController.getScreenWidth() / 2);
            desiredStatus.yOffset = (float)(currentFocus2.y - mapController.getScreenHeight() / 2) *(-1);
        }
    }

    /**
     * Rotates the map based on the rotation angle and pivot
     */
    private void applyRotation(MapStatus desiredStatus) {
        // Each finger's angle is measured between its own move and the line joining the fingers at
        // the last step.
        Geometry.Segment firstFingerMove = new Geometry.Segment(currentDetector.lastSegment.first, currentDetector.currentSegment.first);
        double firstFingerAngle = Math.abs(new Geometry.Transform(firstFingerMove, currentDetector.lastSegment).angle);
        Geometry.Segment secondFingerMove = new Geometry.Segment(currentDetector.lastSegment.second, currentDetector.currentSegment.second);
        double secondFingerAngle = Math.abs(new Geometry.Transform(secondFingerMove, currentDetector.lastSegment).angle);
        // If the incremental scale changed sign against the previous step, this step changes no
        // rotation and lastScaleRatio is left as it was.
        boolean scalingOppositeDirection = lastScaleRatio != 0 && lastScaleRatio *
                secondTranslation.scale < 0;
        if (scalingOppositeDirection) {
            return;
        }
        if (rotating) {
            // If the map is already rotating, continue changing rotation.
            desiredStatus.rotation = (int) ((startRotation + firstTranslation.angle) % 360);
        } else {
            // Checks whether either finger moved across the line between the fingers.
            boolean wasPinching1 = secondTranslation.scale < 1 && firstFingerAngle > 60 || secondTranslation.scale > 1 &&
                    Math.abs(firstFingerAngle - 180) > 60;
            // The two tests mirror each other: the first finger is checked against 60 for a
            // shrinking scale and against 180 plus or minus 60 for a growing one, the second
            // finger the other way round.
            boolean wasPinching2 = secondTranslation.scale > 1 && secondFingerAngle > 60 || secondTranslation.scale < 1 &&
                    Math.abs(secondFingerAngle - 180) > 60;
            if (wasPinching1 || wasPinching2) {
                // Rotation begins only past a twist of 30 in compass mode or 10 otherwise.
                if (Math.abs(firstTranslation.angle) > (MapController.isCompass ? 30 : 10)) {
                    rotating = true;
                    mapController.getGestureMonitor().onRotate();
                    // Subtracting the angle reached so far makes the next frames start from the
                    // current rotation: with startRotation 0 and a twist of 12, startRotation
                    // becomes -12 and a later twist of 14 yields rotation 2. The compound
                    // assignment truncates the result to int.
                    startRotation -= firstTranslation.angle;
                    if (MapController.isCompass) {
                        // In compass mode the anchor point is taken again on the next move.
                        needsRecenter = true;
                        EventDispatcher.getInstance().post(new CompassRotateEvent());
                    }
                }
            }
        }
        lastScaleRatio = secondTranslation.scale;
    }

    @Override
    public void onGestureEnd(MultiTouchDetector detector, Pair<Geometry.Vector, Geometry.Vector> velocities) {

        MapViewInterface _mapView = mapController.getMapView();
        if (null == _mapView) {
            return;
        }

        double longtitude = 0;
        double latitude = 0;

        // The end touch position is clamped to non-negative values before being packed below.
        int screenX = (int) detector.event.getX();
        int screenY = (int) detector.event.getY();
        screenX = screenX < 0 ? 0 : screenX;
        screenY = screenY >= 0 ? screenY : 0;
        // 获取地图中心点
        GeoPoint geoPoint = _mapView.getProjection().fromPixels(mapController.getScreenWidth() / 2,
                mapController.getScreenHeight() / 2);
        if (geoPoint != null) {
            longtitude = geoPoint.getLongitude();
            latitude = geoPoint.getLatitude();
        }
        // The clamped position is packed into one int, y in the high 16 bits and x in the low: x
        // 300, y 500 gives 500 * 65536 + 300 = 32768300. The screen-centre coordinates stay 0 if
        // the projection returns null.
        mapController.MapMsgProc(5, 1, screenY << 16 | screenX, 0, 0, longtitude, latitude, 0.0D, 0.0D);

        mapController.getGestureMonitor().onZoom(mapController.getZoomLevel());

        // A pause of more than 100 ms before lifting means no fling.
        if (System.currentTimeMillis() - lastEventTime > 100l) {
            return;
        }

        if (mapController.isEnableZoom()) {
            applyFlingZoom(mapController.getMapStatus(), detector, velocities);
        }
    }

    private int getAnimationRotation() {
        int lastRotatint = 0;
        // Continues the second-to-last rotation step, clamped to (-180, 180).
        if (rotating) {
            // Copied into a list so the second-to-last entry can be read by index without draining
            // the queue.
            LinkedList<Geometry.Transform> mLastTransTmp = new LinkedList<Geometry.Transform>();
            mLastTransTmp.addAll(translationHistory);
            if (mLastTransTmp.size() < 2) {
                return 0;
            }
            // The second-to-last incremental angle is multiplied by 8 and clamped just inside 180,
            // so an angle of 30 (240) becomes 179.
            lastRotatint = (int) (8 * mLastTransTmp.get(mLastTransTmp.size() - 2).angle);

            if (lastRotatint >= 180) {
                lastRotatint = 179;
            } else if (lastRotatint <= -180) {
                lastRotatint = -179;
            }
        }
        return lastRotatint;
    }

    private void applyAnimatedRotation(MapStatus ms, int rotation) {
        // A zero rotation skips the call, so no status is sent at all.
        if (rotation != 0) {
            ms.rotation = (ms.rotation + rotation) % 360;
            mapController.setMapStatusWithAnimation(ms, 600);
        }
    }

    /***
     * 支持双指操作后，缩放动画可以接着滑动
     */
    public void applyFlingZoom(MapStatus desiredStatus, MultiTouchDetector detector, Pair<Geometry.Vector, Geometry.Vector> v) {

        if (null == v) {
            return;
        }

        // Read before the loop below, which drains translationHistory that this value depends on.
        final int animRotate = getAnimationRotation();
        // Both fingers moving the same way on both axes reads as a drag, so only the rotation
        // carry-on is applied.
        if (v.first.x * v.second.x > 0 && v.first.y * v.second.y > 0) {
        	applyAnimatedRotation(desiredStatus, animRotate);
        	return;
        }
        // Nearly equal speed components on either axis: no zoom animation.
        if ((Math.abs(v.first.x - v.second.x) < 1 || Math.abs(v.first.y - v.second.y) < 1)) {
        	applyAnimatedRotation(desiredStatus, animRotate);
        	return;
        }
        Geometry.Segment firstFingerMove = new Geometry.Segment(detector.lastSegment.first, detector.currentSegment.first);
        double firstFingerAngle = Math.abs(new Geometry.Transform(firstFingerMove, detector.lastSegment).angle);
        Geometry.Segment secondFingerMove = new Geometry.Segment(detector.lastSegment.second, detector.currentSegment.second);
        double secondFingerAngle = Math.abs(new Geometry.Transform(secondFingerMove, detector.lastSegment).angle);
        // Same sign-change test as applyRotation, using the lastScaleRatio left by the final move.
        boolean scalingOppositeDirection = lastScaleRatio != 0 && lastScaleRatio *
                secondTranslation.scale < 0;
        if (scalingOppositeDirection) {
        	applyAnimatedRotation(desiredStatus, animRotate);
        	return;
        }

        // Combined speed is twice the root of both fingers' squared components. The threshold
        // scales with density: 100 at 320 dpi, 150 at 480. Below it neither zoom nor rotation is
        // animated.
        float fingerSpeed = (float) Math.sqrt(v.first.x * v.first.x + v.second.x * v.second.x + v.first.y * v.first.y + v.second.y * v.second.y) * 2;
        int speedThreshold = SysOSUtil.getInstance().getDensityDPI() * 100 / 320;
        if (fingerSpeed > speedThreshold) {
            desiredStatus.hasAnimation = 1;
            desiredStatus.animationTime = 600;

            Geometry.Transform translation;

            int zoomInCount = 0;
            int zoomOutCount = 0;
            Geometry.Transform lastZoomIn = null;
            Geometry.Transform lastZoomOut = null;

            // This loop polls every entry, so the history is empty afterwards whichever way the
            // method ends.
            int count = translationHistory.size();
            for (int i = 0; i < count; i++) {
                translation = translationHistory.poll();
                if (translation == null) {
                    continue;
                }

                // When the newest entry barely changed scale (within 0.01 of 1), the fingers had
                // stopped pinching, so only rotation is carried on.
                if (translationHistory.isEmpty() && Math.abs(translation.scale - 1) < 0.01) {
                	applyAnimatedRotation(desiredStatus, animRotate);
                	return;
                }

                // A scale of exactly 1 counts as a zoom-out step.
                if (translation.scale > 1) {
                    zoomInCount ++;
                    lastZoomIn = translation;
                } else {
                    zoomOutCount ++;
                    lastZoomOut = translation;
                }
            }

            // The direction seen more often wins, with ties going to zoom-in, and that direction's
            // most recent entry is used.
            translation = zoomInCount >= zoomOutCount ? lastZoomIn : lastZoomOut;

            if (translation != null && Math.abs(translation.scale - 1) < 0.01) {
            	applyAnimatedRotation(desiredStatus, animRotate);
                return;
            }
            boolean wasPinching1 = translation.scale < 1 && firstFingerAngle > 60 || translation.scale > 1 &&
                    Math.abs(firstFingerAngle - 180) > 60;
            boolean wasPinching2 = translation.scale > 1 && secondFingerAngle > 60 || translation.scale < 1 &&
                    Math.abs(secondFingerAngle - 180) > 60;
            if (wasPinching1 || wasPinching2) {
                // A twist over 15, or 30 in compass mode, turns the fling into rotation only; this
                // is a higher bar than the 10 used to start rotating.
                if (Math.abs(firstTranslation.angle) > (MapController.isCompass ? 30 : 15)) {
                	applyAnimatedRotation(desiredStatus, animRotate);
                	return;
                }
            }
            zoomingIn = translation.scale > 1;
            // The divisor uses integer division: at 320 dpi it is 2500, so a speed of 3000 zooms
            // by 1.2 levels, capped at 2 and floored at level 4 as in applyZoom.
            float zoomValue = fingerSpeed / (800000 / SysOSUtil.getInstance().getDensityDPI());
            if (zoomValue > 2.0f) {
                zoomValue = 2.0f;
            }
            if (!zoomingIn) {
                desiredStatus.level -= zoomValue;
            } else {
                desiredStatus.level += zoomValue;
            }
            desiredStatus.level = desiredStatus.level < 4 ? 4 : desiredStatus.level;
            // Rotation is added here directly rather than through applyAnimatedRotation, so zoom
            // and rotation go out in one status that carries the 600 ms animation set above.
            if (animRotate != 0) {
                desiredStatus.rotation = (desiredStatus.rotation + animRotate) % 360;
            }


            mapController.setMapStatus(desiredStatus);

            mapController.mIsAnimating = true;
        }

    }

}
