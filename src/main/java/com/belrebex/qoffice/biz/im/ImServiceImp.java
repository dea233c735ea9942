/*
 * Provides the router's IM service under key "app" as a singleton. It returns fixed constants and
 * turns push payloads into intents that open MainActivity with extras describing the target. The
 * public getPushIntent parses a JSON payload and hands its fields to the private overload, which
 * maps the numeric push type to extras. startPushActivity uses the same mapping and falls back to
 * a bare MainActivity intent when that mapping returns null.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.router.service.ImService;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@RouterService(interfaces = ImService.class, key = "app", singleton = true)
public class ImServiceImp implements ImService {

    @Override
    public int TYPE_P2P() {
        return 1;
    }

    @Override
    public int MAX_GROUP_NUMBER_NUM() {
        return 1000;
    }

    @Override
    public int MESSAGE_STATUS_FAIL() {
        return 2;
    }

    @Override
    public Intent getPushIntent(Context context, String content) {

        // These defaults survive when parsing fails. Type 0 makes the private overload return
        // null, so a malformed payload yields null here.
        int type = 0;
        String id = "";
        String name = "";
        String pushContent = "";
        try {
            LogUtil.e("-------", content);
            JSONObject jsonObject = new JSONObject(content);

            // optInt and optString return 0 and "" for missing keys, so only text that is not a
            // JSON object reaches the catch.
            type = jsonObject.optInt("type");
            id = jsonObject.optString("from");
            name = jsonObject.optString("name");
            pushContent = jsonObject.optString("extra");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return getPushIntent(context, type, id, name, pushContent);
    }

    @Override
    public void startPushActivity(Context context, int type, String id, String name, String content) {
        Intent mIntent = getPushIntent(context, type, id, name, content);
        // Null comes back only for type 0. The fallback is the same base intent, without extras.
        if (mIntent == null) {
            mIntent = new Intent(context, MainActivity.class);
            mIntent.setAction(UUID.randomUUID().toString());
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        context.startActivity(mIntent);
    }

    private Intent getPushIntent(Context context, int type, String id, String name, String pushContent) {
        Intent mIntent = new Intent(context, MainActivity.class);
        // The random action makes each intent unequal to the others under Intent.filterEquals.
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP removes activities
        // above an existing MainActivity.
        mIntent.setAction(UUID.randomUUID().toString());
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Mapping: 16 gives type 3. Types 1 and 14 give type 1 plus chatname. Types 3 and 26 give
        // type 2. Type 17 is like 1 but adds jump and an optional action. Any other type returns
        // the base intent with no extras.
        switch (type) {
            case 0:
                return null;
            // Example: an extra of {"errorCode":"200"} sets launch_type 9, while a missing or
            // different code sets 10. If the extra is not JSON, no launch_type is set.
            case 8:
                try {
                    JSONObject jsonObject = new JSONObject(new String(pushContent));
                    String result = jsonObject.optString("errorCode");
                    if (result.equals("200")) {
                        mIntent.putExtra("launch_type", 9);
                    } else {
                        mIntent.putExtra("launch_type", 10);
                    }
                } catch (JSONException e1) {
                }

                break;
            case 16:
                mIntent.putExtra("cid", id);
                mIntent.putExtra("type", 3);
                mIntent.putExtra("launch_type", 1);
                break;
            case 1:
            case 14:
                mIntent.putExtra("cid", id);
                mIntent.putExtra("type", 1);
                mIntent.putExtra("chatname", name);
                mIntent.putExtra("launch_type", 1);
                break;
            case 3:
            case 26:
                mIntent.putExtra("cid", id);
                mIntent.putExtra("type", 2);
                mIntent.putExtra("launch_type", 1);
                break;
            case 17:
                mIntent.putExtra("cid", id);
                mIntent.putExtra("type", 1);
                mIntent.putExtra("chatname", name);
                mIntent.putExtra("jump", true);
                mIntent.putExtra("launch_type", 1);
                // The action is copied only when it is non-empty. A parse failure is ignored, so
                // the intent still opens the chat.
                try {
                    JSONObject jsonObject = new JSONObject(pushContent);
                    String action = jsonObject.optString("action");
                    if (!TextUtils.isEmpty(action)) {
                        mIntent.putExtra("action", action);
                    }
                } catch (Exception e) {
                }
                break;
        }
        return mIntent;
    }
}
