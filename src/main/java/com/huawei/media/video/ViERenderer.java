/*
 * Keeps one process-wide list of video views. Freeing a view nulls its slot, so the other views
 * keep their indices until clearSurfaceList empties the list. For example, after views A and B are
 * created, freeing A leaves slot 0 null and B still at 1. All methods lock the class, so a nested
 * call such as setSurfaceNull into setSurfaceNullFromIndex re-enters the same lock.
 */
package com.huawei.media.video;

import android.content.Context;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the views video is drawn into and numbers them; the engine addresses a view by its
 * index. A view set to null keeps its index free.
 */
public final class ViERenderer {
    private static final List<SurfaceView> SURFACES = new ArrayList<>();

    private static SurfaceView localRenderer;

    private ViERenderer() {
    }

    public static synchronized SurfaceView createRenderer(Context context, boolean useOpenGl) {
        SurfaceView view = new SurfaceView(context);
        SURFACES.add(view);
        return view;
    }

    /**
     * A second call replaces localRenderer but leaves the earlier view in the list, where only
     * setSurfaceNull can free it.
     */
    public static synchronized SurfaceView createLocalRenderer(Context context) {
        localRenderer = new SurfaceView(context);
        SURFACES.add(localRenderer);
        return localRenderer;
    }

    public static synchronized void freeLocalRenderResource() {
        if (localRenderer != null) {
            setSurfaceNull(localRenderer);
            localRenderer = null;
        }
    }

    /**
     * The index of the view, or -1.
     */
    public static synchronized int getIndexOfSurface(SurfaceView view) {
        // The null check is needed because indexOf(null) would otherwise return the first freed
        // slot. Views are matched by identity, since View does not override equals.
        return view == null ? -1 : SURFACES.indexOf(view);
    }

    public static synchronized SurfaceView getSurfaceFromIndex(int index) {
        return (index >= 0 && index < SURFACES.size()) ? SURFACES.get(index) : null;
    }

    public static synchronized void setSurfaceNull(SurfaceView view) {
        setSurfaceNullFromIndex(getIndexOfSurface(view));
    }

    public static synchronized void setSurfaceNullFromIndex(int index) {
        if (index >= 0 && index < SURFACES.size()) {
            SURFACES.set(index, null);
        }
    }

    /**
     * After this, the next view created gets index 0 again, and any index handed out earlier no
     * longer names a view.
     */
    public static synchronized void clearSurfaceList() {
        SURFACES.clear();
        localRenderer = null;
    }
}
