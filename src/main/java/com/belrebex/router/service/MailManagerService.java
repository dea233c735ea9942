/*
 * Declares mail operations for other modules. These cover sending files, text and recipient pairs,
 * and composing with to, cc and bcc lists and attachments. They also cover opening mail screens,
 * counting and checking local accounts, starting the mail service, and building or reading
 * schedule attachment JSON and views.
 */
package com.belrebex.router.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrebex.router.model.IUserVo;
import com.belrebex.router.model.MailAttachVo;

import java.util.List;
import java.util.Map;

public interface MailManagerService {

    void sendMail(Context context, String path, String name);

    /**
     * Each Pair holds two strings for one recipient; title and content are passed through to the
     * mail module.
     */
    void sendMessage(Context context, List<Pair<String, String>> list, String title, String content);

    /**
     * A variant of sendMessage that takes the draft details as a string map instead of a separate
     * title and content.
     */
    void sendMessage(Context context, List<Pair<String, String>> pieces, Map<String, String> emailDraftInfo);

    void handleEmail(String mail);

    void startActivityForImTab(Context context, int boxTag);

    void startActivityAddtext(Context context, String content);

    void startActivityAddAttachment(Context context, String path, String name);

    String scheduleAttachJson(String title, String mailAccount, String mailUid, String folderName);

    void startService(Context context);

    void setTempDirectory();

    void updateStatus();

    void startMailApp(Context context, String action);

    /**
     * Opens composing with recipients split into to, cc and bcc lists, plus a subject, a body and
     * MailAttachVo attachments.
     */
    void writeMail(Context context, List<String> to, List<String> cc, List<String> bcc, String subject, String content, List<MailAttachVo> attachVos);

    /**
     * Opens member selection for mail with users already chosen, the result coming back under
     * requestCode.
     */
    void startMailSelectMemberActivityForYB(Activity context, List<IUserVo> users, String title, int requestCode);

    void startMailWriteActivityWithUid(Context context, List<String> uidList);

    void startMailWriteActivity(Context context, String name, String address);

    int getLoaclAccountSize();

    void initMailLayout(Activity activity, View view, String account);

    void startMailDetailActivity(Activity activity, View view);

    /**
     * Reads schedule attachment JSON back out of a result Intent. scheduleAttachJson, by contrast,
     * builds a JSON string from a title, account, uid and folder.
     */
    String getScheduleAttachJson(Intent data);

    boolean setMailViewTag(String attach, RelativeLayout mailLayout);

    boolean haveAccount(String address);
}
