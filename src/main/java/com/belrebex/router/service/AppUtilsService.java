/*
 * Declares shared app helpers: handling an EventLogout for an Activity, turning text into a
 * Spannable with smileys, opening chat selection for a user, and a list dialog that reports an
 * Integer choice to a Consumer.
 */
package com.belrebex.router.service;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;

import com.annimon.stream.function.Consumer;
import com.belrebex.router.model.EventLogout;

import java.util.List;

public interface AppUtilsService {

    void responseEventLogout(Activity activity, EventLogout eventLogout);

    Spannable getSmiledText(Context context, CharSequence text);

    void startSelectChatActivity(Context context, String targetUserId);

    void showListDialog(Context context, List<String> list, Consumer<Integer> consumer);
}
