/*
 * Receives vivo push SDK callbacks. When a notification is tapped, its skip content is parsed as
 * JSON into type, from, name and extra and forwarded to the app's ImService, found through Router
 * under "app", to open the target screen. If parsing fails, the screen is still opened with type 0
 * and empty strings. A non-empty registration id is stored in shared preferences under
 * "vivo_push_regid".
 */
package com.belrebex.push;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.router.service.ImService;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoMessageReceiverImpl extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage uPSNotificationMessage) {
        // The payload comes from the skip content, not a message body, and must be a JSON object
        // string to carry any values.
        String content = uPSNotificationMessage.getSkipContent();
        LogUtil.e("VivoMessageReceiverImpl", content);
        JSONObject obj;
        int type;
        String from;
        String name;
        String extra;
        try {
            obj = new JSONObject(content);
            // Missing keys give 0 or "" rather than throwing, so only malformed JSON reaches the
            // fallback.
            type = obj.optInt("type");
            from = obj.optString("from");
            name = obj.optString("name");
            extra = obj.optString("extra");
            ImService imService = Router.getService(ImService.class, "app");
            if (imService != null) {
                imService.startPushActivity(context, type, from, name, extra);
            }
        } catch (JSONException e) {
            ImService imService = Router.getService(ImService.class, "app");
            if (imService != null) {
                imService.startPushActivity(context, 0, "", "", "");
            }
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        // A null or empty regId is neither logged nor stored, so any earlier id is kept.
        if (!TextUtils.isEmpty(regId)) {
            LogUtil.e("VivoMessageReceiverImpl", "register push vivo success---" + regId);
            SharePrefsManager.getCommonInstance().putString("vivo_push_regid", regId);
        }
    }
}
