package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.pano.platform.helper.PanoHelperView;

import java.util.Locale;

/**
 * Stand-in for the Baidu panorama SDK's PanoramaView (a renderer: it draws no imagery). It keeps
 * the panorama asked for (a pid, or a point and its coordinate type) and the image level, and
 * loads it on the main thread: its listener hears onLoadPanoramaBegin, then onDescriptionLoadEnd
 * and onLoadPanoramaEnd with a JSON description, or onLoadPanoramaError for an empty pid with the
 * overlay's error shown. The overlay is PanoHelperView's view; as the key is never accepted (see
 * BMapManager), a loaded panorama shows its unauthorised-key toast for 3 seconds.
 */
public class PanoramaView extends FrameLayout {

    public enum ImageDefinition {
        ImageDefinitionHigh, ImageDefinitionMiddle, ImageDefinitionLow
    }

    /**
     * The coordinate type of setPanorama(lon, lat): bd09ll, numbered between the callers'
     * gcj02 (1) and mercator (3).
     */
    private static final int COORD_TYPE_BD09LL = 2;
    private static final long TOAST_MILLIS = 3000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PanoHelperView helperView;
    private PanoramaViewListener listener;
    private ImageDefinition imageLevel = ImageDefinition.ImageDefinitionMiddle;
    private String pid;
    private double lon;
    private double lat;
    private int coordType;

    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helperView = new PanoHelperView(context);
        addView(helperView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The stand-in draws no links between panoramas.
     */
    public void setShowTopoLink(boolean show) {
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    public void setPanoramaImageLevel(ImageDefinition imageLevel) {
        this.imageLevel = imageLevel;
    }

    public ImageDefinition getPanoramaImageLevel() {
        return imageLevel;
    }

    public void setPanorama(String pid) {
        this.pid = pid;
        load(String.format(Locale.ROOT, "{\"pid\":\"%s\",\"imageLevel\":\"%s\"}", pid, imageLevel));
    }

    public void setPanorama(double lon, double lat) {
        setPanorama(lon, lat, COORD_TYPE_BD09LL);
    }

    public void setPanorama(double lon, double lat, int coordType) {
        this.pid = null;
        this.lon = lon;
        this.lat = lat;
        this.coordType = coordType;
        load(String.format(Locale.ROOT, "{\"x\":%s,\"y\":%s,\"coordType\":%d,\"imageLevel\":\"%s\"}", lon, lat,
                coordType, imageLevel));
    }

    /**
     * The pid asked for last, or null when a point was asked for.
     */
    public String getPid() {
        return pid;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public int getCoordType() {
        return coordType;
    }

    private void load(final String description) {
        final boolean emptyPid = pid != null && pid.isEmpty();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadPanoramaBegin();
                }
                helperView.showError(emptyPid);
                if (emptyPid) {
                    if (listener != null) {
                        listener.onLoadPanoramaError("empty pid");
                    }
                    return;
                }
                if (listener != null) {
                    listener.onDescriptionLoadEnd(description);
                    listener.onLoadPanoramaEnd(description);
                }
                helperView.showToast(true, false);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        helperView.showToast(false, false);
                    }
                }, TOAST_MILLIS);
            }
        });
    }
}
