/*
 * isSupportVirtualBackground asks the engine once and caches the answer until resetInitStatus
 * clears the flag. validateImage checks a picked path, and getDescriptionFromResult maps its
 * failure results to user text. Neither flag is synchronized, so the cache assumes calls from one
 * thread.
 */
package com.huawei.hwmconf.presentation.util;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.huawei.hwmconf.presentation.model.ImageCheckResult;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.model.result.AICapability;

import java.io.File;

/**
 * Virtual background helpers: whether the engine can do background processing (asked once per
 * meeting, see resetInitStatus), and the check of a picked background image.
 */
public class VirtualBackgroundUtils {
    /**
     * Stays true once the engine has been asked; only resetInitStatus sets it back.
     */
    private static boolean hasInit = false;

    private static boolean isSupport = false;

    public static void resetInitStatus() {
        hasInit = false;
    }

    public static boolean isSupportVirtualBackground() {
        if (!hasInit) {
            AICapability capability = PrivateNativeSDK.getPrivateDeviceMgrApi().getAICapability();
            // A null capability counts as unsupported, and that answer is cached like any other.
            isSupport = capability != null && capability.getSupportBackgroundProcess();
            hasInit = true;
        }
        return isSupport;
    }

    /**
     * RESULT_OK and any other result give "".
     */
    public static String getDescriptionFromResult(ImageCheckResult imageCheckResult) {
        if (imageCheckResult == ImageCheckResult.RESULT_IMAGE_DELETED) {
            return Utils.getResContext().getString(R.string.hwmconf_virtual_bg_image_deleted);
        }
        if (imageCheckResult == ImageCheckResult.RESULT_IMAGE_INVALID) {
            return Utils.getResContext().getString(R.string.hwmconf_virtual_bg_image_invalid);
        }
        return "";
    }

    public static ImageCheckResult validateImage(String path) {
        // A missing path or file is reported as deleted, before any decoding.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return ImageCheckResult.RESULT_IMAGE_DELETED;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the size without allocating pixels. A file that is not a
        // decodable image leaves a non-positive width or height and is reported as invalid.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return ImageCheckResult.RESULT_IMAGE_INVALID;
        }
        return ImageCheckResult.RESULT_OK;
    }
}
