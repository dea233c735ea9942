/*
 * Declares push-screen launching and push Intent building, plus three int values exposed as
 * methods rather than constants.
 */
package com.belrebex.router.service;

import android.content.Context;
import android.content.Intent;

public interface ImService {
    void startPushActivity(Context context, int type, String url, String content, String title);

    Intent getPushIntent(Context context, String extra);

    int TYPE_P2P();

    int MESSAGE_STATUS_FAIL();

    int MAX_GROUP_NUMBER_NUM();
}
