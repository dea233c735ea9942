/*
 * Receives callbacks from the Xiaomi push SDK. When a notification is tapped, its content is
 * parsed as JSON into type, from, name and extra and handed to the app's ImService, looked up
 * through Router under "app", to open the matching screen. Content that is not valid JSON still
 * opens it, with type 0 and empty strings. A successful register result stores the registration id
 * in shared preferences, while the other callbacks only log or do nothing.
 */
package com.belrebex.push;

import android.content.Context;
import android.util.Log;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.router.service.ImService;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MiPushReceiver extends PushMessageReceiver {
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Log.e("MiPushReceiver", "onReceivePassThroughMessage---" + miPushMessage.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        String content = miPushMessage.getContent();
        Log.e("MiPushReceiver", "onNotificationMessageClicked---" + content);
        JSONObject obj;
        int type;
        String from;
        String name;
        String extra;
        try {
            obj = new JSONObject(content);
            // optInt and optString return 0 and "" for missing keys, so a partial payload still
            // reaches startPushActivity.
            type = obj.optInt("type");
            from = obj.optString("from");
            name = obj.optString("name");
            extra = obj.optString("extra");
            ImService imService = Router.getService(ImService.class, "app");
            // If Router has no ImService, the tap is dropped without any screen opening.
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
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        Log.e("MiPushReceiver", "onNotificationMessageArrived---" + miPushMessage.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        List<String> argList = miPushCommandMessage.getCommandArguments();
        // Only the first command argument is read; a null or empty list gives null.
        String cmdArg = ((argList != null && argList.size() > 0) ? argList.get(0) : null);
        // Results for any command other than "register" are ignored.
        if ("register".equals(command)) {
            // Only a zero result code saves cmdArg. Any other code just logs the SDK's reason,
            // leaving the earlier stored id in place.
            if (miPushCommandMessage.getResultCode() == 0L) {
                SharePrefsManager.getCommonInstance().putString("xiaomi_push_regid", cmdArg);
                LogUtil.e("MiPushReceiver","onReceiveRegisterResult register push xiaomi success---" + cmdArg);
            } else {
                LogUtil.e("MiPushReceiver","onReceiveRegisterResult register push xiaomi fail---" + miPushCommandMessage.getReason());
            }
        }
    }
}
