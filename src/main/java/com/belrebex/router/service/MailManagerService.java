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

/**
 * Mail module entry points exposed through the router.
 */
public interface MailManagerService {

    void sendMail(Context context, String from, String title);

    /**
     * Each Pair holds two strings for one recipient; mode and idOrMail are passed through to the
     * mail module.
     */
    void sendMessage(Context context, List<Pair<String, String>> emails, String mode, String idOrMail);

    void sendMessage(Context context, List<Pair<String, String>> userEmails, Map<String, String> oldEmails);

    void handleEmail(String mail);

    void startActivityForImTab(Context context, int isStar);

    void startActivityAddtext(Context context, String content);

    void startActivityAddAttachment(Context context, String attachName, String id);

    /**
     * Builds a JSON string describing an attachment from the given fields.
     */
    String scheduleAttachJson(String uid, String email, String name, String extra);

    void startService(Context context);

    void setTempDirectory();

    void updateStatus();

    void startMailApp(Context context, String accoutName);

    /**
     * Opens the compose screen prefilled with recipient lists, subject, body and attachments.
     */
    void writeMail(Context context, List<String> to, List<String> cc, List<String> bcc, String subject, String content, List<MailAttachVo> attachVos);

    /**
     * Opens member selection for mail with selectedList1 already chosen, allowing up to maxCount
     * picks.
     */
    void startMailSelectMemberActivityForYB(Activity context, List<IUserVo> selectedList1, String account, int maxCount);

    void startMailWriteActivityWithUid(Context context, List<String> uidList);

    void startMailWriteActivity(Context context, String email, String html);

    int getLoaclAccountSize();

    void initMailLayout(Activity activity, View view, String account);

    void startMailDetailActivity(Activity activity, View view);

    /**
     * Reads the attachment JSON out of a result Intent.
     */
    String getScheduleAttachJson(Intent data);

    boolean setMailViewTag(String mail, RelativeLayout outUserLayout);

    /**
     * Whether a local mail account exists for the given address.
     */
    boolean haveAccount(String from);
}
