/*
 * Builds a JSON object with the share channel id, meeting id and own role, and reports it as a
 * share_conf click on the given page.
 */
package com.huawei.hwmconf.presentation.util;

import com.huawei.hwmcommonui.ui.dependency.IShareModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.ConfRole;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a click on a share channel of a meeting (which channel, which meeting, own role).
 */
public class ConfShareTrackUtils {
    private static final String TAG = "ConfShareTrackUtils";

    public static void confShareTrack(IShareModel shareModel, ConfInfo confInfo, String page, ConfRole role) {
        // Without a share model or a usage handle, nothing is reported.
        if (shareModel == null || Foundation.getUTHandle() == null) {
            return;
        }
        try {
            JSONObject attribution = new JSONObject();
            attribution.put("share_channel", shareModel.getPopupWinItemId());
            // A null confInfo or role becomes an empty string, so all three keys are always
            // present.
            attribution.put("conf_id", confInfo == null ? "" : confInfo.getConfId());
            attribution.put("role", role == null ? "" : role.toString());
            Foundation.getUTHandle().addUTUiUserClick(page, "share_conf", attribution);
        } catch (JSONException e) {
            HCLog.e(TAG, e.toString());
        }
    }
}
