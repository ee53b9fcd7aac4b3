package com.baidu.lbsapi.panoramaview;

/**
 * Stand-in for the Baidu panorama SDK's PanoramaViewListener.
 */
public interface PanoramaViewListener {

    void onDescriptionLoadEnd(String description);

    void onLoadPanoramaBegin();

    void onLoadPanoramaEnd(String description);

    void onLoadPanoramaError(String error);

    void onMessage(String message, int what);

    void onCustomMarkerClick(String key);

    void onMoveStart();

    void onMoveEnd();
}
