package com.belrebex.base.core.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;

import com.belrebex.base.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CameraHelper {

    /**
     * Create a File for saving a video
     */
    public static File getOutputMediaFile(Context context) {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), context.getString(R.string.app_name));

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // Returns null if the directory cannot be created, so callers must handle null.
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA).format(new Date());
        File mediaFile;

        // Uses second-resolution timestamps, so two calls within the same second return the same
        // path.
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");

        return mediaFile;
    }

    /**
     * Picks the size whose height/width ratio is nearest the target while covering the requested
     * area. It returns an exact match at once. Otherwise it falls back to the size with the
     * nearest height, and returns null only when sizes is null or empty.
     */
    public static Size getSizeWithClosestRatio(List<Size> sizes, int width, int height) {
        if (sizes == null) return null;
        Size bestSize = null;
        // Starting at 100 means that any real ratio difference counts as an improvement on the
        // first candidate.
        double minRatio = 100;
        double targetRatio = (double) height / width;
        double minHeightDiff = Double.MAX_VALUE;

        for (Size size : sizes) {
            // Skip sizes smaller than the target in both dimensions; a size larger in one
            // dimension is still considered.
            if (size.getWidth() < width && size.getHeight() < height) continue;
            if (size.getWidth() == width && size.getHeight() == height) return size;

            int w, h;
            if (size.getWidth() > size.getHeight()) {//发现传回来的有可能宽高反转
                w = size.getHeight();
                h = size.getWidth();
            } else {
                w = size.getWidth();
                h = size.getHeight();
            }
            double ratio = Math.abs((double) h / w - targetRatio);
            // Only equal or better ratios pass, so minRatio only ever shrinks and bestSize is
            // updated when the ratio improves, or on an equal ratio with a nearer height.
            if (ratio > minRatio) continue;

            int diff = h - height;
            if (ratio < minRatio || Math.abs(diff) <= minHeightDiff) {
                bestSize = size;
                minHeightDiff = Math.abs(diff);
            }
            minRatio = ratio;
        }
        // Reached only when every size was skipped as too small.
        if (bestSize != null) return bestSize;
        //公差太小，找不到，将公差设动态范围设大
        double minDiff = Double.MAX_VALUE;
        for (Size size : sizes) {
            if (Math.abs(size.getHeight() - height) < minDiff) {
                bestSize = size;
                minDiff = Math.abs(size.getHeight() - height);
            }
        }
        return bestSize;

    }


    /**
     * Returns duration in whole seconds, or 0 on any failure; the player is always released.
     */
    public static int getRingDuring(String mUri) {
        MediaPlayer mediaPlayer = null;
        int duration = 0;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(mUri);
            mediaPlayer.prepare();

            // getDuration is in ms, and integer division truncates, e.g. 2999 ms becomes 2.
            duration = mediaPlayer.getDuration() / 1000;
        } catch (Throwable e) {
        } finally {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.release();
                } catch (Throwable e) {
                }
            }
        }
        return duration;
    }
}
