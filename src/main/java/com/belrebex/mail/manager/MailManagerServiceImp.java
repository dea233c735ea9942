/*
 * Exposes the mail module to other modules as a router service, registered under the key "mail" as
 * a singleton. Each method either forwards to MailManager or MailPullAlarmManager, or picks which
 * mail screen to open from the number of locally stored accounts. Schedule attachments travel as
 * JSON of ScheduleAttach: subject, account email, uid and folder. The methods that read that JSON
 * look the message up again through MailManager before they show or tag a view. Screens that need
 * an account fall back to the login screen when the local account list is null or empty.
 */
package com.belrebex.mail.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;

import com.fsck.k9.mail.internet.BinaryTempFileBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.mail.Account;
import com.belrebex.mail.activity.detail.MailDetailActivity;
import com.belrebex.mail.activity.detail.MailSelectMemberActivity;
import com.belrebex.mail.activity.detail.MailWaitSendListActivity;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.activity.list.MailListActivity;
import com.belrebex.mail.activity.setup.AccountList;
import com.belrebex.mail.activity.setup.LoginForMailActivity;
import com.belrebex.mail.service.MailPullService;
import com.belrebex.mail.store.LocalMessage;
import com.belrebex.mail.vo.MailBeanForIm;
import com.belrebex.mail.vo.ScheduleAttach;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.model.MailAttachVo;
import com.belrebex.router.service.ImService;
import com.belrebex.router.service.MailManagerService;

import java.util.List;
import java.util.Map;

/**
 * Lookup goes by the MailManagerService interface plus the key "mail". singleton = true asks the
 * router to reuse one instance for every caller.
 */
@RouterService(interfaces = MailManagerService.class, key = "mail", singleton = true)
public class MailManagerServiceImp implements MailManagerService {

    @Override
    public void updateStatus() {
        MailManager.getInstance().updateStatus();
    }

    @Override
    public String getScheduleAttachJson(Intent data) {


        // Both extras must be present. A missing "message" or an empty or missing "folderName"
        // returns "", so callers must treat the empty string as "no attachment".
        LocalMessage oldMessage = (LocalMessage) data.getSerializableExtra("message");
        String folderName = data.getStringExtra("folderName");

        if (oldMessage != null && !TextUtils.isEmpty(folderName)) {
            // The arguments follow the same order as scheduleAttachJson: subject, the owning
            // account's email, uid, then folder. The JSON from both methods is therefore
            // interchangeable.
            ScheduleAttach attach = new ScheduleAttach(oldMessage.getSubject(), oldMessage.getAccount().getEmail(), oldMessage.getUid(), folderName);
            return CommonUtils.toJson(attach);
        }
        return "";
    }

    @Override
    public String scheduleAttachJson(String title, String mailAccount, String mailUid, String folderName) {
        // Builds the same JSON as getScheduleAttachJson from values the caller already has. It
        // does not check that the message exists.
        return CommonUtils.toJson(new ScheduleAttach(title, mailAccount, mailUid, folderName));
    }

    @Override
    public void setTempDirectory() {
        // Temporary bodies created through BinaryTempFileBody after this call are written under
        // the application's cache directory.
        BinaryTempFileBody.setTempDirectory(ApplicationContext.getInstance()
                .getCacheDir());
    }

    @Override
    public void startMailWriteActivity(Context context, String name, String address) {
        MailWriteActivity.startActivity(context, name, address);
    }

    @Override
    public void startMailWriteActivityWithUid(Context context, List<String> uids) {
        MailWriteActivity.startActivityWithUid(context, uids);
    }

    @Override
    public int getLoaclAccountSize() {

        List<Account> accounts = MailManager.getInstance().getLoaclAccountList();
        // A null list and an empty list both report 0.
        if (CollectionsUtil.isNotEmpty(accounts)) {
            return accounts.size();
        }

        return 0;
    }

    @Override
    public void sendMail(Context context, String path, String name) {
        List<Account> accounts = MailManager.getInstance().getLoaclAccountList();
        // The first stored account becomes the sender. With no accounts the login screen opens
        // instead, and the attachment is not carried over.
        if (accounts != null && accounts.size() > 0) {
            MailWriteActivity.startActivityAddAttachment(context, accounts.get(0), path, name);
        } else {
            LoginForMailActivity.startActivity(context, true, true);
        }
    }

    @Override
    public void writeMail(Context context, List<String> mTos, List<String> mCcs, List<String> mBccs, String subject, String content, List<MailAttachVo> attachList) {
        List<Account> accounts = MailManager.getInstance().getLoaclAccountList();
        if (accounts != null && accounts.size() > 0) {
            // Uses the same account choice as sendMail: the first stored account, or the login
            // screen when there is none.
            MailWriteActivity.startActivityAddAttachment(context, accounts.get(0), mTos, mCcs, mBccs, subject, content, attachList);
        } else {
            LoginForMailActivity.startActivity(context, true, true);
        }
    }

    @Override
    public void sendMessage(Context mContext, List<Pair<String, String>> list, String title, String content) {
        MailManager.getInstance().sendMessage(mContext, list, title, content);
    }

    @Override
    public void sendMessage(Context mContext, List<Pair<String, String>> pieces, Map<String, String> emailDraftInfo) {
        MailManager.getInstance().sendMessage(mContext, pieces, emailDraftInfo);
    }


    @Override
    public boolean haveAccount(String address) {
        // An address counts as known only when MailManager resolves it to an account.
        return MailManager.getInstance().getAccount(address) != null;
    }

    @Override
    public void initMailLayout(final Activity activity, View mailLayout, String attach) {
        //如果为空则隐藏，否则则显示
        try {
            // Gson returns null for null or empty input. The field access below then throws, and
            // the catch hides the layout. For example, attach = "" ends with mailLayout GONE.
            final ScheduleAttach scheduleAttach = new Gson().fromJson(attach, ScheduleAttach.class);
            // The view is made visible only when the message still resolves. When it doesn't,
            // visibility is left as the caller set it and no click listener is added.
            if (MailManager.getInstance().getMessage(
                    MailManager.getInstance().getAccount(scheduleAttach.mailAccount), scheduleAttach.folder,
                    scheduleAttach.uid) != null) {
                mailLayout.setVisibility(View.VISIBLE);
                // DebouncingOnClickListener filters repeated taps. The account is looked up again
                // at click time rather than captured here.
                mailLayout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        //打开邮件
                        Account account = MailManager.getInstance().getAccount(scheduleAttach.mailAccount);
                        MailDetailActivity.startActivity(activity, account, scheduleAttach.uid, scheduleAttach.folder);
                    }
                });
            }
        } catch (Exception e) {
            //没有关联邮件
            mailLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void startMailDetailActivity(Activity activity, View v) {
        // Reads the ScheduleAttach that setMailViewTag stored on the view. A view with no tag does
        // nothing.
        ScheduleAttach data = (ScheduleAttach) v.getTag();
        if (data != null) {
            Account account = MailManager.getInstance().getAccount(data.mailAccount);
            MailDetailActivity.startActivity(activity, account, data.uid, data.folder);
        }
    }

    @Override
    public boolean setMailViewTag(String attach, RelativeLayout mailLayout) {
        try {
            // Returns true only when the parsed attachment resolves to a stored message, and in
            // that case the attachment becomes the layout's tag. If the message is not found, it
            // returns false and leaves visibility unchanged. A parse or lookup exception hides the
            // layout.
            ScheduleAttach scheduleAttach = CommonUtils.parseJson(attach, new TypeToken<ScheduleAttach>() {
            });
            if (MailManager.getInstance().getMessage(
                    MailManager.getInstance().getAccount(scheduleAttach.mailAccount), scheduleAttach.folder,
                    scheduleAttach.uid) != null) {
                mailLayout.setTag(scheduleAttach);
                return true;
            }
        } catch (Exception e) {
            //没有关联邮件
            mailLayout.setVisibility(View.GONE);
        }
        return false;
    }


    @Override
    public void startService(Context context) {
        MailPullService.startService(context);
    }

    @Override
    public void startMailSelectMemberActivityForYB(Activity context, List<IUserVo> users, String title, int requestCode) {
        // The third argument is fixed at 1 for this entry point; the other arguments come from the
        // caller.
        MailSelectMemberActivity.startActivity(context, users, 1
                , title, requestCode);

    }

    @Override
    public void startActivityAddtext(Context context, String text) {
        MailWriteActivity.startActivityAddtext(context, text);
    }

    @Override
    public void startActivityAddAttachment(Context context, String path, String name) {
        MailWriteActivity.startActivityAddAttachment(context, path, name);
    }

    @Override
    public void handleEmail(String bean) {
        // bean stays null when the string is empty or fails to parse. The alarm manager then
        // receives null and describes new mail only by count.
        MailBeanForIm beanForIm = null;
        if (!TextUtils.isEmpty(bean)) {
            Gson gson = new Gson();
            try {
                beanForIm = gson.fromJson(bean, MailBeanForIm.class);
            } catch (Exception e) {
            }
        }
        // The bean must be stored before the pull starts, because the pull's completion callbacks
        // read it when building the notification text.
        MailPullAlarmManager.getInstance().update(beanForIm);
        MailPullAlarmManager.getInstance().getMessage();
    }

    @Override
    public void startMailApp(Context context, String action) {
        // Only the action "start" counts accounts. One account opens its inbox list, several open
        // the account list, and none opens login with false as the first flag. Any other action
        // opens login with true as the first flag.
        if ("start".equals(action)) {
            List<Account> accounts = MailManager.getInstance().getLoaclAccountList();
            if (accounts.size() == 1) {
                MailListActivity.startActivity(context, accounts.get(0), accounts.get(0).getInboxFolderName());

            } else if (accounts.size() > 1) {
                AccountList.startActivity(context);
            } else {
                LoginForMailActivity.startActivity(context, false, true);
            }
        } else {
            LoginForMailActivity.startActivity(context, true, true);
        }

    }

    @Override
    public void startActivityForImTab(Context context, int boxTag) {
        List<Account> accounts = MailManager.getInstance().getLoaclAccountList();
        // A boxTag of -1 goes to login just like having no accounts. The early return means the
        // branches below always see at least one account.
        if (accounts == null || accounts.size() == 0 || boxTag == -1) {
            LoginForMailActivity.startActivity(context, true, true);
            return;
        }
        // The IM service's failure status selects the list of mail waiting to be sent. Any other
        // tag opens the inbox or the account list by account count.
        if (boxTag == Router.getService(ImService.class, "app").MESSAGE_STATUS_FAIL()) {
            MailWaitSendListActivity.startActivityForImTab(context);
        } else {
            if (accounts.size() == 1) {
                MailListActivity.startActivity(context, accounts.get(0), accounts.get(0).getInboxFolderName());

            } else if (accounts.size() > 1) {
                AccountList.startActivity(context);
            }
        }
    }


}
