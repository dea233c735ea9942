/*
 * Keeps one shared instance that holds the engine's event handler, the granted MediaProjection and
 * whether capture is running. A caller sets the projection first. start then marks capture on and
 * notifies the handler, or returns 1 while no projection is held. stop reports the stop only if
 * capture was on, then stops and drops the projection, so a new projection must be set before the
 * next start. setMediaProjection, start and stop are synchronized on the instance, and init is
 * not.
 */
package com.huawei.rtc.screencapture;

import android.media.projection.MediaProjection;

import com.huawei.rtc.IHRTCEngineEventHandler;

/**
 * Holds the screen projection that HRTCScreenCaptureService obtains, and reports capture start
 * and stop to the engine's handler.
 */
public final class HRTCScreenCaptureManager {
    private static final HRTCScreenCaptureManager INSTANCE = new HRTCScreenCaptureManager();

    private static final int ERR_NO_PROJECTION = 1;

    private IHRTCEngineEventHandler handler;

    private MediaProjection mediaProjection;

    private boolean capturing;

    private HRTCScreenCaptureManager() {
    }

    public static HRTCScreenCaptureManager getInstance() {
        return INSTANCE;
    }

    public void init(IHRTCEngineEventHandler handler) {
        this.handler = handler;
    }

    public synchronized void setMediaProjection(MediaProjection mediaProjection) {
        this.mediaProjection = mediaProjection;
    }

    /**
     * Starts capturing; fails while no projection was granted.
     */
    public synchronized int start() {
        if (mediaProjection == null) {
            return ERR_NO_PROJECTION;
        }
        capturing = true;
        if (handler != null) {
            handler.onScreenCaptureStarted();
        }
        return 0;
    }

    /**
     * A second call does not report again, because capturing is already false and the projection
     * is gone; both calls return 0.
     */
    public synchronized int stop() {
        if (capturing && handler != null) {
            handler.onScreenCaptureStoped(0);
        }
        capturing = false;
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        return 0;
    }
}
