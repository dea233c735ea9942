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

/**
 * Callbacks the mail module uses to reach app features.
 */
public interface MailService {
    void notifyMail(PendingIntent pendingIntent, String title, String message, String id);

    void cancelMailNotification();

    /**
     * Updates the mail notification using the unread count.
     */
    void notifyMail(int unreadCount);

    void refreshMailUnReadCount(int unreadCount);

    void startCallPhone(Activity activity, List<IUserVo> users);

    void sendIMMsg(String email, List<String> emails);

    void goYban(Activity activity, List<IUserVo> users, IUserVo user, String endTime, String removeBlank, String content, String cc, boolean flag);

    void reSendMsgSuccess(boolean success);

    void refreshMail(boolean fromBackground, String accoutName, long uid, String mailId);

    int chooseMemberMode();

    void createTeamActivity(Context context, String name, List<IUserVo> iUserVos, Intent intent);

    /**
     * Creates a conversation; the new conversation id is emitted on subscribe.
     */
    Observable<Long> createConversation(Context context, List<IUserVo> targets, String title, int themeIndex, long cipher);

    <T> T getSelectPersonExtraData(Intent data);

    /**
     * Reads selected file data from a result Intent at the given position.
     */
    String[] getSelectFileData(Intent data, int currentPosition);

    Pair<String, String> selectDiskFileData(Intent data);

    String formatMail(String account);

    void updateMailConversation();

    void showAddAttachmentDialog(Activity context, int attachSize, int mailSendId);

    /**
     * Binds mail for the listed organisations; nothing runs until the Completable is subscribed.
     */
    Completable bindMailForLogin(ArrayList<Long> readOrgIds, String reason);

    boolean haveDisk();

    void startReader(Context context, String path, String name, long size);
}
