package com.belrebex.qoffice.biz.selector;

import android.app.Activity;
import android.content.Intent;

import com.belrebex.minisinglesdk.myminipopfunction.picselect.MultiPictureMiniSelectorActivity;

/**
 * Picks pictures from the phone's albums (optionally taking one with the camera) and returns
 * their paths as the "bitmapUrls" string array. currentCount pictures are already chosen, so at
 * most maxCount - currentCount more can be picked.
 */
public class MultiPictureSelectorActivity extends MultiPictureMiniSelectorActivity {

    private static Intent newIntent(Activity activity, int currentCount, int maxCount, boolean hasCamera) {
        Intent intent = new Intent(activity, MultiPictureSelectorActivity.class);
        intent.putExtra("current_count", currentCount);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("has_camera", hasCamera);
        return intent;
    }

    public static void startSingleActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiPictureSelectorActivity.class);
        intent.putExtra("mode", MODE_SINGLE);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity activity, int currentCount, int requestCode, int maxCount) {
        activity.startActivityForResult(newIntent(activity, currentCount, maxCount, true), requestCode);
    }

    public static void startActivity(Activity activity, int currentCount, int requestCode, int maxCount, boolean hasCamera) {
        activity.startActivityForResult(newIntent(activity, currentCount, maxCount, hasCamera), requestCode);
    }

    public static void startActivity(Activity activity, int currentCount, int maxCount, int type, int requestCode) {
        Intent intent = newIntent(activity, currentCount, maxCount, true);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * For business cards and scanned pages.
     */
    public static void startActivityForRolodex(Activity activity, int currentCount, int requestCode, int maxCount, boolean hasCamera) {
        activity.startActivityForResult(newIntent(activity, currentCount, maxCount, hasCamera), requestCode);
    }

    /**
     * For uploading to the cloud disk.
     */
    public static void startActivityForDisk(Activity activity, int currentCount, int requestCode, int maxCount) {
        activity.startActivityForResult(newIntent(activity, currentCount, maxCount, true), requestCode);
    }
}
