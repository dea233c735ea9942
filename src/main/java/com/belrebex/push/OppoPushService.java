/*
 * Subclasses the OPPO push SDK's PushService and hands each of its three message kinds to the
 * parent unchanged. The SptDataMessage overload is the only one that passes the application
 * context instead of the given context.
 */
package com.belrebex.push;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

public class OppoPushService extends PushService {
    @Override
    public void processMessage(Context context, CommandMessage message) {
        super.processMessage(context, message);
    }

    @Override
    public void processMessage(Context context, AppMessage message) {
        super.processMessage(context, message);
    }

    @Override
    public void processMessage(Context context, SptDataMessage message) {
        super.processMessage(context.getApplicationContext(), message);
    }
}
