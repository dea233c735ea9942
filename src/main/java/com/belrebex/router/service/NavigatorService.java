/*
 * Declares navigation helpers: the main screen Intent, calls for organization ids, a reminder
 * built from a mail with recipients and title, and memo creation with prefilled content.
 */
package com.belrebex.router.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belrebex.router.model.IUserVo;

import java.util.List;

public interface NavigatorService {

    Intent getMainIntent(Context context);

    void startCallForIds(Context context, List<Long> orgIds);

    void createNewRemindActivityForMail(Activity activity, String mailUrl, List<IUserVo> to, String mailTitle);

    void navigateToCreateMemo(Context context, String fromTask, String content);
}
