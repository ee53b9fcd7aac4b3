package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's MapStatusUpdate: either a status to move to (its unset parts
 * keep the current values) or a zoom step.
 */
public final class MapStatusUpdate {

    private final MapStatus status;
    private final float zoomStep;

    MapStatusUpdate(MapStatus status, float zoomStep) {
        this.status = status;
        this.zoomStep = zoomStep;
    }

    MapStatus apply(MapStatus current) {
        if (status == null) {
            return new MapStatus(current.target, current.zoom + zoomStep, current.overlook, current.rotate);
        }
        return new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : status.zoom,
                Float.isNaN(status.overlook) ? current.overlook : status.overlook,
                Float.isNaN(status.rotate) ? current.rotate : status.rotate);
    }
}
