package com.baidu.platform.comapi.map;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's engine controller, with the members ScaleRotateGestureHandler
 * calls. It keeps the map's status (a com.baidu.mapapi.map.MapStatus) and the BaiduMap's status
 * listener. Pixels map to coordinates through a Web Mercator plane of 256 * 2^zoom pixels, rotated
 * clockwise on screen by the status's rotation, with the target at the view's centre; overlook is
 * kept but not projected. A gesture's statuses reach the listener as one start (reason 1), a
 * change per status and one finish.
 */
public class MapController {

    public enum MapControlMode {
        DEFAULT, STREET
    }

    /**
     * Called in navigation mode, which the stand-in never is.
     */
    public interface NaviMapViewListener {

        void onAction(int what, Object param);
    }

    /**
     * Gesture statistics, which the stand-in does not collect.
     */
    public static class GestureMonitor {

        public void onRotate() {
        }

        public void onZoom(float level) {
        }
    }

    private static final float MIN_ZOOM = 4;
    private static final float MAX_ZOOM = 21;

    public static boolean isCompass = false;
    public boolean mIsAnimating = false;

    private final View view;
    private final GestureMonitor gestureMonitor = new GestureMonitor();
    private final Projection projection = this::fromPixels;
    private final MapViewInterface mapView = () -> projection;
    private com.baidu.mapapi.map.MapStatus status = new com.baidu.mapapi.map.MapStatus.Builder()
            .target(new LatLng(39.915071, 116.403907)).zoom(12).overlook(0).rotate(0).build();
    private BaiduMap.OnMapStatusChangeListener listener;
    private boolean gestureChanging;

    public MapController(View view) {
        this.view = view;
    }

    public com.baidu.mapapi.map.MapStatus getBaiduMapStatus() {
        return status;
    }

    /**
     * A status set through BaiduMap: the listener hears start, change and finish at once.
     */
    public void setBaiduMapStatus(com.baidu.mapapi.map.MapStatus next) {
        store(next.target, next.zoom, next.overlook, next.rotate);
        if (listener != null) {
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    public void setOnMapStatusChangeListener(BaiduMap.OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public MapViewInterface getMapView() {
        return mapView;
    }

    public MapStatus getMapStatus() {
        MapStatus engineStatus = new MapStatus();
        engineStatus.level = status.zoom;
        engineStatus.rotation = (int) status.rotate;
        engineStatus.overlooking = (int) status.overlook;
        engineStatus.centerPtX = status.target.longitude;
        engineStatus.centerPtY = status.target.latitude;
        return engineStatus;
    }

    /**
     * Puts the point (centerPtX, centerPtY) at (xOffset, -yOffset) pixels from the view's centre,
     * at the new level and rotation, and tells the listener.
     */
    public void setMapStatus(MapStatus engineStatus) {
        mapStatusChangeStart();
        float zoom = withinZoomRange(engineStatus.level);
        double[] anchor = toPlane(engineStatus.centerPtY, engineStatus.centerPtX, zoom);
        double[] offset = unrotate(engineStatus.xOffset, -engineStatus.yOffset, engineStatus.rotation);
        store(fromPlane(anchor[0] - offset[0], anchor[1] - offset[1], zoom), zoom, engineStatus.overlooking,
                engineStatus.rotation);
        if (listener != null) {
            listener.onMapStatusChange(status);
        }
    }

    /**
     * The stand-in does not animate: the status is applied at once.
     */
    public void setMapStatusWithAnimation(MapStatus engineStatus, int duration) {
        setMapStatus(engineStatus);
    }

    /**
     * Starts a gesture's change once; later calls in the same gesture do nothing.
     */
    public void mapStatusChangeStart() {
        if (gestureChanging) {
            return;
        }
        gestureChanging = true;
        if (listener != null) {
            listener.onMapStatusChangeStart(status, 1);
        }
    }

    /**
     * Called by the MapView when a gesture ends; finishes the change if the gesture made one.
     */
    public void mapStatusChangeFinish() {
        if (!gestureChanging) {
            return;
        }
        gestureChanging = false;
        mIsAnimating = false;
        if (listener != null) {
            listener.onMapStatusChangeFinish(status);
        }
    }

    public float getZoomLevel() {
        return status.zoom;
    }

    public boolean isEnableZoom() {
        return true;
    }

    public boolean is3DGestureEnable() {
        return true;
    }

    public boolean isCanTouchMove() {
        return true;
    }

    public boolean isNaviMode() {
        return false;
    }

    public MapControlMode getMapControlMode() {
        return MapControlMode.DEFAULT;
    }

    public NaviMapViewListener getNaviMapViewListener() {
        return null;
    }

    public int getScreenWidth() {
        return view.getWidth();
    }

    public int getScreenHeight() {
        return view.getHeight();
    }

    public GestureMonitor getGestureMonitor() {
        return gestureMonitor;
    }

    /**
     * No native engine takes messages.
     */
    public int MapMsgProc(int what, int arg1, int arg2, int arg3, int arg4, double d1, double d2, double d3,
                          double d4) {
        return 0;
    }

    private void store(LatLng target, float zoom, float overlook, float rotate) {
        status = new com.baidu.mapapi.map.MapStatus.Builder().target(target)
                .zoom(withinZoomRange(zoom)).overlook(overlook).rotate(rotate).build();
    }

    private static float withinZoomRange(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private GeoPoint fromPixels(int x, int y) {
        double[] centre = toPlane(status.target.latitude, status.target.longitude, status.zoom);
        double[] offset = unrotate(x - view.getWidth() / 2.0, y - view.getHeight() / 2.0, status.rotate);
        LatLng point = fromPlane(centre[0] + offset[0], centre[1] + offset[1], status.zoom);
        return new GeoPoint(point.latitude, point.longitude);
    }

    private static double[] toPlane(double latitude, double longitude, float zoom) {
        double size = 256 * Math.pow(2, zoom);
        double sin = Math.sin(Math.toRadians(latitude));
        return new double[]{(longitude + 180) / 360 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    private static LatLng fromPlane(double x, double y, float zoom) {
        double size = 256 * Math.pow(2, zoom);
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size)))), x / size * 360 - 180);
    }

    /**
     * Turns a screen offset into a plane offset, undoing the map's clockwise rotation.
     */
    private static double[] unrotate(double dx, double dy, float rotation) {
        double angle = Math.toRadians(rotation);
        return new double[]{dx * Math.cos(angle) + dy * Math.sin(angle), -dx * Math.sin(angle) + dy * Math.cos(angle)};
    }
}
