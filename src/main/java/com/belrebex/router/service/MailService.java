/*
 * Declares mail-related services for other modules: notifications and unread counts, phone calls,
 * IM messages and conversations, and team creation. It also covers reading selection results from
 * Intents, disk files, attachment dialogs, account binding, and opening a file reader.
 */
package com.belrebex.router.service;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.belrebex.router.model.IUserVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface MailService {
    /**
     * This overload builds a notification from a PendingIntent together with title, summary and
     * ticker texts.
     */
    void notifyMail(PendingIntent pendingIntent, String title, String summary, String ticker);

    void cancelMailNotification();

    /**
     * Updates the mail notification for the given mail event type.
     */
    void notifyMail(int type);

    void refreshMailUnReadCount(int unreadCount);

    void startCallPhone(Activity activity, List<IUserVo> users);

    void sendIMMsg(String content, List<String> tos);

    void goYban(Activity activity, List<IUserVo> users, IUserVo scheduleUser, String roomAddr, String dataStr, String icalendarUId, String mailBody, boolean canJoinMr);

    void reSendMsgSuccess(boolean success);

    void refreshMail(boolean state, String title, long timestamp, String from);

    int chooseMemberMode();

    void createTeamActivity(Context context, String name, List<IUserVo> iUserVos, Intent intent);

    /**
     * The result arrives as a Long through an RxJava Observable.
     */
    Observable<Long> createConversation(Context context, List<IUserVo> targets, String title, int themeIndex, long cipher);

    <T> T getSelectPersonExtraData(Intent data);

    /**
     * Reads selected file data from a result Intent for the given request code.
     */
    String[] getSelectFileData(Intent data, int requestCode);

    /**
     * Returns two strings as a Pair read from the result Intent.
     */
    Pair<String, String> selectDiskFileData(Intent data);

    String formatMail(String account);

    void updateMailConversation();

    void showAddAttachmentDialog(Activity activity, int diskPickItemCode, int uploadFileCode);

    /**
     * The Completable reports only completion or failure of binding the account to the given
     * organizations.
     */
    Completable bindMailForLogin(ArrayList<Long> orgIds, String account);

    boolean haveDisk();

    void startReader(Context context, String path, String name, long size);
}
