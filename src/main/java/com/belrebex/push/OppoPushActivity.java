/*
 * Opened from an OPPO push notification, it reads type, from, name and extra from the intent
 * extras and forwards them to ImService.startPushActivity. type arrives as a string and is parsed
 * to an int, falling back to 0.
 */
package com.belrebex.push;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.router.service.ImService;

public class OppoPushActivity extends Activity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        String type = bundle.getString("type");
        String from = bundle.getString("from");
        String name = bundle.getString("name");
        String extra = bundle.getString("extra");
        LogUtil.e("-------", "msgType=" + type + "--from=" + from + "--name=" + name + "--extra=" + extra);
        int msgType = 0;
        // An empty type keeps 0; "3" gives 3, while "abc" throws, the exception is swallowed, and
        // 0 is kept.
        if (!TextUtils.isEmpty(type)) {
            try {
                msgType = Integer.valueOf(type);
            } catch (Throwable e) {
            }
        }
        ImService imService = Router.getService(ImService.class, "app");
        if (imService != null) {
            imService.startPushActivity(this, msgType, from, name, extra);
        }
    }
}
