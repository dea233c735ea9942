/*
 * Reports whether the native SDK says another participant's share is being watched, and asks
 * Android for screen-capture consent so this device can share its own screen. The consent result
 * comes back to the calling activity's onActivityResult under the request code
 * REQUEST_MEDIA_PROJECTION.
 */
package com.huawei.hwmconf.sdk.util;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import com.huawei.hwmconf.sdk.constant.DataConfConstant;
import com.huawei.hwmconf.sdk.model.dataconf.ConfShareUtHelper;
import com.huawei.hwmfoundation.utils.ActivityUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;

public class ConfShareUtil {

    public static final int REQUEST_MEDIA_PROJECTION = 115;

    private static final String TAG = ConfShareUtil.class.getName();

    public static boolean isOtherSharing() {
        return isOtherSharing(NativeSDK.getConfShareApi().getWatchingShareStatus());
    }

    public static boolean isOtherSharing(ShareWatchingStatus status) {
        // Only the START and RECV watching states count as someone else sharing; any other value,
        // including null, gives false.
        return (status == ShareWatchingStatus.SHARE_WATCHING_STATUS_START)
                || (status == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV);
    }

    public static void requestScreenSharePermission(Activity activity) {
        if (activity == null) {
            HCLog.e(TAG, " requestScreenSharePermission activity is null ");
            return;
        }
        // A null manager, or an intent that ActivityUtil.isIntentAvailable rejects, ends the call
        // with nothing logged; a failure to launch is logged and tracked with the
        // REQUEST_MEDIA_PROJECTION_FAILED code.
        MediaProjectionManager mediaManager = (MediaProjectionManager) activity.getSystemService("media_projection");
        if (mediaManager != null) {
            Intent intent = mediaManager.createScreenCaptureIntent();
            intent.setPackage(activity.getPackageName());
            if (ActivityUtil.isIntentAvailable(activity, intent)) {
                try {
                    activity.startActivityForResult(intent, REQUEST_MEDIA_PROJECTION);
                } catch (Exception e) {
                    HCLog.e(TAG, " requestScreenSharePermission failed ");
                    ConfShareUtHelper.addStartShareScreenFailedTrack(
                            DataConfConstant.ConfShareErrorCode.REQUEST_MEDIA_PROJECTION_FAILED.getErrorCode());
                }
            }
        }
    }
}
